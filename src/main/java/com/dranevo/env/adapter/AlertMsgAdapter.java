/*
 * Binds a list of AlertMsg objects to rows showing a title, a message and a time, one row per list
 * element in list order. Each row is inflated once, and its three TextViews are cached in a
 * ViewHolder stored as the row's tag, so getView on a recycled row only sets the text again.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.AlertMsg;
import com.dranevo.env.utils.StringUtil;

import java.util.List;

public class AlertMsgAdapter extends BaseAdapter {
    private Context mContext = null;
    /**
     * The list is held by reference, not copied, so getCount and getView index straight into the
     * caller's list and see its current contents.
     */
    private List<AlertMsg> data;
    private onItemClickListener mListener = null;

    public AlertMsgAdapter(Context ctx, List<AlertMsg> data) {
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
        // The row index doubles as the id, so an id stays tied to the same message only while the
        // list order is unchanged.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            // Passing parent with attachToRoot false keeps the layout's own parameters without
            // adding the row to the list yet.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_sys_txxx, parent, false);
            holder = new ViewHolder();
            holder.tv_title = (TextView) convertView.findViewById(R.id.message_title_text);
            holder.tv_msg = (TextView) convertView.findViewById(R.id.message_content_text);
            holder.tv_time = (TextView) convertView.findViewById(R.id.message_time_text);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        AlertMsg obj = data.get(position);
        // All three fields are set on every bind, so a recycled row never keeps an earlier
        // message's text.
        holder.tv_title.setText(StringUtil.removeNull(obj.getAlertMsgTitle()));
        holder.tv_msg.setText(StringUtil.removeNull(obj.getAlertMsg()));
        holder.tv_time.setText(StringUtil.removeNull(obj.getAlertMsgTime()));
        return convertView;
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {
        void onRightItemClick(View v, int position);
    }

    static class ViewHolder {
        TextView tv_title;
        TextView tv_msg;
        TextView tv_time;
    }

}
