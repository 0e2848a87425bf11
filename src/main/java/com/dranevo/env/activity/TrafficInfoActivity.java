/*
 * Lists traffic entries for the road id passed as the roadId intent extra, pageSize at a time in a
 * pull-to-refresh list. initData requests page pageNumber; page 1 replaces _list, later pages
 * append to it, and the adapter is then notified. Pull down resets to page 1 and pull up moves one
 * page on. A failed result check or a network error steps a later page back. rootViewDisplay
 * switches the list background between a plain color and the empty-state image.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ListView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.dranevo.env.R;
import com.dranevo.env.adapter.TrafficInfoAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Traffic;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class TrafficInfoActivity extends BaseActivity {
	private PullToRefreshListView ptrListView;
	private ListView listView;
	private TrafficInfoAdapter adapter;
	public String roadId;
	private int pageNumber = 1;
	private int pageSize = 10;
	private List<Traffic> _list = new ArrayList<Traffic>();
	Context context;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_traffic_info);
		// removeNull keeps roadId non-null before it is sent with every page request.
		roadId = StringUtil
				.removeNull(this.getIntent().getStringExtra("roadId"));
		context = this;
		initView();
		// The first page is loaded only here; after that, only the pull gestures load data.
		initData();
		bindListener();
	}

	private void initView() {
		ptrListView = (PullToRefreshListView) findViewById(R.id.traffic_info_listview);
		ptrListView.setMode(PullToRefreshBase.Mode.BOTH);
		listView = ptrListView.getRefreshableView();
		registerForContextMenu(listView);
		adapter = new TrafficInfoAdapter(this, _list);
		listView.setAdapter(adapter);
	}

	private void initData() {
		MyApplication.showDialog(context);
		RepositoryService.lkService.getSSLKPageBylxbm(roadId, pageNumber,
				pageSize, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response,
								ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
							List<Traffic> tl = JSON.parseArray(rb.result,
									Traffic.class);
							// A null parse leaves the rows and the background unchanged, but the
							// refresh still completes below.
							if (tl != null) {
								if (pageNumber == 1)
									_list.clear();
								_list.addAll(tl);
								// Driven by the total row count, so an empty page 1 shows the
								// zanwu image, while an empty later page keeps the earlier rows.
								rootViewDisplay(_list.size() > 0);
								adapter.notifyDataSetChanged();
							}
						} else if (pageNumber > 1) {
							pageNumber--;
						}
						ptrListView.onRefreshComplete();
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						MyApplication.hideDialog();
						// A network error steps back just like a failed check, so the same page is
						// asked for on the next pull up.
						if (pageNumber > 1) pageNumber--;
						ToastUtil.showToast(context, "加载失败，请稍后重试");
						ptrListView.onRefreshComplete();
					}
				});
	}

	private void bindListener() {
		ptrListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				pageNumber = 1;
				initData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Stepped back when the page fails the result check.
				pageNumber++;
				initData();
			}
		});
	}

	protected void rootViewDisplay(boolean displayList) {
		if (displayList) {
			// The empty state does not hide the list; it only changes the list's background.
			listView.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			listView.setBackgroundResource(R.drawable.zanwu);
		}
	}
}
