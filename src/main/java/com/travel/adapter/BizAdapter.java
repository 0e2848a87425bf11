/*
 * Lists channels from a search result, each row showing the channel icon, name and a short
 * description and opening the channel's detail screen when tapped. For the description, binding
 * prefers the business tenant summary in the channel's config. It falls back to the channel's own
 * description when that summary is missing or empty. The list passed to the constructor is kept by
 * reference, and null entries are skipped.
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

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索结果 频道adapter
 */
public class BizAdapter extends RecyclerView.Adapter<BizAdapter.ViewHolders> {

    Context context;
    List<Channel> mList = new ArrayList<>();

    public BizAdapter(Context context, List<Channel> mList) {
        this.context = context;
        this.mList = mList;
    }

    @Override
    public ViewHolders onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.travel_adapter_search_biz, parent, false);
        return new ViewHolders(view);
    }

    @Override
    public void onBindViewHolder(ViewHolders holder, int i) {
        // Final so the click listener created below can capture this channel. Each bind replaces
        // the row's listener, so a tap opens the channel the row currently shows.
        final Channel  bean=mList.get(i);
        if(bean!=null){
           VlifeUtil.setDrawable(
                            WebImageUtil.getWebImgutl(bean.getIcon(), 1), R.mipmap.zwt4_3,
                            holder.biz_icon, context);
            holder.biz_name_tv.setText(StringUtil.removeNull(bean.getName()));

            String desc = "";
            // Both config levels are checked before reading the summary because either may be
            // absent; without the check, a channel lacking a config would throw.
            if(bean.channelConfig!=null&&bean.channelConfig.bizTenant!=null)
                desc = StringUtil.removeNull(bean.channelConfig.bizTenant.getSummary());
            // An empty result here, from a missing config or a blank summary, switches to the
            // channel description; e.g. a summary of "" and a description of "Hiking club" shows
            // "Hiking club".
            if(desc.equals("")){
                desc = StringUtil.removeNull(bean.getDescription());
            }
            holder.biz_desc_tv.setText(desc);

            holder.biz_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,ChanneDetailsActivity.class);
                    intent.putExtra("channelid",StringUtil.removeNull(bean.getId()));
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ViewHolders extends RecyclerView.ViewHolder {

        public LinearLayout biz_item;
        public ImageView biz_icon;
        public TextView biz_name_tv,biz_desc_tv;

        public ViewHolders(View itemView) {
            super(itemView);
            biz_item = (LinearLayout) itemView.findViewById(R.id.biz_item);
            biz_icon=(ImageView) itemView.findViewById(R.id.biz_icon);
            biz_name_tv=(TextView) itemView.findViewById(R.id.biz_name_tv);
            biz_desc_tv=(TextView) itemView.findViewById(R.id.biz_desc_tv);
        }
    }
}
