/*
 * Shows search-history entries stored as maps instead of beans, reusing the same row layout as the
 * marker lists. Each entry map carries a numeric type and a nested value map whose keys (name,
 * address, city, district, ckstatus, rkstatus) fill the panel chosen by type. It parses no JSON
 * and sets no click listeners. ID-checkpoint rows also show exit and entrance status icons picked
 * by getDrawable.
 */
package com.dranevo.env.maplk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;
import java.util.Map;

/**
 * 主页地图历史记录
 * 
 */
public class MapHistorySearchAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	/**
	 * Each element must hold a type entry and a value entry that is itself a Map<String,Object>.
	 */
	private List<Map<String, Object>> list;
	private Context mContext;

	public MapHistorySearchAdapter(Context context, List<Map<String, Object>> list) {
		this.inflater = LayoutInflater.from(context);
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
		// The id is the position, so it is not tied to a particular history entry.
		return position;
	}

	@SuppressLint({"ViewHolder","InflateParams"})
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_mapsearch_result, parent, false);
		}
		Map<String, Object> map = list.get(position);
		LinearLayout sfz_ly = ViewHolder.get(convertView, R.id.sfz_ly);// 身份证
		LinearLayout other_ly = ViewHolder.get(convertView, R.id.other_ly);// 地理位置描点
		// This is an unchecked cast: a value entry that is not a map throws ClassCastException,
		// while a missing one gives null, which setOther and setSfz both skip.
		Map<String, Object> smap = (Map<String, Object>) map.get("value") ;
		// type goes through StringUtil.getIntByObj instead of a cast; 2 picks the ID panel and 3,
		// 5 and 6 the general one.
		int type = StringUtil.getIntByObj(map.get("type"));
		switch (type) {
		case 2:// 身份证卡口
			sfz_ly.setVisibility(View.VISIBLE);
			other_ly.setVisibility(View.GONE);
			setSfz(sfz_ly, smap);
			break;
		case 3:// 服务区
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, smap, type);
			break;
		case 5:// etc
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, smap, type);
			break;
		case 6:// 地理位置描点
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, smap, type);
			break;
		}

		return convertView;
	}

	/**
	 * 展示除站点,卡口之外的其他弹窗
	 * 
	 * @param convertView
	 * @param map
	 * @param type
	 */
	private void setOther(View convertView, Map<String, Object> map, int type) {
		TextView m_name_tv = ViewHolder.get(convertView, R.id.m_name_tv);
		TextView m_address_tv = ViewHolder.get(convertView, R.id.m_address_tv);
		if (map != null) {
			String name = "";
			String address = "";
			// Types 3 and 5 read the same keys; any other type leaves both texts empty.
			switch (type) {
			case 3:
				name = StringUtil.removeNull(map.get("name"));
				address = StringUtil.removeNull(map.get("address"));
				break;
			case 5:
				name = StringUtil.removeNull(map.get("name"));
				address = StringUtil.removeNull(map.get("address"));
				break;
			case 6:
				name = StringUtil.removeNull(map.get("name"));
				// Location entries build the address by joining city and district with nothing
				// between them.
				address = StringUtil.removeNull(map.get("city")) + StringUtil.removeNull(map.get("district"));
				break;
			}
			m_name_tv.setText(StringUtil.removeNull(name));
			m_address_tv.setText(StringUtil.removeNull(address));
		}
	}

	/**
	 * 身份证检测点
	 * 
	 * @param convertView
	 * @param map
	 */
	private void setSfz(LinearLayout convertView, Map<String, Object> map) {
		TextView s_name_iv = (TextView) convertView.findViewById(R.id.s_name_iv);// 名称
		TextView s_exit_tv = (TextView) convertView.findViewById(R.id.s_exit_tv);// 出口
		TextView s_entrance_tv = (TextView) convertView.findViewById(R.id.s_entrance_tv);// 入口
		if (map != null) {
			String name = StringUtil.removeNull(map.get("name"));
			s_name_iv.setText(name);

			// Each status becomes an icon through getDrawable: 1 gives the open icon and any other
			// int the closed one.
			int ckstatus = StringUtil.getIntByObj(map.get("ckstatus")); // 出口状态
			int rkstatus = StringUtil.getIntByObj(map.get("rkstatus")); // 入口状态

			// The icon goes in the right-hand slot; setCompoundDrawables needs bounds already set
			// on the drawable, which getDrawable does.
			s_exit_tv.setCompoundDrawables(null, null,  getDrawable(ckstatus), null);
			s_entrance_tv.setCompoundDrawables(null, null,  getDrawable(rkstatus), null);
		}
	}

	/**
	 * Chooses station_open only for status 1 and station_close for every other value, then sets
	 * bounds to the drawable's minimum size, without which setCompoundDrawables would draw
	 * nothing.
	 */
	private Drawable getDrawable(int status) {
		int rd = R.drawable.station_close;
		if (status == 1) {
			rd = R.drawable.station_open;
		}
		Drawable drawable = mContext.getResources().getDrawable(rd);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
		return drawable;
	}
}
