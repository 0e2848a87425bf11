/*
 * Fills an AdapterView list with trip plans on the adapter_travel row layout, showing the first
 * photo, title, plate number, creation date, sequence number, reply and praise counts, a rank
 * medal and, when showState is 1, a state badge. getView reuses a recycled row when one is
 * offered, looks up each child view through ViewHolder.get and sets it from the plan at that
 * position. The adapter registers no listeners, so its rows carry no actions of their own.
 */
package com.travel.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.utils.DateUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.utils.WebImageUtil;

import java.util.Date;
import java.util.List;

public class TravelChatAdapter extends BaseAdapter{

	/**
	 * This is the caller's list itself; it must be non-null because getCount reads its size.
	 */
	private List<TripPlan> mList;
	private Context mContext;
	/**
	 * getView tests for 1 alone; any other value hides the badge.
	 */
	private int showState=0;// 0 不显示 1显示
	public TravelChatAdapter(Context mContext, List<TripPlan> mList) {
		this.mContext = mContext;
		this.mList = mList;
	}
	

	/**
	 * The only way to set showState; the two-argument constructor leaves it at 0.
	 */
	public TravelChatAdapter(Context mContext, List<TripPlan> mList,
			int showState) {
		this.mContext = mContext;
		this.mList = mList;
		this.showState = showState;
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
		// The position is used as the id, so ids shift when items are inserted or removed.
		return position;
	}

	@SuppressWarnings("deprecation")
	@Override
	public View getView(int position, View convertView,
			ViewGroup parent) {
		// A new row is inflated only when none is offered; otherwise the recycled row's views are
		// overwritten below.
		if (convertView == null) {
			LayoutInflater inflator = (LayoutInflater) parent.getContext()
					.getSystemService(
							Context.LAYOUT_INFLATER_SERVICE);
			convertView = inflator.inflate(
					R.layout.adapter_travel, null);
		}
		ImageView icon_iv = (ImageView) ViewHolder.get(convertView,
				R.id.icon_iv);
		TextView name_tv = (TextView) ViewHolder.get(convertView,
				R.id.name_tv);
		TextView cph_tv = (TextView) ViewHolder.get(convertView,
                R.id.cph_tv);
		TextView time_tv = (TextView) ViewHolder.get(convertView,
				R.id.time_tv);
		TextView bh_tv = (TextView) ViewHolder.get(convertView,
				R.id.bh_tv);
		TextView pl_tv = (TextView) ViewHolder.get(convertView,
				R.id.pl_tv);
		TextView sc_tv = (TextView) ViewHolder.get(convertView,
				R.id.sc_tv);
		ImageView pm_iv = (ImageView) ViewHolder.get(convertView,
				R.id.pm_iv);
		TextView state_tv = (TextView) ViewHolder.get(convertView,
				R.id.state_tv);
		TripPlan obj = mList.get(position);
		String url;
		try {
			// Only the first of the comma-separated photos is used, e.g. "a.jpg,b.jpg" loads
			// "a.jpg". A null photo throws here and is caught, clearing the recycled image.
			url = obj.getPhoto().split(",")[0];
			System.out.println("WebImageUtil.getWebImgutl(url,6)======================="+WebImageUtil.getWebImgutl(url, 6));
			Picasso.with(mContext).load(WebImageUtil.getWebImgutl(url,6)).into(icon_iv);
		} catch (Exception e) {
			e.printStackTrace();
			// Cancelling stops a pending load from an earlier binding, so it cannot later fill
			// this recycled row with another plan's image.
			Picasso.with(mContext).cancelRequest(icon_iv);
			icon_iv.setImageDrawable(null);
		}
		

		name_tv.setText(StringUtil.removeNull(obj.getTitle()));
		cph_tv.setText(StringUtil.removeNull(obj.getPlateNo()));
		// Date treats getCreateAtPB as milliseconds since the epoch before DateUtil formats it.
		time_tv.setText(DateUtil.getDateString(new Date(obj.getCreateAtPB())));
		// Unlike TravelAdapter, the sequence number always shows here, even when it is 0.
		bh_tv.setText("编号："+StringUtil.removeNull(obj.getRoundSequence()));
		pl_tv.setText(StringUtil.removeNull(obj.getReplyTotal()));
		sc_tv.setText(StringUtil.removeNull(obj.getPraiseTotal()));

		
		if (showState==1) {
			state_tv.setVisibility(View.VISIBLE);
			// For example, state 2 shows the approved badge on blue, while -1 matches no branch
			// and hides the badge.
			if (obj.getState()==0) {
				state_tv.setText("待审核");
				state_tv.setBackgroundResource(R.drawable.green);
			}else if (obj.getState()==1) {
				state_tv.setText("审核未通过");
				state_tv.setBackgroundResource(R.drawable.red);
			}else if (obj.getState()==2) {
				state_tv.setText("已审核");
				state_tv.setBackgroundResource(R.drawable.blue);
			}else if (obj.getState()==3) {
				state_tv.setText("待认证");
				state_tv.setBackgroundResource(R.drawable.green);
			}else if (obj.getState()==4) {
				state_tv.setText("已认证");
				state_tv.setBackgroundResource(R.drawable.blue);
			}else if (obj.getState()==5) {
				state_tv.setText("认证未通过");
				state_tv.setBackgroundResource(R.drawable.red);
			}else if (obj.getState()==6) {
				state_tv.setText("已过期");
				state_tv.setBackgroundResource(R.drawable.red);
			}else{
				state_tv.setVisibility(View.GONE);
			}
		}else {
			state_tv.setVisibility(View.GONE);
		}

		
		// Ranks 1 to 3 show a medal image; any other rank hides the icon so a recycled row drops
		// its old medal.
		if (obj.getRank()==1) {
			pm_iv.setVisibility(View.VISIBLE);
			pm_iv.setImageResource(R.drawable.award_first);
		}else if (obj.getRank()==2) {
			pm_iv.setVisibility(View.VISIBLE);
			pm_iv.setImageResource(R.drawable.award_second);
		}else if (obj.getRank()==3) {
			pm_iv.setVisibility(View.VISIBLE);
			pm_iv.setImageResource(R.drawable.award_third);
		}else{
			pm_iv.setVisibility(View.GONE);
		}
		// Praised plans get the clicked icon to the right of the count; setBounds is needed
		// because setCompoundDrawables uses the drawable's bounds as given.
		if(obj.getIsPraised()==1){
			Drawable drawable =  mContext.getResources().getDrawable(R.drawable.shoucang_click);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			sc_tv.setCompoundDrawables(null, null, drawable, null);
		}else{
			Drawable drawable =  mContext.getResources().getDrawable(R.drawable.shoucang);
			drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight()); 
			sc_tv.setCompoundDrawables(null, null, drawable, null);
		}

			
		return convertView;
	}
}
