/*
 * Serves Reply entries to a list view through BaseAdapter. Each row shows the author's avatar,
 * name, formatted creation time and content, plus an optional "@name" line for the user being
 * replied to. getView reuses convertView when given and fetches child views through the
 * ViewHolder.get helper. It then resets the fields to defaults and fills them from the reply
 * inside a try block.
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
import com.ralravel.trip.model.protobuf.composite.nano.Reply;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class TravelReplyAdapter extends BaseAdapter{

	private List<Reply> mList;
	private Context mContext;

	public TravelReplyAdapter(Context context,List<Reply> allList){
		this.mContext=context;
		this.mList=allList;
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
		// Ids equal positions.
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		if(convertView==null){
			// Inflated with a null parent, so root layout parameters from the XML are not applied.
			convertView=((LayoutInflater)arg2.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.adapter_reply, null);
		}
		//initView
		CircleImageView imgUserPhoto = ViewHolder.get(convertView, R.id.img_user_photo);
		TextView userName = ViewHolder.get(convertView, R.id.tv_username);
		TextView tvCreateTime = ViewHolder.get(convertView, R.id.tv_create_time);
		TextView tvContent = ViewHolder.get(convertView, R.id.tv_txt);
		TextView tvReply = ViewHolder.get(convertView, R.id.tv_reply_username);
		// The content text is not reset here; it is the first field set inside the try block.
		userName.setText("");
		tvCreateTime.setText("");
		tvReply.setText("");
		tvReply.setVisibility(View.GONE);
		// Loading the default avatar first means a failed bind shows the placeholder rather than
		// the previous user's photo.
		Picasso.with(mContext).load(R.mipmap.default_avutor).into(imgUserPhoto);
		// Any exception while binding, such as a null user, is printed. The row is then returned
		// with the cleared fields above and only the fields set before the failure.
		try {
			tvContent.setText(mList.get(position).getContent());
			userName.setText(mList.get(position).user.getUserName());
			tvCreateTime.setText(""+DateUtil.stampToDate3(mList.get(position).getCreateAtPB()+""));
			// The "@" line shows only for a non-null, non-empty reply-to user id with a reply-to
			// user. Otherwise it is GONE and takes no space.
			if (mList.get(position).getReplyToUserId() != null && !"".equals(mList.get(position).getReplyToUserId())
					&& mList.get(position).replyToUser != null) {
				tvReply.setVisibility(View.VISIBLE);

				tvReply.setText("@"+mList.get(position).replyToUser.getUserName());

			}else {
				tvReply.setVisibility(View.GONE);
			}
			String url= WebImageUtil.getWebImgutl(mList.get(position).user.getAvatar(), 2);

			// The uri tag is written only while it is empty, so on a reused view it keeps the
			// first URL ever stored. The check below only ever replaces url with an equal string,
			// so the final load always uses this row's URL.
			if(imgUserPhoto.getTag(R.id.imageloader_uri) == null || "".equals(imgUserPhoto.getTag(R.id.imageloader_uri))) {
				imgUserPhoto.setTag(R.id.imageloader_uri, url);
			}
			Picasso.with(mContext).load(R.mipmap.default_avutor).into(imgUserPhoto);
			if (url.equals(imgUserPhoto.getTag(R.id.imageloader_uri))) {
				url= (String) imgUserPhoto.getTag(R.id.imageloader_uri);
			}

			Picasso.with(mContext).load(url).
					placeholder(R.mipmap.default_avutor).into(imgUserPhoto);

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

}
