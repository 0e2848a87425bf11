/*
 * Lists the user's feedback entries, with the feedback text on top and its time beneath, in the
 * shared two-line item layout. A null list counts as empty, and the list is used by reference, not
 * copied.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.FeedBack;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 我的反馈列表：反馈内容，下面是时间
 */
public class SuggestListAdapter extends BaseAdapter {
    private Context mContext;
    private List<FeedBack> mList;

    public SuggestListAdapter(Context context, List<FeedBack> list) {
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
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_text_item, parent, false);
        }
        TextView item_title_tv = ViewHolder.get(convertView, R.id.item_title_tv);
        TextView item_sub_tv = ViewHolder.get(convertView, R.id.item_sub_tv);
        FeedBack obj = mList.get(position);
        // A null content shows as blank text through removeNull.
        item_title_tv.setText(StringUtil.removeNull(obj.content));
        String sub = StringUtil.removeNull(obj.time);
        item_sub_tv.setText(sub);
        // An entry without a time shows only its text. Visibility is reset on every bind because a
        // recycled row may have shown a time.
        item_sub_tv.setVisibility(sub.equals("") ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
