/*
 * Binds a list of tag strings to a RecyclerView. onCreateViewHolder inflates one tag view per
 * holder, and onBindViewHolder writes the string at that position into it after
 * StringUtil.removeNull.
 */
package com.travel.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;

import java.util.List;

/**
 * 活动、游记的标签列表（只显示）。列表与调用方共用，调用方改动后 notify 即可
 */
public class TravelActivityTagAdapter extends RecyclerView.Adapter<TravelActivityTagAdapter.ViewHolder> {

    private List<String> mList;
    private Context context;

    public TravelActivityTagAdapter(Context context, List<String> list) {
        this.context = context;
        this.mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent with attachToRoot false, so the item's layout params come
        // from the RecyclerView while RecyclerView attaches the view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_activity_tag, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.activity_tag_tv.setText(StringUtil.removeNull(mList.get(position)));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once per holder in the constructor, so binding does no view lookups.
         */
        TextView activity_tag_tv;

        public ViewHolder(View itemView) {
            super(itemView);
            activity_tag_tv = (TextView) itemView.findViewById(R.id.activity_tag_tv);
        }
    }
}
