/*
 * Shows ranking rows, each with a rank number counted from 1, a name and one pollutant value
 * chosen by hj. Rows reuse their views through a ViewHolder kept in the view tag, and each holder
 * fills itself from mData at its position. hj is read when a row is refreshed, so rows already
 * drawn keep their old value until getView runs for them again.
 */
package com.welvalix.DustMonitoring.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.welvalix.DustMonitoring.R;
import com.welvalix.DustMonitoring.base.BaseListAdapter;
import com.welvalix.DustMonitoring.bean.PaiMing;

import java.util.List;

public class PaiMingAdapter extends BaseListAdapter<PaiMing> {
    /**
     * The starting empty string matches no pollutant, so every value cell stays blank until setHj
     * is called.
     */
    String hj = "";
    public PaiMingAdapter(Context mContext, List<PaiMing> mData) {
        super(mContext, mData);
    }

    public void setHj(String hj) {
        this.hj = hj;
    }

    @Override
    public int getCount() {
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    class ViewHolder extends BaseListAdapter<PaiMing>.BaseViewHolder {
        @BindView(R.id.tv_bianhao)
        TextView tvBianhao;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_huanjing)
        TextView tvHuanjing;
        @BindView(R.id.xian)
        View xian;

        ViewHolder(View itemView) {
            super();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(int posi) {
            PaiMing paiMing = mData.get(posi);
            // The divider is set both ways because rows are recycled; only the first row hides it.
            if (posi == 0){
                xian.setVisibility(View.GONE);
            }else {
                xian.setVisibility(View.VISIBLE);
            }
            // The rank is the position plus one, so position 0 shows "1".
            tvBianhao.setText(""+(posi+1));
            tvName.setText(paiMing.getName());
            // A null getData() would throw here.
            PaiMing.DataBean.PM25Bean pm25 = paiMing.getData().getPM2_5();
            PaiMing.DataBean.PM10Bean pm10 = paiMing.getData().getPM10();
            PaiMing.DataBean.TSPBean tsp = paiMing.getData().getTSP();
            // A missing bean falls through to blank: with hj "PM10" and pm10 null, the TSP test
            // also fails because hj is not "TSP", so the cell is cleared.
            if ("PM2_5".equals(hj) && pm25!=null) {
                tvHuanjing.setText(""+pm25.getValue());
            }else if ("PM10".equals(hj) && pm10!=null){
                tvHuanjing.setText(""+pm10.getValue());
            }else if ("TSP".equals(hj) && tsp!=null){
                tvHuanjing.setText(""+tsp.getValue());
            }else {
                // Clearing the text keeps a recycled row from showing an earlier value.
                tvHuanjing.setText("");
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_paiming, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.refresh(position);
        return convertView;
    }
}
