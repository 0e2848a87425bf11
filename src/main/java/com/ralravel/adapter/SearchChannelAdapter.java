/*
 * Shows channel search results in a RecyclerView, one row per Channel with a category icon, name,
 * description and a remote image. Tapping a row opens ChanneDetailsActivity with the channel's id,
 * category and name as extras. Binding and clicks read the list passed to the constructor, so the
 * caller's changes to that list appear once the adapter is notified.
 */
package com.ralravel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.utils.ChannelUtil;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

public class SearchChannelAdapter extends RecyclerView.Adapter<SearchChannelAdapter.ViewHolder> {
    Context context;
    /**
     * The empty ArrayList is replaced by the constructor's list; getItemCount calls size on it, so
     * that list must not be null.
     */
    List<Channel> mlist = new ArrayList<>();

    public SearchChannelAdapter(Context mContext, List<Channel> mList) {
        this.context = mContext;
        this.mlist = mList;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids follow rows rather than channels and change when
        // items move.
        return position;
    }

    @Override
    public int getItemCount() {
        return mlist.size();
    }

    @Override
    public SearchChannelAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                              int viewType) {

        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.zing_adapter_channel_search, parent, false);

        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        int category = mlist.get(position).getCategory();
        // ChannelUtil maps the category number to a drawable resource.
        holder.channel_type.setImageResource(ChannelUtil.getTypeImgResouse(category));

        // Name and description go through StringUtil.removeNull before display, as the id and name
        // do again in the click extras.
        holder.channel_name_tv.setText(StringUtil.removeNull(mlist.get(position).getName()));
        holder.channel_info.setText(StringUtil.removeNull(mlist.get(position).getDescription()));
        try {
            // Errors while building the image request are printed, and the rest of the row still
            // binds.
            String url = WebImageUtil.getWebImgutl(mlist.get(position).getIcon(), 0);
            Glide.with(context).load(url).into(holder.img_type);
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.channel_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Values are read from the list at tap time; category is passed as the raw number,
                // id and name as strings.
                String channelid = StringUtil.removeNull(mlist.get(position).getId());
                String name = StringUtil.removeNull(mlist.get(position).getName());
                Intent intent = new Intent(context, ChanneDetailsActivity.class);
                intent.putExtra("channelid", channelid);
                intent.putExtra("category", mlist.get(position).getCategory());
                intent.putExtra("name", name);
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {

        // Keeps the default result, so every row uses the one channel layout.
        return super.getItemViewType(position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout channel_ly;
        ImageView img_type, channel_type;
        TextView channel_name_tv, tv_info1, channel_info;

        /**
         * Looks up each child view once per inflated row.
         */
        public ViewHolder(View view) {
            super(view);
            channel_ly = (LinearLayout) view.findViewById(R.id.channel_ly);
            img_type = (ImageView) view.findViewById(R.id.img_type);
            channel_name_tv = (TextView) view.findViewById(R.id.channel_name_tv);
            channel_info = (TextView) view.findViewById(R.id.channel_info);
            channel_type = (ImageView) view.findViewById(R.id.channel_type);
            tv_info1 = (TextView) view.findViewById(R.id.tv_info1);
        }
    }
}
