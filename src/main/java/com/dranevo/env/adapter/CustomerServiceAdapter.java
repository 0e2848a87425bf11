/*
 * Binds a list of customer service points to rows. Each row shows a 1-based index, the distance in
 * km, the name, phone number and address, plus three tappable text views. A tap on call_tv, map_tv
 * or nva_tv goes to its own listener, along with the row position. Each click handler reads its
 * listener field only at tap time, so a listener can be set before or after the rows are bound,
 * and a missing listener makes the tap do nothing.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * @description 客服列表item适配器
 */
public class CustomerServiceAdapter extends BaseAdapter {
    private Context mContext;
    private List<CustomerService> mList;
    /**
     * The three callback slots stay null until their setters run, and each is checked for null
     * when a tap arrives.
     */
    private onClickListener mListener = null;
    private onMapClickListener mapListener = null;
    private onNvaClickListener nvaListener = null;

    public CustomerServiceAdapter(Context mContext, List<CustomerService> mList) {
        this.mContext = mContext;
        this.mList = mList;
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
    public View getView(final int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent
                    .getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_customerservice,
                    null);
        }
        TextView distance_tv = (TextView) ViewHolder.get(convertView, R.id.distance_tv);
        TextView index_tv = (TextView) ViewHolder.get(convertView, R.id.index_tv);
        TextView name_tv = (TextView) ViewHolder.get(convertView, R.id.name_tv);
        TextView tel_tv = (TextView) ViewHolder.get(convertView, R.id.tel_tv);
        TextView address_tv = (TextView) ViewHolder.get(convertView, R.id.address_tv);
        TextView call_tv = (TextView) ViewHolder.get(convertView, R.id.call_tv);
        TextView map_tv = (TextView) ViewHolder.get(convertView, R.id.map_tv);
        TextView nva_tv = (TextView) ViewHolder.get(convertView, R.id.nva_tv);
        // The handlers are attached again on every bind because they capture the final position
        // parameter, so a recycled row reports its current position, not the one it was first
        // built for.
        call_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onClick(v, position);
                }
            }
        });
        map_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mapListener != null) {
                    mapListener.onMapClick(v, position);
                }
            }
        });
        nva_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (nvaListener != null) {
                    nvaListener.onNvaClick(v, position);
                }
            }
        });
        // The index is 1-based for display: position 0 shows "1" and position 4 shows "5".
        index_tv.setText(String.valueOf(position + 1));
        // The unit is appended with no space, so a distance of "3.2" shows as "3.2km".
        distance_tv.setText(StringUtil.removeNull(mList.get(position).distance)
                + "km");
        name_tv.setText(StringUtil.removeNull(mList.get(position).name));
        tel_tv.setText(StringUtil.removeNull(mList.get(position).callno));
        address_tv
                .setText(StringUtil.removeNull(mList.get(position).address));
        return convertView;
    }

    /**
     * Replaces any earlier call listener; passing null stops call taps from being forwarded.
     */
    public void setOnClickListener(onClickListener listener) {
        this.mListener = listener;
    }
    public void setOnMapClickListener(onMapClickListener listener) {
        this.mapListener = listener;
    }
    public void setOnNvaClickListener(onNvaClickListener listener) {
        this.nvaListener = listener;
    }
    /**
     * Callback for the nva_tv tap, given the tapped view and the row position.
     */
    public interface onNvaClickListener {
        void onNvaClick(View v, int position);
    }

    /**
     * Callback for the map_tv tap, given the tapped view and the row position.
     */
    public interface onMapClickListener {
        void onMapClick(View v, int position);
    }

    /**
     * Callback for the call_tv tap, given the tapped view and the row position.
     */
    public interface onClickListener {
        void onClick(View v, int position);
    }
}
