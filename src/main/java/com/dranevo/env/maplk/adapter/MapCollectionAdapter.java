/*
 * Binds a list of map-marker beans to rows of a search-result layout, and each row shows one of
 * two panels chosen by the bean's numeric type. getView picks the panel and fills it by parsing
 * the bean's JSON value string into a type-specific bean. It then wires three row listeners that
 * pass the row position to callbacks set through the three setters. The listeners read the
 * callback fields when a tap happens, not when the row is bound, so the setters work whether they
 * are called before or after the list is shown.
 */
package com.dranevo.env.maplk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.bean.ServiceArea;
import com.dranevo.env.bean.Station;
import com.dranevo.env.maplk.bean.BaiduBean;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 地图标注集合
 * 
 */
public class MapCollectionAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * The backing list is used as given and not copied; its size and order are the rows the list
	 * view sees, so changes to it only appear after the adapter's data-changed notification.
	 */
	private List<BaseLkBean> mList ;
	public MapCollectionAdapter(Context mContext, List<BaseLkBean> mList) {
		super();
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
		// The row id is the position itself, so ids shift when items are inserted or removed ahead
		// of a row.
		return position;
	}
	
	@SuppressLint("InflateParams") 
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when the list view has no recycled row to reuse; otherwise the old row's
		// child views are rebound below.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.adapter_mapsearch_result, parent, false);
		}
		LinearLayout item = ViewHolder.get(convertView, R.id.item) ;//item
		RelativeLayout go_rl = ViewHolder.get(convertView, R.id.go_rl);
		LinearLayout sfz_ly = ViewHolder.get(convertView, R.id.sfz_ly) ;//身份证
		LinearLayout other_ly = ViewHolder.get(convertView, R.id.other_ly) ;//地理位置描点
		// type selects the panel: 2 shows the ID-checkpoint panel, while 3, 5 and 6 share the
		// general panel and differ only in how setOther parses value.
		BaseLkBean bjb = mList.get(position);
		int type = bjb.type ;
		switch (type) {
		case 2://身份证卡口
			sfz_ly.setVisibility(View.VISIBLE);
			other_ly.setVisibility(View.GONE);
			setSfz(sfz_ly, bjb);
			break;
		case 3://服务区
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, bjb, type) ;
			break;
		case 5://etc
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, bjb, type) ;
			break ;
		case 6://地理位置描点
			sfz_ly.setVisibility(View.GONE);
			other_ly.setVisibility(View.VISIBLE);
			setOther(convertView, bjb, type) ;
			break;
		}
		// 点击
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (mListener != null) {
					mListener.onClick(v, position); //开始点击监听  
				}
			}

		});
		
		// 长点击
		item.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				if (dlListener != null) {
					// The callback's return value decides whether the long press is consumed; with
					// no callback set this returns false, so the press falls through to normal
					// handling.
					return dlListener.onLongClick(v, position); //开始长按监听  
				}
				return false;
			}

		});
		
		// 去
		go_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (gListener != null) {
					gListener.onClick(v, position); //去点击监听  
				}
			}

		});

		return convertView;
	}
	
	/**
	 * 展示除站点,卡口之外的其他弹窗
	 * 
	 * @param convertView
	 * @param bjb
	 * @param type
	 */
	private void setOther(View convertView, BaseLkBean bjb , int type) {
		TextView m_name_tv = ViewHolder.get(convertView, R.id.m_name_tv) ;
		TextView m_address_tv = ViewHolder.get(convertView, R.id.m_address_tv) ;
		// Parses bjb.value as JSON into the bean class matching type; any other type leaves name
		// and address as empty strings, so both texts are blanked.
		if(bjb!=null){
			String name = "" ;
			String address = "" ;
			switch (type) {
			case 3:
				ServiceArea serviceAre = JSON.parseObject(StringUtil.removeNull(bjb.value), ServiceArea.class);
				name = StringUtil.removeNull(serviceAre.getName());
				address = StringUtil.removeNull(serviceAre.getAddress());
				break;
			case 5:
				CustomerService customerService = JSON.parseObject(StringUtil.removeNull(bjb.value), CustomerService.class);
				name = StringUtil.removeNull(customerService.name);
				address = StringUtil.removeNull(customerService.address);
				break;
			case 6:
				BaiduBean baiduBean = JSON.parseObject(StringUtil.removeNull(bjb.value), BaiduBean.class);
				name = StringUtil.removeNull(baiduBean.name);
				// The address joins city and district with no separator, so a city "A" and a
				// district "B" show as "AB".
				address = StringUtil.removeNull(baiduBean.city) + StringUtil.removeNull(baiduBean.district);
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
	 * @param bjb
	 */
	private void setSfz(LinearLayout convertView, BaseLkBean bjb) {
		// These views are looked up inside the passed ID panel with findViewById instead of
		// through ViewHolder, so the lookup runs again on every bind.
		TextView s_name_iv = (TextView) convertView.findViewById(R.id.s_name_iv) ;//名称
		TextView s_exit_tv = (TextView) convertView.findViewById(R.id.s_exit_tv) ;//出口
		TextView s_entrance_tv = (TextView) convertView.findViewById(R.id.s_entrance_tv) ;//入口
		if(bjb!=null){
			Station station = JSON.parseObject(StringUtil.removeNull(bjb.value), Station.class);
			String name = StringUtil.removeNull(station.getName());
			s_name_iv.setText(name);
			
			// Exit and entrance status fields are hidden for every ID checkpoint in this list;
			// only the name is filled.
			s_exit_tv.setVisibility(View.GONE);
			s_entrance_tv.setVisibility(View.GONE);
		}
	}
	
	/**
	 * 地图标注接口    点击
	 */
	public interface onClickListener{
		void onClick(View v,int position);
	}
	/**
	 * Row-tap callback; while it is null, taps on the row do nothing.
	 */
	private onClickListener mListener = null;
	public void setOnClickListener(onClickListener listener) {
		this.mListener = listener;
	}
	
	/**
	 * 地图标注接口    去
	 */
	public interface onGoClickListener{
		void onClick(View v,int position);
	}
	/**
	 * Callback for the go button, called with the row position; null until set.
	 */
	private onGoClickListener gListener = null;
	public void setOnGoClickListener(onGoClickListener listener) {
		this.gListener = listener;
	}
	
	/**
	 * 地图标注接口    长按
	 */
	public interface onDLongClickListener{
		boolean onLongClick(View v,int position);
	}
	/**
	 * Long-press callback whose boolean result becomes the long-click handler's return value.
	 */
	private onDLongClickListener dlListener = null;
	public void setOnDLongClickListener(onDLongClickListener listener) {
		this.dlListener = listener;
	}
	
}
