/*
 * Lists trip activities from the server in a pull-to-refresh recycler that also loads more on
 * scroll. A refresh clears the shared list and fetches the first page, while load-more requests
 * the relative path stored in nextPage. Both feed setData, which appends the parsed items and
 * records the next path. refreshGeneration ties the two together: a page request started before a
 * newer refresh discards its response, so old pages are not appended to the fresh list. The right
 * title icon opens AddTripActivity.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.TravelActivityAdapter;
import com.travel.common.MyItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class TravelActivityListActivity extends BaseActivity{
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_right_iv)
    ImageView title_right_iv;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;


    Context context;
    TravelActivityAdapter mAdapter;
    List<TripActivity> list = new ArrayList<TripActivity>();
    /**
     * Relative path of the next page, taken from the last accepted response. Empty or null means
     * there is none.
     */
    String nextPage = "";
    /**
     * Raised by every refresh and captured by getNextData. For example, a page request started at
     * 3 ignores its reply if a refresh has since raised the value to 4.
     */
    int refreshGeneration = 0;

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_list);
        context = this;
        ButterKnife.bind(this);
        // initView must run before initData, because getActivityList immediately uses mAdapter and
        // the swipe layout.
        initView();
        initData();
        bindListener();
    }
    /*初始化界面*/
    private void initView(){
        title_text.setText("轻游活动");
        title_right_iv.setVisibility(View.VISIBLE);
        //分割线
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration(0, 0, 0, DisplayUtils.dip2px(context, 10)));
        mAdapter = new TravelActivityAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }
    /*加载数据*/
    private void initData(){
        getActivityList();
    }
    /*绑定监听事件*/
    private void bindListener(){
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //下拉刷新
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            public void onRefresh() {
                getActivityList();
            }
        });
        //上拉加载
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // loadMoreComplate is called by getNextData once the request finishes.
                getNextData();
            }
        });
        //添加活动
        title_right_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, AddTripActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 获取活动列表数据
     */
    private void getActivityList() {
        // The generation is raised and the list emptied before the request, so any page request
        // still in flight becomes stale and rows vanish at once. If the request fails, the list
        // stays empty and the empty-text view is not updated.
        m_swiperelayout.setRefreshing(true);
        refreshGeneration++;
        list.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).getActivityList(), new BaseSubscriber<ResponseBody>(context, false) {
            // The spinner is hidden on either completion or error.
            @Override
            public void onCompleted() {
                m_swiperelayout.setRefreshing(false);
            }
            @Override public void onError(Throwable e) {
                m_swiperelayout.setRefreshing(false);
            }
            @Override
            public void onNext(ResponseBody responseBody) {
                setData(responseBody);
            }
        });
    }

    private void getNextData() {
        // Without a next path, no request is made. The spinner and load-more state are reset, and
        // a toast says there is no more.
        if (nextPage != null && !"".equals(nextPage)) {
            m_swiperelayout.setRefreshing(true);
            final int generation = refreshGeneration;
            // nextPage is relative and is joined to SERVER_URL here.
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL + nextPage), new BaseSubscriber<ResponseBody>(context, false) {
                // Load-more state is released on both completion and error, so the list can ask
                // again.
                @Override
                public void onCompleted() {
                    m_swiperelayout.setRefreshing(false);
                    m_listview.loadMoreComplate();
                }

                @Override
                public void onError(Throwable e) {
                    m_swiperelayout.setRefreshing(false);
                    m_listview.loadMoreComplate();
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // For a stale generation only the data is dropped; the spinner and load-more
                    // reset still run in onCompleted.
                    if (generation == refreshGeneration) {
                        setData(responseBody);
                    }
                }
            });
        } else {
            m_swiperelayout.setRefreshing(false);
            m_listview.loadMoreComplate();
            ToastUtil.showToast(context, "没有更多了!");
        }
    }

    /**
     * 解析返回数据并刷新列表
     */
    private void setData(ResponseBody responseBody) {
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        // A response that fails to parse or carries a nonzero code changes nothing, including
        // nextPage.
        if (zingResponse != null && zingResponse.getCode() == 0) {
            // nextPage is overwritten on every accepted response, so a last page with no next path
            // ends further loading.
            nextPage = StringUtil.removeNull(zingResponse.getNext());
            List<TripActivity> tl = Arrays.asList(zingResponse.tripActivityList);
            // Items are appended, so a refresh depends on getActivityList having cleared the list
            // first.
            list.addAll(tl);
            mAdapter.notifyDataSetChanged();
            // The empty text replaces the list only when no items remain after appending.
            if (list != null && list.size() > 0) {
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            } else {
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause so the analytics agent can track this screen's
        // sessions.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
