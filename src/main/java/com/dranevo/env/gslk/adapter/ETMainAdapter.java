/*
 * Binds HighWay entries to list rows of two kinds. An hourly broadcast row, marked by moduleCd
 * "Traffic", shows a fixed title and its content. Any other row is a road row showing its mark,
 * name, type, description and a coloured HTML summary of incident counts. The road icon is picked
 * from the first letter of the mark, and the mark's text size from its length.
 */
package com.dranevo.env.gslk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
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

public class ETMainAdapter extends BaseAdapter {
	/**
	 * Created once from the constructor's context and reused for every inflation.
	 */
	private LayoutInflater inflater;

	private List<HighWay> list;

	public ETMainAdapter(Context context, List<HighWay> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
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
		// Inflation only happens for a new row; because rows are recycled, each branch below
		// writes every view it shows.
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.adapter_etmain, parent,
					false);
		}
		RelativeLayout relativeLayout_icon = (RelativeLayout) ViewHolder.get(
				convertView, R.id.item_expressway_traffic_rl1);
		TextView roadType_text = (TextView) ViewHolder.get(convertView,
				R.id.item_expressway_traffic_type);
		TextView roadMark_text = (TextView) ViewHolder.get(convertView,
				R.id.item_expressway_traffic_roadmark);
		TextView roadName_text = (TextView) ViewHolder.get(convertView,
				R.id.item_expressway_traffic_roadname);
		TextView content_text = (TextView) ViewHolder.get(convertView,
				R.id.item_expressway_traffic_content);
		TextView trafficinfo_text = (TextView) ViewHolder.get(convertView,
				R.id.item_expressway_traffic_info);
		
		final HighWay highWay = list.get(position);
		
		// Broadcast rows set the name, icon and content, and clear the road-specific views, since
		// row views are reused.
		if (StringUtil.removeNull(highWay.moduleCd).equals("Traffic")) {
			roadName_text.setText("路况整点播报");
			relativeLayout_icon.setBackgroundResource(R.drawable.highway_list_icon_hourlybroadcast);
			content_text.setVisibility(View.VISIBLE);
			content_text.setText(StringUtil.removeNull(highWay.content));
			roadMark_text.setText("");
			roadType_text.setText("");
			trafficinfo_text.setText("");
		} else {
			String type = StringUtil.removeNull(highWay.type);
			String roadName = StringUtil.removeNull(highWay.name);
			String roadMark = StringUtil.removeNull(highWay.lxbm);
			String content = StringUtil.removeNull(highWay.desc);
			int jtsg = highWay.jtsg;
			int sgxx = highWay.sgxx;
			int jtgz = highWay.jtgz;
			int jtzs = highWay.jtzd;
			int ckCount = highWay.ckCount;
			int rkCount = highWay.rkCount;
			// A road row whose name equals this literal gets the nearby icon and hides the content
			// and type views; the other branch makes them visible again for reused rows.
			if (roadName.equals("附近路况")) {
				relativeLayout_icon
						.setBackgroundResource(R.drawable.gslk_icon_fjlk);
				content_text.setVisibility(View.GONE);
				roadType_text.setVisibility(View.GONE);
			} else {
				content_text.setVisibility(View.VISIBLE);
				roadType_text.setVisibility(View.VISIBLE);
				// The mark needs at least two characters before the icon is chosen; a leading "G"
				// picks one icon and anything else the other, while shorter marks leave the
				// background unchanged.
				if (roadMark.length() > 1) {
					String roadType = roadMark.substring(0, 1);
					if (roadType.equals("G")) {
						relativeLayout_icon
								.setBackgroundResource(R.drawable.gslk_icon_gjgs);
					} else {
						relativeLayout_icon
								.setBackgroundResource(R.drawable.gslk_icon_sjgs);
					}
				}
				// Longer marks get smaller text to fit: "G15" has length 3, giving 28. Lengths
				// outside 2 to 5 leave the size as it was.
				switch (roadMark.length()) {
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
				// The type is wrapped in parentheses, so type "X" shows "(X)" and an empty type
				// shows "()".
				roadType_text.setText("(" + type + ")");
			}
			roadMark_text.setText(roadMark);
			roadName_text.setText(roadName);
			content_text.setText(content);
			// Only positive counts add a segment, each with its number in a red font tag and
			// ending in a semicolon. With jtsg 2, sgxx 0 and jtgz 1 there are two segments; if
			// every count is zero the string stays empty and clears the view.
			StringBuffer trafficInfo = new StringBuffer();
			if (jtsg > 0) {
				trafficInfo.append("交通事故:<font color='#ff0000'>" + jtsg
						+ "</font>起;");
			}
			if (sgxx > 0) {
				trafficInfo.append("施工:<font color='#ff0000'>" + sgxx
						+ "</font>处;");
			}
			if (jtgz > 0) {
				trafficInfo.append("交通管制:<font color='#ff0000'>" + jtgz
						+ "</font>处;");
			}
			if (jtzs > 0) {
				trafficInfo.append("交通阻塞:<font color='#ff0000'>" + jtzs
						+ "</font>处;");
			}
			if (ckCount > 0) {
				trafficInfo.append("出口封闭:<font color='#ff0000'>" + ckCount
						+ "</font>处;");
			}
			if (rkCount > 0) {
				trafficInfo.append("入口封闭:<font color='#ff0000'>" + rkCount
						+ "</font>处;");
			}
			// Html.fromHtml turns the font tags into coloured spans rather than showing them as
			// literal text.
			trafficinfo_text.setText(Html.fromHtml((trafficInfo.toString())));
		}
		return convertView;
	}
}
