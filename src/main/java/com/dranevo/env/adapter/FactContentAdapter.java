/*
 * Binds a list of FactContent items to rows that show either a picture or a voice icon, chosen by
 * each item's type. A type 1 item loads its image from a URL when isLocOrNet is 1, or from a local
 * file path otherwise. Network images open ImageCheckActivity with every non-empty URL and the
 * index of the tapped one. Type 2 items play their URL through one MediaPlayer that all rows
 * share. setRecordContent swaps the first type-2 item for a new record appended at the end, and
 * getView stores the last measured row height for callers to read.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.ImageCheckActivity;
import com.dranevo.env.bean.FactContent;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FactContentAdapter extends BaseAdapter {
	private Context mContext;
	/**
	 * The list passed to a constructor replaces this default and is held by reference, so
	 * setRecordContent also changes the caller's list.
	 */
	private List<FactContent> mList = new ArrayList<FactContent>(); 
	private FactContent recordContent;
	/**
	 * Created on the first voice tap and shared by every row; it is set back to null when its own
	 * playback completes.
	 */
	private MediaPlayer mediaPlayer;
	/**
	 * Last positive measured height of a bound row; it stays 0 until some row has been measured.
	 */
	private int viewHeight=0;
	private int intent;// 1时显示路况标题与距离
    private int isLocOrNet;//区分本地磁盘跟网络，1为网络
	
	public FactContentAdapter(Context mContext, List<FactContent> mList){
		this.mContext = mContext;
		this.mList = mList;
		setRecordContent(recordContent);
	}

	public FactContentAdapter(Context mContext, List<FactContent> mList,int isLocOrNet){
		this.mContext = mContext;
		this.mList = mList;
		this.isLocOrNet =isLocOrNet;
		setRecordContent(recordContent);
	}
	public FactContentAdapter(Context mContext, List<FactContent> mList,int isLocOrNet,int intent){
		this.mContext = mContext;
		this.mList = mList;
		this.isLocOrNet =isLocOrNet;
		this.intent = intent;
		setRecordContent(recordContent);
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

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		 if (convertView == null) {
	            LayoutInflater inflator = (LayoutInflater) parent.getContext()
	                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	            convertView = inflator.inflate(R.layout.adapter_fact_content, null);
	        }

		 ImageView fact_content_img = ViewHolder.get(convertView, R.id.fact_content_img);
		 RelativeLayout plug_ry = ViewHolder.get(convertView, R.id.plug_ry);
		 TextView plug_title 	= ViewHolder.get(convertView, R.id.plug_title);
		 TextView plug_km	 	= ViewHolder.get(convertView, R.id.plug_km);
		 final FactContent temBean = mList.get(position);
		 // Rows are recycled, so the previous item's listener is cleared first. Types other than 1
		 // and 2 end up with no listener, and their image is left as it was.
		 fact_content_img.setOnClickListener(null);
		 switch (temBean.type) {
		 	case 1:
		 		// Only network images get the viewer. A local item, where isLocOrNet is not 1,
		 		// skips this block and reaches the File load below.
		 		if(isLocOrNet==1){
		 			// With intent 1 the raw URL is loaded and the title and distance strip is
		 			// shown with fixed text. Otherwise the URL first goes through
		 			// StringUtil.insertWord.
		 			if(intent == 1){
		 				Picasso.with(mContext).load(temBean.url).into(fact_content_img);
		 				plug_ry.setVisibility(View.VISIBLE);
		 				plug_title.setText("潜山路附近路况");
		 				plug_km.setText("1.1km");
		 			}else{
			 			try {
			 				Picasso.with(mContext).load(StringUtil.insertWord(temBean.url)).into(fact_content_img);
						} catch (Exception e) {
							Picasso.with(mContext).cancelRequest(fact_content_img);
							fact_content_img.setImageDrawable(null);
						}
		 			}
		 			// 跳转大图查看
		 			fact_content_img.setOnClickListener(new View.OnClickListener() {
		 				@Override
		 				public void onClick(View v) {
		 					// Rebuilds the URL list at tap time from the current mList, skipping
		 					// items whose url StringUtil.removeNull turns into "". The index is
		 					// the position of the last kept entry equal to the tapped URL. For
		 					// urls [a, "", b], tapping b gives [a, b] and index 1; duplicate URLs
		 					// resolve to the last match.
		 					final List<String> urls = new ArrayList<String>();
		 					int index = 0;
		 					for (int i = 0; i < mList.size(); i++) {
		 						if(!StringUtil.removeNull(mList.get(i).url).equals("")){
		 							urls.add(mList.get(i).url);
		 							if(mList.get(i).url.equals(temBean.url)){
		 								index = urls.size() - 1;
		 							}
		 						}
		 					}
		 					Intent intent = new Intent(mContext, ImageCheckActivity.class);
		 					intent.putExtra("urls", JSON.toJSONString(urls));
		 					intent.putExtra("position", index);
		 					mContext.startActivity(intent);
		 				}
		 			});
		 			break;
		 		}
		 		Picasso.with(mContext).load(new File(temBean.url)).into(fact_content_img);
				break;
			case 2:
				Picasso.with(mContext).load(R.drawable.voice).into(fact_content_img);
				// 播放录音
				fact_content_img.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {  
				             // The player is shared by all rows, so it is reset before a new data
				             // source is set. prepare() runs synchronously before start().
				             // It is created on first use and released when playback completes.
				             if (mediaPlayer == null) {
				                 mediaPlayer = new MediaPlayer();
				                 mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				                     @Override
				                     public void onCompletion(MediaPlayer mp) {
				                         mp.release();
				                         if (mediaPlayer == mp) {
				                             mediaPlayer = null;
				                         }
				                     }
				                 });
				             }
				             mediaPlayer.reset();
				             mediaPlayer.setDataSource(temBean.url);
				             mediaPlayer.prepare();
				             mediaPlayer.start();
				           } catch (Exception e) {
				             e.printStackTrace();
				           }  
					}
				});
				break;

			default:
				break;
		 }
        //获取最后的数据显示后的高度
 		 if(convertView.getMeasuredHeight()>0){
 			 setViewHeight(convertView.getMeasuredHeight());

 		}
		return convertView;
	}

	public FactContent getRecordContent() {
		return recordContent;
	}

	public void setRecordContent(FactContent recordContent) {
	 // A null record is ignored. Otherwise the loop removes the first type-2 item, stops there,
	 // and the record is appended: [img, voice, img] becomes [img, img, record].
	 if(recordContent!=null){
			for (int i = 0; i < mList.size(); i++) {
				FactContent temBean = mList.get(i);
				if(temBean.type == 2){
					mList.remove(temBean);
					break;
				} 
			}
			this.recordContent = recordContent;
			mList.add(this.recordContent);
			notifyDataSetChanged();
		 }
	}

	public int getViewHeight() {
		return viewHeight;
	}

	public void setViewHeight(int viewHeight) {
		this.viewHeight = viewHeight;
	}
}
