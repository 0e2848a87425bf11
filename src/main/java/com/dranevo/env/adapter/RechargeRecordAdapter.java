/*
 * Lists RechargeRecord entries, one row each, with the client name, the amount followed by 元, the
 * type followed by 充值, and the time. A recycled row is reused when one is offered, and every value
 * is passed through StringUtil.removeNull before it is set.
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
import com.dranevo.env.bean.RechargeRecord;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 充值记录适配器
 */
public class RechargeRecordAdapter extends BaseAdapter {


    private Context mContext;
    private List<RechargeRecord> mList;

    public RechargeRecordAdapter(Context context, List<RechargeRecord> list) {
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
        // The null root skips the layout's root layout params; the lint warning is suppressed
        // above.
        if (convertView == null) {
            convertView = ((LayoutInflater) parent.getContext()
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.adapter_rechargerecord, null);
        }

        TextView clientname_text = ViewHolder.get(convertView, R.id.clientname_text);
        TextView incmny_text = ViewHolder.get(convertView, R.id.incmny_text);
        TextView type_text = ViewHolder.get(convertView, R.id.type_text);
        TextView time_text = ViewHolder.get(convertView, R.id.time_text);

        clientname_text.setText(StringUtil.removeNull(mList.get(position).getClientname()));
        // The unit is appended after the cleaned value, so an amount of "50" shows as "50元".
        incmny_text.setText(StringUtil.removeNull(mList.get(position).getIncmny())+"元");
        type_text.setText(StringUtil.removeNull(mList.get(position).getType())+"充值");
        time_text.setText(StringUtil.removeNull(mList.get(position).getTime()));

        return convertView;
    }

}
