/*
 * Binds CardMsg entries to list rows showing title, content and time, plus an icon chosen from
 * three drawables by row position. A row is inflated only when no recycled view is offered. Its
 * child views are found through ViewHolder.get. Every text field is set on each call, so a reused
 * row shows nothing left over from the row it last held.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.CardMsg;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 我的ETC卡适配器
 */
public class CardinfoAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so the caller's later changes show after the adapter is notified.
     */
    private List<CardMsg> mList;

    public CardinfoAdapter(Context context, List<CardMsg> list) {
        mContext = context;
        mList = list;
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
        return position;
    }

    @SuppressLint("InflateParams")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflating with a null root means the layout's own root layout params are not applied;
        // the lint warning for this is suppressed above.
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.adapter_cardinfo, null);
        }
        ImageView type_img = ViewHolder.get(convertView, R.id.type_img);
        TextView message_title_text = ViewHolder.get(convertView,
                R.id.message_title_text);
        TextView message_content_text = ViewHolder.get(convertView,
                R.id.message_content_text);
        TextView message_time_text = ViewHolder.get(convertView,
                R.id.message_time_text);

        // The icon depends only on position modulo 3. Rows 0 and 3 get icon_business, rows 1 and 4
        // get icon_activity, and rows 2 and 5 get icon_preferential. For non-negative positions
        // the default branch is not reached.
        switch (position % 3) {
            case 0:
                Picasso.with(mContext).load(R.drawable.icon_business).into(type_img);
                break;
            case 1:
                Picasso.with(mContext).load(R.drawable.icon_activity).into(type_img);
                break;
            case 2:
                Picasso.with(mContext).load(R.drawable.icon_preferential).into(type_img);
                break;
            default:
                Picasso.with(mContext).load(R.drawable.icon_business).into(type_img);
                break;
        }

        // The public fields of the CardMsg entry are read directly and set without a null check.
        message_title_text.setText(mList.get(position).title);
        message_content_text.setText(mList.get(position).content);
        message_time_text.setText(mList.get(position).time);
        return convertView;
    }

}
