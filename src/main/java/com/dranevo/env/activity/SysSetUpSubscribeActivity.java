/*
 * Lists the user's traffic subscriptions in a pull-up-to-load-more list, fetched page by page from
 * getService().getMySubscibe for the logged-in account. Three helper objects are handed to
 * MyAsyncTask together with the names of their call and callback methods: objFun loads a page, obj
 * switches a subscription flag, and delObj removes an item and reloads from page one. The fields
 * pageNo, subs_type and refid carry state from the listeners to these objects. When the screen is
 * opened from a push, the push id narrows the query and the first loaded item is opened at once
 * through jump. jump sends type 2 items to the map and type 1 items to route search.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.SubscribeAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Station;
import com.dranevo.env.custom.DeleteDialog;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.maplk.activity.MapRouteSearchActivity;
import com.dranevo.env.maplk.bean.BaseLkBean;
import com.dranevo.env.utils.GsonUtil;
import com.dranevo.env.utils.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 定制路况
 *
 */
public class SysSetUpSubscribeActivity extends BaseActivity {

	private ImageView title_back_img;
	private PullToRefreshListView plistview;
	private ListView actListView;
	private TextView titleTv;
	
	/**
	 * This backing list is shared with SubscribeAdapter. It is cleared and refilled in place, so
	 * the adapter keeps seeing the same object.
	 */
	private List<Map<String, String>> _list = new ArrayList<Map<String, String>>();
	private SubscribeAdapter mAdapter;
	/**
	 * Stays empty when no user is logged in, and service calls then pass an empty account.
	 */
	private String account_id = "";
	/**
	 * pageNo is 1-based. Pulling up increments it before loading, and a load that returns null
	 * rolls it back.
	 */
	private int pageNo = 1, pageSize = 10;
	/**
	 * Set by the long-press listener and read by delObj.call. jump also overwrites subs_type.
	 */
	private String subs_type = "",refid="";
	/**
	 * Set only when the screen is opened from a push; otherwise it is passed to getMySubscibe
	 * empty.
	 */
	private String subscibe_id="";
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_syssetup_subscribe);
		if (getMyApplication().getUser_2() != null) {
			account_id = StringUtil.removeNull(getMyApplication().getUser_2().getAccount_id());
		}
		this.initView(); // 初始化布局
		this.initOther(); // 初始化其他
		this.bindListener(); // 绑定事件
		// The push id is read before the first load below starts, so that load's call includes it.
		if (getIntent().getBooleanExtra("push", false)) {// 推送
			subscibe_id = StringUtil.removeNull(getIntent().getStringExtra("custom_app_bid"));
		}
		// 加载数据
		setWaitMsg("信息获取中...");
		showDialog(DIALOG1_KEY);
		new MyAsyncTask(objFun, "call", "_callback").execute();

	}

	private void initView() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("定制路况");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		plistview = (PullToRefreshListView) findViewById(R.id.plistview);
	}

	private void initOther() {
		// Only pull-from-end is enabled, so a refresh always loads the next page and never reloads
		// page 1.
		plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new SubscribeAdapter(this, _list);
		actListView.setAdapter(mAdapter);
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				pageNo++;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}
		});
	}

	private Object objFun = new Object() {
		public List<Map<String, String>> call(String param) {
			return getService().getMySubscibe(account_id, subscibe_id,pageNo, pageSize);
		}

		@SuppressWarnings("unchecked")
		public void _callback(String param) {
			// Page 1 replaces the list and later pages append to it. For example, if pageNo is 2
			// and the server returns 10 rows after an earlier 10, the list holds 20 rows.
			if (pageNo == 1) {
				_list.clear();
			}
			if (p_result != null) _list.addAll((List<Map<String, String>>) p_result);
			else if (pageNo > 1) pageNo--;
			rootViewDisplay(_list.size() > 0, plistview);
			mAdapter.notifyDataSetChanged();
			plistview.onRefreshComplete();
			// The push flag stays on the intent, so every completed load, including later pages,
			// opens the first item again.
			if (getIntent().getBooleanExtra("push", false)) {// 推送
				if(_list!=null && _list.size()>0){
					jump(_list.get(0));
				}
			}
		}

	};

	private Object obj = new Object() {
		public boolean call(String param) {
			// param has the form "subs_type,refid,isdy", built in the checked-change listener; for
			// example, "1,42,1" gives isdy 1. The locals shadow the fields of the same name, so
			// those fields are left untouched.
			String[] parr=param.split(",");
			String subs_type=parr[0];
			String refid=parr[1];
			int isdy=Integer.parseInt(parr[2]);
			
			return getService().updateMySubscibe(account_id, subs_type,refid, isdy);
		}

		public void _callback(String param) {
			Boolean b = (Boolean) p_result;
			if (b != null && b) {
				for (Map<String, String> m : _list) {
					// The prefix match on "subs_type,refid," finds rows with the same type and id.
					// The new flag is the text after the last comma, so "1,42,0" sets isdy to "0".
					if (param.startsWith(StringUtil.removeNull(m.get("subs_type")) + "," + StringUtil.removeNull(m.get("refid")) + ",")) m.put("isdy", param.substring(param.lastIndexOf(",") + 1));
				}
			} else {
				// On failure the rows keep their old isdy, and the redraw below shows the stored
				// values.
				Toast.makeText(SysSetUpSubscribeActivity.this, "操作失败", Toast.LENGTH_SHORT).show();
			}
			mAdapter.notifyDataSetChanged();
		}
	};
	
	private Object delObj = new Object() {
		public boolean call(String param) {
			// Reads the subs_type and refid fields, so it removes the item that was last
			// long-pressed.
			return getService().removeMySubscibe(account_id, subs_type,refid);
		}

		public void _callback(String param) {
			Boolean b = (Boolean) p_result;
			if (b) {
				// Resetting to page 1 makes _callback clear the list before refilling it.
				pageNo = 1;
				new MyAsyncTask(objFun, "call", "_callback").execute();
			}
		}
	};

	private void bindListener() {
		//后退
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		//定制接口
		mAdapter.setOnCheckedChangeListener(new SubscribeAdapter.onCheckedChangeListener() {

			@Override
			public void onCheckedChangeClick(CompoundButton buttonView, boolean isChecked,
					Map<String, String> map) {
				String subs_type=StringUtil.removeNull(map.get("subs_type"));
				String refid=StringUtil.removeNull(map.get("refid"));
				String isdy=isChecked?"1":"0";
				// The three values are joined with commas in the order that obj.call splits them.
				new MyAsyncTask(obj, "call", "_callback",subs_type+","+refid+","+isdy).execute();
			}
		});
		//长按删除
		mAdapter.setOnLongClickListener(new SubscribeAdapter.onLongClickListener() {
			@Override
			public boolean onLongClickClick(View v, Map<String, String> map,
					int postion) {
				// These are stored in fields rather than passed to the task, because delObj.call
				// reads them only once the dialog is confirmed.
				refid=StringUtil.removeNull(map.get("refid"));
				subs_type=StringUtil.removeNull(map.get("subs_type"));
				DeleteDialog dialog=new DeleteDialog(SysSetUpSubscribeActivity.this,R.style.loading_dialog,new DeleteDialog.onDeleteDialogListener() {
					@Override
					public void onClick(View view) {
						new MyAsyncTask(delObj, "call", "_callback").execute();
					}
				});
				dialog.show();
				return true;
			}
		});
		//点击跳转
		mAdapter.setOnClickListener(new SubscribeAdapter.onClickListener() {
			@Override
			public boolean onClick(View v, Map<String, String> map, int postion) {
				jump(map);
				return false;
			}
		});
	}
	
	private void jump(Map<String, String> map){
		subs_type=StringUtil.removeNull(map.get("subs_type"));
		BaseLkBean bjb=new BaseLkBean();
		String location=StringUtil.removeNull(map.get("location"));
		String name=StringUtil.removeNull(map.get("name"));
		String refid=StringUtil.removeNull(map.get("refid"));
		// Type "2" is a single station opened in MapActivity, type "1" is a route opened in
		// MapRouteSearchActivity, and any other type opens nothing.
		bjb.setType(StringUtil.getIntByObj(StringUtil.removeNull(map.get("subs_type"))));
		if(subs_type.equals("2")){
			//跳转地图
			Station device=new Station();
			device.setName(name);
			// A station location is "lng lat" separated by a space. Fewer than two parts returns
			// without navigating.
			String[] lArr = location.split(" ");
			if(lArr.length<2){
				return;
			}
			device.setLng(lArr[0]);
			device.setLat(lArr[1]);
			device.setStationid(refid);
			bjb.setValue(device);
			String json =GsonUtil.getInstant().toJson(bjb);
			Intent intent = new Intent(SysSetUpSubscribeActivity.this,MapActivity.class);
			intent.putExtra("fromModel", "MapSearch");
			intent.putExtra("bjbJson", json);
			startActivity(intent);
		}else if(subs_type.equals("1")){
			//路径下打开地图
			double slng=0,slat=0,elng=0,elat=0;
			String sname="",ename="";
			// A route location is a comma-separated list of "lng lat" points; the first is the
			// start and the last is the end. Strings of 10 characters or fewer leave all four
			// coordinates at 0.
			if(!location.equals("") && location.length()>10){
				String[] arr = location.split(",");
				String[] fllArr = arr[0].split(" ");
				String[] ellArr = arr[arr.length-1].split(" ");
				slng=Double.parseDouble(fllArr[0]);
				slat=Double.parseDouble(fllArr[1]);
				
				elng=Double.parseDouble(ellArr[0]);
				elat=Double.parseDouble(ellArr[1]);
			}
			// A name such as "A-B" gives start "A" and end "B". Names of 3 characters or fewer, or
			// names without a dash, leave both empty.
			if(!name.equals("") && name.length()>3 && name.split("-").length>1){
				sname=name.split("-")[0];
				ename=name.split("-")[1];
			}
			
			Intent intent=new Intent(this, MapRouteSearchActivity.class);
			intent.putExtra("slng", slng);
			intent.putExtra("slat", slat);
			intent.putExtra("elng", elng);
			intent.putExtra("elat", elat);
			intent.putExtra("sname", sname);
			intent.putExtra("ename", ename);
			intent.putExtra("fromModel", "DY");
			startActivity(intent);
		}
	}

}
