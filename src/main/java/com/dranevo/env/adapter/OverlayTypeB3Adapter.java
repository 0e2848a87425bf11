/*
 * Feeds a view pager with one page per CustomerService, each given as a JSON string. Pages are
 * inflated once and kept in mViews by position; a bind fills name, image, address, call number and
 * the distance from MyApplication.lat/lng to the entry's lat/lng. The route label passes the
 * entry's JSON and MODEL_TYPE to the context as a RoutePlanCallback, and the image passes all
 * entries' URLs to imageShow. The checkbox adds or removes the entry through the collection
 * service, whose reply updates the cached object and then its checkboxes.
 */
package com.dranevo.env.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.CustomerService;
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

public class OverlayTypeB3Adapter extends OverlayTypeBaseAdapter {
	private Context mContext;
	private List<String> mList = new ArrayList<String>();
	/**
	 * Index-aligned with mList; null until a page is first built, and kept after destroyItem so
	 * instantiateItem reuses it.
	 */
	private List<View> mViews = new ArrayList<View>();
	/**
	 * Keyed by JSON text; identical entries share one object, so their issc flags move together.
	 */
	private Map<String, CustomerService> mServices = new HashMap<String, CustomerService>();
	/**
	 * Sent as subs_type and passed to onCallRoutePlan.
	 */
	private final int MODEL_TYPE = 5;

	public OverlayTypeB3Adapter(Context mContext, List<String> mList) {
		this.mContext = mContext;
		this.mList = mList;
		for (int i = 0; i < this.mList.size(); i++) {
			mViews.add(null);
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		// Detaches only; the stored view is added back on the next instantiateItem for this
		// position.
		view.removeView(mViews.get(position));
	}

	@Override
	public Object instantiateItem(ViewGroup view, final int position) {
		View convertView = mViews.get(position);

		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.adapter_overlay_type_b3_v2, view, false);
		}

		// Parsed once per entry and kept, so writes to issc survive a rebind; mList keeps the
		// original JSON.
		CustomerService cached = mServices.get(mList.get(position));
		if (cached == null) {
			cached = JSON.parseObject(mList.get(position), CustomerService.class);
			mServices.put(mList.get(position), cached);
		}
		final CustomerService cService = cached;

