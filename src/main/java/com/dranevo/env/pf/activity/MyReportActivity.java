/*
 * Lists the user's traffic reports, 10 per page, through MyReportAdapter, and loads the next page
 * on a pull from the end of the list. Only reports whose status is 0 respond to the row buttons.
 * Edit passes the report to the parent ProfessionalFactTabActivity and switches to its jtsj tab.
 * Cancel and end record a target status in statusById, run objUpdate on MyAsyncTask, and on
 * success write that status into the local list. Each object's call and _callback methods are
 * named to MyAsyncTask by strings, and _callback reads p_result cast to call's return type.
 */
package com.dranevo.env.pf.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.pf.adapter.MyReportAdapter;
import com.dranevo.env.pf.bean.LkinfoSubmit;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 我的上报
 */
public class MyReportActivity extends BaseActivity {

	private PullToRefreshListView plistview;
	private ListView actListView;
	private MyReportAdapter mAdapter;
	private List<LkinfoSubmit> _list = new ArrayList<LkinfoSubmit>();
	private int pageNumber = 1;
	private int pageSize = 10;
	private String account_id="";
	/**
	 * Target status sent by objUpdate for each report id: 1 to cancel, 2 to end a report. It is set
	 * just before each task starts, and call and _callback read it by the id.
	 */
	private Map<String, Integer> statusById = new ConcurrentHashMap<String, Integer>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_myreport);
		try {
			// If no logged-in user can be read, account_id falls back to empty rather than
			// stopping the screen from opening.
			account_id = getMyApplication().getUser_2().getAccount_id();
		} catch (Exception e) {
			account_id = "";
		}
		initView();
		initOther();
		bindListener();
		mAdapter = new MyReportAdapter(this,_list);
		mAdapter.setGzClickListener(new MyReportAdapter.onGzClickListener() {
			
			@SuppressLint("NewApi")
			@Override
			public void onGzClick(View v, int position) {
				//编辑
				LkinfoSubmit o =(LkinfoSubmit)mAdapter.getItem(position);
				// setChecked fires the tab activity's OnCheckedChangeListener, which swaps the
				// title buttons, but not buttonB's click listener, so isUpdate stays true for the
				// edit.
				if(o.getStatus()==0){
					((ProfessionalFactTabActivity)getParent()).getButtonB().setChecked(true);
					((ProfessionalFactTabActivity)getParent()).isUpdate=true;
					((ProfessionalFactTabActivity)getParent()).obj=o;
					((ProfessionalFactTabActivity)getParent()).getmTabHost().setCurrentTabByTag("jtsj");
				}
			}
		});
		mAdapter.setCxClickListener(new MyReportAdapter.onCxClickListener() {
			
			@Override
			public void onCxClick(View v, int position) {
				//撤销
				final LkinfoSubmit o =(LkinfoSubmit)mAdapter.getItem(position);
				if(o.getStatus()==0){
					statusById.put(o.getId(), 1);
					// The report id goes to MyAsyncTask as the parameter, which both call and
					// _callback receive and use to look up the status.
					new MyAsyncTask(objUpdate, "call", "_callback",o.getId()).execute();
				}
			}
		});
		mAdapter.setJcClickListener(new MyReportAdapter.onJcClickListener() {
			
			@Override
			public void onJcClick(View v, int position) {
				//结束上报
				LkinfoSubmit o =(LkinfoSubmit)mAdapter.getItem(position);
				if(o.getStatus()==0){
					statusById.put(o.getId(), 2);
					new MyAsyncTask(objUpdate, "call", "_callback",o.getId()).execute();
				}
			}
		});
		actListView.setAdapter(mAdapter);
		setWaitMsg("信息获取中...");
		showDialog(0);
		// The first load runs with pageNumber 1, so _callback clears _list before adding results.
		new MyAsyncTask(objFun, "call", "_callback").execute();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		plistview = (PullToRefreshListView) findViewById(R.id.plistview);

	}

	/**
	 * 其他初始化
	 */
	private void initOther() {
		// Only pull-up from the end is enabled, so refreshing always means loading the next page
		// and never reloading page 1.
		plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);

	}

	/**
	 * 给控件添加监听器
	 */
	private void bindListener() {
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				// The page is advanced before the request, and _callback undoes it if nothing came
				// back.
				pageNumber += 1;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}

		});
		
	}
	
	private Object objFun = new Object() {
		public List<LkinfoSubmit> call(String param) {
			return getService().professionalRevelationPage(account_id, pageNumber,pageSize).getResult();
		}

		public void _callback(String param) {
			// Only page 1 replaces the list; later pages append.
			if (pageNumber == 1) {
				_list.clear();
			}
			// A null result on a later page steps pageNumber back, so if page 3 fails the number
			// returns to 2 and the next pull asks for page 3 again.
			if (p_result != null) _list.addAll((List<LkinfoSubmit>) p_result);
			else if (pageNumber > 1) pageNumber--;

			rootViewDisplay(_list.size() > 0, plistview);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};
	
	private Object objUpdate = new Object() {
		public boolean call(String param) {
			// Sends the status recorded for this id, 1 to cancel or 2 to end, to the service.
			return getService().cancelProfessionalRevelation(account_id, param,statusById.get(param));
		}

		public void _callback(String param) {
			// Nothing in the list changes when the service returns false.
			if((Boolean)p_result){
				refreshData(param,statusById.get(param));
				mAdapter.notifyDataSetChanged();
 				plistview.onRefreshComplete();
			}
		}
	};
	/**
	 * Sets the new status on each entry whose id matches; once it is 1 or 2, the row buttons for
	 * that report no longer act, because they require status 0.
	 */
	private void refreshData(String id,int status){
		for (int i = 0; i <_list.size(); i++) {
			if(_list.get(i).getId().equals(id)){
			  	_list.get(i).setStatus(status);
			   }
		  }
	}


}
