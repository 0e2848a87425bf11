/*
 * Supplies a grid of plain text cells, one per string in the list. Each cell is a TextView built
 * and styled in code, not inflated from a layout, and a null list counts as empty.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.List;

/**
 * 按钮网格：每格一个文字按钮（如车牌省份简称）
 */
public class BtGridAdapter extends BaseAdapter {
    private Context mContext;
    private List<String> mList;

    public BtGridAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        return mList == null ? 0 : mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is already a fully styled TextView, so only its text needs resetting
        // below.
        TextView tv = (TextView) convertView;
        if (tv == null) {
            tv = new TextView(mContext);
            float density = mContext.getResources().getDisplayMetrics().density;
            // The height is 36dp converted to pixels. On a screen with density 2.0 that gives 72
            // px, and the int cast drops any fraction.
            tv.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (36 * density)));
            tv.setGravity(Gravity.CENTER);
            // setTextSize with a single argument takes scaled pixels, so 16 means 16sp.
            tv.setTextSize(16);
            tv.setTextColor(Color.parseColor("#333333"));
            tv.setBackgroundColor(Color.parseColor("#F6F6F6"));
        }
        tv.setText(mList.get(position));
        return tv;
    }
}
