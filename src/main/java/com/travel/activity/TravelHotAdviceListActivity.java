/*
 * Shows a paged list of hot activities in a RecyclerView with pull-to-refresh and load-more.
 * nearbyDynamicList clears the list and requests the first page, and getNextData requests the page
 * whose path the last response left in nextPage. Both hand their response to setData, which stores
 * the next path, appends the items and switches between the list and the empty label. The adapter
 * holds the same list object, so initView must create it before initData starts the first request.
 */
package com.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.TravelHotAdviceAdapter;
import com.travel.common.MyItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.plain.nano.PagePartItem;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 热门活动列表页
 *
 */
public class TravelHotAdviceListActivity extends BaseActivity {

	@Bind(R.id.title_text)
	TextView title_text;
	@Bind(R.id.title_back_img)
	ImageView title_back_img;
	@Bind(R.id.m_listview)
	SameRecyclerView m_listview;
	@Bind(R.id.tv_data_empty)
	TextView tv_data_empty;
	@Bind(R.id.m_swiperelayout)
	SwipeRefreshLayout m_swiperelayout;
	
	/**
	 * Shared with mAdapter by reference; it is emptied only in nearbyDynamicList and filled only
	 * in setData.
	 */
	List<PagePartItem>list=new ArrayList<PagePartItem>();
	TravelHotAdviceAdapter mAdapter;
	Context context;
	/**
	 * A null or "" value means no further page, and getNextData then makes no request.
	 */
	String nextPage="";//下一页的地址

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.travel_activity_nearby_dynamic_list);
		context = this;
		ButterKnife.bind(this);
		initView();
		initData();
		bindListener();
	}

	private void initView() {
		title_text.setText("热门活动");

		LinearLayoutManager linearLayoutManager;
		linearLayoutManager = new WrapContentLinearLayoutManager(context,
				LinearLayoutManager.VERTICAL, false);
		m_listview.setLayoutManager(linearLayoutManager);
		m_listview.addItemDecoration(new MyItemDecoration());
		mAdapter=new TravelHotAdviceAdapter(context, list);
		m_listview.setAdapter(mAdapter);
	}

	private void initData() {
		nearbyDynamicList();
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				finish();
			}
		});
		//刷新
		m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onRefresh() {
				//重新获取热门活动列表
				nearbyDynamicList();
			}
		});
		//加载
		m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {

			@Override
			public void onLoadMore() {
				// loadMoreComplate is called by getNextData once the request finishes.
				getNextData();
			}
		});
	}
	/**
	 * 获取热门活动列表
	 */
	private void nearbyDynamicList(){
		// Clearing before the request removes stale rows at once and keeps the new first page from
		// being appended to old data. nextPage is not reset here; only a successful response
		// overwrites it.
		m_swiperelayout.setRefreshing(true);
		// 清空集合
		list.clear();
		mAdapter.notifyDataSetChanged();
		HttpUtils.execute(RestClient.getApiService(1).hotadvice(), new BaseSubscriber<ResponseBody>(context,false) {
			@Override
			public void onCompleted() {m_swiperelayout.setRefreshing(false);}
			@Override
			public void onError(Throwable e) {m_swiperelayout.setRefreshing(false);}
			@Override
			public void onNext(ResponseBody responseBody) {setData(responseBody);}
		});
	}
	
	/**
	 * 获取下一页数据
	 */
	private void getNextData(){
		// With no next path, the load-more state ends immediately and the user is told there is
		// nothing more.
		if(nextPage==null||"".equals(nextPage)){
			m_swiperelayout.setRefreshing(false);
			m_listview.loadMoreComplate();
			ToastUtil.showToast(context, "没有更多了!");
			return;
		}
		m_swiperelayout.setRefreshing(true);
		HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL + nextPage), new BaseSubscriber<ResponseBody>(context,false) {
			@Override
			public void onCompleted() {m_swiperelayout.setRefreshing(false); m_listview.loadMoreComplate();}
			// The error path also ends refreshing and load-more, so a failed page does not leave
			// the list stuck loading.
			@Override
			public void onError(Throwable e) {m_swiperelayout.setRefreshing(false); m_listview.loadMoreComplate();}
			@Override
			public void onNext(ResponseBody responseBody) {setData(responseBody);}
			
		});
	}
	private void setData(ResponseBody responseBody){
		ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
		// A null or nonzero-code response is ignored: nextPage and the list stay as they were, so
		// the next load-more asks for the same page again.
		if (zingResponse == null || zingResponse.getCode() != 0) {
			return;
		}
		// 下一页的地址
		nextPage =StringUtil.removeNull(zingResponse.getNext());

		// Pages are appended, so after two pages of 10 items the list holds 20; only a refresh
		// empties it.
		List<PagePartItem> tl = Arrays.asList(zingResponse.pagePartItemList);
		// 把数据保存到集合里
		list.addAll(tl);
		// 刷新
		mAdapter.notifyDataSetChanged();
		// 判断list数据是否为空.
		if (list != null && list.size() > 0) {
			// The empty label appears only when the whole list is empty, for example after a
			// refresh whose first page has no items.
			m_listview.setVisibility(View.VISIBLE);
			tv_data_empty.setVisibility(View.GONE);

		} else {
			m_listview.setVisibility(View.GONE);
			tv_data_empty.setVisibility(View.VISIBLE);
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
