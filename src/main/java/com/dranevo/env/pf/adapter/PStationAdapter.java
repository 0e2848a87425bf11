/*
 * Shows one row per station with its name and two checkboxes for entry and exit. The adapter keeps
 * the caller's list itself and writes each checkbox change straight into that row's PStation.
 * getmList therefore returns the same objects the user edited.
 */
package com.dranevo.env.pf.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.pf.bean.PStation;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 管理的收费站：每行站名和入口、出口是否开放（1开放，0关闭），勾选即改列表中的状态
 */
public class PStationAdapter extends BaseAdapter {
    private Context mContext;
    private List<PStation> mList;

    public PStationAdapter(Context context, List<PStation> list) {
        this.mContext = context;
        this.mList = list;
    }

    /**
     * 改过状态的整个列表
     */
    public List<PStation> getmList() {
        return mList;
    }

    @Override
    public int getCount() {
        // A null list shows no rows.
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_pstation, parent, false);
        }
        TextView ps_name_tv = ViewHolder.get(convertView, R.id.ps_name_tv);
        CheckBox ps_rk_cb = ViewHolder.get(convertView, R.id.ps_rk_cb);
        CheckBox ps_ck_cb = ViewHolder.get(convertView, R.id.ps_ck_cb);
        // Final so each listener below writes to the item of the position it was bound for, not
        // whatever the recycled row shows later.
        final PStation obj = mList.get(position);
        ps_name_tv.setText(StringUtil.removeNull(obj.name));
        // 先去掉复用行的监听，再按本行状态勾选
        ps_rk_cb.setOnCheckedChangeListener(null);
        ps_ck_cb.setOnCheckedChangeListener(null);
        // Without the clearing above, these calls would fire the listener left from the row's
        // previous item and overwrite that item's status. Any value other than 1 shows unchecked,
        // and the first toggle then stores 1 or 0.
        ps_rk_cb.setChecked(obj.rkstatus == 1);
        ps_ck_cb.setChecked(obj.ckstatus == 1);
        // Listeners attach only after the boxes are set, so binding itself never changes the data.
        ps_rk_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                obj.rkstatus = isChecked ? 1 : 0;
            }
        });
        ps_ck_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                obj.ckstatus = isChecked ? 1 : 0;
            }
        });
        return convertView;
    }
}
