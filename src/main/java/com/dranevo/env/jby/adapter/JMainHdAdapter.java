/*
 * Binds a list of MyJBXActivity entries to rows of adapter_jbx_main for a ListView. getView reuses
 * a recycled row when one is given and then fills its poster, name, expiry line, join time and
 * member count from the entry at that position. The adapter holds the caller's list directly, so
 * the caller changes that list and then notifies the adapter.
 */
package com.dranevo.env.jby.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.jby.bean.MyJBXActivity;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class JMainHdAdapter extends BaseAdapter {
	private List<MyJBXActivity> mList;
	private Context mContext;
	
	public JMainHdAdapter(Context context, List<MyJBXActivity> arr) {
		mContext = context;
		mList = arr;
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
		// The row id is just the position, so it follows the row rather than the activity when the
		// list changes.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A row is inflated only when the ListView has no recycled view to offer; attachToRoot is
		// false because the ListView adds the row itself.
		if (convertView == null) {
			LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflater.inflate(R.layout.adapter_jbx_main, parent, false);
		}
		MyJBXActivity bean = mList.get(position);
		ImageView jbx_hb_icon = ViewHolder.get(convertView, R.id.jbx_hb_icon);
		TextView jbx_activityName_tv = ViewHolder.get(convertView, R.id.jbx_activityName_tv);
		TextView jbx_expireHour_tv = ViewHolder.get(convertView, R.id.jbx_expireHour_tv);
		TextView jbx_jointime_tv = ViewHolder.get(convertView, R.id.jbx_jointime_tv);
		CheckBox jbx_totalMemberCount_cb = ViewHolder.get(convertView, R.id.jbx_totalMemberCount_cb);
		// Any exception from loading the poster, for example for an empty path, is swallowed so
		// the text fields below are still filled for this row.
		try {
			Picasso.with(mContext).load(StringUtil.removeNull(bean.getPosterURL())).into(jbx_hb_icon);
		} catch (Exception e) {}
		jbx_activityName_tv.setText(StringUtil.removeNull(bean.getActivityName()));
		String expireHour = StringUtil.removeNull(bean.getExpireHour());
		// An empty or unset (zero) hour text hides the line instead of showing "小时后注销" with no number.
		if (expireHour.equals("") || expireHour.equals("0")) {
			jbx_expireHour_tv.setVisibility(View.GONE);
		} else {
			jbx_expireHour_tv.setVisibility(View.VISIBLE);
			// Html.fromHtml colours the number and "小时" orange, so an expireHour of 3 shows "3小时"
			// in #FF8000 followed by plain "后注销".
			jbx_expireHour_tv.setText(Html.fromHtml("<font color='#FF8000'>" + expireHour + "小时</font>后注销"));
		}
		jbx_jointime_tv.setText(DateUtil.getPDateString(bean.getJoinTime()));
		jbx_totalMemberCount_cb.setText(StringUtil.removeNull(bean.getTotalMemberCount()));
		return convertView;
	}
}
