/*
 * Lists the user's TroubleSheet work sheets for one status, loaded page by page from
 * RepositoryService.etcService.getUserEtcWrokSheetList with the server token, status, type, pageNo
 * and pageSize. onCreateView restores status from the arguments and binds plistview;
 * onActivityCreated creates the adapter, loads page 1 and attaches the pull listeners. Pull down
 * resets to page 1 and pull up asks for the next page, both through initData. onResume, onPause
 * and setUserVisibleHint funnel into onVisibilityChangedToUser, which reports page start and end
 * to MobclickAgent. The inner FrSubmitAdapter draws each sheet with a status icon, and tapping a
 * row opens FaultReportViewActivity with its trouble_id.
 */
package com.dranevo.env.fragment;

import android.content.Context;
import android.content.Intent;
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
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.faultreport.FaultReportViewActivity;
import com.dranevo.env.faultreport.TroubleSheet;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ViewHolder;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/**
 * 上报工单列表
 */
public class FrSubmitFragment extends Fragment {

	@Bind(R.id.plistview)            PullToRefreshListView plistview;
	/**
	 * Sent with each request and appended to the analytics page names; nothing in this class
	 * changes it from -1, so those names end in -1.
	 */
	int type=-1;
	/**
	 * Page of the last request: pull up raises it before loading, and a failed response for a
	 * later page lowers it again.
	 */
	int pageNo= 1;
	int pageSize = 10;
	FrSubmitAdapter  mAdapter;
	/**
	 * The same list object is handed to FrSubmitAdapter, so the changes initData makes here appear
	 * after notifyDataSetChanged.
	 */
	List<TroubleSheet> mList =  new ArrayList<TroubleSheet>();

	/**
	 * Status filter sent to the server; 0 when no arguments were supplied.
	 */
	int status;

	public FrSubmitFragment() {
	}

	/**
	 * Only this constructor sets pageName and keeps status in the arguments. The system recreates
	 * the fragment with the no-argument constructor and those arguments, from which onCreateView
	 * sets status and pageName again; an instance without them never reports analytics.
	 */
	public FrSubmitFragment(int status) {
		this.status=status;
		pageName = this.getClass().getSimpleName();
		Bundle args = new Bundle();
		args.putInt("status", status);
		setArguments(args);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// pageName is set here as well as in the constructor, so a recreated instance that has
		// arguments still reports analytics.
		if(getArguments()!=null){
			status = getArguments().getInt("status");
			pageName = this.getClass().getSimpleName();
		}
		// Reuses the fact list layout, which provides the plistview id that the binder looks up.
		View view = View.inflate(getActivity(), R.layout.fragment_fact_list, null);
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// initView must run before initData, because the response handler calls mAdapter and
		// plistview.
		initView();
		initData();
		bindListener();
	}

	/**初始化界面*/
	private void initView() {
		plistview.setMode(PullToRefreshBase.Mode.BOTH);              //可上拉可下拉
		registerForContextMenu(plistview.getRefreshableView());
		mAdapter= new FrSubmitAdapter(mList);
		plistview.getRefreshableView().setAdapter(mAdapter);

	}

