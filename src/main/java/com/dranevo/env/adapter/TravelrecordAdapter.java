/*
 * Feeds a pinned-header sectioned list of travel records. Each TravelRJP in the list is one
 * section: its header shows the day, trip count and total money, and its entries are the records
 * in its inner list. The section and row indexes from SectionedBaseAdapter are used directly as
 * indexes into the outer and inner lists.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.TravelRJP;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class TravelrecordAdapter extends SectionedBaseAdapter {
	private Context mContext;
	private List<TravelRJP> mList = new ArrayList<TravelRJP>();

	public TravelrecordAdapter(Context mContext, List<TravelRJP> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public Object getItem(int section, int position) {
		// getItemView reads these entries as TravelRJson, so any other element type throws
		// ClassCastException there.
		return mList.get(section).getList().get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// Ids restart at 0 in every section, so they are unique only within a section.
		return position;
	}

	@Override
	public int getSectionCount() {
		return mList.size();
	}

	@Override
	public int getCountForSection(int section) {
		// The inner list must be non-null, since its size is read directly.
		return mList.get(section).getList().size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getItemView(int section, int position, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
					R.layout.adapter_travelrecord_record, null);
		}
		TextView record_content_text = ViewHolder.get(convertView,
				R.id.record_content_text);
		TextView record_datetime_text = ViewHolder.get(convertView,
				R.id.record_datetime_text);
		TextView record_pay_text = ViewHolder.get(convertView,
				R.id.record_pay_text);

		String sname = StringUtil.removeNull(mList.get(section).getList()
				.get(position).getInstationname());
		String ename = StringUtil.removeNull(mList.get(section).getList()
				.get(position).getStationname());
		// The fixed cross-province text appears only when both station names are empty. If just
		// one is empty, the dash is still shown, so an entry station A with no exit gives "A-".
		if(sname.equals("")&&ename.equals("")){
			record_content_text.setText("跨省消费");
		}else{
			record_content_text.setText(sname+"-"+ename);
		}
		record_datetime_text.setText(mList.get(section).getList().get(position).getTime());
		// The amount is joined to the yuan suffix as returned, with no formatting.
		record_pay_text.setText(mList.get(section).getList().get(position).getPaymoney()+"元");
		return convertView;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getSectionHeaderView(int section, View convertView,
			ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
					R.layout.adapter_travelrecord_month, null);
		}

		TextView month_text = ViewHolder.get(convertView, R.id.month_text);
		TextView count_text = ViewHolder.get(convertView, R.id.count_text);
		TextView pay_text = ViewHolder.get(convertView, R.id.pay_text);
		// Header values are shown as stored in the section object; the count and money are not
		// summed from the inner list here.
		month_text.setText(mList.get(section).getDay());
		count_text.setText("出行" + mList.get(section).getCount() + "次");
		pay_text.setText(mList.get(section).getMoney() + "元");
		return convertView;
	}
}
