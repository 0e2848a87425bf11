/*
 * Loads the toll stations managed by the current account into PStationAdapter and sends the whole
 * adapter list back as JSON when the parent tab's title_left_tv is tapped. The screen expects to
 * run inside ProfessionalFactTabActivity, because bindListener casts getParent() to reach that
 * button. The load starts once from initOther; pull-to-refresh is disabled, so the list is not
 * reloaded while the screen is open.
 */
package com.dranevo.env.pf.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.pf.adapter.PStationAdapter;
import com.dranevo.env.pf.bean.PStation;

import java.util.ArrayList;
import java.util.List;

/**
 * 专业收费站
 */
public class ProfessionalStationActivity extends BaseActivity {

	private PullToRefreshListView plistview;
	private ListView actListView;
	private PStationAdapter mAdapter;
	private List<PStation> _list = new ArrayList<PStation>();
	private Button submit_bt;
	private String account_id="";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pstation);
		initView();
		initOther();
		bindListener();
	}

	/**
	 * 初始化控件
	 */
	private void initView() {
		plistview = (PullToRefreshListView) findViewById(R.id.plistview);
		submit_bt = (Button) findViewById(R.id.submit_bt);

	}

	/**
	 * 其他初始化
	 */
	private void initOther() {
		try {
			// With no readable user, account_id is empty and the service calls are still made with
			// it.
			account_id = getMyApplication().getUser_2().getAccount_id();
		} catch (Exception e) {
			account_id = "";
		}
		// Pull-to-refresh is disabled, so the list is loaded once and onRefreshComplete in the
		// callback only resets the widget.
		plistview.setMode(PullToRefreshBase.Mode.DISABLED);
		actListView = plistview.getRefreshableView();
		actListView.setDividerHeight(10);
		registerForContextMenu(actListView);
		mAdapter=new PStationAdapter(this, _list);
		actListView.setAdapter(mAdapter);
		setWaitMsg("信息获取中...");
		showDialog(0);
		new MyAsyncTask(objFun, "call", "_callback").execute();

	}

	/**
	 * 给控件添加监听器
	 */
	private void bindListener() {
		//收费站提交
		submit_bt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
			}
		});
		//标题栏发送
		((ProfessionalFactTabActivity)getParent()).title_left_tv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submitFun();
			}
		});

	}

	private void submitFun(){
		// The whole adapter list is sent, not only changed rows; an empty list shows "无更新数据" and
		// no request is made.
		if(mAdapter.getmList()!=null&&mAdapter.getmList().size()>0){
			
			List<PStation> l = mAdapter.getmList();
			Gson gson = new Gson(); 
			// Gson writes the list as a JSON array of PStation objects, which call passes to
			// postManageStationList as its string parameter.
			String jsonList = gson.toJson(l);
			setWaitMsg("数据提交中...");
			showDialog(0);
			new MyAsyncTask(objSubmit, "call", "_callback",jsonList).execute();
		}else{
			Toast.makeText(ProfessionalStationActivity.this, "无更新数据", Toast.LENGTH_SHORT).show();
		}
	}

	private Object objFun = new Object() {
		public List<PStation> call(String param) {
			return getService().getManageStationList(account_id);
		}

		public void _callback(String param) {
			// The list is appended, not cleared, so it relies on this load running once per
			// screen.
			_list.addAll((List<PStation>)p_result);
			if (_list != null && _list.size() > 0) {
				hasData = true;
			} else {
				hasData = false;
			}
			rootViewDisplay(hasData);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};
	
	
	private Object objSubmit = new Object() {
		public boolean call(String param) {//json
			return getService().postManageStationList(account_id, param);
		}

		public void _callback(String param) {
			// Only success is reported to the user; a false result shows nothing.
			if((Boolean)p_result){
				Toast.makeText(ProfessionalStationActivity.this, "提交成功", Toast.LENGTH_SHORT).show();
			}
		}
	};

	/**
	 * Shows a light grey background when there are stations and the zanwu image in its place when
	 * the list is empty.
	 */
	protected void rootViewDisplay(boolean display) {
		if (display) {
			plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			plistview.setBackgroundResource(R.drawable.zanwu);
		}
	}

}
