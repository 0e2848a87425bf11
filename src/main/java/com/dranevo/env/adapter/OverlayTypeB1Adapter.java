/*
 * Provides pages for stations. Each page shows the station's name, its distance from
 * MyApplication's lat/lng, the first camera image, and icons for rkstatus and ckstatus. It also
 * has a route button and two checkboxes, one for collecting the station and one for subscribing to
 * it. Both checkboxes call remote services, and a station's flag changes only when the response's
 * status is "200", after which the checkbox is reset to match the flag. mViews and mStations are
 * padded to the list length at construction and indexed by position, so the list must not grow
 * afterwards.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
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
import com.dranevo.env.bean.Cream;
import com.dranevo.env.bean.Station;
import com.dranevo.env.maplk.utils.RoutePlanCallback;
import com.dranevo.env.utils.ConvertForWtUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.volley.service.VlifeService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Pages for station items stored as JSON strings. Each item's Station is parsed on first bind
 * and kept, so flags changed by the click handlers survive a rebind.
 */
public class OverlayTypeB1Adapter extends OverlayTypeBaseAdapter {

	private Context mContext;

	private List<String> mList = new ArrayList<String>();

	private List<View> mViews = new ArrayList<View>();

	/**
	 * Runs parallel to mList. An entry stays null until its page is first bound, and from then on
	 * it holds the object whose isIssc/isIsdy flags the responses update.
	 */
	private List<Station> mStations = new ArrayList<Station>();

	/**
	 * Sent as subs_type to the collection services and passed to the route callback. The subscribe
	 * call passes the same value 2 as a literal.
	 */
	private final int MODEL_TYPE = 2;

