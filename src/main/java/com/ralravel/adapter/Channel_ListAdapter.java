/*
 * Shows a list of Sense items in RecyclerView rows from zing_adapter_find, but each row is drawn
 * from the channel inside the sense, content.channel: its name, a category icon, its
 * produced-content count and its icon loaded with Glide. The row root passes the bound Sense from
 * its tag to an optional OnRecyclerViewItemClickListener, and the channel_ry layout opens
 * ChanneDetailsActivity for that channel. Binding needs each Sense to carry content and
 * content.channel, since every displayed field is read through that path.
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
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.utils.ChannelUtil;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class Channel_ListAdapter extends RecyclerView.Adapter<Channel_ListAdapter.ViewHolder> implements
        View.OnClickListener   {
    /**
     * The caller's list, read directly by getItemCount and by every bind.
     */
    private List<Sense> mlist;
    private LayoutInflater  mInflater;
    private Context mcontext;

    public Channel_ListAdapter(Context context, List<Sense> list){
        this.mInflater = LayoutInflater.from(context);
        mlist=list;
        mcontext=context;
    }

    /**
     * item显示类型
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView channel_name_tv;
        public ImageView img_type;
        public ImageView channel_type;
        public TextView channel_records_tv;
        public LinearLayout channel_ry;
        public ViewHolder(View itemView) {
            super(itemView);
            channel_name_tv = (TextView) itemView.findViewById(R.id.channel_name_tv);
            img_type = (ImageView) itemView.findViewById(R.id.img_type);
            channel_type = (ImageView) itemView.findViewById(R.id.channel_type);
            channel_records_tv = (TextView) itemView.findViewById(R.id.channel_records_tv);
            channel_ry = (LinearLayout) itemView.findViewById(R.id.channel_ry);
        }
    }
    /**
     * 点击事件
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;
    /**
     * Casts the root's tag to Sense with no type test, so whenever a listener is set the tag
     * written in onBindViewHolder must be a Sense.
     */
    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            //注意这里使用getTag方法获取数据
            mOnItemClickListener.onItemClick(v,(Sense) v.getTag());
        }
    }
    /**
     * 定义接口
     */
    public  interface  OnRecyclerViewItemClickListener  {
        void onItemClick(View view, Sense data);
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
                R.layout.zing_adapter_find, parent, false);
        //将创建的View注册点击事件
        v.setOnClickListener(this);
        return (new ViewHolder(v));
    }
    //将数据与界面进行绑定的操作
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //将数据保存在itemView的Tag中，以便点击时进行获取
        holder.channel_name_tv.setText(StringUtil.removeNull(mlist.get(position).content.channel.getName()));//名称
        // The category picks the type icon through ChannelUtil.getTypeImgResouse and is read again
        // for the intent on tap.
        int category= mlist.get(position).content.channel.getCategory();
        holder.channel_type.setImageResource(ChannelUtil.getTypeImgResouse(category));//频道类型
        // Holders are reused, so the else branch must hide the line again; a count of zero or
        // below hides it, and a count of 12 reads 已产生12条内容.
        if (mlist.get(position).content.channel.getSenseCount()>0){//内容
            holder.channel_records_tv.setVisibility(View.VISIBLE);
            holder.channel_records_tv.setText("已产生"+mlist.get(position).content.channel.getSenseCount()+"条内容");
        }else{
            holder.channel_records_tv.setVisibility(View.GONE);
        }
        // Glide loads the icon without a size override; an exception is printed and binding
        // continues.
        try {
            String url = WebImageUtil.getWebImgutl(mlist.get(position).content.channel.getIcon(), 0);
            Glide.with(mcontext)
                    .load(url)
                    .into(holder.img_type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // On tap, reads the id and name of the channel at the bind-time position and passes them
        // with its category as "channelid", "name" and "category".
        holder.channel_ry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String channelid = StringUtil.removeNull(mlist.get(position).content.channel.getId());
                String name = StringUtil.removeNull(mlist.get(position).content.channel.getName());
                Intent intent = new Intent(mcontext, ChanneDetailsActivity.class);
                intent.putExtra("category", mlist.get(position).content.channel.getCategory());
                intent.putExtra("channelid", channelid);
                intent.putExtra("name", name);
                mcontext.startActivity(intent);

            }
        });
        // Stores the whole Sense, not its Channel, so item listeners receive the sense.
        holder.itemView.setTag(mlist.get(position));
    }
    //获取数据的数量
    @Override
    public int getItemCount() {
        // Row count follows the list size, so an empty list shows no rows.
        return mlist.size();
    }

}