	/**初始化数据*/
	private void initData() {
		// The response is handled with the pageNo current when it arrives: a successful page 1
		// replaces mList, a later page appends to it, and a failed later page rolls pageNo back by
		// one so the next pull up asks for the same page.
		RepositoryService.etcService.getUserEtcWrokSheetList(MyApplication.getTokenServer(), status, type, pageNo, pageSize, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb= JSON.parseObject(response,ResultBean.class);
				if(VlifeUtil.checkResultBean(rb)){
					List<TroubleSheet>   tList=JSON.parseArray(rb.result, TroubleSheet.class);
					if(pageNo==1){
						mList.clear();
					}
					if(tList!=null){
						mList.addAll(tList);
					}
					mAdapter.notifyDataSetChanged();
				}else if(pageNo>1){
					pageNo--;
				}
				// Called on both success and failure, so the refresh indicator always stops; an
				// empty list then shows the zanwu drawable as the background.
				plistview.onRefreshComplete();
				if(mList!=null && mList.size()>0){
					plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
				}else{
					plistview.setBackgroundResource(R.drawable.zanwu);
				}
			}
		});
	}

	private void bindListener() {
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo = 1;
				initData();
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo++;
				initData();
			}
		});
	}


	@Override
	public void onResume() {
		super.onResume();
		// Reports visibility only if the hint says visible, so a hidden page in a pager does not
		// start an analytics page.
		if (this.getUserVisibleHint())
			onVisibilityChangedToUser(true, false);
	}

	@Override
	public void onPause() {
		super.onPause();
		if (this.getUserVisibleHint())
			onVisibilityChangedToUser(false, false);
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		// Before resume nothing is reported here, because onResume reports instead; a hint of true
		// set before resume is therefore counted once.
		if (this.isResumed()) {
			onVisibilityChangedToUser(isVisibleToUser, true);
		}
	}

	/**
	 * Null unless set by the int constructor or from arguments in onCreateView; while null, no
	 * analytics calls are made.
	 */
	String pageName;
	public void onVisibilityChangedToUser(boolean isVisibleToUser, boolean isHappenedInSetUserVisibleHintMethod) {
		if (isVisibleToUser) {
			if(pageName!=null){
				// onPageStart and onPageEnd use the same name, so each start is matched by an end
				// with an equal label.
				MobclickAgent.onPageStart("我的工单列表"+type);
				MobclickAgent.onResume(this.getActivity());
			}
		} else {
			if(pageName!=null){
				MobclickAgent.onPageEnd("我的工单列表"+type);
				MobclickAgent.onPause(this.getActivity());
			}
		}
	}

	/**
	 * An inner class, so it can call the fragment's getResources, getActivity and startActivity.
	 */
	class FrSubmitAdapter extends BaseAdapter {
		private List<TroubleSheet> mList;

		public FrSubmitAdapter(List<TroubleSheet> mList) {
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
			// The row position serves as the item id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = inflater.inflate(R.layout.adapter_fr_item, parent, false);
			}

			LinearLayout item = ViewHolder.get(convertView, R.id.item);
			TextView sljbhTv = ViewHolder.get(convertView, R.id.sljbhTv);
			ImageView shztIv = ViewHolder.get(convertView, R.id.shztIv);
			TextView lxTv = ViewHolder.get(convertView, R.id.lxTv);
			TextView sjTv = ViewHolder.get(convertView, R.id.sjTv);
			TextView msTv = ViewHolder.get(convertView, R.id.msTv);
			TextView wtgyyTv = ViewHolder.get(convertView, R.id.wtgyyTv);

			final TroubleSheet obj = mList.get(position);
			sljbhTv.setText("受理件编号：" + StringUtil.removeNull(obj.trouble_id));

			// Every branch sets both the icon and the visibility of wtgyyTv, because a reused row
			// would otherwise keep the previous row's state. Status 1 shows failure_reason in
			// red1, status 3 shows it in word_ccc, and any other status hides it.
			if (obj.status == 0) {
				// 待审核
				shztIv.setImageResource(R.drawable.tips_check);
				wtgyyTv.setVisibility(View.GONE);
			} else if (obj.status == 1) {
				shztIv.setImageResource(R.drawable.tips_pass);
				wtgyyTv.setText(StringUtil.removeNull(obj.failure_reason));
				wtgyyTv.setVisibility(View.VISIBLE);
				wtgyyTv.setTextColor(getResources().getColor(R.color.red1));
			} else if (obj.status == 2) {
				// 处理中
				shztIv.setImageResource(R.drawable.tips_deal);
				wtgyyTv.setVisibility(View.GONE);
			} else if (obj.status == 3) {
				// 已完结
				shztIv.setImageResource(R.drawable.tips_finish);
				wtgyyTv.setVisibility(View.VISIBLE);
				wtgyyTv.setText(StringUtil.removeNull(obj.failure_reason));
				wtgyyTv.setTextColor(getResources().getColor(R.color.word_ccc));
			} else {
				// 未知
				shztIv.setImageResource(R.drawable.tips_check);
				wtgyyTv.setVisibility(View.GONE);
			}

			lxTv.setText("类型：" + StringUtil.removeNull(obj.type_name));
			sjTv.setText("时间：" + StringUtil.removeNull(obj.trouble_time));
			msTv.setText("描述：" + StringUtil.removeNull(obj.trouble_description));

			// Sheets of type 3 hide the description. Both branches set the visibility, for the
			// same reuse reason.
			if (obj.type == 3) {
				msTv.setVisibility(View.GONE);
			} else {
				msTv.setVisibility(View.VISIBLE);
			}

			// A new listener is set on each bind, capturing this row's obj, so a reused row opens
			// its current sheet.
			item.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					Intent intent = new Intent(getActivity(), FaultReportViewActivity.class);
					intent.putExtra("trouble_id", obj.trouble_id);
					startActivity(intent);
				}
			});
			return convertView;
		}
	}
}
