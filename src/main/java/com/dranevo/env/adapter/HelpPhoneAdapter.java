/*
 * Feeds a pinned-header list with phone entries grouped into sections: one section per
 * HelpPhoneGroup and one row per entry in its list. Header views show the group title, and item
 * rows show name, number and a distance line. Row taps go to one listener registered through
 * setOnClickListener, which receives the section and the position within that section.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.HelpPhoneGroup;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.SectionedBaseAdapter;

public class HelpPhoneAdapter extends SectionedBaseAdapter {
	private Context mContext;
	private List<HelpPhoneGroup> mList = new ArrayList<HelpPhoneGroup>();
	/**
	 * Null until setOnClickListener is called; taps before then are ignored.
	 */
	private onClickListener mListener = null;

	public HelpPhoneAdapter(Context mContext, List<HelpPhoneGroup> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}

	@Override
	public Object getItem(int section, int position) {
		return mList.get(section).list.get(position);
	}

	@Override
	public long getItemId(int section, int position) {
		// The id is only the position inside its section, so rows in different sections share ids.
		return position;
	}

	@Override
	public int getSectionCount() {
		return mList.size();
	}

	@Override
	public int getCountForSection(int section) {
		return mList.get(section).list.size();
	}

	@SuppressLint("InflateParams")
	@Override
	public View getItemView(final int section, final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent, so layout parameters on the XML root are not applied.
			convertView = inflator.inflate(R.layout.adapter_help_phone, null);
		}
		RelativeLayout item_rl = ViewHolder.get(convertView, R.id.item_rl);
		TextView title_tv = ViewHolder.get(convertView, R.id.title_tv);
		TextView phoneNumber_tv = ViewHolder.get(convertView,R.id.phoneNumber_tv);
		TextView distance_tv = ViewHolder.get(convertView,R.id.distance_tv);
		
		String title = StringUtil.removeNull(mList.get(section).list.get(position).name);
		String phoneNumber = StringUtil.removeNull(mList.get(section).list.get(position).phoneNumber);
		String distance = StringUtil.removeNull(mList.get(section).list.get(position).distance);
		// An empty distance leaves the text blank; otherwise a value such as "2.5" is shown as
		// "距我2.5Km".
		if(distance.equals("")){
			distance = "";
		}else{
			distance = "距我" + distance + "Km";
		}

		title_tv.setText(title);
		phoneNumber_tv.setText(phoneNumber);
		distance_tv.setText(distance);
		
		
		/** 条目点击 **/
		item_rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(mListener!=null){
					mListener.onClick(v, section, position);
				}
			}
		});
		return convertView;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getSectionHeaderView(int section, View convertView, ViewGroup parent) {
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_helpphone_head, null);
			
		}
		TextView groupName_tv = ViewHolder.get(convertView, R.id.groupName_tv);
		groupName_tv.setText(mList.get(section).title);
		return convertView;
	}
  
    /**
     *
     * 设置点击事件监听
     * 
     */
    public interface onClickListener{
    	/**
    	 * Receives the clicked view, the section index and the row's index within that section,
    	 * the same pair that getItem(section, position) takes.
    	 */
    	void onClick(View v, int section, int position);
    }
    
    // 调用接口
    public void setOnClickListener(onClickListener	listener){
    	// Replaces any earlier listener; passing null turns item clicks off.
    	mListener = listener;
    }
    
    
}
