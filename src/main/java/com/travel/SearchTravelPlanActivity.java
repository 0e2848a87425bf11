/*
 * Searches travel plans by a typed number and lists them, appending further pages through a
 * next-page URL that each successful response replaces. search clears the shared list, bumps
 * requestSeq and sends the query. setData parses any accepted response, appends it to that list,
 * refreshes the adapter and swaps between the list and the empty-state text. nextPage follows
 * nextPageUrl and feeds setData without clearing, and tapping a row opens that plan's details by
 * its id.
 */
package com.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.travel.activity.TravelDetailsActivity;
import com.travel.adapter.TravelAdapter;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 搜索自驾游-线路
 */

public class SearchTravelPlanActivity extends BaseActivity {
    @Bind(R.id.closeIv)
    ImageView closeIv;
    @Bind(R.id.search_et)
    EditText search_et;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.tv_data_empty)
    TextView tvDataEmpty;
    @Bind(R.id.plistview)
    PullToRefreshListView plistview;
    Context context;
    /**
     * Shared with TravelAdapter, which is built on this same instance, so it must be changed in
     * place and followed by notifyDataSetChanged.
     */
    List<TripPlan> list;
    TravelAdapter mAdapter;


    String q;
    /**
     * Starts empty, so paging before any successful search only shows the no-more toast.
     */
    String nextPageUrl = "";
    /**
     * Incremented by each search; a response is kept only if the number it captured still matches.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_plan);
        ButterKnife.bind(this);
        context = this;
        initView();
        bindListener();
    }

    private void initView() {
        list = new ArrayList<>();
        plistview.setMode(PullToRefreshBase.Mode.DISABLED);
        registerForContextMenu(plistview.getRefreshableView());
        mAdapter = new TravelAdapter(context, list);
        plistview.getRefreshableView().setAdapter(mAdapter);
        search_et.setHint("输入编号，搜索自驾计划");
        search_tv.setVisibility(View.VISIBLE);
    }

    private void bindListener() {
        closeIv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        search_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        search_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only recolours the search button to show whether there is text; it does not
                // search, and an empty query is still rejected inside search.
                String content = search_et.getText().toString();
                if (content.length() > 0) {
                    search_tv.setTextColor(getResources().getColor(R.color.mainc));
                } else {
                    search_tv.setTextColor(getResources().getColor(R.color.word9_color));
                }
            }
        });
        // Pull-down starts a fresh search, which clears the list, while pull-up appends the next
        // page.
        plistview.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                search();
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                nextPage();
            }
        });

        mAdapter.setOnLikeClickListener(new TravelAdapter.OnLikeClickListener() {
            @Override
            public void onClick(View v, int position, TripPlan p) {

            }

            @Override
            public void del(int position) {

            }

            @Override
            public void goinDetail(int position) {
                Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                // position indexes the shared list, so it must match the rows the adapter is
                // showing.
                mIntent.putExtra("travelId", list.get(position).getId());
                startActivity(mIntent);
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

    /**
     * 获取数据
     */
    private void search() {
        q = StringUtil.removeNull(search_et.getText().toString());
        // An empty query only shows a toast and leaves the current results and paging state
        // untouched.
        if (q.equals("")) {
            ToastUtil.showToast(context, "请输入您要搜索的编号！");
        } else {
            // Cleared before the request so new results replace the old ones rather than append.
            // The adapter is notified at once so it never reads a stale count.
            list.clear();
            mAdapter.notifyDataSetChanged();
            // For example, searching twice quickly captures seq 1 and then 2; when the first
            // response arrives, 1 no longer equals requestSeq 2, so it is dropped.
            final int seq = ++requestSeq;
            HttpUtils.execute(RestClient.getApiService(1).searchTripPlan(q), new BaseSubscriber<ResponseBody>() {
                @Override
                public void onCompleted() {
                    System.out.print("===========onCompleted=============  ");
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the list stays cleared and the visibility of the list and empty
                    // text is left as it was.
                    ToastUtil.showToast(context, "搜索失败，请检查网络后重试！");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // Only the latest search may fill the list.
                    if (seq == requestSeq)
                        setData(responseBody, true);
                }
            });
        }
    }

    /**
     * 下一页
     */
    private void nextPage() {
        // An empty nextPageUrl, whether the initial value or one set from a response, means there
        // is no further page.
        if (nextPageUrl.equals("")) {
            ToastUtil.showToast(context, "没有更多了!");
        } else {
            HttpUtils.execute(RestClient.getApiService(1).getNextPageList(nextPageUrl), new BaseSubscriber<ResponseBody>() {
                @Override
                public void onCompleted() {

                }

                @Override
                public void onError(Throwable e) {

                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    // isRefresh is false here, so an empty page keeps the list visible instead of
                    // switching to the empty text.
                    setData(responseBody, false);
                }
            });
        }
    }


    private void setData(ResponseBody responseBody, boolean isRefresh) {
        TripResponse mr = TravelFormatDataUtil.getDataForByte(responseBody, context);
        if (mr != null && mr.getCode() == 0) {// 成功
            // Saved before the plan check, so a response without plans still updates paging.
            nextPageUrl = StringUtil.removeNull(mr.getNext());
            if (mr.tripPlans != null) {
                // Arrays.asList wraps the array and addAll copies its elements onto the end; for
                // example, 10 existing plans plus a page of 10 gives 20 rows.
                List<TripPlan> tl = Arrays.asList(mr.tripPlans);
                list.addAll(tl);
                mAdapter.notifyDataSetChanged();
                // Only a new search with zero results shows the empty text; when tripPlans is
                // null, neither view's visibility is changed.
                if (isRefresh && tl.size() == 0) {// 刷新并且无数据
                    plistview.setVisibility(View.GONE);
                    tvDataEmpty.setVisibility(View.VISIBLE);
                } else {
                    plistview.setVisibility(View.VISIBLE);
                    tvDataEmpty.setVisibility(View.GONE);
                }
            }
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
