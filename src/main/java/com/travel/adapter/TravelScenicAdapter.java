/*
 * Lists Channel entries as scenic-spot rows in a RecyclerView. Each row shows a cover image, the
 * name, a summary, a star rating, the distance from the app's stored position and a post count.
 * The cover and the scenic details each depend on nested config objects being non-null; when they
 * are absent, a placeholder is shown or the views are cleared. Tapping a row starts
 * ChanneDetailsActivity with the channel id under the extra "channelid".
 */
package com.travel.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.travel.custom.MyRatingBar;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.squareup.picasso.Picasso;

import java.util.List;

public class TravelScenicAdapter extends RecyclerView.Adapter<TravelScenicAdapter.ViewHolder> {

    private List<Channel> mList;
    private Context context;

    public TravelScenicAdapter(Context context,List<Channel> allList){
        this.context = context;
        this.mList = allList;
    }
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,
                                         int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.travel_adapter_search_scenic, parent,false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // A null channel leaves the recycled row as it was, including its earlier click listener.
        final Channel channel = mList.get(position);
        if(channel!=null){
            // Without layoutConfig.head no cover is loaded, and the image view shows the placeholder.
            if(channel.layoutConfig != null && channel.layoutConfig.head != null){
                VlifeUtil.setDrawable(WebImageUtil.getWebImgutl(channel.layoutConfig.head.getImageSrc(), 1), R.mipmap.zwt4_3, holder.icon_iv, context);
            } else {
                Picasso.with(context).load(R.mipmap.zwt4_3).into(holder.icon_iv);
            }
            holder.name_tv.setText(StringUtil.removeNull(channel.getName()));
            // Summary, rating and distance all depend on the scenic config. Without it, these
            // views are cleared.
            if(channel.channelConfig != null && channel.channelConfig.scenic!=null){
                holder.tv_content.setText(StringUtil.removeNull(channel.channelConfig.scenic.getSummary()));
                // Size, spacing and the click lock are set only in this branch, so a row that has
                // never had scenic data keeps the rating bar's layout defaults.
                holder.rating_bar.setSize(15);
                holder.rating_bar.setSpace(5);
                holder.rating_bar.setAllowClick(false);
                holder.rating_bar.setRating(channel.channelConfig.scenic.getUserRank());
                // MyApplication.lat and lng are read at bind time, so the distance reflects the
                // position held when the row was last bound, not a live value.
                holder.tv_distance.setText("距您"+DisplayUtils.getGeoDistance(MyApplication.lat, MyApplication.lng, channel.channelConfig.scenic.getLocationLat(), channel.channelConfig.scenic.getLocationLng()));
            } else {
                holder.tv_content.setText("");
                holder.rating_bar.setRating(-1);
                holder.tv_distance.setText("");
            }
            // A zero or negative count hides the label with INVISIBLE, which keeps its space so
            // the row layout does not shift.
            if(channel.getSenseCount()>0){
                holder.tv_dynamic.setVisibility(View.VISIBLE);
                // The count is boxed before removeNull and given a suffix; for example, 12 shows
                // as "12 动态".
                holder.tv_dynamic.setText(StringUtil.removeNull(Integer.valueOf(channel.getSenseCount()))+" 动态");
            } else {
                holder.tv_dynamic.setVisibility(View.INVISIBLE);
            }


            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,ChanneDetailsActivity.class);
                    // Uses the channel captured at this bind, not a lookup by position, so a tap
                    // always opens the channel shown.
                    intent.putExtra("channelid",channel.getId());
                    context.startActivity(intent);
                }
            });

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions.
        return position;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * Finds each child view once per inflated row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        LinearLayout item;
        ImageView icon_iv;
        TextView name_tv;
        TextView tv_content;
        MyRatingBar rating_bar;
        TextView tv_dynamic;
        TextView tv_distance;

        public ViewHolder(View itemView) {
            super(itemView);
            item = (LinearLayout) itemView.findViewById(R.id.item);
            icon_iv = (ImageView) itemView.findViewById(R.id.icon_iv);
            name_tv = (TextView) itemView.findViewById(R.id.name_tv);
            tv_content = (TextView) itemView.findViewById(R.id.tv_content);
            rating_bar = (MyRatingBar) itemView.findViewById(R.id.rating_bar);
            tv_dynamic = (TextView) itemView.findViewById(R.id.tv_dynamic);
            tv_distance = (TextView)itemView.findViewById(R.id.tv_distance);

        }
    }

}
