/*
 * Loads and lists alert messages for one account and one message type, chosen by the "type" intent
 * extra. onCreate works out the account id, reads the extra, shows a wait dialog and hands obj
 * plus two method names to MyAsyncTask. getAlertMsgPageByParam fetches into the shared list field.
 * _getAlertMsgPageByParam then reads p_result and either binds an adapter or shows the empty
 * placeholder.
 */
package com.dranevo.env.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.dranevo.env.R;
import com.dranevo.env.adapter.AlertMsgAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AlertMsg;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

public class AlertMsgActivity extends BaseActivity{
	
	private ListView mListView;
	private List<AlertMsg> list = new ArrayList<AlertMsg>();
	private AlertMsgAdapter mAdapter;
	/**
	 * Stays empty when no user is logged in; the fetch then falls back to the push token.
	 */
	private String account_id="";
	private String type="1";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_syssetup_txxx);
		if (getMyApplication().getUser_2()!=null) {
			account_id= StringUtil.removeNull(getMyApplication().getUser_2().getAccount_id());
		}
		initView();
		bindListener();
		setWaitMsg("信息获取中...");
		showDialog(DIALOG1_KEY);
		new MyAsyncTask(obj, "getAlertMsgPageByParam", "_getAlertMsgPageByParam").execute();
		
	}

	private void initView() {
		mListView = (ListView) findViewById(R.id.txxx_listView);
		// Overwrites the default "1"; getStringExtra yields null when the extra is absent.
		type = this.getIntent().getStringExtra("type");
	}

	private void bindListener() {

	}
	
	protected void rootViewDisplay(boolean hasData) {
		if (hasData){
			mListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
		}else {
			mListView.setBackgroundResource(R.drawable.zanwu);
		}
		
	}
	
	// 非UI线程，请求网络数据
	private Object obj = new Object() {
		public List<AlertMsg> getAlertMsgPageByParam(String s){
			if(account_id.equals("")){
				try {
					account_id=getMyApplication().getToken();
				} catch (Exception e) {
				}
			}
			
			list=getService().getAlertMsgPageByParam(account_id, type, "", "", 1, 50).getResult();
			return list;
		}
		/**
		 * 更新UI
		 * @param s
		 */
		public void _getAlertMsgPageByParam(String s){
			@SuppressWarnings("unchecked")
			List<AlertMsg> result = (List<AlertMsg>) p_result;
			if (result!=null && result.size()>0) {
				// The adapter is built from the list field that the fetch assigned, not from the
				// cast result.
				mAdapter = new AlertMsgAdapter(AlertMsgActivity.this, list);
				mListView.setAdapter(mAdapter);
			}else {
				rootViewDisplay(false);
			}
		} 
	};
}
