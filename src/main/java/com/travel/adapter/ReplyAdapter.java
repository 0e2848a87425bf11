/*
 * A BaseAdapter for a list of replies. Each row shows the author's avatar, name, creation time and
 * text, plus an "@name" line when the reply is addressed to another user. Each bind first resets
 * the row to blank text and the default avatar, then fills it inside a try block. A failure
 * part-way through leaves the remaining fields at those defaults.
 */
package com.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class ReplyAdapter extends BaseAdapter {

    private Context mContext;
    private List<Reply> mList;

    public ReplyAdapter(Context context,List<Reply> mList){
        this.mContext = context;
        this.mList = mList;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int position) {
        return mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are plain list positions.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        //convertView==null 判断列表缓存
        if(convertView==null){
            convertView= ((LayoutInflater)parent.getContext().getSystemService(Context
                    .LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_reply, null);
        }
        CircleImageView imgUserPhoto = (CircleImageView)ViewHolder.
                get(convertView, R.id.img_user_photo);
        TextView userName = (TextView)ViewHolder.get(convertView, R.id.tv_username);
        TextView tvCreateTime = (TextView)ViewHolder.get(convertView, R.id.tv_create_time);
        TextView tvContent = (TextView)ViewHolder.get(convertView, R.id.tv_txt);
        TextView tvReply = (TextView)ViewHolder.get(convertView, R.id.tv_reply_username);
        // Any exception in a row, such as a missing user or replyToUser, is caught and printed.
        // The row is cleared first so it does not show parts of the recycled view.
        userName.setText("");
        tvCreateTime.setText("");
        tvReply.setText("");
        tvReply.setVisibility(View.GONE);
        Picasso.with(mContext).load(R.mipmap.default_avutor).into(imgUserPhoto);
        try{
            // Content is set first, so it still shows when a later step throws on a missing user.
            tvContent.setText(mList.get(position).getContent());
            userName.setText(mList.get(position).user.getUserName());
            // The creation timestamp is turned into a string and formatted by
            // DateUtil.stampToDate3.
            tvCreateTime.setText(""+ DateUtil.stampToDate3(mList.get(position).getCreateAt()+""));

            // A null or empty reply-to id means a top-level reply, so the "@name" line stays
            // hidden.
            if(mList.get(position).getReplyToUserId()==null||"".equals(mList.get(position).getReplyToUserId())){
                tvReply.setVisibility(View.GONE);
            }
            else{
                tvReply.setVisibility(View.VISIBLE);
                tvReply.setText("@"+mList.get(position).replyToUser.getUserName());
            }
            // The avatar URL is requested with size code 2.
            String url = WebImageUtil.getWebImgutl(
                    mList.get(position).user.getAvatar(), 2);
            // The tag is only written when empty, so a recycled view keeps the URL tagged by its
            // first row.
            if (imgUserPhoto.getTag(R.id.imageloader_uri) == null||
                    "".equals(imgUserPhoto.getTag(R.id.imageloader_uri))){
                imgUserPhoto.setTag(R.id.imageloader_uri, url);
            }
            // The default avatar is loaded again, so it shows until the real avatar arrives.
            Picasso.with(mContext).load(R.mipmap.default_avutor).into(imgUserPhoto);
            //判断下载之前是否是在同一行
            if (url.equals(imgUserPhoto.getTag(R.id.imageloader_uri))) {
                url = (String) imgUserPhoto.getTag(R.id.imageloader_uri);
            }
            // The request loads into the same view as the default avatar, and the default avatar
            // is set as its placeholder.
            Picasso.with(mContext).load(url).placeholder(R.mipmap.default_avutor).into(imgUserPhoto);
        }catch(Exception e){
            e.printStackTrace();
        }
        return convertView;
    }

}
