/*
 * Lists the waypoints of an online-navigation route, one row per MapPoint, with an icon chosen by
 * the point's type and the point's text as its title. Row taps go to an optional callback set
 * through setOnClickListener, which receives the row position.
 */
package com.dranevo.env.maplk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.maplk.bean.MapPoint;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 在线导航    途经地点列表
 * 
 */
public class MapLineSearchAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Waypoints in display order, used as given and not copied.
	 */
	private List<MapPoint> mList;

	public MapLineSearchAdapter(Context mContext, List<MapPoint> mList) {
		super();
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public int getCount() {
		return mList.size();
	}

	@Override
	public MapPoint getItem(int position) {
		return mList.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// Inflates only when no recycled row is offered; reused rows are rebound below.
		if (convertView == null) {
			convertView = ((LayoutInflater) parent.getContext().getSystemService(
					Context.LAYOUT_INFLATER_SERVICE)).inflate(
					R.layout.adapter_map_line_search_result, parent, false);
		}
		MapPoint bjb = mList.get(position);
		LinearLayout item = ViewHolder.get(convertView, R.id.item);// item
		ImageView icon_iv = ViewHolder.get(convertView, R.id.icon_iv);
		TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
		TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);

		// myType is a numeric string: a non-numeric or null value makes Integer.parseInt throw,
		// and the row then fails to bind.
		int myType = Integer.parseInt(bjb.getMyType());
		switch (myType) {
		case 0: // 起点
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_qidian);
			break;
		case 2: // 身份证卡口检测点
			icon_iv.setImageResource(R.drawable.lkdt_sslb_sfz_rkkf);
			break;
		case 3:// 服务区
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_fuwuqu);
			break;
		case 20: // 停车场
			icon_iv.setImageResource(R.drawable.lkdt_sslb_icon_kaifang);
			break;
		case 5: // etc
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_etc);
			break;
		case 41://事故信息
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_sgxx);
			break;
		case 42://交通管制
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_jtgz);
			break;
		case 43://交通施工
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_jtsg);
			break;
		case 44://交通阻断
			icon_iv.setImageResource(R.drawable.lkdt_lxgh_icon_jtzd);
			break;
		case 9999:
			icon_iv.setImageResource(R.drawable.lkdt_icon_zhongdian);
			break;
		}
		// The title is the point's text field, passed through removeNull.
		title_tv.setText(StringUtil.removeNull(bjb.text));
		
		// The listener is set again on each bind so that a recycled row reports its current
		// position.
		item.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener!=null){
					mListener.onClick(v, position);
				}
			}
		});

		return convertView;
	}

	/**
	 * 地图标注接口    点击
	 */
	public interface onClickListener {
		void onClick(View v, int position);
	}

	/**
	 * Null until set; taps are ignored until then.
	 */
	private onClickListener mListener = null;

	public void setOnClickListener(onClickListener listener) {
		this.mListener = listener;
	}


}
