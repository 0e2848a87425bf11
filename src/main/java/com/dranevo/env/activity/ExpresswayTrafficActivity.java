/*
 * Shows a list of road-status entries fetched in one request and opens a detail screen for a
 * tapped row. onCreate reads a keyword from the launching intent, looks up and wires the views,
 * then sends the request. The response is parsed from JSON and appended to the list field, and the
 * adapter is notified because it reads that same list object. The list background then switches
 * between a flat colour and the zanwu drawable depending on whether any rows arrived.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.adapter.ExpresswayTrafficAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HighWay;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

/*
 * 高速路况
 */
public class ExpresswayTrafficActivity extends BaseActivity {

	private ListView listView;
	private ExpresswayTrafficAdapter adapter;
	/**
	 * The adapter gets this same object by reference, so rows appear only after entries are added
	 * here and notifyDataSetChanged is called.
	 */
	private List<HighWay> list = new ArrayList<HighWay>();
	private TextView txtTitle;
	private ImageView title_head_img, title_right_img;
	Context context;
	private String keyword = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_expressway_traffic);
		// When the intent carries no "keyword" extra, getStringExtra returns null and replaces the
		// empty default, and that value is sent with the request.
		keyword = getIntent().getStringExtra("keyword");
		context = this;
		// findView must run first because initView and bindListener use the fields it assigns, and
		// the request goes last so the adapter exists when the response arrives.
		findView();
		initView();
		bindListener();
		getHighwayPageByParam();
	}

	private void findView() {
		listView = (ListView) findViewById(R.id.expressway_traffic_listview);
		txtTitle = (TextView) findViewById(R.id.title_text);
		title_head_img = (ImageView) findViewById(R.id.title_head_img);
		title_right_img = (ImageView) findViewById(R.id.title_share_img);
		title_right_img.setVisibility(View.GONE);
	}

	private void initView() {
		txtTitle.setText("高速路况");
		adapter = new ExpresswayTrafficAdapter(ExpresswayTrafficActivity.this,
				list);
		listView.setAdapter(adapter);
	}

	private void bindListener() {

		// 返回
		title_head_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// 条目点击
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The tapped position indexes the list directly, which matches the adapter's
				// getItem and getView using the same list.
				HighWay highWay = list.get(position);
				String roadName = highWay.name;// 道路名称
				String roadId = highWay.lxbm;// 道路联系编码
				Intent intent = new Intent(ExpresswayTrafficActivity.this,
						FacilitiesInfoActivity.class);
				intent.putExtra("roadName", roadName);
				intent.putExtra("roadId", roadId);
				startActivity(intent);
			}
		});
	}

	/**
	 * 高速路况
	 */
	private void getHighwayPageByParam() {
		MyApplication.showDialog(context);
		RepositoryService.etcService.getHighwayPageByParam("340000",
				keyword, 1, 50, new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						MyApplication.hideDialog();
						ResultBean rb = JSON.parseObject(response, ResultBean.class);
						// Rows are added and the background is changed only when checkResultBean
						// accepts the wrapper; otherwise the screen stays as it was.
						if (VlifeUtil.checkResultBean(rb)) {
							List<HighWay> result = JSON.parseArray(rb.result,
									HighWay.class);
							if (result != null) {
								list.addAll(result);
								adapter.notifyDataSetChanged();
							}
							// A null parse result or zero rows selects the zanwu background, while
							// one or more rows keeps the plain colour.
							rootViewDisplay(result != null && result.size() > 0 ? true
									: false);
						}
					}
				});
	}

	/**
	 * @param b 是否有数据
	 */
	protected void rootViewDisplay(boolean b) {
		// true gives a flat #F6F6F6 background behind the rows; false puts the zanwu drawable on
		// the list itself.
		if (b) {
			listView.setBackgroundColor(Color.parseColor("#F6F6F6"));
		} else {
			listView.setBackgroundResource(R.drawable.zanwu);
		}
	}
}
