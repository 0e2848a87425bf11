/*
 * Adapter that shows a list of highway records as rows, each with the road name and a summary of
 * that road's incident counts. getCount and getItem read the list passed to the constructor
 * directly, so changes to that list show up on the next redraw. For each row, getView reads the
 * counts from the record at that position. It builds an HTML string in which each nonzero count is
 * shown in red, and renders it with Html.fromHtml.
 */
package com.dranevo.env.gslk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/**
 * 高速路况
 *
 */
public class ETMainTAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	private List<HighWay> list;
	private Intent intent;
	private Context context;

	public ETMainTAdapter(Context context,List<HighWay> list) {
		super();
		inflater = LayoutInflater.from(context);
		this.list = list;
		this.context=context;
	}

	/**
	 * Overwritten on every getView call, so it only ever holds the record of the row being built.
	 */
	private HighWay highWay;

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
		// The id is the position itself, so an item's id changes whenever items before it are
		// added or removed.
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		highWay = list.get(position);
		// A new row is inflated on every call and convertView is ignored, so rows are not reused
		// while scrolling.
		View view = inflater.inflate(R.layout.adapter_etmain, null);
		TextView roadName_text = ViewHolder.get(view,R.id.item_expressway_traffic_roadname);
		TextView trafficinfo_text = ViewHolder.get(view,R.id.item_expressway_traffic_info);
		
		//路段名称
		String roadName = StringUtil.removeNull(highWay.name);
		//交通事故
		int jtsg = highWay.jtsg;
		//施工信息
		int sgxx = highWay.sgxx;
		//交通管制信息 
		int jtgz = highWay.jtgz;
		//交通阻塞信息
		int jtzs = highWay.jtzd;
		//出口封闭信息
		int ckCount = highWay.ckCount;
		//入口封闭信息
		int rkCount = highWay.rkCount;
		// Each count above zero adds one segment, and zero or negative counts are left out. For
		// example, jtsg 2 and sgxx 1 with the rest 0 give two segments: accident "2" then
		// construction "1", each ending in ";". If every count is zero, the info text is empty.
		StringBuffer trafficInfo = new StringBuffer();
		if (jtsg>0)
		trafficInfo.append("交通事故:<font color='#ff0000'>"+jtsg+"</font>起;");
		if (sgxx>0)
		trafficInfo.append("施工:<font color='#ff0000'>"+sgxx+"</font>处;");
		if (jtgz>0)
		trafficInfo.append("交通管制:<font color='#ff0000'>"+jtgz+"</font>处;");
		if (jtzs>0)
		trafficInfo.append("交通阻塞:<font color='#ff0000'>"+jtzs+"</font>处;");
		if (ckCount>0)
		trafficInfo.append("出口封闭:<font color='#ff0000'>"+ckCount+"</font>处;");
		if (rkCount>0)
		trafficInfo.append("入口封闭:<font color='#ff0000'>"+rkCount+"</font>处;");
		roadName_text.setText(roadName);
		trafficinfo_text.setText(Html.fromHtml(trafficInfo.toString()));
		
		return view;
	}
}
