/*
 * Feeds an expandable list with map search results, where each BaseLkBean is a group. A group's
 * header shows either an ID-checkpoint panel or a general name-and-address panel, chosen by the
 * bean's type and filled by parsing its JSON value string. Every group reports exactly one child,
 * which is inflated from a separate sub layout and bound to no data. Only the go button in each
 * header has a listener, and it passes the group position to the callback set through
 * setOnGoMClickListener.
 */
package com.dranevo.env.maplk.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Station;
import com.dranevo.env.maplk.bean.BaiduBean;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 在线导航        地图点击搜索结果适配器
 * 
 * 
 */
public class MapSearchResultAdapter extends BaseExpandableListAdapter {

	private Context mContext;
	/**
	 * Read only by getChild, indexed by child position; the constructor does not assign it, so it
	 * must be set before getChild is called.
	 */
	public List<String> sList;
	/**
	 * Group data, public so callers can read or replace it; getGroupCount follows its size.
	 */
	public List<BaseLkBean> pList;

	public MapSearchResultAdapter(Context context, List<BaseLkBean> list,MyApplication myApp) {
		this.pList = list;
		this.mContext = context;
	}

	@Override
	public Object getChild(int groupPosition, int childPosition) {
		// groupPosition is ignored, so child index i resolves to the same sList entry in every
		// group.
		return this.sList.get(childPosition);
	}

	@Override
	public long getChildId(int groupPosition, int childPosition) {
		return childPosition;
	}

	@Override
	public int getChildrenCount(int groupPosition) {
		// Fixed at one, so each group expands to a single child row whatever its data.
		return 1;
	}

	@Override
	public Object getGroup(int groupPosition) {
		return pList.get(groupPosition);
	}

	@Override
	public int getGroupCount() {
		return this.pList.size();
	}

	@Override
	public long getGroupId(int groupPosition) {
		// The group id is its position, so it changes when groups before it are added or removed.
		return groupPosition;
	}

