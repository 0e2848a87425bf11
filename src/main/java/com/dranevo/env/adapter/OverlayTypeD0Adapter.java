/*
 * Shows a pager of map points given as JSON strings, one page per position, with the point's name,
 * its distance from the device location, its city and district, a route button and a favourite
 * checkbox. Built pages and parsed BaiduBean objects are cached by position in two parallel lists
 * sized in the constructor, so instantiateItem reuses them when a position comes back. The route
 * tap serializes the bean and passes it with MODEL_TYPE to the hosting Context. The checkbox tap
 * sends an add or remove favourite request chosen by the bean's issc flag. On a "200" status the
 * response listener flips issc, and refreshCheck updates the cached page's checkbox.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.maplk.bean.BaiduBean;
import com.dranevo.env.maplk.utils.RoutePlanCallback;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OverlayTypeD0Adapter extends OverlayTypeBaseAdapter {

	/**
	 * Sent as subs_type in both favourite requests and passed to onCallRoutePlan, so route
	 * planning and favourites use the same type value.
	 */
	private final int MODEL_TYPE = 6;

	private List<String> mList = new ArrayList<>();

	private List<View> mViews = new ArrayList<>();

	private List<BaiduBean> mPoints = new ArrayList<>();

	/**
	 * Used for inflation and also cast to RoutePlanCallback on a route tap, so the Context must
	 * implement that interface or the tap throws ClassCastException.
	 */
	private Context mContext;

	public OverlayTypeD0Adapter(Context mContext, List<String> list) {
		super();
		this.mContext = mContext;
		this.mList = list;

		// mViews and mPoints need one slot per item because they are read and written by position.
		// Slots stay null until a page is first built.
		for (int i = 0; i < this.mList.size(); i++) {
			mViews.add(null);
			mPoints.add(null);
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View arg0, Object arg1) {
		return arg0 == arg1;
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object object) {
		// Only detaches the page; it stays in mViews so a later instantiateItem can attach the
		// same View again.
		container.removeView(mViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup container, final int position) {
		// A page is inflated only the first time its position is shown; after that the cached View
		// is refilled.
		View contentView = mViews.get(position);
		if (contentView == null) {
			LayoutInflater mInflater = LayoutInflater.from(mContext);
			contentView = mInflater.inflate(R.layout.adapter_overlay_type_d0,
					container, false);
		}

		// The point is parsed from mList once per position and cached in mPoints, so issc changes
		// made by the favourite toggle survive later instantiations.
		if (mPoints.get(position) == null) {
			mPoints.set(position, JSON.parseObject(mList.get(position), BaiduBean.class));
		}
		final BaiduBean mPoint = mPoints.get(position);

		TextView overlay_type_title = ViewHolder.get(contentView,
				R.id.overlay_type_title);
		TextView overlay_type_distance = ViewHolder.get(contentView,
				R.id.overlay_type_distance);
		TextView overlay_type_b3_adress = ViewHolder.get(contentView,
				R.id.overlay_type_d0_adress);
		
		//点击导航按钮
		TextView overlay_type_Route = ViewHolder.get(contentView, R.id.overlay_type_Route);
		overlay_type_Route.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Serializes the cached bean, so the JSON passed on carries the current issc
				// value.
				String json = JSON.toJSONString(mPoint);	
				((RoutePlanCallback) mContext).onCallRoutePlan(json, MODEL_TYPE);
			}
		});
		final CheckBox sc_cb =ViewHolder.get(contentView,R.id.sc_cb);
		//设置收藏显示状态
		if(mPoint.issc){
			sc_cb.setChecked(true);
		}else{
			sc_cb.setChecked(false);
		}
		
		// The request is chosen from issc at click time. The checkbox is reset to issc at once and
		// follows it when the server answers with status "200".
		sc_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				sc_cb.setChecked(mPoint.issc);
				myCollection(mPoint);
			}
		});
		
		overlay_type_title.setText(mPoint.name);
		// Measures from the location stored in MyApplication to the point; getLatLng parses the
		// JSON again instead of reading mPoint.
		LatLng mylLatLng = new LatLng(MyApplication.lat, MyApplication.lng);
		LatLng nowSnapLatLng = getLatLng(position);
		double length = DistanceUtil.getDistance(mylLatLng, nowSnapLatLng);
		overlay_type_distance.setText(ConvertForWtUtil
				.miles2NormalString(length));

		// The same city plus district concatenation is sent as address when a favourite is added.
		overlay_type_b3_adress.setText(StringUtil.removeNull(mPoint.city)+StringUtil.removeNull(mPoint.district));

		mViews.set(position, contentView);
		// A reused page may still have a parent, and addView throws IllegalStateException for a
		// view that already has one, so it is detached first.
		ViewGroup mViewGroup = (ViewGroup) contentView.getParent();
		if (mViewGroup != null) {
			mViewGroup.removeView(contentView);
		}
		container.addView(mViews.get(position));

		return mViews.get(position);
	}

	@Override
	public LatLng getLatLng(int position) {
		// Parses on every call instead of using the mPoints cache, so it works for positions that
		// were never instantiated.
		BaiduBean mPoint = JSON.parseObject(mList.get(position), BaiduBean.class);
		return new LatLng(mPoint.lat, mPoint.lng);
	}
	
	
	private void myCollection(BaiduBean obj){
		// issc is not changed here; it flips only in the response listener after the server
		// confirms.
		if(obj.issc){
			removeMyCollection(obj);
		}else{
			addMyCollection(obj);
		}
	}
	
	private void removeMyCollection(final BaiduBean obj){
		// refid is the point name and subs_type is MODEL_TYPE. The add request uses
		// the same values.
		Map<String, String> param = new HashMap<String, String>();
		param.put("account_id", MyApplication.getAccountId());
		param.put("refid", StringUtil.removeNull(obj.name));
		param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
		VlifeService.callFunction(param,
				VlifeService.config.removeMyCollection,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response, ResultBean.class);
						// A null result or any status other than "200" leaves issc and the
						// checkbox as they were.
						if(rb!=null&&StringUtil.removeNull(rb.status).equals("200")){
							obj.issc = false;
							refreshCheck(obj);
						}
					}
				});
	}
	
	
	/**
	 * Sends the same account_id, refid and subs_type as removal, plus address and a location
	 * string of lng and lat separated by a space.
	 */
	private void addMyCollection(final BaiduBean obj){
		Map<String, String> param = new HashMap<String, String>();
		param.put("account_id", MyApplication.getAccountId());
		param.put("refid", StringUtil.removeNull(obj.name));
		param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
		param.put("address", StringUtil.removeNull(obj.city)+StringUtil.removeNull(obj.district));
		param.put("location", StringUtil.removeNull(obj.lng)+" "+StringUtil.removeNull(obj.lat));
		VlifeService.callFunction(param,
				VlifeService.config.addMyCollection,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response, ResultBean.class);
						if(rb!=null&&StringUtil.removeNull(rb.status).equals("200")){
							obj.issc = true;
							refreshCheck(obj);
						}
					}
				});
	}

	private void refreshCheck(BaiduBean obj) {
		// indexOf compares with BaiduBean.equals over mPoints. If the page was never built there
		// is no view to update, and the next instantiateItem reads issc anyway.
		int i = mPoints.indexOf(obj);
		if (i >= 0 && mViews.get(i) != null) {
			CheckBox cb = ViewHolder.get(mViews.get(i), R.id.sc_cb);
			cb.setChecked(obj.issc);
		}
	}
}
