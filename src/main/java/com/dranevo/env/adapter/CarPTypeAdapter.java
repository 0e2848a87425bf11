/*
 * Feeds a pinned-header list of car types grouped into sections. Each CarPType in the list is one
 * section: its codeIndex is the header text and its inner list holds the rows. Section and row
 * counts come straight from the outer and inner list sizes, and getItem and getItemView index the
 * same two levels, so every position handed in must fall inside those sizes. A row shows an icon
 * that Picasso loads from typeIconUrl, plus the type name.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.CarPType;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

/**
 * @description 车型选择
 */
public class CarPTypeAdapter extends SectionedBaseAdapter {

    /**
     * The constructor overwrites this empty list with the caller's list reference, so later
     * changes to that list are what the adapter reads.
     */
    private List<CarPType> mList = new ArrayList<CarPType>();
    private Context mContext;

    public CarPTypeAdapter(Context mContext, List<CarPType> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public Object getItem(int section, int position) {
        return this.mList.get(section).list.get(position);
    }

    public long getItemId(int section, int position) {
        // The id is only the position inside its section, so rows in different sections can share
        // an id.
        return position;
    }

    public int getSectionCount() {
        return this.mList.size();
    }

    public int getCountForSection(int section) {
        return this.mList.get(section).list.size();
    }

    @SuppressLint("InflateParams")
    public View getItemView(int section, int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null parent means the layout root's own layout params are not
            // resolved against the list, which is why the lint warning is suppressed.
            view = inflator.inflate(R.layout.adapter_cartype_pselect, null);
        }
        final ImageView cartype_icon = (ImageView) ViewHolder.get(view, R.id.cartype_icon);
        final TextView cartype_name = (TextView) ViewHolder.get(view, R.id.cartype_name);
        String iconUrl = StringUtil.removeNull(mList.get(section).list.get(position).typeIconUrl);
        String cName = StringUtil.removeNull(mList.get(section).list.get(position).typename);
        // Picasso loads asynchronously into the icon, so a recycled row can briefly show the
        // previous row's image until the new load lands.
        Picasso.with(mContext).load(iconUrl).into(cartype_icon);
        cartype_name.setText(StringUtil.removeNull(cName));
        return view;
    }

    @SuppressLint("InflateParams")
    public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // The header reuses the travel-record month layout, so its count and pay fields must
            // be hidden below; only month_text carries the section's codeIndex.
            view = inflator.inflate(R.layout.adapter_travelrecord_month, null);
        }
        TextView month_text = (TextView) ViewHolder.get(view, R.id.month_text);
        TextView count_text = (TextView) ViewHolder.get(view, R.id.count_text);
        TextView pay_text = (TextView) ViewHolder.get(view, R.id.pay_text);
        month_text.setText(mList.get(section).codeIndex);
        count_text.setVisibility(View.GONE);
        pay_text.setVisibility(View.GONE);
        return view;
    }
}
