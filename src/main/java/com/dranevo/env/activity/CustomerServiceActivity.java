/*
 * Shows a pull-to-refresh list of service points fetched page by page from RepositoryService, with
 * a call, map and navigation action on each row. Pull down reloads page 1 and replaces the list,
 * pull up asks for the next page and appends to it, and pageNumber is stepped back if that request
 * fails. The list field is shared with the adapter, so every change to it is followed by
 * notifyDataSetChanged. Calling is split in two steps: a row click stores callPhoneNumber and asks
 * for CALL_PHONE, and permissionSuccess with request code 1 then dials the stored number.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.CustomerServiceAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CustomerService;
import com.dranevo.env.custom.selectimage.SelectImagePopWindows;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.WidgetManager;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务网点列表
 * @ClassName: CustomerServiceActivity 
 */
public class CustomerServiceActivity extends BaseActivity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_customer_service);

		context = this;
		initView();
		initOther();
		bindListener();
	}

	private TextView title_text;//标题
	private ImageView title_back_img;//返回
	private PullToRefreshListView pListview;
	private ListView actListView;
	private SelectImagePopWindows spw ;
	Context context;
	private CustomerServiceAdapter mAdapter;
	/**
	 * 1-based page sent with each request; the refresh listeners and the failure paths in
	 * getKfStationPage move it.
	 */
	private int pageNumber = 1;//页码
	private int pageSize = 15;
	/**
	 * Same list instance the adapter was built with, so it is cleared or extended in place and
	 * never reassigned.
	 */
	private List<CustomerService> _list = new ArrayList<CustomerService>();
	private void initView(){
		pListview = (PullToRefreshListView) findViewById(R.id.pListview);
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text.setText("服务网点");
	}
	
	private void initOther(){
		// BOTH turns on pull-down (reload) and pull-up (next page) gestures.
		pListview.setMode(PullToRefreshBase.Mode.BOTH);
		actListView = pListview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new CustomerServiceAdapter(context, _list);
	
		actListView.setAdapter(mAdapter);
		mAdapter.setOnClickListener(new CustomerServiceAdapter.onClickListener() {
			@Override
			public void onClick(View v,int position) {
				CustomerService obj = (CustomerService) mAdapter.getItem(position);
				// Dashes are removed before dialing, so "12-34" becomes "1234"; callPhoneNumber
				// must be set before the permission request because permissionSuccess reads it
				// later.
				callPhoneNumber = StringUtil.removeNull(obj.callno).replace("-", "");
				// Request code 1 must match the case in permissionSuccess, or the call is never
				// placed.
				requestPermission(new String[] { Manifest.permission.CALL_PHONE }, 1);
			}
		});
		mAdapter.setOnMapClickListener(new CustomerServiceAdapter.onMapClickListener() {
			
			@Override
			public void onMapClick(View v, int position) {
				CustomerService obj =  (CustomerService) mAdapter.getItem(position);
				Intent intent = new Intent(CustomerServiceActivity.this,MapActivity.class);
				intent.putExtra("f_lat", StringUtil.removeNull(obj.lat));
				intent.putExtra("f_lng", StringUtil.removeNull(obj.lng));
				intent.putExtra("f_id", StringUtil.removeNull(obj.clientid));
				intent.putExtra("fromModel", "Fjwd");
				// The map screen opens only when both lat and lng are non-empty; otherwise a toast
				// is shown instead.
				if(!StringUtil.removeNull(obj.lat).equals("") && !StringUtil.removeNull(obj.lng).equals("")){
					startActivity(intent);
				}else{
					Toast.makeText(CustomerServiceActivity.this, "该服务获取不到经纬度，无法定位！",Toast.LENGTH_SHORT).show();
				}
			}
		});
		
		mAdapter.setOnNvaClickListener(new CustomerServiceAdapter.onNvaClickListener() {
			
			@Override
			public void onNvaClick(View v, int position) {
				CustomerService obj =  (CustomerService) mAdapter.getItem(position);
				// Same coordinate check as the map action, done first so the parseDouble calls
				// below never get an empty string.
				if(StringUtil.removeNull(obj.lat).equals("") || StringUtil.removeNull(obj.lng).equals("")){
					Toast.makeText(CustomerServiceActivity.this, "该服务获取不到经纬度，无法定位！",Toast.LENGTH_SHORT).show();
					return;
				}
				WidgetManager.getInstance().setMapNavigation(CustomerServiceActivity.this,Double.parseDouble(obj.lat),
						Double.parseDouble(obj.lng),StringUtil.removeNull(obj.address),StringUtil.removeNull(obj.name));
			}
		});
		// First load, run after the adapter and listeners exist so the response has somewhere to
		// go.
		getKfStationPage();
		
	}
	
	private void bindListener(){
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		pListview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {

			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				pageNumber=1;
				getKfStationPage();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				pageNumber +=1;
				getKfStationPage();
			}
		});
	}

	/**
	 * The request carries the fixed code "340100", the app's stored longitude and latitude, and
	 * the current page and size; both listeners end by calling onRefreshComplete so the pull
	 * indicator always stops.
	 */
	private void getKfStationPage() {
		RepositoryService.etcService.getKfStationPage("340100",MyApplication.lng, MyApplication.lat, pageNumber, pageSize, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb=JSON.parseObject(response, ResultBean.class);
				if(VlifeUtil.checkResultBean(rb)){
					List<CustomerService> tl = JSON.parseArray(rb.result, CustomerService.class);
					// Clearing only on page 1 makes pull-down replace the list while later pages
					// append to it.
					if(pageNumber==1) _list.clear();
					if(tl != null){
						_list.addAll(tl);
						// An empty result on page 1 switches the list background to the
						// placeholder drawable.
						rootViewDisplay(_list.size() > 0);
						mAdapter.notifyDataSetChanged();
					}
				}else if(pageNumber>1){
					pageNumber--;
				}
				pListview.onRefreshComplete();
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				// Page 1 is never decremented, so pageNumber stays at least 1.
				if(pageNumber>1) pageNumber--;
				Toast.makeText(CustomerServiceActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
				pListview.onRefreshComplete();
			}
		});
	}
	
	protected void rootViewDisplay(boolean hasData){
		if(hasData){//有数据
			pListview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		}else{
			pListview.setBackgroundResource(R.drawable.zanwu);
		}
	}

	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		// Only request code 1, the phone permission asked for by the row click, is handled here.
		switch (requestCode){
			case 1:
				// A SecurityException from starting the call is caught and the call is dropped
				// without a message.
				try{
					//用intent启动拨打电话
					Intent intent =  new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+callPhoneNumber));
					startActivity(intent);
				}catch (SecurityException e){
				}
				break;
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
