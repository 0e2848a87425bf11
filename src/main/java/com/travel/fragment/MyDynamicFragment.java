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

import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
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

/**
 * Shows the Sense items from myDynamicList in a pull-to-refresh list that loads further pages on
 * scroll. onActivityCreated builds the adapter over list, starts the first load and then attaches
 * the listeners. A refresh empties list and fetches page one, while load-more fetches the saved
 * nextPage path. Both requests feed setData, which appends items, stores the next path and toggles
 * the empty text. Each request captures requestGeneration and each callback checks it, so
 * responses from before a reload, or from after the view is destroyed, change nothing.
 */
public class MyDynamicFragment extends Fragment {
    Context context;

    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;

    FindNewAdapter mAdapter;
    /**
     * Handed to the adapter at construction; every change below is followed by
     * notifyDataSetChanged.
     */
    List<Sense> list = new ArrayList<>();
    /**
     * Server-relative path of the next page; an empty value, which is also the start state, makes
     * load-more show the no-more toast.
     */
    private String nextPage = "";
    /** Bumped on each reload and when the view goes away; older responses are then ignored. */
    private int requestGeneration;

    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.travel_fragment_search_scenic, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Bumped before unbind, so callbacks arriving after this point return early instead of
        // touching views that ButterKnife.unbind has set to null.
        requestGeneration++;
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come first, because myDynamicList notifies the mAdapter that initView
        // creates.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration());
        mAdapter = new FindNewAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }

    private void initData() {
        myDynamicList();
    }

    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myDynamicList();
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
     * 我的动态
     */
    public void myDynamicList() {
        m_swiperelayout.setRefreshing(true);
        // Pre-increment makes the captured value equal the new generation. For example, going from
        // 4 to 5 makes every callback of requests started at 4 return early.
        final int generation = ++requestGeneration;
        // Cleared before the request so page one replaces the old items instead of extending them.
        list.clear();
        mAdapter.notifyDataSetChanged();
        // A pending next page is now ignored, so load-more may start again.
        m_listview.loadMoreComplate();
        HttpUtils.execute(RestClient.getApiService(1).myDynamicList(), new BaseSubscriber<ResponseBody>(context, false) {

            @Override
            public void onCompleted() {
                // A stale request must not stop the spinner that belongs to the newer request.
                if (generation != requestGeneration) return;
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                if (generation != requestGeneration) return;
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onNext(ResponseBody response) {
                if (generation != requestGeneration) return;
                setData(response);
            }
        });
    }

    private void getNextData() {
        // A null or empty nextPage means no further page; the else branch resets the spinner and
        // the load-more state at once.
        if (nextPage != null && !"".equals(nextPage)) {
            // Captured without incrementing: a load-more page belongs to the current reload, and
            // only a later reload or onDestroyView makes it stale.
            final int generation = requestGeneration;
            m_swiperelayout.setRefreshing(true);
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL
                    + nextPage), new BaseSubscriber<ResponseBody>(context, false) {
                @Override
                public void onCompleted() {
                    // When stale, loadMoreComplate is skipped as well; myDynamicList already reset
                    // it when it started the newer load.
                    if (generation != requestGeneration) return;
                    m_swiperelayout.setRefreshing(false);
                    m_listview.loadMoreComplate();
                }

                @Override
                public void onError(Throwable e) {
                    if (generation != requestGeneration) return;
                    m_swiperelayout.setRefreshing(false);
                    m_listview.loadMoreComplate();
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    if (generation != requestGeneration) return;
                    setData(responseBody);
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
        // A null result or a nonzero code leaves list, nextPage and the visibility as they were.
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        if (zingResponse != null && zingResponse.getCode() == 0) {
            // Saved before appending, so the following load-more requests the page after this one.
            nextPage = StringUtil.removeNull(zingResponse.getNext());
            List<Sense> senseList = Arrays.asList(zingResponse.senses);
            list.addAll(senseList);
            mAdapter.notifyDataSetChanged();
            // Zero items after a successful response swaps the list for the empty text.
            if (list != null && list.size() > 0) {
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            } else {
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            }
        }
    }

}