	@Override
	public View getGroupView(final int groupPosition, boolean isExpanded,
			View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.adapter_mapsearch_result, parent, false);
		}
		BaseLkBean blb = pList.get(groupPosition);
		RelativeLayout go_rl = ViewHolder.get(convertView, R.id.go_rl);
		LinearLayout sfz_ly = ViewHolder.get(convertView, R.id.sfz_ly); // 身份证
		LinearLayout other_ly = ViewHolder.get(convertView, R.id.other_ly); // 地理位置描点
		int type = blb.type;
		// Type 2 fills the checkpoint panel; 3, 5 and 6 share setOther, which picks the JSON bean
		// class by type.
		switch (type) {
		case 2:// 身份证卡口检测点
			sfz_ly.setVisibility(View.VISIBLE);
			other_ly.setVisibility(View.GONE);
			setSfz(sfz_ly, blb, isExpanded);
			break;
		case 3:// 服务区
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, blb, type);
			break;
		case 5:// etc
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, blb, type);
			break;
		case 6:// 描点
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, blb, type);
			break;
		}

		// Only the go button gets a listener here; taps elsewhere on the header are left to the
		// expandable list's own group handling.
		go_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gListener != null) {
					gListener.onClick(v, groupPosition);
				}
			}
		});

		return convertView;
	}

	@Override
	public View getChildView(int groupPosition, int childPosition,
			boolean isLastChild, View convertView, ViewGroup parent) {
		// Child rows come from adapter_search_result_sub and carry no item data, so a recycled
		// view is returned unchanged.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
					.inflate(R.layout.adapter_search_result_sub, parent, false);
		}
		return convertView;
	}

	@Override
	public boolean hasStableIds() {
		// Ids are positions and are not tied to items, so stable ids are reported as false.
		return false;
	}

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition) {
		// Children report as not selectable, so taps on them produce no child click events.
		return false;
	}

	/**
	 * 展示除站点,卡口之外的其他弹窗
	 * 
	 * @param convertView
	 * @param bjb
	 * @param type
	 */
	private void setOther(View convertView, BaseLkBean bjb, int type) {
		TextView m_name_tv = ViewHolder.get(convertView, R.id.m_name_tv);
		TextView m_address_tv = ViewHolder.get(convertView, R.id.m_address_tv);
		// Type 6 builds the address from city then district with no separator; a type outside 3, 5
		// and 6 leaves both texts empty.
		if (bjb != null) {
			String name = "";
			String address = "";
			switch (type) {
			case 3:
				ServiceArea serviceAre = JSON.parseObject(
						StringUtil.removeNull(bjb.value), ServiceArea.class);
				name = StringUtil.removeNull(serviceAre.getName());
				address = StringUtil.removeNull(serviceAre.getAddress());
				break;
			case 5:
				CustomerService customerService = JSON.parseObject(
						StringUtil.removeNull(bjb.value),
						CustomerService.class);
				name = StringUtil.removeNull(customerService.name);
				address = StringUtil.removeNull(customerService.address);
				break;
			case 6:
				BaiduBean baiduBean = JSON.parseObject(
						StringUtil.removeNull(bjb.value), BaiduBean.class);
				name = StringUtil.removeNull(baiduBean.name);
				address = StringUtil.removeNull(baiduBean.city)
						+ StringUtil.removeNull(baiduBean.district);
				break;
			}
			m_name_tv.setText(name);
			m_address_tv.setText(address);
		}
	}

	/**
	 * 身份证检测点
	 * 
	 * @param convertView
	 * @param blb
	 * @param isExpanded
	 */
	private void setSfz(LinearLayout convertView, BaseLkBean blb,
			boolean isExpanded) {
		TextView s_name_iv = (TextView) convertView
				.findViewById(R.id.s_name_iv);// 名称
		TextView s_address_tv = (TextView) convertView
				.findViewById(R.id.s_address_tv);// 地址
		TextView s_exit_tv = (TextView) convertView.findViewById(R.id.s_exit_tv);// 出口
		TextView s_entrance_tv = (TextView) convertView
				.findViewById(R.id.s_entrance_tv);// 入口
		if (blb != null) {
			// Status comes from the parsed Station's getters, so the exit and entrance icons
			// follow ckstatus and rkstatus: 1 shows open and any other value closed.
			Station station = JSON.parseObject(
					StringUtil.removeNull(blb.value), Station.class);
			String name = StringUtil.removeNull(station.getName());
			String address = StringUtil.removeNull(station.getAddress());
			s_name_iv.setText(name);
			// Unlike the flat collection list, checkpoint headers here also show the station
			// address.
			s_address_tv.setText(address);

			int ckstatus = station.getCkstatus(); // 出口状态
			int rkstatus = station.getRkstatus(); // 入口状态

			s_exit_tv.setCompoundDrawables(null, null,
					getDrawable(ckstatus), null);
			s_entrance_tv.setCompoundDrawables(null, null,
					getDrawable(rkstatus), null);
		}
	}

	/**
	 * Picks station_open only for status 1 and station_close otherwise, and sets bounds to the
	 * minimum size so setCompoundDrawables can draw the icon.
	 */
	private Drawable getDrawable(int status) {
		int rd = R.drawable.station_close;
		if (status == 1) {
			rd = R.drawable.station_open;
		}
		Drawable drawable = mContext.getResources().getDrawable(rd);
		drawable.setBounds(0, 0, drawable.getMinimumWidth(),
				drawable.getMinimumHeight());
		return drawable;
	}

	/**
	 * 地图标注接口 去
	 */
	public interface onGoMClickListener {
		void onClick(View v, int position);
	}

	/**
	 * Null until set through setOnGoMClickListener; go taps do nothing until then.
	 */
	private onGoMClickListener gListener = null;

	public void setOnGoMClickListener(onGoMClickListener listener) {
		this.gListener = listener;
	}

}
