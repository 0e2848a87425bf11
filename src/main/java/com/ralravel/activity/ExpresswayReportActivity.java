/*
 * Shows a paged news list in a pull-to-refresh view, with a carousel row at the top of the first
 * page. initData chains two requests: the carousel for "Page_Information" first, then the news
 * page for the current pageNo. Both append wrapper objects to the shared list that the adapter
 * renders. Pulling down resets to page 1 and clears the list; pulling up advances pageNo, and a
 * failed load steps it back so the next pull asks for the same page. Tapping a news row logs a
 * read for new items and opens its detail.
 */
package com.ralravel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.adapter.DranevoInforAdapter;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.DranevoInfor;
import com.dranevo.env.bean.DranevoInforP;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.ArrayList;
import java.util.List;

public class ExpresswayReportActivity extends BaseActivity{

	@Bind(R.id.title_text)
	TextView title_text;
	
	
	@Bind(R.id.plistview)
	PullToRefreshListView plistview;
	/**
	 * actListView is the inner ListView of plistview; it holds the adapter, the context menu and
	 * the item-click listener.
	 */
	ListView actListView;
	
	@OnClick(R.id.title_back_img)
	void goBack(View view){
		if(view.getId()==R.id.title_back_img){
			finish();
		}
	}
	
	DranevoInforAdapter mAdapter;
	int pageNo = 1;
	int pageSize = 10;
	/**
	 * The list holds two kinds of rows: one carousel wrapper carrying toplist, and news wrappers
	 * carrying dranevoInfo.
	 */
	List<DranevoInforP> list = new ArrayList<DranevoInforP>();
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_witgoinfor);
		
		ButterKnife.bind(this);
		
		initView();
		initData();
		bindListener();
		
	}
	
	private void initView(){
		title_text.setText("资讯");
		
		// Mode.BOTH turns on both pull-down refresh and pull-up loading, which drive the two
		// callbacks in bindListener.
		plistview.setMode(PullToRefreshBase.Mode.BOTH);
		actListView = plistview.getRefreshableView();
		registerForContextMenu(actListView);
		mAdapter = new DranevoInforAdapter(this, list);
		actListView.setAdapter(mAdapter);
	}
	
	private void initData() {
		RepositoryService.sysService.getPageCarouselList("Page_Information", new Response.Listener<String>() {
			@Override
			public void onResponse(String s) {
				ResultBean rb = JSON.parseObject(s, ResultBean.class);
				if (rb != null && rb.status.equals("200")) {
					List<HomePageBase> hpb=JSON.parseArray(rb.result, HomePageBase.class);
					// The carousel row is added only when pageNo is 1, so later pages never add a
					// second one; only the first HomePageBase is used.
					if(hpb!=null && hpb.size()>0 && hpb.get(0) !=null && pageNo==1){
						DranevoInforP wip=new DranevoInforP();
						wip.toplist=hpb.get(0).items;
						list.add(wip);//顶部轮播
					}
					// The loading dialog covers only the news request and is hidden as soon as
					// that response arrives.
					MyApplication.showDialog(ExpresswayReportActivity.this);
					RepositoryService.sysService.findInformationList(MyApplication.getTokenServer(), pageNo, pageSize, new Response.Listener<String>() {
						@Override
						public void onResponse(String s) {
							MyApplication.hideDialog();
							ResultBean rb = JSON.parseObject(s, ResultBean.class);
							if (rb != null && rb.status.equals("200")) {
								List<DranevoInfor> tl=JSON.parseArray(rb.result, DranevoInfor.class);
								for(int i=0;tl!=null && i<tl.size();i++){
									DranevoInforP wip=new DranevoInforP();
									wip.dranevoInfo=tl.get(i);
									list.add(wip);//资讯列表
								}
								mAdapter.notifyDataSetChanged();
								rootViewDisplay(list!=null && list.size()>0, plistview);
							} else if (pageNo > 1) {
								pageNo--;
							}
							// onRefreshComplete stops the pull indicator; it is called on every
							// path that reaches a response.
							plistview.onRefreshComplete();
						}
					});
				} else {
					if (pageNo > 1) {
						pageNo--;
					}
					plistview.onRefreshComplete();
				}
			}
		});
	}
	
	private void bindListener() {
		
		actListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1,
					int arg2, long arg3) {
				if(list!=null && list.size()>0){
					 // The position counts the header row the pull-to-refresh list adds, so
					 // tapping the first data row (position 1) reads list index 0.
					 DranevoInforP objP=list.get(arg2-1);
					 // Carousel rows and rows without news data are ignored; only news rows open a
					 // detail.
					 if((objP.toplist==null || objP.toplist.size()<=0) && objP.dranevoInfo!=null){
						 DranevoInfor obj=objP.dranevoInfo;
						 if(obj.isNew){
							// 添加已读日志
								RepositoryService.sysService.addPushFlowRefIdReadLog(MyApplication.getTokenServer(),
										MyApplication.deviceToken, obj.id, new Response.Listener<String>() {
											// The read-log response is ignored; the detail opens
											// whether or not logging succeeds.
											@Override
											public void onResponse(String s) {
											}
										});
						 }
						 //跳转资讯详情
				 	 	HomePageItem hpi=new HomePageItem();
						// The detail opens through the shared module router, with moduleCd
						// "Information", refType "Detail" and the item id as refId.
						hpi.moduleCd="Information";
						hpi.refType="Detail";
						hpi.refId=StringUtil.removeNull(obj.id);
						ModuleManager.homeJump(hpi, ExpresswayReportActivity.this);
					 }
				}
			}
		});

		plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2<ListView>() {
			@Override
			public void onPullDownToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The list is cleared and redrawn before reloading, so the carousel row is added
				// again for page 1 and no stale rows remain.
				pageNo=1;
				list.clear();
				mAdapter.notifyDataSetChanged();
				initData();
			}

			@Override
			public void onPullUpToRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// The page number is raised before loading; initData lowers it again if the load
				// fails.
				pageNo++;
				initData();
			}
		});
	}
	/**
	 * 根据是否有数据设置列表背景
	 * **/
	@Override
	protected void rootViewDisplay(boolean hasData, PullToRefreshListView listview) {
		// This is called only after a successful news load: a non-empty list gets a plain
		// background, and an empty one shows the zanwu placeholder drawable.
		if(hasData){
			listview.setBackgroundColor(Color.parseColor("#F6F6F6"));
		}else{
			listview.setBackgroundResource(R.drawable.zanwu);
		}
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Umeng session tracking is paired with onPause below.
		MobclickAgent.onResume(this);
	}
	
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	
}
