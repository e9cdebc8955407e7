/*
 * Shows a list of alarm records, one row each with a name, a start time and up to four channel
 * labels. getView inflates a row only when no recycled view is offered and keeps its ViewHolder in
 * the view's tag. It then has the holder's refresh fill the row from mData at that position.
 * ButterKnife.bind links the holder's fields through the binding class in the same package.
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
import com.welvalix.DustMonitoring.bean.BaoJing;

import java.util.List;

public class BaoJingAdapter extends BaseListAdapter<BaoJing.AlarmsBean> {
    public BaoJingAdapter(Context mContext, List<BaoJing.AlarmsBean> mData) {
        super(mContext, mData);
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView is never asked for a position.
        return mData != null ? mData.size() : 0;
    }

    @Override
    public Object getItem(int i) {
        return mData.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the row id.
        return i;
    }

    class ViewHolder extends BaseListAdapter<BaoJing.AlarmsBean>.BaseViewHolder {
        @BindView(R.id.pm2)
        TextView pm2;
        @BindView(R.id.pm10)
        TextView pm10;
        @BindView(R.id.tsp)
        TextView tsp;
        @BindView(R.id.db)
        TextView db;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_time)
        TextView tvTime;

        ViewHolder(View itemView) {
            super();
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void refresh(int posi) {
            BaoJing.AlarmsBean baojing = mData.get(posi);
            tvName.setText(baojing.getName());
            String begintime = baojing.getBegintime();
            // Every T in the text becomes a space, so a date and time joined by T read as two
            // words; a null begintime would throw at this check.
            if (begintime.contains("T")) {
               begintime = begintime.replace("T", " ");
            }
            tvTime.setText(begintime);
            List<BaoJing.AlarmsBean.AlarmChannelBean> alarm_channel = baojing.getAlarm_channel();
            // All four labels are hidden first because a recycled row may still show labels from
            // an earlier alarm. The loop then shows only those whose channel name matches exactly
            // and case-sensitively, so "dB" matches but "DB" does not, and a repeated channel is
            // harmless.
            pm2.setVisibility(View.GONE);
            pm10.setVisibility(View.GONE);
            tsp.setVisibility(View.GONE);
            db.setVisibility(View.GONE);
            // An empty channel list leaves every label hidden; a null list would throw here.
            for (int i = 0; i < alarm_channel.size(); i++) {
                BaoJing.AlarmsBean.AlarmChannelBean bjlx = alarm_channel.get(i);
                if ("PM2_5".equals(bjlx.getChannelname())) {
                    pm2.setVisibility(View.VISIBLE);
                }
                if ("PM10".equals(bjlx.getChannelname())) {
                    pm10.setVisibility(View.VISIBLE);
                }
                if ("TSP".equals(bjlx.getChannelname())) {
                    tsp.setVisibility(View.VISIBLE);
                }
                if ("dB".equals(bjlx.getChannelname())) {
                    db.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_baojing, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // refresh runs for every position, on new and reused rows alike, so it must reset
        // everything it sets.
        holder.refresh(position);
        return convertView;
    }
}
