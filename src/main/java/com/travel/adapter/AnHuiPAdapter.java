/*
 * Supplies a list view with one row per Area, each row showing that area's xzqhName text.
 */
package com.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.Area;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 安徽各市的格子列表，每格显示一个市名
 */
public class AnHuiPAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Held by reference, so the caller changes it and then calls notifyDataSetChanged.
     */
    private List<Area> mList;

    public AnHuiPAdapter(Context context, List<Area> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids change when the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused as is, and only its text is set again below.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.travel_adapter_anhui_city, parent, false);
        }
        TextView city_name_tv = ViewHolder.get(convertView, R.id.city_name_tv);
        city_name_tv.setText(StringUtil.removeNull(mList.get(position).xzqhName));
        return convertView;
    }
}
