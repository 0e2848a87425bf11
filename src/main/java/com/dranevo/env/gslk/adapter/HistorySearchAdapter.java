/*
 * Lists search-history keywords, one string per row in the shared adapter_text_item layout. The
 * title shows the keyword through StringUtil.removeNull and the subtitle is hidden. Rows are
 * recycled through convertView, and their views are looked up with ViewHolder.get.
 */
package com.dranevo.env.gslk.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 搜索历史：每行一个搜过的关键字
 */
public class HistorySearchAdapter extends BaseAdapter {
    private Context mContext;
    /**
     * Held by reference, so changes to the caller's list appear after notifyDataSetChanged.
     */
    private List<String> mList;

    public HistorySearchAdapter(Context context, List<String> list) {
        this.mContext = context;
        this.mList = list;
    }

    @Override
    public int getCount() {
        // A null list counts as empty. getItem and getView read the list without this check.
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
        String obj = mList.get(position);
        item_title_tv.setText(StringUtil.removeNull(obj));
        String sub = "";
        item_sub_tv.setText(sub);
        // sub is always empty here, so the subtitle is always GONE.
        item_sub_tv.setVisibility(sub.equals("") ? View.GONE : View.VISIBLE);
        return convertView;
    }
}