	public OverlayTypeB1Adapter(Context mContext, List<String> mList) {
		this.mContext = mContext;
		this.mList = mList;
		for (int i = 0; i < this.mList.size(); i++) {
			mViews.add(null);
			mStations.add(null);
		}
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public boolean isViewFromObject(View child, Object object) {
		return child == object;
	}

	@Override
	public void destroyItem(ViewGroup view, int position, Object object) {
		view.removeView(mViews.get(position));
	}

	@Override
	@SuppressLint("NewApi")
	public Object instantiateItem(ViewGroup view, final int position) {
		View convertView = mViews.get(position);
		if (convertView == null)
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.adapter_overlay_type_b1_v2, view, false);

		// Reusing the cached Station keeps flag changes made by earlier responses. Parsing the
		// JSON again would restore the original flags.
		final Station station = mStations.get(position) != null ? mStations.get(position)
				: JSON.parseObject(mList.get(position), Station.class);
		mStations.set(position, station);

		TextView overlay_type_title = ViewHolder.get(convertView,
				R.id.overlay_type_title);
		TextView overlay_type_distance = ViewHolder.get(convertView,
				R.id.overlay_type_distance);
		TextView overlay_type_b1_in_text = ViewHolder.get(convertView,
				R.id.overlay_type_b1_in_text);
		TextView overlay_type_b1_out_text = ViewHolder.get(convertView,
				R.id.overlay_type_b1_out_text);

		TextView overlay_type_Route = ViewHolder.get(convertView,
				R.id.overlay_type_Route);

		// mContext must implement RoutePlanCallback or this cast throws ClassCastException. The
		// callback receives the station's original JSON string, not the parsed object.
		overlay_type_Route.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				((RoutePlanCallback) mContext).onCallRoutePlan(mList
						.get(position), MODEL_TYPE);
			}
		});

		CheckBox sc_cb = ViewHolder.get(convertView,
				R.id.sc_cb);
		// Set on every bind because the view may be a reused one whose checkbox still shows an
		// earlier state.
		if(station.isIssc()) {
			sc_cb.setChecked(true);
		}else {
			sc_cb.setChecked(false);
		}
		// A tap toggles the CheckBox at once. myCollection decides what to do from the station's
		// flag rather than the box, and showIssc later sets the box back to match the flag, so a
		// failed request undoes the visual toggle.
		sc_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				myCollection(station);
			}
		});

		final CheckBox dy_cb = ViewHolder.get(convertView,
                R.id.dy_cb);
		if(station.isIsdy()) {
			dy_cb.setChecked(true);
		}else {
			dy_cb.setChecked(false);
		}
		dy_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// isdy is the flag sent to addMySubscibe: 0 removes the subscription and 1 adds
				// it. The location argument is longitude, a space, then latitude.
				int isdy = 0;
				// Already subscribed: unsubscribe, otherwise subscribe
				if(station.isIsdy()) {
					isdy = 0;
					RepositoryService.sysService.addMySubscibe(MyApplication.getAccountId(),2,StringUtil.removeNull(station.getStationid()),StringUtil.removeNull(station.getName()), StringUtil.removeNull(station.getLng()) +" "+ StringUtil.removeNull(station.getLat()), isdy, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (rb != null && rb.status.equals("200")) {
								station.setIsdy(false);
							}
							dy_cb.setChecked(station.isIsdy());
						}
					});
				} else {
					isdy = 1;
					RepositoryService.sysService.addMySubscibe(MyApplication.getAccountId(),2,StringUtil.removeNull(station.getStationid()),StringUtil.removeNull(station.getName()), StringUtil.removeNull(station.getLng()) +" "+ StringUtil.removeNull(station.getLat()), isdy, new Response.Listener<String>() {
						@Override
						public void onResponse(String response) {
							ResultBean rb = JSON.parseObject(response, ResultBean.class);
							if (rb != null && rb.status.equals("200")) {
								station.setIsdy(true);
							}
							dy_cb.setChecked(station.isIsdy());
						}
					});
				}
			}
		});

		ImageView overlay_type_detail_img = ViewHolder.get(convertView,
				R.id.overlay_type_detail_img);
		overlay_type_title.setText(station.getName());
		List<Cream> cList = station.getCameras();
		// Only the first camera's image is shown. Loading errors are caught so that binding the
		// page still finishes.
		if (cList != null && cList.size() > 0) {
			try {
				Picasso.with(mContext).load(cList.get(0).imageurl).into(overlay_type_detail_img);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		overlay_type_detail_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				try {
					List<String> urls = new ArrayList<String>();
					int index = 0;
					// Every station is parsed again to build one URL per position. A station
					// without cameras gets a fixed placeholder string so the list indices stay
					// aligned with the page positions. The index ends up equal to position, for
					// example 2 when the third page's image is tapped.
					for (int i = 0; i < mList.size(); i++) {
						Station s = JSON.parseObject(mList.get(i), Station.class);
						if (s.getCameras() != null
								&& s.getCameras().size() > 0) {
							urls.add(s.getCameras().get(0).imageurl);
						}else {
							urls.add("shenkun");
						}
						if (i == position) {
							index = i;
						}
					}
					imageShow(urls, index);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
		// Straight-line distance from the app's stored position to this station, formatted by
		// ConvertForWtUtil.
		LatLng mylLatLng = new LatLng(MyApplication.lat,
				MyApplication.lng);
		LatLng nowSnapLatLng = getLatLng(position);
		double latLngDistance = DistanceUtil.getDistance(mylLatLng,
				nowSnapLatLng);
		overlay_type_distance.setText(ConvertForWtUtil
				.miles2NormalString(latLngDistance));

		int rkstatus = station.getRkstatus();
		int ckstatus = station.getCkstatus();
		// ckstatus sets the icon on the out text and rkstatus the icon on the in text, each drawn
		// to the right of the text.
		overlay_type_b1_out_text.setCompoundDrawables(null, null,
				getDrawable(ckstatus), null);
		overlay_type_b1_in_text.setCompoundDrawables(null, null,
				getDrawable(rkstatus), null);

		mViews.set(position, convertView);
		ViewGroup parent = (ViewGroup) convertView.getParent();
		if (parent != null) {
			parent.removeView(convertView);
		}
		view.addView(mViews.get(position));

		return mViews.get(position);
	}

	@Override
	public LatLng getLatLng(int poistion) {
		// lat and lng are stored as strings. A missing or non-numeric value makes
		// Double.parseDouble throw, both here and while binding the page.
		Station t = JSON.parseObject(mList.get(poistion), Station.class);
		return new LatLng(Double.parseDouble(t.getLat()), Double.parseDouble(t
				.getLng()));
	}

	private Drawable getDrawable(int status) {
		int rd;
		if(status == 1) {
			rd = R.drawable.lkdt_sslb_sfz_rkkf;
		}else {
			rd = R.drawable.lkdt_sslb_icon_kaifang;
		}
		Drawable drawable = mContext.getResources().getDrawable(rd);
		// setCompoundDrawables draws using the drawable's own bounds, so they are set to its
		// minimum size first. Without bounds the icon would not appear.
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}

	private void myCollection(final Station station) {
		if(station.isIssc()) {
			removeMyCollection(station);
		}else {
			addMyCollection(station);
		}
	}

	/**
	 * Finds the station's position by indexOf in mStations and updates that page's checkbox only
	 * if a view for it has been built.
	 */
	private void showIssc(Station station) {
		int i = mStations.indexOf(station);
		if (i >= 0 && mViews.get(i) != null) {
			((CheckBox) ViewHolder.get(mViews.get(i), R.id.sc_cb)).setChecked(station.isIssc());
		}
	}

	/**
	 * Sends account_id, refid (the station id) and subs_type. addMyCollection also sends the
	 * address and a "lng lat" location.
	 */
	private void removeMyCollection(final Station station) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("account_id", MyApplication.getAccountId());
		param.put("refid", StringUtil.removeNull(station.getStationid()));
		param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
		VlifeService.callFunction(param,
				VlifeService.config.removeMyCollection,
				new Response.Listener<String>() {
					@Override
					public void onResponse(String s) {
						ResultBean rb = JSON.parseObject(s, ResultBean.class);
						if (rb != null
								&& StringUtil.removeNull(rb.status).equals("200")) {
							station.setIssc(false);
						}
						showIssc(station);
					}
				});
	}

	private void addMyCollection(final Station station) {
		Map<String, String> param = new HashMap<String, String>();
		param.put("account_id", MyApplication.getAccountId());
		param.put("refid", StringUtil.removeNull(station.getStationid()));
		param.put("subs_type", StringUtil.removeNull(MODEL_TYPE));
		param.put("address", StringUtil.removeNull(station.getAddress()));
		param.put("location", StringUtil.removeNull(station.getLng()) +" "+ StringUtil.removeNull(station.getLat()));

		VlifeService.callFunction(param, VlifeService.config.addMyCollection,
				new Response.Listener<String>() {

					@Override
					public void onResponse(String s) {
						ResultBean rb = JSON.parseObject(s, ResultBean.class);
						if (rb != null
								&& StringUtil.removeNull(rb.status).equals("200")) {
							station.setIssc(true);
						}
						showIssc(station);
					}
				});
	}
}