		TextView overlay_type_title = (TextView) ViewHolder.get(convertView, R.id.overlay_type_title);
		TextView overlay_type_distance = (TextView) ViewHolder.get(convertView, R.id.overlay_type_distance);
		ImageView overlay_type_detail_img = (ImageView) ViewHolder.get(convertView, R.id.overlay_type_detail_img);
		TextView overlay_type_b3_adress = (TextView) ViewHolder.get(convertView, R.id.overlay_type_b3_adress);
		TextView overlay_type_b3_phone = (TextView) ViewHolder.get(convertView, R.id.overlay_type_b3_phone);
		TextView overlay_type_Route = (TextView) ViewHolder.get(convertView, R.id.overlay_type_Route);
		overlay_type_Route.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String json = JSON.toJSONString(cService);
				((RoutePlanCallback) mContext).onCallRoutePlan(json, MODEL_TYPE);
			}
		});

		CheckBox sc_cb = (CheckBox) ViewHolder.get(convertView, R.id.sc_cb);
		// Sets the box from the cached flag on every bind, so a reused view never keeps a stale
		// check.
		if (cService.issc) {
			sc_cb.setChecked(true);
		} else {
			sc_cb.setChecked(false);
		}
		// The click has already toggled the box; the request is chosen from issc, and showIssc in
		// the reply resets the box to issc.
		sc_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myCollection(cService);
			}
		});

		overlay_type_title.setText(cService.name);
		if (!StringUtil.removeNull(cService.imageurl).equals("")) {
			Picasso.with(mContext).load(cService.imageurl).into(overlay_type_detail_img);
		}
		overlay_type_detail_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (!StringUtil.removeNull(cService.imageurl).equals("")) {
					int index = 0;
					List<String> urls = new ArrayList<String>();
					CustomerService c;
					// One URL per position, with a placeholder where imageurl is empty, so index
					// equals the tapped position: a tap on the first of three pages gives index 0.
					for (int i = 0; i < mList.size(); i++) {
						c = JSON.parseObject(mList.get(i), CustomerService.class);
						if (!StringUtil.removeNull(c.imageurl).equals("")) {
							urls.add(c.imageurl);
						} else {
							urls.add("ss");
						}
						if (i == position) {
							index = i;
						}
					}
					imageShow(urls, index);
				}
			}
		});
		LatLng mylLatLng = new LatLng(MyApplication.lat, MyApplication.lng);
		LatLng nowSnapLatLng = getLatLng(position);
		// 计算两点直接的距离
		double length = DistanceUtil.getDistance(mylLatLng, nowSnapLatLng);
		overlay_type_distance.setText(ConvertForWtUtil.miles2NormalString(length));
		overlay_type_b3_adress.setText(StringUtil.removeNull(cService.address));
		overlay_type_b3_phone.setText(StringUtil.removeNull(cService.callno));
		// Detaching from the old parent first keeps addView from failing when the cached view is
		// still attached.
		mViews.set(position, convertView);
		ViewGroup parent = (ViewGroup) convertView.getParent();
		if (parent != null) {
			parent.removeView(convertView);
		}
		view.addView(mViews.get(position));
		return mViews.get(position);
	}

	/**
	 * Updates each built page mapped to obj, duplicates included; pages not yet built read issc on
	 * their first bind.
	 */
	private void showIssc(CustomerService obj) {
		for (int i = 0; i < mList.size(); i++) {
			if (mServices.get(mList.get(i)) == obj && mViews.get(i) != null) {
				((CheckBox) ViewHolder.get(mViews.get(i), R.id.sc_cb)).setChecked(obj.issc);
			}
		}
	}

	// 用来判断两点之间的距离的

	public LatLng getLatLng(int position) {
		// Parses a fresh object from mList; the string lat and lng fields must be numeric or
		// parseDouble throws.
		CustomerService cService = JSON.parseObject(mList.get(position), CustomerService.class);
		return new LatLng(Double.parseDouble(cService.lat), Double.parseDouble(cService.lng));
	}

	/**
	 * 我的收藏操作
	 */
	private void myCollection(final CustomerService obj) {
		// issc changes only in the reply handlers, so taps made before a reply resend the same
		// request.
		if (obj.issc) {
			// 取消收藏
			removeMyCollection(obj);
		} else {
			// 收藏
			addMyCollection(obj);
		}
	}

	/**
	 * 取消我的收藏
	 */
	private void removeMyCollection(final CustomerService obj) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("account_id", MyApplication.getAccountId());
		// For this type the entry's clientid is sent as the refid.
		param.put("refid", StringUtil.removeNull(obj.clientid));
		param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
		VlifeService.callFunction(param, VlifeService.config.removeMyCollection, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				ResultBean rb = JSON.parseObject(s, ResultBean.class);
				if (rb != null) {
					if (StringUtil.removeNull(rb.status).equals("200")) {
						// Only status "200" flips issc. Other replies leave it unchanged, and the
						// checkbox is then reset to match it.
						obj.issc = false;
					}
				}
				showIssc(obj);
			}
		});
	}

	/**
	 * 添加我的收藏
	 */
	private void addMyCollection(final CustomerService obj) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("account_id", MyApplication.getAccountId());
		param.put("refid", StringUtil.removeNull(obj.clientid));
		param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
		param.put("address", StringUtil.removeNull(obj.address));
		// Longitude first, then latitude, one space apart: lng "121.5" and lat "31.2" give "121.5
		// 31.2".
		param.put("location", StringUtil.removeNull(obj.lng) + " " + StringUtil.removeNull(obj.lat));
		VlifeService.callFunction(param, VlifeService.config.addMyCollection, new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				ResultBean rb = JSON.parseObject(s, ResultBean.class);
				if (rb != null) {
					if (StringUtil.removeNull(rb.status).equals("200")) {
						obj.issc = true;
					}
				}
				// Called after any reply, parsed or null, so the checkboxes end up matching issc.
				showIssc(obj);

			}
		});

	}
}
