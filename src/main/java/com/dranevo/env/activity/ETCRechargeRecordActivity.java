/*
 * Shows recharge records grouped under pinned section headers, in one of two modes chosen by the
 * moduleId extra. "zhjl" loads account records through getRechargeList with a date window, and
 * "kpjl" loads card records through getRechargeRecordPageByParam for the card of the passed Car.
 * Each load hands objFun or objkp to MyAsyncTask by the method names "call" and "_callback", and
 * the callback appends to the list shared with the adapter. Pull-up repeats the load for the
 * current mode, using eday, which each callback moves to the time of the last record it received.
 */
package com.dranevo.env.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.dranevo.env.R;
import com.dranevo.env.adapter.ETCRechargeRecordAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.VlifeBaseRecharge;
import com.dranevo.env.bean.VlifeRecharge;
import com.dranevo.env.custom.PullToRefreshPinnedHeaderListView;
import com.dranevo.env.recharge.SelectRechargeTypeActivity;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

import za.co.immedia.pinnedheaderlistview.PinnedHeaderListView;

/**
 * 充值记录
 * @ClassName: ETCRechargeRecordActivity 
 */
public class ETCRechargeRecordActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etc_recharge);
		context = this;
		// Any other moduleId value, including a missing one, starts no load at all.
		moduleId = StringUtil.removeNull(getIntent().getStringExtra("moduleId"));
		// The card mode reads car.cardno in objkp, so that mode depends on this extra being
		// present; when it is, its plate code becomes the title.
		car = (Car) getIntent().getSerializableExtra("car");
		if(car!=null){
			targetName = StringUtil.removeNull(car.plateCode);
		}
		plateCode = StringUtil.removeNull(getIntent().getStringExtra("plateCode"));
		dateEnd = StringUtil.removeNull(getIntent().getStringExtra("dateEnd"));
		initView();
		initOther();
		bindListener();
	}
	
	Context context;
	
	private RelativeLayout title_include;//充值记录第二种模式切换
	private ImageView title_back_img;//返回
	private TextView title_text;//标题
	private ETCRechargeRecordAdapter mAdapter;
	private PullToRefreshPinnedHeaderListView plistview;
	private ListView actListView;
	private String targetName = "充值记录";
	private String moduleId = "";
	private List<VlifeBaseRecharge> _list = new ArrayList<VlifeBaseRecharge>();
	private int pageNumber = 1;//页码
	/**
	 * pageNumber stays 1 and the size is large; later loads move forward through eday instead of
	 * through the page number.
	 */
	private int pageSize = 9999;
	private String sday = "";
	private String eday = "";
	/**
	 * Upper time bound of the next request; starts from dateEnd in account mode and then follows
	 * the last record loaded.
	 */
	private int cMonth =0;
	private Car car;
	
	private void initView() {
		title_include = (RelativeLayout) findViewById(R.id.title_include);
		plistview = (PullToRefreshPinnedHeaderListView) findViewById(R.id.plistview);
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text.setText(targetName);
	}

	private void initOther() {
		// Only pull-from-end is on, and the pull-down handler below does nothing.
		plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new ETCRechargeRecordAdapter(this, _list);
		actListView.setAdapter(mAdapter);
		if (moduleId.equals("zhjl")) {//账号记录
			title_include.setVisibility(View.GONE);
			if(!dateEnd.equals("")){
				// A non-empty date gets a midnight time, so "D" becomes "D 00:00:00" and is used
				// as the upper bound of the first account request.
				dateEnd = dateEnd+" 00:00:00";
				eday = dateEnd;
			}
			new MyAsyncTask(objFun, "call", "_callback").execute();
		} else if (moduleId.equals("kpjl")) {//卡片记录
			title_include.setVisibility(View.VISIBLE);
			setWaitMsg("信息获取中...");
			// Only the card mode shows the waiting dialog during its first load.
			showDialog(DIALOG1_KEY);
			new MyAsyncTask(objkp, "call", "_callback").execute();
		}
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		plistview.getRefreshableView().setOnItemClickListener(new PinnedHeaderListView.OnItemClickListener() {

			@Override
			public void onSectionClick(AdapterView<?> adapterView, View view,int section, long id) {
				
			}

			@Override
			public void onItemClick(AdapterView<?> adapterView, View view,int section, int position, long id) {
				// Rows are looked up by section and position within it: section picks the group in
				// the list, position the record inside that group.
				VlifeRecharge temBean = _list.get(section).getList().get(position);
				// The prompt appears only for records with isSuccess "1", isDeposite "0" and a
				// non-empty card number; any other tap does nothing.
				if(StringUtil.removeNull(temBean.getIsSuccess()).equals("1") && StringUtil.removeNull(temBean.getIsDeposite()).equals("0") && !StringUtil.removeNull(temBean.getEcardNo()).equals("")){
					AlertDialog.Builder builder = new AlertDialog.Builder(ETCRechargeRecordActivity.this); 
					builder.setMessage("您的徽通卡号为"+temBean.getEcardNo()+",请连接对应的卡片设备，完成操作！"); 
					builder.setTitle("提示"); 
					builder.setPositiveButton("确认", new DialogInterface.OnClickListener() { 
						@Override 
						public void onClick(DialogInterface dialog, int which) { 
							Intent intent = new Intent(ETCRechargeRecordActivity.this,SelectRechargeTypeActivity.class);
							startActivity(intent);
							
						} 
					}); 
					builder.setNegativeButton("取消", 
							new DialogInterface.OnClickListener() { 

								@Override 
								public void onClick(DialogInterface dialog, int which) { 
									dialog.dismiss(); 
								} 
							}); 

					builder.create().show();
				}
			}
		});
		
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
			@Override
			public void onPullDownToRefresh(PullToRefreshBase refreshView) {
				
			}

			@Override
			public void onPullUpToRefresh(PullToRefreshBase refreshView) {
				if (moduleId.equals("zhjl")) {//账号记录
					new MyAsyncTask(objFun, "call", "_callback").execute();
				} else if (moduleId.equals("kpjl")) {//卡片记录
					new MyAsyncTask(objkp, "call", "_callback").execute();
				}
			}
		});
	}
	
	String plateCode = "";
	String dateEnd = "";
	/**
	 * Account-mode loader; call runs the request and _callback reads the returned list from
	 * p_result.
	 */
	private Object objFun = new Object() {
		public List<VlifeBaseRecharge> call(String param) {
			return getService().getRechargeList(MyApplication.getAccountId(),
					pageNumber, pageSize, sday, eday,"");
		}

		@SuppressWarnings("unchecked")
		public void _callback(String param) {
			// A null or empty result still ends the refresh and updates the empty-state
			// background.
			List<VlifeBaseRecharge> list = (List<VlifeBaseRecharge>) p_result;
			if (list != null && list.size() > 0) {
				_list.addAll(list);
				// Only the first returned group is read for the next bound: if its last record has
				// time T, the next pull-up asks for records up to T.
				List<VlifeRecharge> sl = list.get(0).getList();
				if (sl.size() > 0) {
					eday = sl.get(sl.size() - 1).getTime();
				}
			}
			if (_list != null && _list.size() > 0) {
				hasData = true;
			}else{
				hasData = false;
			}
			rootViewDisplay(hasData);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};
	
	/**
	 * Card-mode loader; same callback flow as objFun, but the request takes the account id, the
	 * card number and eday.
	 */
	private Object objkp = new Object() {
		
		public List<VlifeBaseRecharge> call(String param) {
			return getService().getRechargeRecordPageByParam(StringUtil.removeNull(MyApplication.user.account_id), car.cardno,eday);
		}

		@SuppressWarnings("unchecked")
		public void _callback(String param) {
			List<VlifeBaseRecharge> list = (List<VlifeBaseRecharge>) p_result;
			if (list != null && list.size() > 0) {
				_list.addAll(list);
				List<VlifeRecharge> sl = list.get(0).getList();
				if (sl.size() > 0) {
					eday = sl.get(sl.size() - 1).getTime();
				}
			}
			if (_list != null && _list.size() > 0) {
				hasData = true;
			}else{
				hasData = false;
			}
			rootViewDisplay(hasData);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
		}
	};
	
	protected void rootViewDisplay(boolean hasData){
		if(hasData){//有数据
			plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		}else{
			plistview.setBackgroundResource(R.drawable.zanwu);
		}
	}
	
}
