/*
 * Shows the TripActivity items from getMyCreateActivityList in a pull-to-refresh list that loads
 * further pages on scroll. onActivityCreated builds the layout manager and adapter over list,
 * starts the first load and only then attaches the listeners. A refresh empties list and fetches
 * the first page, while load-more fetches the saved nextPage path. Both requests feed setData,
 * which appends items, stores the next path and switches between the list and the empty text.
 * refreshGeneration lets a page requested before a later refresh be dropped.
 */
package com.travel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.MyCreateActivityAdapter;
import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MyCreateActivityFragment extends Fragment {

    /**
     * Set from getActivity() in onCreateView and passed to the adapter, the HTTP subscribers and
     * the toast.
     */
    Context context;

    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;

    MyCreateActivityAdapter mAdapter;
    /**
     * Handed to the adapter at construction; every change to it below is followed by
     * notifyDataSetChanged.
     */
    List<TripActivity> list = new ArrayList<>();
    /**
     * Server-relative path of the next page, appended to SERVER_URL by getNextData. It starts
     * empty, so a load-more before any response goes straight to the no-more branch.
     */
    private String nextPage = "";
    /**
     * Raised by every full reload; a next-page request remembers the value it started with and
     * discards its items if a reload came in between.
     */
    private int refreshGeneration = 0;

    public View onCreateView(LayoutInflater inflater,
            ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.travel_fragment_activity_myjoin, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView has to run first, because the load calls notifyDataSetChanged on the mAdapter
        // that initView creates.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration(0,0,0,0));
        mAdapter = new MyCreateActivityAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }

    private void initData() {
        getMyCreateActivityList();
    }

    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getMyCreateActivityList();
            }
        });

        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // loadMoreComplate is called by getNextData once the request finishes.
                getNextData();
            }
        });
    }

    /**
     * 我创建的行程
     */
    public void getMyCreateActivityList() {
        m_swiperelayout.setRefreshing(true);
        // Example: a load-more started at generation 2, then a pull-to-refresh makes it 3, so that
        // page's onNext compares 2 with 3 and skips setData.
        refreshGeneration++;
        // Emptied before the request so the fresh first page replaces what was shown instead of
        // extending it.
        list.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).getMyCreateActivityList(), new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onCompleted() {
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

    private void getNextData() {
        // A null or empty nextPage ends paging: the else branch resets the spinner and the
        // load-more state without a request.
        if (nextPage != null && !"".equals(nextPage)) {
            m_swiperelayout.setRefreshing(true);
            final int generation = refreshGeneration;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL
                    + nextPage), new BaseSubscriber<ResponseBody>(context, false) {
                @Override
                public void onCompleted() {
                    // Runs even when onNext dropped a stale page, so the spinner and load-more
                    // state are always reset once the request ends.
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
     * 结果集数据处理
     *
     * @param responseBody
     */
    private void setData(ResponseBody responseBody) {
        // A null result or a nonzero code leaves list, nextPage and the view visibility unchanged.
        ZingResponse mZingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        if (mZingResponse != null && mZingResponse.getCode() == 0) {
            // Stored before appending, so the next scroll asks for the page after this one.
            nextPage = StringUtil.removeNull(mZingResponse.getNext());
            List<TripActivity> activitylist = Arrays.asList(mZingResponse.tripActivityList);
            // Appends, so a first page shows alone only because getMyCreateActivityList cleared
            // list beforehand.
            list.addAll(activitylist);
            mAdapter.notifyDataSetChanged();
            // A successful response with zero items in total hides the list and shows the empty
            // text.
            if (list != null && list.size() > 0) {
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            }else {
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            }
        }
    }

}
