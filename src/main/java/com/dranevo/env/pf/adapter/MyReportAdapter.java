/*
 * Backs a list of the user's submitted road-condition reports, one row per LkinfoSubmit showing
 * its road section name and description plus three checkbox buttons to track, cancel and lift the
 * report. getView fills each row from the shared list and styles the three button labels by the
 * report's status. Clicks are handed on, with the row position, to whichever of the three listener
 * interfaces the owner registered through the setters. The adapter reads the caller's list
 * directly on every call, so the owner changes that list and then refreshes the view.
 */
package com.dranevo.env.pf.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.pf.bean.LkinfoSubmit;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

/****************************
 * 我的提报列表的adapter
 ***************************/
public class MyReportAdapter extends BaseAdapter {

	private Context mContext;
	/**
	 * Held by reference and never copied, so changes the caller makes to the list show up on the
	 * next getCount or getView.
	 */
	private List<LkinfoSubmit> mList;
	// 3个按钮的监听
	private onGzClickListener gzListener = null;
	private onCxClickListener cxListener = null;
	private onJcClickListener jcListener = null;

	public MyReportAdapter(Context ctx, List<LkinfoSubmit> list) {
		this.mContext = ctx;
		this.mList = list;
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
		// The row position doubles as the id, so an item's id shifts whenever items are inserted
		// or removed before it.
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A new row is inflated only when no recycled row is offered; a reused row keeps its old
		// listeners and labels until the code below overwrites them.
		if (convertView == null) {
			LayoutInflater mInflater = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = mInflater.inflate(R.layout.adapter_myreport, parent,
					false);
		}
		// 初始化内容
		final LkinfoSubmit obj = mList.get(position);
		TextView name_tv = ViewHolder.get(convertView, R.id.name_tv);
		TextView content_tv = ViewHolder.get(convertView, R.id.content_tv);
		CheckBox gz_cb = ViewHolder.get(convertView, R.id.gz_cb); // 跟踪
		CheckBox cx_cb = ViewHolder.get(convertView, R.id.cx_cb); // 撤销
		CheckBox jc_cb = ViewHolder.get(convertView, R.id.jc_cb); // 解除
		name_tv.setText(StringUtil.removeNull(obj.getRoadSectionName()));
		content_tv.setText(StringUtil.removeNull(obj.getLk_desc()));
		int status = obj.getStatus();
		// 跟踪
		gz_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A click before any listener is set does nothing; the position passed on is the
				// one captured when this row was bound.
				if (gzListener != null)
					gzListener.onGzClick(v, position);
			}
		});
		// 撤销
		cx_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (cxListener != null)
					cxListener.onCxClick(v, position);
			}
		});
		// 解除
		jc_cb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (jcListener != null)
					jcListener.onJcClick(v, position);
			}
		});
		// 根据状态改变样式
		switch (status) {
		// Status 0 shows all three actions in dark gray; status 1 shows track and lift in light
		// gray and "cancelled" in green; status 2 shows track and cancel in light gray and
		// "lifted" in green.
		case 0:
			gz_cb.setText(Html
					.fromHtml("<font color='#666666'>跟踪</font>"));
			cx_cb.setText(Html
					.fromHtml("<font color='#666666'>撤销</font>"));
			jc_cb.setText(Html
					.fromHtml("<font color='#666666'>解除</font>"));
			break;
		case 1:
			gz_cb.setText(Html
					.fromHtml("<font color='#cecece'>跟踪</font>"));
			cx_cb.setText(Html
					.fromHtml("<font color='#39cc7e'>已撤销</font>"));
			jc_cb.setText(Html
					.fromHtml("<font color='#cecece'>解除</font>"));
			break;
		case 2:
			gz_cb.setText(Html
					.fromHtml("<font color='#cecece'>跟踪</font>"));
			cx_cb.setText(Html
					.fromHtml("<font color='#cecece'>撤销</font>"));
			jc_cb.setText(Html
					.fromHtml("<font color='#39cc7e'>已解除</font>"));
			break;

		// Any other status leaves the labels that the newly inflated or reused row already had.
		default:
			break;
		}
		return convertView;
	}

	/**
	 * Each setter replaces the single listener for its button, and passing null turns its clicks
	 * off again.
	 */
	public void setGzClickListener(onGzClickListener l) {
		this.gzListener = l;
	}

	public interface onGzClickListener {
		void onGzClick(View view, int position);
	}

	public void setCxClickListener(onCxClickListener l) {
		this.cxListener = l;
	}

	public interface onCxClickListener {
		void onCxClick(View view, int position);
	}

	public void setJcClickListener(onJcClickListener l) {
		this.jcListener = l;
	}

	public interface onJcClickListener {
		void onJcClick(View view, int position);
	}
}
