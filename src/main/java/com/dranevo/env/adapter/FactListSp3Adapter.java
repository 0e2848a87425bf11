/*
 * Binds FactSp3 posts to feed rows with avatar, author, times, text, location, comment and like
 * counts, an image grid and a list of state changes. Each bind builds fresh child adapters: an
 * ImageAdapter with thumbnails plus full-size URLs for the viewer, and a FactListSp3SubAdapter
 * when state changes exist. When tagetName is "Mine", the row shows a delete button that asks for
 * confirmation, calls deleteMyRevelation and drops the post from the list. Other feeds show the
 * update time instead. Likes change locally first and are then reported to the server; comment and
 * share taps hand the post to FactViewActivity or UMConfig.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.FactViewActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.CircleImageView;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.DeleteDialog;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("InflateParams")
public class FactListSp3Adapter extends BaseAdapter {

	private Context mContext;
	private Activity activity;
	private List<FactSp3> mList;
	/**
	 * Passed to each row's ImageAdapter, which derives thumbnail heights from it.
	 */
	private int mScreenWidth = 0;
	/**
	 * Selects the row mode in getView: the value "Mine" shows the delete controls and hides the
	 * update time.
	 */
	private String tagetName ="";
	public FactListSp3Adapter(Context mContext,Activity activity, List<FactSp3> mList,int ScreenWidth,String taget) {
		this.mContext = mContext;
		this.mList = mList;
		this.mScreenWidth = ScreenWidth;
		this.tagetName = taget;
		this.activity = activity;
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
			// Inflated against the parent without attaching, so the layout's root parameters are
			// kept and the ListView attaches the row itself.
			convertView = inflator.inflate(R.layout.adapter_factlist_sp3,
					parent, false);
		}

		// 头像
		CircleImageView photo_icon =  ViewHolder.get(convertView, R.id.photo_icon);
		// 用户名
		TextView username_tv = ViewHolder.get(convertView, R.id.username_tv);
		// 时间
		TextView createtime_tv = ViewHolder.get(convertView, R.id.createtime_tv);
		// 内容
		TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
		// 图片容器
		MyGridView image_gv = ViewHolder.get(convertView, R.id.image_gv);
		// 标签容器
		RecyclerView type_rv = ViewHolder.get(convertView, R.id.type_rv);
		// 位置
		TextView location_tv = ViewHolder.get(convertView, R.id.location_tv);
		// 转发
		 RelativeLayout shear_rl = ViewHolder.get(convertView, R.id.shear_rl);
		// 评论
		TextView comment_tv = ViewHolder.get(convertView, R.id.comment_tv);
		// 点赞
		final CheckBox zan_cb = ViewHolder.get(convertView, R.id.zan_cb);
		 LinearLayout fpz_ly = ViewHolder.get(convertView, R.id.fpz_ly);
		// 删除
		ImageView delete_iv = ViewHolder.get(convertView, R.id.delete_iv);
		// 更新时间
		TextView updateTimeDesc_tv = ViewHolder.get(convertView, R.id.updateTimeDesc_tv);
		// 处理进度
        MyListView myListView = ViewHolder.get(convertView, R.id.myListView);
		
		
		
		final FactSp3 obj = mList.get(position);
		// 更新时间
		updateTimeDesc_tv.setText(StringUtil.removeNull(obj.updateTimeDesc));
		// 头像
		try {
			Picasso.with(mContext).load(StringUtil.removeNull(obj.portrait)).into(photo_icon);
		} catch (Exception e) {
			Picasso.with(mContext).load(R.drawable.user_head).into(photo_icon);
		}
		
		// 用户名
		username_tv.setText(StringUtil.removeNull(obj.userName));
		// 时间
		createtime_tv.setText(StringUtil.removeNull(obj.createTimeDesc));
		// 内容
		content_tv.setText(StringUtil.removeNull(obj.content));
		// 位置
		location_tv.setText(StringUtil.removeNull(obj.location));
		// 评论数
		comment_tv.setText(StringUtil.removeNull(obj.commentNum));
		// 点赞数
		zan_cb.setText(StringUtil.removeNull(obj.praiseNum));
		// The else branch matters because a recycled row may have been hidden for an earlier post
		// with no text.
		if(StringUtil.removeNull(obj.content).equals("")){
			content_tv.setVisibility(View.GONE);
		}else{
			content_tv.setVisibility(View.VISIBLE);
		}
		// 图片容器
		if( obj.thumbnailUrls != null){
			ImageAdapter imageAdapter = new ImageAdapter(mContext,
	                obj.thumbnailUrls,obj.imgUrls, mScreenWidth);
	        image_gv.setAdapter(imageAdapter);
		}else{
			List<String> mList = new ArrayList<String>();
			List<String> oList = new ArrayList<String>();
			ImageAdapter imageAdapter = new ImageAdapter(mContext,mList,oList,mScreenWidth);
	        image_gv.setAdapter(imageAdapter);
		}
		//处理进度
		if (obj.stateChangeDescs != null&&obj.stateChangeDescs.size()>0) {
			myListView.setVisibility(View.VISIBLE);
			myListView.setAdapter(new FactListSp3SubAdapter(mContext, obj.stateChangeDescs));
		}else{
			myListView.setVisibility(View.GONE);
		}

		// 不显示标签
		LinearLayoutManager layoutManager = new LinearLayoutManager(mContext); 
		layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL); 
		type_rv.setLayoutManager(layoutManager); 
		if (obj.tagNames != null) {
			type_rv.setVisibility(View.GONE);
			type_rv.setAdapter(new TypeAdapter(obj.tagNames));
		}else{
			type_rv.setVisibility(View.GONE);
		}
		// 点赞状态
		zan_cb.setChecked(obj.dzState == 1 ? true : false);
		// 区分显示删除跟处理进度
		if(StringUtil.removeNull(tagetName).equals("Mine")){
			delete_iv.setVisibility(View.VISIBLE);
			updateTimeDesc_tv.setVisibility(View.GONE);
			if(obj.status == 0){
				fpz_ly.setVisibility(View.GONE);
			}else{
				fpz_ly.setVisibility(View.VISIBLE);
			}

			delete_iv.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					//删除提示框
					DeleteDialog dDialog = new DeleteDialog(mContext, R.style.BaseDialogStyle, "确定要删除吗？","确定","取消");
					// With cancelable off, the back key and outside touches do not close the
					// dialog; only its buttons do.
					dDialog.setCancelable(false);
					dDialog.show();
					dDialog.setVlifeOnClickListener(new DeleteDialog.VlifeOnClickListener() {
						
						@Override
						public void onClick() {
							
							// Runs only from the dialog's confirm callback. It sends the post's
							// blid along with the server token and acts on the reply in
							// onResponse.
							RepositoryService.lkService.deleteMyRevelation(MyApplication.getTokenServer(), StringUtil.removeNull(StringUtil.removeNull(obj.blid)), new Response.Listener<String>() {
								
								@Override
								public void onResponse(String response) {
									ResultBean rb = JSON.parseObject(response, ResultBean.class);
									// Only status "200" removes the row. The row is removed by
									// its item, not by the index captured at bind time.
									if(rb.status.equals("200")){
										ToastUtil.showToast(mContext, "删除成功");
										mList.remove(obj);
										notifyDataSetChanged();
									}
								}
							});
						}
					});
					
				}
			});

		}else{
			delete_iv.setVisibility(View.GONE);
			updateTimeDesc_tv.setVisibility(View.VISIBLE);
		}
		
		// 评论
		comment_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(mContext, FactViewActivity.class);
				// The whole post travels as an intent extra, which needs FactSp3 to be
				// Serializable or Parcelable; isPL true is sent alongside it.
				intent.putExtra("factSp3", obj);
				intent.putExtra("isPL", true);
				mContext.startActivity(intent);
			}
		});
		// 转发
		shear_rl.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// 分享
				UMConfig.getInstance().openShare((Activity) mContext,
						"Revelation", "", StringUtil.removeNull(obj.blid),
						null);
			}
		});

		// 点赞
		zan_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Users who are not logged in only get a toast; the like state and count stay as
				// they are.
				if (MyApplication.user == null) {
					ToastUtil.showToast(mContext, "登录用户才能点赞哦！");
				} else {
					// 点赞，取消点赞
					if (obj.dzState == 1) {
						obj.dzState = 0;
						obj.praiseNum--;
					} else {
						obj.dzState = 1;
						obj.praiseNum++;
					}

					// The checkbox flips its own checked state on click, so only its text needs
					// refreshing here.
					zan_cb.setText(StringUtil.removeNull(obj.praiseNum));

					RepositoryService.sysService.praise(MyApplication.getTokenServer(),
							"Revelation", "", StringUtil.removeNull(obj.blid), StringUtil
									.removeNull(obj.dzState), "1", new Response.Listener<String>() {
								@Override
								public void onResponse(String response) {
								}
							});
				}
			}
		});
		return convertView;
	}
}
