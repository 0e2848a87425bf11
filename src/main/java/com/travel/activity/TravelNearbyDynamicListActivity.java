/*
 * Shows a paged list of nearby posts for a city code taken from the intent. nearbyDynamicList
 * clears the list and fetches the first page. getNextData follows the next-page path saved from
 * the last good response. Both hand the body to setData, which appends the entries, stores the new
 * next path and toggles the empty message. refreshGeneration counts refreshes, so a next-page
 * reply that arrives after a refresh has started is dropped instead of being appended to the new
 * list.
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

import com.travel.common.MyItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.FindNewAdapter;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class TravelNearbyDynamicListActivity extends BaseActivity {

    Context context;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;

    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;

    FindNewAdapter mAdapter;
    /**
     * Every change to this list is followed by notifyDataSetChanged on the adapter built from it.
     */
    List<Sense> list = new ArrayList<>();
    /**
     * Stays empty until a response supplies a next path, so a load-more before the first reply
     * only shows the no-more toast.
     */
    String nextPage = "";
    /**
     * Only nearbyDynamicList changes this value; getNextData compares it with a copy taken when
     * its request starts.
     */
    int refreshGeneration = 0;
    String cityCode = "340100";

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

    private void initView(){
        title_text.setText("附近动态");
        //设置RecyclerView样式
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration());
        //加载适配器
        mAdapter = new FindNewAdapter(context,list);
        m_listview.setAdapter(mAdapter);
    }

    private void initData(){
        cityCode = StringUtil.removeNull(getIntent().getStringExtra("cityCode"));
        // An intent without a usable code falls back to the default code.
        if (cityCode.equals("")) {
            cityCode = "340100";
        }

        nearbyDynamicList();
    }

    private void bindListener(){

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 刷新
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                nearbyDynamicList();
            }
        });

        // 加载更多
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {

            @Override
            public void onLoadMore() {
                // loadMoreComplate is called by getNextData once the request finishes.
                getNextData();
            }
        });

    }

    private void nearbyDynamicList(){
        m_swiperelayout.setRefreshing(true);
        // Incrementing before the request invalidates any next-page reply still in flight, since
        // that reply's captured generation no longer matches.
        refreshGeneration++;
        // The list is emptied and the adapter told at once, so the old rows vanish while the first
        // page loads.
        list.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).nearbyDynamicList(cityCode), new BaseSubscriber<ResponseBody>(context, false) {

            @Override
            public void onCompleted() {
                // Whichever of onCompleted or onError ends the request stops the spinner.
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onNext(ResponseBody response) {
                setData(response);
            }
        });
    }

    /**
     * 下一页
     */
    private void getNextData() {
        // A null or empty path means either the last page was reached or no page has loaded yet.
        if (nextPage != null && !"".equals(nextPage)) {
            m_swiperelayout.setRefreshing(true);
            final int generation = refreshGeneration;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL+nextPage), new BaseSubscriber<ResponseBody>(context, false) {

                @Override
                public void onCompleted() {
                    m_swiperelayout.setRefreshing(false);
                    // loadMoreComplate runs on both end paths and on the no-more branch below, so
                    // the list's load-more state is cleared on each of them.
                    m_listview.loadMoreComplate();
                }

                @Override
                public void onError(Throwable e) {
                    m_swiperelayout.setRefreshing(false);
                    m_listview.loadMoreComplate();
                }

                @Override
                public void onNext(ResponseBody response) {
                    if (generation == refreshGeneration) {
                        setData(response);
                    }
                }
            });
        } else {
            m_swiperelayout.setRefreshing(false);
            m_listview.loadMoreComplate();
            ToastUtil.showToast(context, "没有更多了!");
        }

    }

    private void setData(ResponseBody response) {
        // Only a parsed response with code 0 is applied; otherwise the list, the next path and the
        // visibility stay as they were.
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(response, context);
        if (zingResponse != null && zingResponse.getCode() == 0) {
            // Overwritten on each good response, so the next load-more follows the path from the
            // latest page.
            nextPage = StringUtil.removeNull(zingResponse.getNext());
            List<Sense> tl = Arrays.asList(zingResponse.senses);
            // Appends rather than replaces; a refresh relies on nearbyDynamicList having cleared
            // the list first.
            list.addAll(tl);
            mAdapter.notifyDataSetChanged();

            // The empty state is judged on the whole accumulated list, so an empty later page
            // still leaves the earlier rows visible.
            if (list != null && list.size() > 0) {
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            }else {
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with onPause for Umeng analytics page tracking.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
