/*
 * Lets the user choose a region in two steps, starting from the region looked up for the current
 * coordinates. With an empty xzqhCode the list shows top-level regions; tapping one loads its
 * children. The level of the first returned item decides whether a tap drills down or completes
 * the choice. With isGetArea true, the chosen name is returned as the "areaName" result.
 * Otherwise, for a logged-in user, it is saved to the profile through MyAsyncTask, using
 * updateUserHandler's call and _callback methods. Back, by button or key, closes at level "1" and
 * otherwise reloads the top level.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.AreaPAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.bean.Area;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/*
 * 地区
 */
public class AreaPActivity extends BaseActivity {
	Context context;
	private TextView title_text;
	private ImageView title_back_img;
	private LinearLayout l1;
	private RelativeLayout rl;
	private TextView xzqhname_tv;
	private PullToRefreshListView plistview;
	private ListView actListView;
	private AreaPAdapter mAdapter;

	private List<Area> _list = new ArrayList<Area>();
	private String xzqhCode = "";
	/**
	 * Level of the regions currently listed, taken from the server data. It stays "0" until a list
	 * loads, and at "0" back reloads instead of closing.
	 */
	private String level = "0";
	/**
	 * Index 0 holds the chosen top-level name and index 1 the second-level name. They are joined
	 * with a space, so "A" and "B" give "A B".
	 */
	private String[] xzqhName = new String[2];
	private String xzqhNameStr = "";
	private boolean isGetArea = false;//是否获取地区

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_parea);
		context = this;
		// false means changing the user's saved region; true means returning the choice to the
		// caller.
		isGetArea = getIntent().getBooleanExtra("isGetArea", false);//false:切换地区；true:获取地区
		initView();
		initOther();
		bindListener();
	}

	/*
	 * 方法名称：initView
	 */
	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_text.setText("地区");
		l1 = (LinearLayout) findViewById(R.id.l1);
		rl = (RelativeLayout) this.findViewById(R.id.rl);
		xzqhname_tv = (TextView) findViewById(R.id.xzqhname_tv);
		plistview = (PullToRefreshListView) this.findViewById(R.id.plistview);
	}

	/*
	 * 方法名称：initOther
	 */
	private void initOther() {
		//禁用下拉刷新
		plistview.setMode(PullToRefreshBase.Mode.DISABLED);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new AreaPAdapter(this, _list);
		actListView.setAdapter(mAdapter);
		//这里定位，获取所在区域
		MyApplication.showDialog(context);
		RepositoryService.sysService.getLocation(MyApplication.lng, MyApplication.lat, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				MyApplication.hideDialog();
				ResultBean rb = JSON.parseObject(json, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					Area area = JSON.parseObject(rb.result, Area.class);
					xzqhNameStr = StringUtil.removeNull(area.xzqhName);
					xzqhname_tv.setText(xzqhNameStr);
					getXzqhList();
				}
			}
		});
	}

	/*
	 * 方法名称：bindListener
	 */
	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Back from the top level closes. From a child level, it clears the code and
				// reloads the top level.
				if (level.equals("1")) {
					finish();
				}else {
					xzqhCode = "";
					getXzqhList();
				}
			}
		});
		plistview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				Area temBean = (Area) parent.getAdapter().getItem(position);
				xzqhCode = StringUtil.removeNull(temBean.xzqhCode);
				// A second-level pick completes the choice; picks at any other level drill down
				// using the tapped code.
				if (level.equals("2")) {
					xzqhName[1] = StringUtil.removeNull(temBean.xzqhName);
					xzqhNameStr = xzqhName[0] + " " + xzqhName[1];
					if (isGetArea) {
						//返回结果
						Intent intent = new Intent();
						intent.putExtra("areaName", xzqhNameStr);
						setResult(RESULT_OK,intent);
						finish();
					}else {
						// Without a logged-in user, a completed pick in change mode does nothing.
						if (MyApplication.user!=null) {
							//设置地区
							new MyAsyncTask(updateUserHandler, "call", "_callback").execute();
						}
					}
				}else {
					// The current-location row is hidden while children are listed. getXzqhList
					// shows it again whenever the code is empty.
					l1.setVisibility(View.GONE);
					xzqhName[0] = StringUtil.removeNull(temBean.xzqhName);
					getXzqhList();
				}
			}
		});
		rl.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (isGetArea) {
					//返回结果
					Intent intent = new Intent();
					intent.putExtra("areaName", xzqhNameStr);
					setResult(RESULT_OK,intent);
					finish();
				}else {
					// Saving the located name needs more than one character in the row and a
					// logged-in user.
					if (xzqhname_tv.getText().length() > 1 && MyApplication.user != null) {
						xzqhNameStr = StringUtil.removeNull(xzqhname_tv.getText().toString());
						new MyAsyncTask(updateUserHandler, "call", "_callback").execute();
					}
				}
			}
		});
	}

	/**
	 * 方法名称：getXzqhList
	 */
	private void getXzqhList() {
		if (xzqhCode.length() == 0) {
			l1.setVisibility(View.VISIBLE);
		}
		RepositoryService.sysService.getXzqhList(MyApplication.getAccountId(), xzqhCode, new Response.Listener<String>() {
			@Override
			public void onResponse(String json) {
				ResultBean rb = JSON.parseObject(json, ResultBean.class);
				if (VlifeUtil.checkResultBean(rb)) {
					_list.clear();
					List<Area> l = JSON.parseArray(rb.result, Area.class);
					// Level comes from the first item. An empty or null result keeps the previous
					// level and leaves the list empty.
					if (l != null && l.size() > 0) {
						level = l.get(0).level;
					}
					if (l != null) {
						_list.addAll(l);
					}
					// A non-empty list gets a plain background, and an empty one shows the zanwu
					// drawable.
					if (_list != null && _list.size() > 0) {
						plistview.setBackgroundColor(Color.parseColor("#F6F6F6"));
					} else {
						plistview.setBackgroundResource(R.drawable.zanwu);
					}
					mAdapter.notifyDataSetChanged();
					plistview.onRefreshComplete();
				}
			}
		});
	}

	/**
	 * MyAsyncTask receives this object with the method names "call" and "_callback" at both call
	 * sites.
	 */
	private Object updateUserHandler = new Object() {
		public BaseJsonBean<String> call(String arg) {
			// Resends the user's current profile fields, with nulls turned into strings by
			// removeNull. Only the region changes, set to xzqhNameStr, and the last argument is
			// "".
			return getService().updateUserMsg(MyApplication.getAccountId(),
					StringUtil.removeNull(MyApplication.user.name),
					StringUtil.removeNull(MyApplication.user.sex),
					StringUtil.removeNull(MyApplication.user.nickName),
					StringUtil.removeNull(MyApplication.user.qq),
					StringUtil.removeNull(MyApplication.user.email),
					xzqhNameStr,
					StringUtil.removeNull(MyApplication.user.address),
					"");
		}
		public void _callback(String arg) {
			BaseJsonBean<String> result = (BaseJsonBean<String>) p_result;
			// Only status "200" stores the new region on the user and closes. Any other status
			// leaves the screen open without a message.
			if (result.getStatus().equals("200")) {
				MyApplication.user.xzqh = xzqhNameStr;
				Toast.makeText(AreaPActivity.this, "设置成功！", Toast.LENGTH_SHORT).show();
				AreaPActivity.this.finish();
			}
		}
	};

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Repeats from a held key are ignored. The back key is handled here without calling super,
		// and false is returned for every key.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			if (level.equals("1")) {
				finish();
			}else {
				xzqhCode = "";
				getXzqhList();
			}
		}
		return false;
	}

}
