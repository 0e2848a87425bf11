/*
 * Binds a list of Traffic events to list rows. Each row gets a type label and icon chosen from
 * lk_type, an approximate distance, a description and a grid of road codes split from a
 * comma-separated string. Tapping a code in that grid starts FacilitiesInfoActivity with both the
 * full code string and the tapped code.
 */
package com.dranevo.env.gslk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ANTrafficAdapter extends BaseAdapter {
	private List<Traffic> list;
	private Context mContext;

	/**
	 * Stores the list and context by reference; only the context is kept for building the grid
	 * adapters and starting activities.
	 */
	public ANTrafficAdapter(Context context, List<Traffic> list, MyApplication myApp) {
		this.list = list;
		this.mContext = context;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public Object getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row arrives as convertView and is only inflated when absent; passing parent
		// with false applies its layout params without attaching the view.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_antraffic,
					parent, false);
		}
		final Traffic obj = list.get(position);
		
		CheckBox type_cb = (CheckBox)ViewHolder.get(convertView, R.id.type_cb);
		TextView distance_tv = (TextView)ViewHolder.get(convertView, R.id.distance_tv);
		TextView content_tv = (TextView)ViewHolder.get(convertView, R.id.content_tv);
		// The description is the default text; only case 2 below swaps in lk_reason instead.
		String content = StringUtil.removeNull(obj.lk_desc);
		// Types 1 to 6 each set a label and icon; types 5 and 6 share one icon, and any other
		// value sets neither.
		switch (obj.lk_type) {
			case 1:
				type_cb.setText("道路施工");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_sgxx);
				break;
			case 2:
				type_cb.setText("交通管制");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_jtgz);
				content = StringUtil.removeNull(obj.lk_reason);
				break;
			case 3:
				type_cb.setText("交通事故");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_jtsg);
				break;
			case 4:
				type_cb.setText("交通阻断");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_jtzd);
				break;
			case 5:
				type_cb.setText("出口封闭");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_rkgb);
				break;
			case 6:
				type_cb.setText("入口封闭");
				type_cb.setButtonDrawable(R.drawable.gslk_icon_rkgb);
				break;
		}
		
		String distance = StringUtil.removeNull(obj.distance);
		// An empty distance clears the view, so a reused row shows nothing; otherwise the value is
		// converted with getIntByObj before being formatted into the label.
		if(!distance.equals("")){
			int d = StringUtil.getIntByObj(distance);
			distance_tv.setText("距我约"+d+"公里");
		
		}else{
			distance_tv.setText("");
		} 
		
		content_tv.setText(content);
		
		
		GridView roadcode_grid = (GridView)ViewHolder.get(convertView, R.id.roadcode_grid);
		//点击路段编号进入设施信息页
		String rCode = StringUtil.removeNull(obj.road_code);
		// A fresh grid adapter and click listener are built on every bind, so a recycled row never
		// keeps the previous item's codes.
		final RCGridAdapter rcAdapter = new RCGridAdapter(mContext, getRcList(rCode));
		roadcode_grid.setAdapter(rcAdapter);
		// A final copy lets the anonymous listener capture the code string.
		final String rCodeT = rCode;
		roadcode_grid.setOnItemClickListener(new AdapterView.OnItemClickListener(){
			public void onItemClick(AdapterView<?> parent, View view, int pos,long id) {
				Intent intent = new Intent(mContext, FacilitiesInfoActivity.class);
				intent.putExtra("gslk", "gslk");
				intent.putExtra("roadName", rCodeT);
				// roadName receives the whole code string and roadId only the tapped entry; with
				// "G1,S2", tapping the second cell sends "G1,S2" and "S2".
				intent.putExtra("roadId", StringUtil.removeNull(rcAdapter.getItem(pos)));
				mContext.startActivity(intent);
			}
		});
		
		
		return convertView;
	}
	
	/**
	 * Returns an empty list for an empty string; otherwise splits on commas, so "G1,S2" gives two
	 * entries, and String.split drops trailing empty pieces.
	 */
	private List<String> getRcList(String road_codes){
		List<String> list = new ArrayList<String>();
		if(road_codes.length()>0){
			String[] arr = road_codes.split(",");
			Collections.addAll(list, arr);
		}
		return list;
	}
}
