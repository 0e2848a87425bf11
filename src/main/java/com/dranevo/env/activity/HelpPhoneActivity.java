/*
 * Shows roadside rescue phone numbers as a paged list under pinned section headers, and dials the
 * number the user taps. onCreate builds the views and the adapter, then loads page 1; pulling up
 * from the end raises pageNo and loads the next page. Each passing response appends to phones and
 * regroups every phone loaded so far into _list, which the adapter shares. A failed page rolls
 * pageNo back. A tap stores the cleaned number in callPhoneNumber and asks for CALL_PHONE, and
 * permissionSuccess with code 1 places the call.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.adapter.HelpPhoneAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HelpPhone;
import com.dranevo.env.bean.HelpPhoneGroup;
import com.dranevo.env.custom.PullToRefreshPinnedHeaderListView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 道路救援
 *
 */
public class HelpPhoneActivity extends BaseActivity {
	private TextView title_text;// 标题栏文字
	private ImageView title_back_img;// 标题栏返回按钮
	/**
	 * The pull-to-refresh wrapper; the rows live in the ListView it returns as its refreshable
	 * view.
	 */
	private PullToRefreshPinnedHeaderListView plistview;
	private ListView actListView; // 数据列表
	private HelpPhoneAdapter mAdapter;
	Context context;
	// 列表源数据
	private List<HelpPhoneGroup> _list = new ArrayList<>();
	// 已加载的全部电话
	private List<HelpPhone> phones = new ArrayList<>();
	/**
	 * The 1-based page that loadData asks for: raised before each pull, lowered again when that
	 * page fails, so the next pull retries the same page.
	 */
	private int pageNo = 1;
	private int pageSize = 10;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_help_phone);
		context = this;
		initView();
		initOther();
		bindListener();
	}

	private void initView() {
		title_text = (TextView)findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text.setText("道路救援");
		plistview = (PullToRefreshPinnedHeaderListView) findViewById(R.id.plistview);
	}

	private void initOther() {
		// Only pulling past the bottom refreshes, so loads only ever append pages; page 1 is never
		// reloaded.
		plistview.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);

		mAdapter = new HelpPhoneAdapter(this, _list);
		actListView.setAdapter(mAdapter);
		
		mAdapter.setOnClickListener(new HelpPhoneAdapter.onClickListener() {
			
			@Override
			public void onClick(View v,int section, int position) {
				// The adapter resolves the tapped row from its group index and its position inside
				// that group.
				HelpPhone obj = (HelpPhone)mAdapter.getItem(section, position);
				// Dashes are dropped for the tel: URI, e.g. "0551-123" becomes "0551123". The
				// number is kept because the call is started later, in permissionSuccess, and
				// request code 1 ties the two together.
				callPhoneNumber = StringUtil.removeNull(obj.phoneNumber).replace("-", "");
				requestPermission(new String[]{Manifest.permission.CALL_PHONE}, 1);
			}
		});
		
		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener() {
			@Override
			public void onRefresh(PullToRefreshBase refreshView) {
				// Raised before loadData because loadData reads pageNo when it builds the request.
				pageNo++;
				loadData();
			}
		});

		loadData();
	}

	private void loadData() {
		// Each request shows the dialog, and both the success and the error listener hide it.
		MyApplication.showDialog(context);
		RepositoryService.sysService.getRescuePhone(MyApplication.lng, MyApplication.lat, pageNo, pageSize, new Response.Listener<String>() {

			@Override
			public void onResponse(String response) {
				// The dialog is hidden before parsing, so it closes on any response. Only a
				// passing result adds rows; the refresh ends on any response.
				MyApplication.hideDialog();
				ResultBean rb = JSON.parseObject(response,ResultBean.class);
				if(VlifeUtil.checkResultBean(rb))
				{
				List<HelpPhone> list = JSON.parseArray(rb.result,HelpPhone.class);
				// The groups are rebuilt from every phone loaded so far, so a type spanning two
				// pages stays one group. The adapter holds this same list.
				phones.addAll(list);
				_list.clear();
				_list.addAll(getList(phones));
				mAdapter.notifyDataSetChanged();
				}
				else if(pageNo > 1)
					pageNo--;
				// Ending the refresh on both paths lets the list be pulled again.
				plistview.onRefreshComplete();
			}
			
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				MyApplication.hideDialog();
				// Page 1 is never lowered, so pageNo stays at least 1.
				if (pageNo > 1) pageNo--;
				ToastUtil.showToast(context, "加载失败，请稍后重试");
				plistview.onRefreshComplete();
			}
		});
		

	}
	
	private void bindListener() {
		// 头部返回按钮点击事件
		title_back_img.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}
	
	/**
	 * Groups phones by their type string and skips phones whose type is empty. Types "0", "1" and
	 * "2" get fixed titles, and any other type keeps its raw string as title. The groups are then
	 * sorted by type, because HashMap key order is undefined. Example: types "1", "0", "1" give
	 * group "0" with one phone, then group "1" with two.
	 */
	private List<HelpPhoneGroup> getList(List<HelpPhone> retList)
	{
		List<HelpPhoneGroup> list = new ArrayList<HelpPhoneGroup>(); 
		Map<String,List<HelpPhone>> maps = new HashMap<>();
		for(HelpPhone phone:retList)
		{
			String type = StringUtil.removeNull(phone.type);
			if(type.equals(""))
				continue;
			List<HelpPhone> _list;
			if(!maps.containsKey(type))
			{
				_list = new ArrayList<>();
				_list.add(phone);
				maps.put(type, _list);
			}else
			{
				_list = maps.get(type);
				_list.add(phone);
				maps.put(type, _list);
			}
		}
		
		Set<String> key = maps.keySet();
		Iterator it = key.iterator();
		while(it.hasNext())
		{
			String s = (String)it.next();
			// Each list in the map was created holding its first phone, so every group has at
			// least one element.
			List<HelpPhone> _list = maps.get(s);
			HelpPhoneGroup group = new HelpPhoneGroup();
			group.list = _list;
			// Only the title is renamed; the sort below still reads the raw type from the group's
			// first phone.
			if(s.equals("0")){
				s = "官方热线";
			}
			if(s.equals("1")){
				s = "保险热线";
			}
			if(s.equals("2")){
				s = "附近热线";
			}
			
			group.title = s;
			list.add(group);
		}
		
		// Types compare as strings, so "10" sorts before "2".
		Collections.sort(list, new Comparator<HelpPhoneGroup>() {

			@Override
			public int compare(HelpPhoneGroup lhs, HelpPhoneGroup rhs) {
				return lhs.list.get(0).type.compareTo(rhs.list.get(0).type);
			}
		});
		return list;
	}
	
	/**
	 * 权限请求成功接口
	 * @param requestCode
	 */
	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		// Only request code 1 is handled. ACTION_CALL dials at once, without the dialer
		// confirmation. A SecurityException is caught and ignored, so in that case nothing
		// happens.
		switch (requestCode){
			case 1:
				try {
					//用intent启动拨打电话
					Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"+callPhoneNumber));
					startActivity(intent);
				}catch (SecurityException e){
				}
				break;
		}
	}
	public void onResume() {
		super.onResume();
		// Page "rescuepage" is opened here and closed in onPause, so the two calls stay paired.
		MobclickAgent.onPageStart("rescuepage");
		MobclickAgent.onResume(this);
	}

	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("rescuepage");
		MobclickAgent.onPause(this);
	}
}
