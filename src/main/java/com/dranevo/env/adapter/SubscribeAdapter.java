/*
 * Shows subscription entries, each a Map, as rows with a start label, an optional end label and a
 * check box for the subscribed state. getView reads the keys "name", "isdy" and "subs_type" from
 * each map to pick labels and icons. It then wires the check box, a long press and a click to
 * three optional callbacks, which callers register through the setters. Each callback receives the
 * row's map, and the click callbacks also receive its position. The handlers test for a null
 * listener when they fire, so events before registration are dropped.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 我的订阅适配器
 */
public class SubscribeAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * getView parses "isdy" and "subs_type" with Integer.parseInt, so every map must hold integer
     * text for both; other text throws NumberFormatException.
     */
    private List<? extends Map> mList;
    private onCheckedChangeListener mListener = null;
    private onLongClickListener lListener = null;
    private onClickListener cListener = null;

    public SubscribeAdapter(Context context, List<? extends Map> list) {
        mContext = context;
        mList = list;
    }

    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    public long getItemId(int position) {
        return position;
    }

    @SuppressLint("InflateParams")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Rows are recycled: a view is inflated only when convertView is null, and the code below
        // resets text, visibility, icons, check state and all three listeners so nothing carries
        // over from an earlier row.
        if (convertView == null) {
            LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflator.inflate(R.layout.adapter_subscribe, parent, false);
        }

        LinearLayout item_lr = ViewHolder.get(convertView, R.id.item_lr);
        TextView s_name_tv = ViewHolder.get(convertView, R.id.s_name_tv); //起点
        TextView e_name_tv = ViewHolder.get(convertView, R.id.e_name_tv);//终点
        CheckBox switch_cb = ViewHolder.get(convertView, R.id.switch_cb);

        String name = StringUtil.removeNull(mList.get(position).get("name"));
        int isDy = Integer.parseInt(StringUtil.removeNull(mList.get(position).get("isdy"))); //是否已经订阅
        int type = Integer.parseInt(StringUtil.removeNull(mList.get(position).get("subs_type"))); //订阅类型 1:线路 2:单个信息

        // A route name is split on '-' and only the first two parts are shown. For example,
        // "A-B-C" shows A and B. Without a '-', the whole name is shown and the end is hidden.
        if (type == 1) {
            String[] arr = name.split("-");
            if (null != arr && arr.length > 1) {
                s_name_tv.setText(arr[0]);
                e_name_tv.setText(arr[1]);
                s_name_tv.setCompoundDrawables(getDrawable(0), null, null, null);
                e_name_tv.setCompoundDrawables(getDrawable(1), null, null, null);
                e_name_tv.setVisibility(View.VISIBLE);
            } else {
                s_name_tv.setText(name);
                s_name_tv.setCompoundDrawables(getDrawable(0), null, null, null);
                e_name_tv.setVisibility(View.GONE);
            }
        } else {
            s_name_tv.setText(name);
            s_name_tv.setCompoundDrawables(getDrawable(2), null, null, null);
            e_name_tv.setVisibility(View.GONE);
        }

        // The old listener is cleared before setChecked; otherwise restoring the state of a
        // recycled row would fire the previous row's callback with a change the user never made.
        switch_cb.setOnCheckedChangeListener(null);
        // Only isdy equal to 1 counts as subscribed; 0 or any other integer leaves the box
        // unchecked.
        if (isDy == 1) {
            switch_cb.setChecked(true);
        } else {
            switch_cb.setChecked(false);
        }

        // The handler captures the final position, so the callback gets the map of the row this
        // view currently shows.
        switch_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (mListener != null)
                    mListener.onCheckedChangeClick(buttonView, isChecked, mList.get(position));
            }
        });

        item_lr.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // With no listener set, false is returned and the long press is reported as not
                // handled.
                boolean bl = false;
                if (lListener != null)
                    bl = lListener.onLongClickClick(v, mList.get(position), position);
                return bl;
            }
        });

        item_lr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The boolean returned by the click callback is ignored.
                if (cListener != null) cListener.onClick(v, mList.get(position), position);
            }
        });

        return convertView;
    }

    /**
     * Picks an icon by index: 0 gives the start icon, 1 the end icon and any other value the
     * location icon. Bounds are set to the drawable's minimum size because setCompoundDrawables
     * draws nothing for a drawable without bounds.
     */
    private Drawable getDrawable(int i) {
        int drawable = R.drawable.grzx_wddy_icon_weizhi;
        if (i == 0) drawable = R.drawable.lkdt_icon_qidian2;
        else if (i == 1) drawable = R.drawable.lkdt_icon_zhongdian;
        Drawable geo = mContext.getResources().getDrawable(drawable);
        geo.setBounds(0, 0, geo.getMinimumWidth(), geo.getMinimumHeight());
        return geo;
    }

    /**
     * 选择改变时.
     */
    public interface onCheckedChangeListener {
        /**
         * Receives the row map with the new checked state; it fires only for changes made after
         * binding.
         */
        void onCheckedChangeClick(CompoundButton buttonView, boolean isChecked, Map<String, String> entity);
    }

    public void setOnCheckedChangeListener(onCheckedChangeListener l) {
        mListener = l;
    }


    /**
     * 长按选择列表
     */
    public interface onLongClickListener {
        /**
         * The returned value decides whether the long press counts as handled.
         */
        boolean onLongClickClick(View v, Map<String, String> entity, int position);
    }

    public void setOnLongClickListener(onLongClickListener l) {
        lListener = l;
    }

    /**
     * 用于接收列表被点击事件
     */
    public interface onClickListener {
        boolean onClick(View v, Map<String, String> entity, int position);
    }

    public void setOnClickListener(onClickListener l) {
        cListener = l;
    }

}
