/*
 * Fills a BaseAdapter list of upload thumbnails from UploadImages, choosing each picture from
 * ossPath, storagePath or originalPath in that order. An entry with no usable path is shown as an
 * add slot without a delete button. Tapping a filled picture reports selectedCoverPic, tapping an
 * add slot reports addImg, and the delete button reports delImg, all through the optional
 * UploadImgItemOnclick. The isCoverpictrue flag decides whether the cover label appears.
 */
package com.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.travel.model.UploadImages;
import com.dranevo.env.R;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.List;

public class UploadImagesAdapter extends BaseAdapter{
	private Context mContext;

	/**
	 * Held by reference, not copied; changes made by the caller show once the adapter is notified.
	 */
	private List<UploadImages> mList;
	private UploadImgItemOnclick uploadImgItemOnclick;
	private int mScreenWidth;
	public interface UploadImgItemOnclick{
		public void selectedCoverPic(int position);
		public void addImg(int position);
		public void delImg(int position);
	}
	public UploadImagesAdapter(Context context, List<UploadImages> mlist) {
		this.mContext = context;
		this.mList=mlist;
		mScreenWidth=DisplayUtils.getScreenWidth(context);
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
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A recycled view is reused as is, so every visibility, text, enabled state and listener
		// below is set again on each call.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.adapter_upload_images, parent, false);
		}
		final ImageView imageIv = ViewHolder.get(convertView, R.id.image_iv);
		final ImageView imgDel=ViewHolder.get(convertView, R.id.delete_iv);
		final TextView tvSelectCover = ViewHolder.get(convertView, R.id.tv_select_cover);
		// 请求网络加载图片
		String url ;
		// getWebImgutl is applied only to ossPath; the two local paths are used unchanged.
		if(mList.get(position).ossPath != null && !"".equals(mList.get(position).ossPath)){
			url = WebImageUtil.getWebImgutl(mList.get(position).ossPath, 6);
		}else if(mList.get(position).storagePath != null && !"".equals(mList.get(position).storagePath)){
			url = mList.get(position).storagePath;
		}else{
			url = mList.get(position).originalPath;
		}
		// Final copy so the tap listener can tell a filled slot from an add slot.
		final String urlTemp=url;
		if (url != null && !"".equals(url)) {
			imgDel.setVisibility(View.VISIBLE);
			tvSelectCover.setVisibility(View.VISIBLE);
			Glide.with(mContext).load(url).error(R.drawable.zwt1_1).centerCrop().into(imageIv);
		} else {
			imgDel.setVisibility(View.GONE);
			tvSelectCover.setVisibility(View.GONE);
			Glide.with(mContext).load(R.mipmap.qingyou_releaseplan_add).into(imageIv);
		}
		ViewHolder.get(convertView, R.id.image_add_tv).setVisibility(url != null && !"".equals(url) ? View.GONE : View.VISIBLE);
		// Runs after the URL branch, so the cover flag alone decides the label's final visibility:
		// a cover entry shows a disabled label, any other entry hides it.
		if(mList.get(position).isCoverpictrue){
			tvSelectCover.setVisibility(View.VISIBLE);
			tvSelectCover.setText("封面图");
			tvSelectCover.setEnabled(false);
		}else{
			tvSelectCover.setVisibility(View.GONE);
			tvSelectCover.setEnabled(true);
		}
		imageIv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(uploadImgItemOnclick!=null){
					// A filled slot reports a cover choice rather than an add.
					if(urlTemp!=null&&!"".equals(urlTemp)){
						uploadImgItemOnclick.selectedCoverPic(position);
					}else {
						uploadImgItemOnclick.addImg(position);
					}
				}
			}
		});
		imgDel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(uploadImgItemOnclick!=null){
					// Uses the position passed to this getView call; the next call installs a
					// fresh listener with its own position.
					uploadImgItemOnclick.delImg(position);
				}
			}
		});
		//图片高度为（屏幕宽度-30dp）的三分之一再乘0.75
		int height = (int)((mScreenWidth - DensityUtil.dip2px(mContext, 30)) / 3 *0.75f);
		// e.g. a 1080 px screen where 30dp is 90 px gives (1080 - 90) / 3 * 0.75 = 247.5, stored
		// as 247.
		DisplayUtils.setLayoutParams(imageIv, 0, height);
		return convertView;
	}
	public void setUploadImgItemOnclick(UploadImgItemOnclick uploadImgItemOnclick) {
		this.uploadImgItemOnclick = uploadImgItemOnclick;
	}
}
