/*
 * Shows one month's bill records for one plate and one bill type as a paged pull-to-refresh list
 * inside BillingActivity. After the view is created and bound, onActivityCreated takes the parent
 * activity, sets up the adapter over the shared list, loads the first page and installs the
 * refresh listeners. initData asks RepositoryService for page pageNo of pageSize rows, using the
 * parent's plate code and month. Its callback replaces or extends list and switches the background
 * between a grey fill and an empty-state image. Pulling down reloads from page one and pulling up
 * asks for the next page, while the lifecycle and visibility hooks report page views to Umeng
 * under a name built from billType.
 */
package com.dranevo.env.fragment;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.BillingActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.RealTimeBill;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class BillFragment extends Fragment {
	@Bind(R.id.plistview)
	PullToRefreshListView plistview;
	/**
	 * Page number for the next request: it starts at 1, is reset to 1 by pull-down, goes up by one
	 * on pull-up, and steps back when a later page fails.
	 */
	int pageNo = 1;
	int pageSize = 10;
	/**
	 * RtbAdapter reads this same list object, so the list is only cleared and refilled and is
	 * never reassigned.
	 */
	List<RealTimeBill> list = new ArrayList<RealTimeBill>();
	RtbAdapter mAdapter;
	BillingActivity parent;
	int billType ;
	/**
	 * The system uses this constructor when it recreates the fragment; onCreateView then takes
	 * billType and pageName back from the arguments the other constructor set. Without arguments,
	 * billType stays 0 and pageName null, so the Umeng page calls in onVisibilityChangedToUser
	 * are skipped.
	 */
	public BillFragment() {
		
	}
	/**
	 * Stores billType and the Umeng page name on the fields and also puts billType in the
	 * arguments, so that an instance the system recreates can restore it in onCreateView.
	 */
	public BillFragment(int billType) {
		this.billType = billType;
		this.pageName = this.getClass().getSimpleName();
		Bundle args = new Bundle();
		args.putInt("billType", billType);
		setArguments(args);
	}
	/**
	 * umeng
	 */
	String pageName;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Restores billType from the arguments. pageName is set only here or in the typed
		// constructor, so it stays null when there are no arguments.
		if(getArguments() != null) {
			billType = getArguments().getInt("billType");
			pageName = this.getClass().getSimpleName();
		}
		View view = View.inflate(getActivity(), R.layout.fragment_bill_list,
				null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		 // The cast requires the host to be a BillingActivity. parent must be set before initData,
		 // which reads the plate code and month from it, and initView must run first so that
		 // mAdapter exists when the response arrives.
		 parent = (BillingActivity) getActivity();
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		// BOTH turns on pull-down for a fresh first page and pull-up for the next page.
		plistview.setMode(PullToRefreshBase.Mode.BOTH);
		this.registerForContextMenu(plistview.getRefreshableView());
		mAdapter = new RtbAdapter(list);
		plistview.getRefreshableView().setAdapter(mAdapter);
		// Uses the grey fill when rows exist and the empty-state image otherwise; the response
		// handler and isnodata apply the same rule.
		if(list != null && list.size() > 0) {
			plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			plistview.setBackgroundResource(R.drawable.zanwu);
		}
	}

	private void initData() {
		RepositoryService.etcService.getMyEtcMonthBill(MyApplication.getAccountId(), parent.getPlateCode(), parent.getMonth(),
				billType, pageNo, pageSize, new Response.Listener<String>() {
					
					@Override
					public void onResponse(String response) {
						// Hides the loading dialog that the refresh listeners show, whatever the
						// result turns out to be.
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response, ResultBean.class);
						if(VlifeUtil.checkResultBean(rb)) {
							List<RealTimeBill> tl = JSON.parseArray(rb.result, RealTimeBill.class);
							// A first-page response replaces the list and later pages are
							// appended. For example, pull-down sets pageNo to 1, so the 10 old
							// rows are cleared before the new rows are added.
							if(pageNo == 1) {
								list.clear();
							}
							if(tl != null && tl.size() > 0) {
								list.addAll(tl);
							}
							if(list.size() > 0) {
								plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
							} else {
								plistview.setBackgroundResource(R.drawable.zanwu);
							}
							mAdapter.notifyDataSetChanged();
						} else if(pageNo > 1) {
							// When the result check fails on a later page, the counter steps back
							// so the next pull-up asks for the same page again. For example, if
							// page 3 fails, pageNo returns to 2 and the next pull-up requests page
							// 3.
							pageNo--;
						}
						// Runs on both result paths, so the pull indicator stops either way.
						plistview.onRefreshComplete();
					}
				});
	}

	/**
	 * 数据赋值
	 */
	public void setData(List<RealTimeBill> sList) {
		// Replaces the rows from outside without making a request; pageNo is left unchanged.
		list.clear();
		if (sList != null && sList.size() > 0) {
			list.addAll(sList);
		}
		isnodata();
		mAdapter.notifyDataSetChanged();
		plistview.onRefreshComplete();
	}
	/**
	 * listener
	 */
	private void bindListener() {
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Reset before the request so that the response handler clears the old rows.
				pageNo = 1;
				MyApplication.showDialog(getActivity(), "信息获取中...");
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				// Raised before the request; if the result check fails, the response handler steps
				// it back.
				pageNo++;
				MyApplication.showDialog(getActivity(), "信息获取中...");
				initData();
			}
		});
	}

	private void isnodata() {
		if (list.size() > 0) {
			plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			plistview.setBackgroundResource(R.drawable.zanwu);
		}
	}
	/**
	 * Renders each RealTimeBill in one of four layouts, chosen by its type.
	 */
	public class RtbAdapter extends BaseAdapter {

		private List<RealTimeBill> mList;
		public RtbAdapter(List<RealTimeBill> mList) {
			super();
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

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Inflates only when no recycled view is passed in; otherwise the old row is reused
			// and refilled below.
			if(convertView == null) {
				LayoutInflater inflator = (LayoutInflater)parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflator.inflate(R.layout.adapter_real_time_bill, parent, false);
			}
			ImageView icon = ViewHolder.get(convertView, R.id.icon);
			TextView type_tv = ViewHolder.get(convertView, R.id.type_tv);
			TextView money_tv = ViewHolder.get(convertView, R.id.money_tv);
			LinearLayout jk_ly = ViewHolder.get(convertView, R.id.jk_ly);
			TextView jk_tv = ViewHolder.get(convertView, R.id.jk_tv);
			TextView jkTime_tv = ViewHolder.get(convertView, R.id.jkTime_tv);
			LinearLayout ck_ly = ViewHolder.get(convertView, R.id.ck_ly);
			TextView ck_tv = ViewHolder.get(convertView, R.id.ck_tv);
			TextView ckTime_tv = ViewHolder.get(convertView, R.id.ckTime_tv);
			LinearLayout sfz_ly = ViewHolder.get(convertView, R.id.sfz_ly);
			TextView sfz_tv = ViewHolder.get(convertView, R.id.sfz_tv);
			TextView sfzTime_tv = ViewHolder.get(convertView, R.id.sfzTime_tv);
			RealTimeBill obj = mList.get(position);
			// Type 1 shows the entry and exit stations with their times, while types 2 to 4 use
			// the single station row instead. Each branch sets the visibility of all three detail
			// rows, because a recycled view may still show another type's layout.
			if(obj.type == 1) {
				jk_ly.setVisibility(View.VISIBLE);
				ck_ly.setVisibility(View.VISIBLE);
				sfz_ly.setVisibility(View.GONE);
				money_tv.setTextColor(getResources().getColor(R.color.word_red));
				icon.setImageResource(R.drawable.bill_detail_roadtoll);
				type_tv.setText("通行费");
				jk_tv.setText("入口:" + StringUtil.removeNull(obj.instationname));
				jkTime_tv.setText(StringUtil.removeNull(obj.inoperateon));
				ck_tv.setText("出口:" + StringUtil.removeNull(obj.stationname));
				ckTime_tv.setText(StringUtil.removeNull(obj.opton));
				money_tv.setText(StringUtil.removeNull(obj.money));
			} else if(obj.type == 2) {
				// Type 2 is a toll with only one station: its name and entry time go in the
				// station row.
				jk_ly.setVisibility(View.GONE);
				ck_ly.setVisibility(View.GONE);
				sfz_ly.setVisibility(View.VISIBLE);
				money_tv.setTextColor(getResources().getColor(R.color.word_red));
				icon.setImageResource(R.drawable.bill_detail_roadtoll);
				type_tv.setText("通行费");
				sfz_tv.setVisibility(View.VISIBLE);
				sfz_tv.setText("收费站:" + StringUtil.removeNull(obj.stationname));
				sfzTime_tv.setText(StringUtil.removeNull(obj.inoperateon));
				money_tv.setText(StringUtil.removeNull(obj.money));
			} else if(obj.type == 3) {
				// Type 3 is a top-up. The station label is hidden but its time line shows the
				// operation time, and the amount gets a plus sign, so "50" reads "+50".
				jk_ly.setVisibility(View.GONE);
				ck_ly.setVisibility(View.GONE);
				sfz_ly.setVisibility(View.VISIBLE);
				money_tv.setTextColor(getResources().getColor(R.color.mainc));
				icon.setImageResource(R.drawable.bill_detail_recharge);
				type_tv.setText("充值记录");
				sfz_tv.setVisibility(View.GONE);
				sfzTime_tv.setText(StringUtil.removeNull(obj.opton));
				money_tv.setText("+" + StringUtil.removeNull(obj.money));
			} else if(obj.type == 4) {
				// Type 4 takes its title from optdesc and shows the amount without a sign.
				jk_ly.setVisibility(View.GONE);
				ck_ly.setVisibility(View.GONE);
				sfz_ly.setVisibility(View.VISIBLE);
				money_tv.setTextColor(getResources().getColor(R.color.mainc));
				icon.setImageResource(R.drawable.bill_detail_micropay);
				type_tv.setText(StringUtil.removeNull(obj.optdesc));
				sfz_tv.setVisibility(View.GONE);
				sfzTime_tv.setText(StringUtil.removeNull(obj.opton));
				money_tv.setText(StringUtil.removeNull(obj.money));
			}
			
			return convertView;
		}
	}
	public int getBillType() {
		return billType;
	}
	@Override
	   public void onResume() {
	      super.onResume();
	      // Reports only while this fragment's user-visible hint is set, so a fragment that is
	      // resumed but hidden is not counted.
	      if (getUserVisibleHint()) {
	         onVisibilityChangedToUser(true, false);
	      }
	   }

	   @Override
	   public void onPause() {
	      super.onPause();
	      if (getUserVisibleHint()) {
	         onVisibilityChangedToUser(false, false);
	      }
	   }

	   @Override
	   public void setUserVisibleHint(boolean isVisibleToUser) {
	      super.setUserVisibleHint(isVisibleToUser);
	      // Reports only when the fragment is resumed; a hint set before onResume is counted by
	      // onResume instead, so no view is counted twice.
	      if (isResumed()) {
	         onVisibilityChangedToUser(isVisibleToUser, true);
	      }
	   }

	   /**
	    * Starts or ends a Umeng page named after the bill type; for example, billType 2 gives
	    * "账单2". Both calls are skipped while pageName is null.
	    */
	   public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
	      if (isVisibleToUser) {
	         // 相当于Fragment的onResume
	    	  if(pageName != null) {
	    		  MobclickAgent.onPageStart("账单" + this.billType);
	    		  MobclickAgent.onResume(getActivity());
	    	  }
	      } else {
	         // 相当于Fragment的onPause
	    	  if(pageName != null) {
	    		  MobclickAgent.onPageEnd("账单" + this.billType);
	    		  MobclickAgent.onPause(getActivity());
	    	  }
	      }
	   }
}
