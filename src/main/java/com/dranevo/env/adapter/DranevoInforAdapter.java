/*
 * Binds a list of DranevoInforP wrappers to ListView rows, where each row is one of three kinds: a
 * SlideShowView fed from the wrapper's toplist, a single news item (image, title, publish time,
 * view count and a tip icon), or an empty row. Rows are recycled through convertView, so a reused
 * view may still show the previous row's kind. For that reason each branch of getView sets the
 * visibility of both the slideshow and the item layout.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.bean.DranevoInfor;
import com.dranevo.env.bean.DranevoInforP;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class DranevoInforAdapter extends BaseAdapter {
	// 上下文
	private Context mContext;
	// 资讯Bean集合
	private List<DranevoInforP> mList;

	public DranevoInforAdapter(Context mContext, List<DranevoInforP> mList) {
		this.mContext = mContext;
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
		// The position doubles as the id, so ids stay the same only while the list order does not
		// change.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_witgoinfo, parent,
					false);
		}
		// Elements must be non-null; obj may be null and is only dereferenced in the branch that
		// checks dranevoInfo first.
		final DranevoInforP objP = mList.get(position);
		final DranevoInfor obj = objP.dranevoInfo;

		ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
		ImageView tip_iv = ViewHolder.get(convertView, R.id.tip_iv);
		TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
		TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
		TextView bnum_tv = ViewHolder.get(convertView, R.id.bnum_tv);
		SlideShowView ssv = ViewHolder.get(convertView, R.id.top_slideshow);
		LinearLayout item_ly  = ViewHolder.get(convertView, R.id.item_ly);
		// A non-empty toplist takes priority: the row becomes the slideshow and dranevoInfo is
		// ignored even if set.
		if(objP.toplist!=null && objP.toplist.size()>0){//如果TOP列表有数据
			ssv.setVisibility(View.VISIBLE);	
			item_ly.setVisibility(View.GONE);
			ssv.initData(objP.toplist, -1);//显示数据
		}else{
			if(objP.dranevoInfo!=null){
				ssv.setVisibility(View.GONE);
				item_ly.setVisibility(View.VISIBLE);
				// 异步载入图片
				
				try {
					// An exception while starting the image load clears the image; the text fields
					// are still filled.
					Picasso.with(mContext)
				    .load(obj.imageurl)
				    .into(icon_iv);
				} catch (Exception e) {
					e.printStackTrace();
					// Cancelling the request for this view stops any earlier load still pending
					// for the recycled row from later replacing the cleared image.
					Picasso.with(mContext).cancelRequest(icon_iv);
					icon_iv.setImageDrawable(null);
				}
				
				// 设置标题
				title_tv.setText(StringUtil.removeNull(obj.title));
				// 设置发生时间
				time_tv.setText(StringUtil.removeNull(obj.publishtime));
				// 阅读人数
				bnum_tv.setText(StringUtil.removeNull(obj.viewNumDesc));
				//如果是置顶或者更新的话
				 if(obj.top==1 || obj.isNew){
					 tip_iv.setVisibility(View.VISIBLE);
					 if(obj.top==1){
						 tip_iv.setImageResource(R.drawable.top);
					 }else{
						 tip_iv.setImageResource(R.drawable.new_tip);
					 }
				 }else{
					 tip_iv.setVisibility(View.GONE);
				 }
			}else{
				// With neither a toplist nor an item, both parts are hidden and the row shows no
				// content.
				ssv.setVisibility(View.GONE);
				item_ly.setVisibility(View.GONE);
			}
		}
		return convertView;
	}

}
