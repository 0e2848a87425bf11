/*
 * Binds a list of Channel objects to RecyclerView rows inflated from adapter_att4me, showing the
 * name, the produced-content count, an attitude flag, the unread count and an icon. Each row has
 * two click paths: the row root forwards the Channel held in its tag to an optional
 * OnRecyclerViewItemClickListener, while the inner channel_ry layout opens ChanneDetailsActivity
 * itself. onBindViewHolder stores the bound Channel as the root's tag, so the root listener
 * receives whatever item was last bound into that holder. The adapter keeps the caller's list
 * reference, so changes to that list appear after the usual notify calls.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.utils.FrescoUtil;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class Attitude4MeAdapter extends RecyclerView.Adapter<Attitude4MeAdapter.ViewHolder> implements
        View.OnClickListener   {
    /**
     * The caller's list, read directly by getItemCount and by every bind, so positions must stay
     * inside its size.
     */
    private List<Channel> mlist;
    private LayoutInflater  mInflater;
    /**
     * Used both for Fresco icon loading and as the starting point for the details activity.
     */
    private Context mcontext;

    public Attitude4MeAdapter(Context context, List<Channel> list){
        this.mInflater = LayoutInflater.from(context);
        mlist=list;
        mcontext=context;
    }

    /**
     * item显示类型
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView img_type;
        public TextView channel_name_tv;
        public ImageView img_flag;
        public TextView tv_sensecount;
        public TextView channel_num;
        public LinearLayout channel_ry;
        /**
         * Looks up each child view once per holder, so later binds only set values on these
         * fields.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            img_type = (SimpleDraweeView) itemView.findViewById(R.id.img_type);
            channel_name_tv = (TextView) itemView.findViewById(R.id.channel_name_tv);
            img_flag = (ImageView) itemView.findViewById(R.id.flag);
            tv_sensecount = (TextView) itemView.findViewById(R.id.tv_sensecount);
            channel_num = (TextView) itemView.findViewById(R.id.channel_num);
            channel_ry = (LinearLayout) itemView.findViewById(R.id.channel_ry);
        }
    }
    /**
     * 点击事件
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Set on every item root in onCreateViewHolder. It passes the root's tag to the listener, and
     * only when a listener has been set and the tag is a Channel.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null && v.getTag() instanceof Channel) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(Channel) v.getTag());
        }
    }
    /**
     * 定义接口
     */
    public  interface  OnRecyclerViewItemClickListener  {
        void onItemClick(View view, Channel data);
    }
    /**
     * 添加点击事件
     * @param listener
     */
    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener  = listener;
    }
    //创建新View，被LayoutManager所调用
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout params while leaving the attaching to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_att4me, parent, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return (new ViewHolder(v));
    }
    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.channel_name_tv.setText(StringUtil.removeNull(mlist.get(position).getName()));//名称
        // Holders are reused, so the else branch must hide the text again; a count of zero or
        // below hides it, and a count of 5 reads 已产生5条内容.
        if (mlist.get(position).getSenseCount()>0){//内容
            holder.tv_sensecount.setVisibility(View.VISIBLE);
            holder.tv_sensecount.setText("已产生"+mlist.get(position).getSenseCount()+"条内容");
        }else{
            holder.tv_sensecount.setVisibility(View.GONE);
        }
        // Only an attitude value of exactly 1 gives the blue flag; 0 or any other value falls
        // through to the red flag.
        if (mlist.get(position).getMyAttitude()==1){//支持,蓝旗。反对，红旗
            holder.img_flag.setImageResource(R.mipmap.channel_create_type_blueflag);
        }else{
            holder.img_flag.setImageResource(R.mipmap.channel_create_type_redflag);
        }
        holder.channel_num.setText(StringUtil.removeNull(mlist.get(position).getUnreadSenseCount()));//数量
        // An exception while building the URL or loading the icon is printed, and the bind still
        // goes on to set the click listener and the tag.
        try {
            String url = WebImageUtil.getWebImgutl(mlist.get(position).getIcon(), 0);
            FrescoUtil.loadUrl(mcontext, holder.img_type, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // A new listener is set on each bind; it captures the bind-time position and reads mlist
        // at that index when tapped, passing the category and id as the extras "category" and
        // "channelid".
        holder.channel_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String channelid = StringUtil.removeNull(mlist.get(position).getId());
                Intent intent = new Intent(mcontext, ChanneDetailsActivity.class);
                intent.putExtra("category", mlist.get(position).getCategory());
                intent.putExtra("channelid", channelid);
                mcontext.startActivity(intent);
            }
        });
        // Set last, after the visible fields, because the root onClick reads this tag to find the
        // item.
        holder.itemView.setTag(mlist.get(position));
    }
    //获取数据的数量
    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return mlist.size();
    }

}
