/*
 * Lists a user's submitted feedback entries. Each row shows the question, its formatted time, any
 * attached media in a grid and, when present, the reply. Each bind sets the text and visibility of
 * every part, so a recycled view shows nothing from its previous entry.
 */
package com.dranevo.env.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.bean.FactContent;
import com.dranevo.env.bean.FeedBack;
import com.dranevo.env.custom.MyGridView;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;

import java.util.List;

public class SuggestSubListAdapter extends BaseAdapter {

	private Context mContext;
	private List<FeedBack> mList;
	/**
	 * Stored by setOnClickListener, and stays null if none is set.
	 */
	private onClickListener mListener = null;
	
	public SuggestSubListAdapter(Context context, List<FeedBack> mList) {
		this.mContext = context;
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
		return position;
	}

	@SuppressLint("InflateParams")
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		if (convertView==null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(R.layout.adapter_suggest_sublist, parent, false);
		}
		
		FeedBack obj = mList.get(position);
		
		LinearLayout answer_ly = ViewHolder.get(convertView, R.id.answer_ly);
        TextView question_tv = ViewHolder.get(convertView, R.id.question_tv);
        TextView time_tv = ViewHolder.get(convertView, R.id.time_tv);
        MyGridView content_gv = ViewHolder.get(convertView,R.id.content_gv);
        TextView answer_tv = ViewHolder.get(convertView, R.id.answer_tv);
        
        question_tv.setText(StringUtil.removeNull(obj.content));
        String date = StringUtil.removeNull(obj.time);
        // Only a non-empty time is passed to DateUtil.getPDateString; an empty one leaves the
        // field blank.
        if(!date.equals("")){
        	date = DateUtil.getPDateString(date);
        }
        time_tv.setText(date);
        
        List<FactContent> contentList = obj.medias;
        if(contentList!=null&&contentList.size()>0){
        	content_gv.setVisibility(View.VISIBLE);
        	// A new FactContentAdapter is built on each bind, so the grid always shows this
        	// entry's media.
        	FactContentAdapter mAdapter=new FactContentAdapter(mContext, contentList,1);
        	content_gv.setAdapter(mAdapter);
        }else{
        	content_gv.setVisibility(View.GONE);
        }
        
        // A missing or empty reply hides the whole answer section.
        if(StringUtil.removeNull(obj.feedback).equals("")){
        	answer_ly.setVisibility(View.GONE);
        }else{
        	answer_ly.setVisibility(View.VISIBLE);
        	answer_tv.setText(StringUtil.removeNull(obj.feedback));
        }
        
		return convertView;
	}

	public void setOnClickListener(onClickListener listener) {
		this.mListener = listener;
	}
	
	/**
	 * Callback that receives the tapped view and the row's position.
	 */
	public interface onClickListener{
		public void onClick(View v, int position);
	}
}
