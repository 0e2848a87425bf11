/*
 * Shows the user's saved routes, each with a subscribe switch and a right-side delete action. The
 * first task fills the shared list field, and its callback creates the adapter and attaches both
 * listeners. Toggling a switch calls myRouteDySwitch and, on success, updates the matching Route's
 * isdy. Deleting calls delRoute and then refetches up to 100 routes into the same list.
 * phoneNumber from the logged-in user identifies the account for both the switch and the refetch.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.WdlxAdapter;
import com.dranevo.env.bean.Route;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的路线
 */
public class SysSetUpWdlxActivity extends BaseDetailActivity {

	private ImageView title_back_img;
	private PullToRefreshListView mListView;
	private WdlxAdapter mAdapter;
	private TextView titleTv;
	/**
	 * One list is shared by the adapter and all three helper objects. It is always changed in
	 * place and never replaced.
	 */
	private List<Route> list = new ArrayList<Route>();
	private String phoneNumber = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_syssetup_wdlx);
		initView(); // 初始化布局
		this.bindListener(); // 绑定事件
		setWaitMsg("信息获取中...");
		showDialog(DIALOG1_KEY);
		new MyAsyncTask(obj, "getRouteListByParam", "_getRouteListByParam")
				.execute();
	}

	private void initView() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("我的路线");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		mListView = (PullToRefreshListView) findViewById(R.id.listview);
		// This number identifies the user for the subscribe switch and for the refetch after a
		// delete.
		phoneNumber = StringUtil.removeNull(MyApp.getUser_2().getPhoneNumber());
	}

	private Object obj = new Object() {
		// Empties the list, adds one Route with lxid "1" marked subscribed, and returns the same
		// list object.
		public List<Route> getRouteListByParam(String param) {
			list.clear();
			Route o = new Route();
			o.setIsdy("1");
			o.setLxid("1");
			o.setName("11234");
			list.add(o);
			return list;
		}

		@SuppressWarnings("unchecked")
		@SuppressLint("NewApi")
		public void _getRouteListByParam(String param) {
			List<Route> result = (List<Route>) p_result;
			// This calls the one-argument rootViewDisplay defined below, which switches the list
			// background.
			rootViewDisplay(result.size() > 0);
			// The adapter is bound to the field list, the same object that call returned, so the
			// later refills in delRouteObj show up after notifyDataSetChanged.
			mAdapter = new WdlxAdapter(SysSetUpWdlxActivity.this, list);
			// The listeners can only be attached here, after the first load, because this is where
			// the adapter is created.
			mAdapter.setOnDyCheckedChangeListener(new WdlxAdapter.OnDyCheckedChangeListener() {
				
				@Override
				public void onDyCheckedChange(CompoundButton buttonView,
						boolean isChecked, int position) {
					// getItem reads from the shared list. The task param is "lxid,isdy", so
					// unchecking route 1 sends "1,0".
					Route route=(Route) mAdapter.getItem(position);
					String isdy=isChecked?"1":"0";
					new MyAsyncTask(dyRouteObj,"dyRoute","_dyRoute",route.getLxid()+","+isdy).execute();
				}
			});
			
			mAdapter.setOnRightItemClickListener(new WdlxAdapter.onRightItemClickListener() {

				@Override
				public void onRightItemClick(View v,int position) {
					Route route=(Route) mAdapter.getItem(position);
					setWaitMsg("路线删除中...");
					showDialog(DIALOG1_KEY);
					new MyAsyncTask(delRouteObj,"delRoute","_delRoute",route.getLxid()).execute();
				}
			});
			mListView.setAdapter(mAdapter);
		}

	};
	
	//删除
	private Object delRouteObj = new Object() {
		public boolean delRoute(String param) {
			boolean bool=getService().delRoute(param);
			if(bool){
				// This runs inside the task's call, before the callback. On success the list is
				// emptied and refilled with page "1" of size "100", so at most 100 routes are
				// shown. On failure the list is unchanged.
				SysSetUpWdlxActivity.this.list.clear();
				SysSetUpWdlxActivity.this.list.addAll(SysSetUpWdlxActivity.this.getService().getRoutePageByParam(phoneNumber, "1", "100").getResult());
			}
			return bool;
		}

		public void _delRoute(String param) {
			boolean b = (Boolean) p_result;
			// Redraws from the list that delRoute already refreshed.
			mAdapter.notifyDataSetChanged();
		}
	};
	
	//订阅开关
	private Object dyRouteObj = new Object() {
		public boolean dyRoute(String param) {
			// param "3,1" gives lxid "3" and isdy "1".
			String lxid=param.split(",")[0];
			String isdy=param.split(",")[1];
			return getService().myRouteDySwitch(phoneNumber, lxid, isdy);
		}

		public void _dyRoute(String param) {
			boolean b = (Boolean) p_result;
			if (b) {
				// Every route with that lxid gets the new flag, but only when the service returns
				// true. Otherwise the redraw uses the stored flag.
				for (Route r : list) {
					if (param.split(",")[0].equals(r.getLxid())) r.setIsdy(param.split(",")[1]);
				}
			}
			mAdapter.notifyDataSetChanged();
		}
	};

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	// 有数据时显示浅灰背景，否则显示"暂无"图片
	protected void rootViewDisplay(boolean hasData) {
		if (hasData) {
			mListView.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			mListView.setBackgroundResource(R.drawable.zanwu);
		}
	}
}
