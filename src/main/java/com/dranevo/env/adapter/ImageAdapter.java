/*
 * Shows a grid of image thumbnails from mList, each sized from the screen width, and opens
 * ImageCheckActivity on tap. The viewer receives originalList as JSON plus the tapped position, so
 * the two lists are expected to line up index by index. The second constructor takes an isClick
 * flag that can turn taps off.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 图片列表
 */
public class ImageAdapter extends BaseAdapter{

	private Context mContext;
	private List<String> mList; 
	private List<String> originalList;
	private int mScreenWidth = 0;
	/**
	 * When false, taps do nothing; the first constructor leaves it true.
	 */
	private boolean isClick = true;
	public ImageAdapter(Context mContext, List<String> mList,List<String> oList,int ScreenWidth){
		this.mContext = mContext;
		this.mList = mList;
		this.mScreenWidth = ScreenWidth;
		this.originalList =oList;
	}

	public ImageAdapter(Context mContext, List<String> mList,boolean isClick,int ScreenWidth){
		this.mContext = mContext;
		this.mList = mList;
		this.mScreenWidth = ScreenWidth;
		this.isClick = isClick;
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
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_factlist_image, parent, false);
		}

		ImageView a_image_iv = ViewHolder.get(convertView, R.id.a_image_iv);

		final String url = mList.get(position);
		try {
			// A failed load shows the zwt1_1 drawable; if building the request throws, the zanwu
			// drawable is loaded instead.
			Picasso.with(mContext).load(url).error(R.drawable.zwt1_1).into(a_image_iv);
		} catch (Exception e) {
			Picasso.with(mContext).load(R.drawable.zanwu).into(a_image_iv);
		}

		ViewGroup.LayoutParams para = a_image_iv.getLayoutParams();
        // 设置依据屏幕宽度的高为照片的高
        para.height = (mScreenWidth - 20) / 3;
        a_image_iv.setLayoutParams(para);
		// 图片查看
		a_image_iv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(isClick){
					String jsonString = JSON.toJSONString(originalList);
					Intent intent = new Intent(mContext, ImageCheckActivity.class);
					intent.putExtra("urls", jsonString);
					// The position indexes originalList, not mList, so the viewer opens the full
					// image at the same index as the tapped thumbnail.
					intent.putExtra("position", position);
					mContext.startActivity(intent);
				}
			}
		});

		return convertView;
	}
}
