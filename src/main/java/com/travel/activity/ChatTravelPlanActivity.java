/*
 * Lists the user's chat trip plans with paging and returns the one the user opens. onCreate binds
 * views, initView creates list and adapter, bindLinsenter attaches refresh and adapter callbacks,
 * and getListHttp(true) loads the first page. This order matters because the later steps use list
 * and mAdapter. Pull-down reloads from the first path, pull-up requests the path saved from the
 * previous response's next field, and each response appends its plans to the shared list.
 * goinDetail returns the chosen plan as "tripPlan" with result code 1.
 */
package com.travel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.travel.adapter.TravelAdapter;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class ChatTravelPlanActivity extends BaseActivity {

    private List<TripPlan> list;
    private TravelAdapter mAdapter;
    /**
     * Relative path of the next page to fetch. It is set to the first page on refresh and replaced
     * by each successful response; an empty string means no more pages.
     */
    private String url;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    @Bind(R.id.noDataTv)
    TextView noDataTv;

    @OnClick(R.id.title_back_img)
    void clickBack() {
        this.finish();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_travel);
        ButterKnife.bind(this);
        initView();
        bindLinsenter();
        getListHttp(true);
    }

    private void bindLinsenter() {
        //下拉刷新,上拉加载
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                getListHttp(true);
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                getListHttp(false);
            }
        });
        mAdapter.setOnLikeClickListener(new TravelAdapter.OnLikeClickListener() {
            @Override
            public void onClick(View v, int position, TripPlan tripPlan) {
            }

            @Override
            public void del(int position) {

            }

            @Override
            public void goinDetail(int position) {
                Intent mIntent = new Intent();
                mIntent.putExtra("tripPlan", (Parcelable) list.get(position));
                setResult(1, mIntent);
                ChatTravelPlanActivity.this.finish();

            }

            @Override
            public void release(int position) {
            }

            @Override
            public void reEdit(int position) {
            }

            @Override
            public void reAuthentication(int position) {

            }
        });
    }

    private void getListHttp(final boolean isRefresh) {
        if (isRefresh) {
            url = "tripplans/userchat";
            // Refresh empties the list before the request, and the old rows go at once.
            list.clear();
            mAdapter.notifyDataSetChanged();
        }

        // An empty url, stored from a response with no next page, ends the refresh with a "没有更多了"
        // toast instead of sending a request. For example, after a first page whose next is "", a
        // pull-up lands here.
        if (url.equals("")) {//没有数据的情况下
            onRefreshComplete();
            ToastUtil.showToast(this, "没有更多了");
            plistview.onRefreshComplete();
        } else {
            // The page path is appended to SERVER_URL, so the first request goes to SERVER_URL +
            // "tripplans/userchat".
            String tripUrl = TravelHttpClinetConfig.SERVER_URL + url;
            HttpUtils.execute(RestClient.getApiService(1).getTravelUserChatList(tripUrl), new BaseSubscriber<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {
                    // On failure url is not changed, so the next pull-up asks for the same page
                    // again.
                    plistview.onRefreshComplete();
                    ToastUtil.showToast(ChatTravelPlanActivity.this, "加载失败，请稍后重试");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    //数据是使用Protobuf编写
                    TripResponse tripResponse = TravelFormatDataUtil.getDataForByte(responseBody, ChatTravelPlanActivity.this);
                    // Only code 0 appends plans and advances url. A non-zero code shows the
                    // server's error and keeps url, and a null parse result does nothing but end
                    // the refresh.
                    if (tripResponse != null && tripResponse.getCode() == 0) {
                        try {
                            // If adding the plans throws, the exception is logged and url still
                            // advances to next.
                            List<TripPlan> tl = Arrays.asList(tripResponse.tripPlans);
                            list.addAll(tl);
                            mAdapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        url = tripResponse.getNext();
                        // Visibility is judged on the whole accumulated list, so an empty later
                        // page leaves earlier rows visible; only an empty result after a refresh
                        // shows noDataTv.
                        if (list != null && list.size() > 0) {
                            plistview.setVisibility(View.VISIBLE);
                            noDataTv.setVisibility(View.GONE);
                        } else {
                            plistview.setVisibility(View.GONE);
                            noDataTv.setVisibility(View.VISIBLE);
                        }
                    } else if (tripResponse != null) {
                        ToastUtil.showToast(ChatTravelPlanActivity.this, tripResponse.getError());
                    }
                    plistview.onRefreshComplete();
                }
            });
        }

    }

    private void onRefreshComplete() {
        // Ends the refresh again after 1000 ms, on top of the immediate onRefreshComplete call in
        // the no-more-pages branch.
        plistview.postDelayed(new Runnable() {
            @Override
            public void run() {
                plistview.onRefreshComplete();
            }
        }, 1000);
    }

    private void initView() {
        list = new ArrayList<>();
        // BOTH mode enables the two gestures handled in bindLinsenter: pull-down for a fresh first
        // page and pull-up for the next page.
        plistview.setMode(PullToRefreshBase.Mode.BOTH);//模式设置为同时支持上拉和下啦
        //listview长按监听事件（绑定Menu）
        registerForContextMenu(plistview.getRefreshableView());
        // The adapter gets the same list object that getListHttp clears and appends to, so
        // notifyDataSetChanged is enough to redraw.
        mAdapter = new TravelAdapter(this, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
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
