/*
 * Lists saved routes with the name, the start and end points joined by three dashes, a time, and a
 * subscription state shown twice, by a Switch and by a CheckBox. Views are cached in a ViewHolder
 * kept as the row tag. Toggling either control, or tapping the right-side image, is reported with
 * the row position to listeners set from outside. The adapter never changes a Route itself.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.Route;
import com.dranevo.env.utils.StringUtil;

import java.util.List;

public class WdlxAdapter extends BaseAdapter {
    private Context mContext = null;
    private List<Route> data;
    private onRightItemClickListener mListener = null;

    /**
     * This is read when a toggle happens, not when the row is bound, so it may be set before or
     * after the list is shown.
     */
    private OnDyCheckedChangeListener dyListener = null;

    public WdlxAdapter(Context ctx, List<Route> data) {
        mContext = ctx;
        this.data = data;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sys_wdlx, parent, false);
            holder = new ViewHolder();
            holder.item_left = (RelativeLayout) convertView.findViewById(R.id.item_left);
            holder.item_right = (RelativeLayout) convertView.findViewById(R.id.item_right);
            holder.tv_title = (TextView) convertView.findViewById(R.id.tv_title);
            holder.tv_msg = (TextView) convertView.findViewById(R.id.tv_msg);
            holder.tv_time = (TextView) convertView.findViewById(R.id.tv_time);
            holder.dy_switch = (Switch) convertView.findViewById(R.id.dy_switch);
            holder.dy_cb = (CheckBox) convertView.findViewById(R.id.dy_cb);

            holder.item_right_txt = (ImageView) convertView.findViewById(R.id.item_right_txt);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // The left part is reset on each bind to fill its parent in both directions. These are
        // LinearLayout parameters, so they apply only while item_left sits in a LinearLayout.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.item_left.setLayoutParams(lp1);
        Route obj = data.get(position);
        String sp = StringUtil.removeNull(obj.getRoute_s());
        String ep = StringUtil.removeNull(obj.getRoute_e());

        holder.tv_title.setText(StringUtil.removeNull(obj.getName()));
        holder.tv_msg.setText(sp + "---" + ep);
        holder.tv_time.setText(StringUtil.removeNull(obj.getTime()));
        // Listeners are removed before setChecked because a recycled row still holds the listeners
        // of its previous position. Otherwise, setting the state from data would report a change,
        // with the old position, as if the user had toggled it.
        holder.dy_switch.setOnCheckedChangeListener(null);
        holder.dy_cb.setOnCheckedChangeListener(null);
        // Only the string "1" counts as subscribed, and both controls always get the same state
        // from the data.
        if (StringUtil.removeNull(obj.getIsdy()).equals("1")) {
            holder.dy_switch.setChecked(true);
            holder.dy_cb.setChecked(true);
        } else {
            holder.dy_switch.setChecked(false);
            holder.dy_cb.setChecked(false);
        }
        // Both controls report to the same listener, passing the view that changed. Toggling one
        // does not move the other, so they can differ until the row is bound again.
        holder.dy_cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (dyListener != null) {
                    dyListener.onDyCheckedChange(buttonView, isChecked, position);
                }
            }
        });
        holder.dy_switch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (dyListener != null) {
                    dyListener.onDyCheckedChange(buttonView, isChecked, position);
                }
            }
        });

        // This is replaced on every bind, so the captured position matches the Route now shown in
        // this row.
        holder.item_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // 调用自定义接口（根据自己需求在调用处实现接口）
                    // position：元素位置
                    mListener.onRightItemClick(v, position);
                }
            }
        });

        return convertView;
    }

    public void setOnRightItemClickListener(onRightItemClickListener listener) {
        mListener = listener;
    }

    public void setOnDyCheckedChangeListener(OnDyCheckedChangeListener onDyCheckedChangeListener) {
        this.dyListener = onDyCheckedChangeListener;
    }

    public interface onRightItemClickListener {
        void onRightItemClick(View v, int position);
    }

    public interface OnDyCheckedChangeListener {
        void onDyCheckedChange(CompoundButton buttonView, boolean isChecked, int position);
    }

    static class ViewHolder {
        RelativeLayout item_left, item_right;
        TextView tv_title;
        TextView tv_msg;
        TextView tv_time;
        Switch dy_switch;
        CheckBox dy_cb;
        ImageView item_right_txt;
    }

}
