/*
 * Renders each HighWay as a row with a route badge, name, description and an HTML line of incident
 * counts. getView inflates a new row on every call, passes each field through
 * StringUtil.removeNull and builds the incident text. It then picks the badge background from the
 * first character of lxbm and the badge font size from its length. The list is the same object the
 * hosting activity appends to.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/*
 * 高速路况页面适配器
 */
public class ExpresswayTrafficAdapter extends BaseAdapter {

	private LayoutInflater inflater;
	private List<HighWay> list;
	private Context context;
	/**
	 * Overwritten on every getView call, so it holds only the row bound last.
	 */
	private HighWay highWay;
	private Intent intent;

	public ExpresswayTrafficAdapter(Context context, List<HighWay> list) {

		inflater = LayoutInflater.from(context);
		this.list = list;
		this.context = context;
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

		highWay = list.get(position);
		// The offered convertView is discarded and a fresh row is inflated, so layout defaults
		// such as text size start over for every row.
		convertView = inflater.inflate(R.layout.adapter_etmain, null);

		RelativeLayout relativeLayout_icon = ViewHolder.get(convertView,
				R.id.item_expressway_traffic_rl1);
		TextView roadTyoe_text = ViewHolder.get(convertView,
				R.id.item_expressway_traffic_type);
		TextView roadMark_text = ViewHolder.get(convertView,
				R.id.item_expressway_traffic_roadmark);
		TextView roadName_text = ViewHolder.get(convertView,
				R.id.item_expressway_traffic_roadname);
		TextView content_text = ViewHolder.get(convertView,
				R.id.item_expressway_traffic_content);
		TextView trafficinfo_text = ViewHolder.get(convertView,
				R.id.item_expressway_traffic_info);

		String type = StringUtil.removeNull(highWay.type);
		String roadName = StringUtil.removeNull(highWay.name);
		String roadMark = StringUtil.removeNull(highWay.lxbm);
		String content = StringUtil.removeNull(highWay.desc);
		String jtsg = StringUtil.removeNull(highWay.jtsg);// 交通事故
		String sgxx = StringUtil.removeNull(highWay.sgxx);// 施工
		String jtgz = StringUtil.removeNull(highWay.jtgz);// 交通管制
		String jtzs = StringUtil.removeNull(highWay.jtzd);// 交通阻塞
		// Each count that is neither "0" nor empty adds a segment with the number in red. For
		// example, jtsg "2" and sgxx "0" give only the accident segment with 2 in red. When all
		// four counts are "0" or empty the line is blank.
		StringBuffer trafficInfo = new StringBuffer();
		if (!jtsg.equals("0") && !jtsg.equals("")) {
			trafficInfo.append("交通事故:<font color='#ff0000'>" + jtsg + "</font>起；");
		}
		if (!sgxx.equals("0") && !sgxx.equals("")) {
			trafficInfo.append("施工:<font color='#ff0000'>" + sgxx + "</font>处；");
		}
		if (!jtgz.equals("0") && !jtgz.equals("")) {
			trafficInfo
					.append("交通管制:<font color='#ff0000'>" + jtgz + "</font>处；");
		}
		if (!jtzs.equals("0") && !jtzs.equals("")) {
			trafficInfo
					.append("交通阻塞:<font color='#ff0000'>" + jtzs + "</font>处；");
		}
		// An empty lxbm gives an empty type, which falls to the else branch below.
		String roadType = roadMark.length() > 0 ? roadMark.substring(0, 1) : "";

		// 设置不同背景
		if (roadType.equals("G")) {
			relativeLayout_icon
					.setBackgroundResource(R.drawable.expressway_traffic_country);
		} else {
			relativeLayout_icon
					.setBackgroundResource(R.drawable.expressway_traffic_province);
		}

		// 根据高速路号长度设置不同大小
		switch (roadMark.length()) {
		// Longer codes get smaller text: 2 characters give 34, 3 give 28, 4 give 22 and 5 give 18.
		// Any other length keeps the size from the freshly inflated layout.
		case 2:
			roadMark_text.setTextSize(34);
			break;
		case 3:
			roadMark_text.setTextSize(28);
			break;
		case 4:
			roadMark_text.setTextSize(22);
			break;
		case 5:
			roadMark_text.setTextSize(18);
			break;
		default:
			break;
		}
		// The type is always wrapped in parentheses, so an empty type shows as "()".
		roadTyoe_text.setText("(" + type + ")");
		roadMark_text.setText(roadMark);
		roadName_text.setText(roadName);
		content_text.setText(content);
		// Html.fromHtml turns the font tags into coloured spans, so the counts show in red rather
		// than as raw markup.
		trafficinfo_text.setText(Html.fromHtml(trafficInfo.toString()));
		return convertView;
	}

}
