/*
 * Lists plug points, each row with a title and an HTML summary built from the point's lkStatistics
 * counts. Each category whose count is above zero adds a label with the count in red and the 处
 * unit, in a fixed order. Categories with zero or negative counts are left out, and Html.fromHtml
 * renders the font and break tags.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.BasePlugPoint;
import com.dranevo.env.bean.LkStatistics;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class ETComPlugPointAdapter extends BaseAdapter {
	private Context context;
	private LayoutInflater inflater;
	private List<BasePlugPoint> list;

	public ETComPlugPointAdapter(Context context, List<BasePlugPoint> list) {
		this.inflater = LayoutInflater.from(context);
		this.list = list;
		this.context=context;
	}

	public int getCount() {
		return list.size();
	}

	public Object getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@SuppressLint({ "ViewHolder", "InflateParams" })
	public View getView(int position, View convertView, ViewGroup parent) {
		// obj.lkStatistics is read without a null check, so every point must carry one or binding
		// throws at the first count read.
		BasePlugPoint obj = list.get(position);
		if (convertView == null) {
			// Inflating against the parent without attaching lets the row's layout params apply
			// while the list keeps control of adding it.
			convertView = inflater.inflate(R.layout.adapter_etcomplug, parent, false);
		}
		TextView item_point_title = (TextView) ViewHolder.get(convertView,R.id.item_point_title);
		TextView item_point_msg = (TextView) ViewHolder.get(convertView,R.id.item_point_msg);
		item_point_title.setText(StringUtil.removeNull(obj.name));
		LkStatistics ls = obj.lkStatistics;
		StringBuffer sb = new StringBuffer();
		// lineNum counts the categories appended so far. Only the construction entry uses it,
		// adding a <br/> when it is the second item. Example: jtsg 2 and sgxx 1 give "交通事故2处  施工1处
		// <br/>", so the next category starts a new line. If jtsg is 0, construction is first and
		// no break is added.
		int lineNum = 0;
		if(ls.jtsg > 0) {
			lineNum++;
			sb.append("交通事故<font color='#ff0000'>" + ls.jtsg + "</font>处  ");
		}
		if(ls.sgxx > 0) {
			lineNum++;
			String lineStr = "";
			if(lineNum % 2 == 0) {
				lineStr = "<br/>";
			}
			sb.append("施工<font color='#ff0000'>" + ls.sgxx + "</font>处  " + lineStr);
		}
		if(ls.jtgz > 0) {
			lineNum++;
			if(lineNum % 2 == 0) {
			}
			sb.append("交通管制<font color='#ff0000'>" + ls.jtgz + "</font>处  ");
		}
		if(ls.jtzd > 0) {
			lineNum++;
			if(lineNum % 2 == 0) {
			}
			sb.append("交通阻断<font color='#ff0000'>" + ls.jtzd + "</font>处  ");
		}
		if(ls.ckCount > 0) {
			lineNum++;
			if(lineNum % 2 == 0) {
			}
			sb.append("出口封闭<font color='#ff0000'>" + ls.ckCount + "</font>处  ");
		}
		if(ls.rkCount > 0) {
			lineNum++;
			if(lineNum % 2 == 0) {
			}
			sb.append("入口封闭<font color='#ff0000'>" + ls.rkCount + "</font>处  ");
		}
		// When every count is zero the buffer stays empty and the message view shows no text.
		item_point_msg.setText(Html.fromHtml(StringUtil.removeNull(sb.toString())));
		return convertView;
	}
}
