/*
 * Shows keyword search results of TripNotes as a paged list with pull-to-refresh. travelSearch
 * clears the list and requests the trip-notes list for the keyword. setData appends each
 * response's tripNotesList, keeps the next-page path in nextPage and chooses between the list and
 * the empty text. Reaching the end of the list calls getNextData, which loads SERVER_URL +
 * nextPage into the same list. The listeners are registered in initData, and travelSearch needs
 * the adapter made in initView, so it must follow onActivityCreated.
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

import com.travel.activity.TravelSearchMainActivity;
import com.travel.adapter.TripNoteAdapter;
import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class LightTravelsFragment extends Fragment {
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;
    /**
     * This is the list object passed to TripNoteAdapter; it is changed in place, and each change
     * is followed by notifyDataSetChanged.
     */
    List<TripNotes> list = new ArrayList<>();
    TripNoteAdapter mAdapter;
    Context context;
    /**
     * Relative path of the next page; empty or null means there is none, which is also the state
     * before any successful search.
     */
    private String nextPage = "";
    /**
     * Raised by each travelSearch so that a page request begun under an earlier search discards
     * its response.
     */
    private int refreshGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.travel_fragment_search_scenic, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration());
        mAdapter = new TripNoteAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }

    private void initData() {
        // A refresh casts the host to TravelSearchMainActivity and reruns its search, so this
        // fragment must be hosted by that activity.
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                ((TravelSearchMainActivity) getActivity()).search();
            }
        });

        // loadMoreComplate is called by getNextData once the request finishes.
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                getNextData();
            }
        });
    }


    private void bindListener() {
    }


    public void travelSearch(String keyWord) {
        // keyWord must be non-null; an empty keyword leaves everything as it was.
        if (!keyWord.equals("")) {
            m_swiperelayout.setRefreshing(true);
            refreshGeneration++;
            // Clearing before the request stops the earlier results from mixing with the new ones
            // that setData appends.
            list.clear();
            mAdapter.notifyDataSetChanged();
            HttpUtils.execute(RestClient.getApiService(1).tripnotesList(keyWord), new BaseSubscriber<ResponseBody>(context, false) {
                @Override
                public void onCompleted() {
                    m_swiperelayout.setRefreshing(false);
                }

                @Override
                public void onError(Throwable e) {
                    m_swiperelayout.setRefreshing(false);
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    setData(responseBody);
                }
            });
        }
    }

    private void getNextData() {
        if (nextPage != null && !"".equals(nextPage)) {
            m_swiperelayout.setRefreshing(true);
            // Example: a page request taken at generation 5 returns after another search raised
            // the counter to 6, so onNext skips setData for it.
            final int generation = refreshGeneration;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL + nextPage), new BaseSubscriber<ResponseBody>(context, false) {
                @Override
                public void onCompleted() {
                    m_swiperelayout.setRefreshing(false);
                    // onCompleted and onError both stop the spinner and call loadMoreComplate, so
                    // the load-more closes on success and on failure.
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
            // With no next page, the spinner and the load-more are closed right away and a no-more
            // toast is shown.
            m_swiperelayout.setRefreshing(false);
            m_listview.loadMoreComplate();
            ToastUtil.showToast(context, "没有更多了!");
        }

    }


    private void setData(ResponseBody responseBody) {
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        // Only a parsed response with code 0 changes nextPage, the list or the visibility; any
        // other response changes nothing.
        if (zingResponse != null && zingResponse.getCode() == 0) {
            nextPage = StringUtil.removeNull(zingResponse.getNext());
            List<TripNotes> tl = Arrays.asList(zingResponse.tripNotesList);
            list.addAll(tl);
            mAdapter.notifyDataSetChanged();
            // The empty text replaces the list only when a successful response leaves zero trip
            // notes in total.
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
