/*
 * Lists Channel objects in RecyclerView rows from zing_adapter_channel_verify, showing the name,
 * the icon and a review state of passed or pending. The row root forwards its tagged Channel to an
 * optional OnRecyclerViewItemClickListener, while the channel_ry layout opens
 * ChanneDetailsActivity with the channel's id, category and name. onBindViewHolder must run before
 * a tap can be handled, since it sets the tag the root listener reads. The adapter reads the
 * caller's list directly, so the size and positions it uses come from that list.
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

public class ChannelVerifyAdapter extends RecyclerView.Adapter<ChannelVerifyAdapter.ViewHolder> implements
        View.OnClickListener   {
    private List<Channel> mlist;
    private LayoutInflater  mInflater;
    private Context mcontext;

    public ChannelVerifyAdapter(Context context, List<Channel> list){
        this.mInflater = LayoutInflater.from(context);
        mlist=list;
        mcontext=context;
    }

    /**
     * item显示类型
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView channel_name_tv;
        public TextView channel_records_tv;
        public SimpleDraweeView img_type;
        public TextView channel_num;
        public LinearLayout channel_ry;
        /**
         * Status marker whose background switches between the passed and the pending drawable.
         */
        public ImageView channel_state;
        public ImageView divider_image;
        public ViewHolder(View itemView) {
            super(itemView);
            channel_name_tv = (TextView) itemView.findViewById(R.id.channel_name_tv);
            img_type = (SimpleDraweeView) itemView.findViewById(R.id.img_type);
            channel_num = (TextView) itemView.findViewById(R.id.channel_num);
            channel_ry = (LinearLayout) itemView.findViewById(R.id.channel_ry);
            channel_state = (ImageView) itemView.findViewById(R.id.channel_state);
            divider_image = (ImageView) itemView.findViewById(R.id.divider_image);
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
                R.layout.zing_adapter_channel_verify, parent, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return (new ViewHolder(v));
    }
    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.channel_name_tv.setText(StringUtil.removeNull(mlist.get(position).getName()));//名称
        // The divider is hidden for the final row only: with 3 channels, position 2 hides it while
        // positions 0 and 1 show it; the else branch resets recycled holders.
        if (position==mlist.size()-1){
            holder.divider_image.setVisibility(View.GONE);
        }else{
            holder.divider_image.setVisibility(View.VISIBLE);
        }
        String stateStr = "";
        // Only an isVerify of exactly 1 counts as passed; 0 or any other value shows the gray
        // circle and the pending text.
        if (mlist.get(position).getIsVerify()==1){
            holder.channel_state.setBackgroundResource(R.drawable.zing_round_rect_red);
            stateStr = "已通过";
        }else{
            holder.channel_state.setBackgroundResource(R.drawable.zing_circle_gray);
            stateStr = "待审核";
        }
        // The review text, not a count, is written into channel_num.
        holder.channel_num.setText(stateStr);//审核状态
        // An exception while building the URL or loading the icon is printed, and the bind
        // continues with the listener and tag.
        try {
            String url = WebImageUtil.getWebImgutl(mlist.get(position).getIcon(), 0);
            FrescoUtil.loadUrl(mcontext, holder.img_type, url);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Captures the bind-time position; on tap it reads the id and name at that index through
        // StringUtil.removeNull and passes them as "channelid" and "name" together with
        // "category".
        holder.channel_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String channelid = StringUtil.removeNull(mlist.get(position).getId());
                Intent intent = new Intent(mcontext, ChanneDetailsActivity.class);
                intent.putExtra("channelid", channelid);
                intent.putExtra("category", mlist.get(position).getCategory());
                intent.putExtra("name", StringUtil.removeNull(mlist.get(position).getName()));
                mcontext.startActivity(intent);

            }
        });
        // Set at the end so the root onClick hands listeners the Channel just bound.
        holder.itemView.setTag(mlist.get(position));
    }
    //获取数据的数量
    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return mlist.size();
    }

}
