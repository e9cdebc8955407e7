/*
 * Holds the data list and an inflater for list adapters, so subclasses only build row views; count
 * and items come from mData, and a null list shows as empty.
 */
package com.welvalix.DustMonitoring.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * Adapter基类
 */
public abstract class BaseListAdapter<Data> extends BaseAdapter {

    protected List<Data> mData;
    protected LayoutInflater mInflater;
    protected Context mContext;

    public BaseListAdapter(Context context, List<Data> data) {
        this.mContext = context;
        this.mData = data;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public abstract View getView(int position, View convertView, ViewGroup parent);

    @Override
    public int getCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return mData == null ? null : mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row position, so ids shift when rows are inserted or removed.
        return position;
    }

    /**
     * Refills the list passed to the constructor in place, so the caller's list changes too; that
     * list must not be null, and passing the adapter's own list empties it because clear runs
     * first.
     */
    public void setData(List<Data> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public List<Data> getData() {
        return mData;
    }

    public abstract class BaseViewHolder {
        public abstract void refresh(int position);
    }
}
