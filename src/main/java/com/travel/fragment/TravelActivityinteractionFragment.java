/*
 * Shows the Sense items of one trip activity, identified by tripActivityId, in a pull-to-refresh
 * list with load-more paging. getActivitySenseList loads the first page and getNextData follows
 * the server's next link. Both hand each response to setData, which appends to list, the list the
 * adapter renders, and stores the next link in nextPage. refreshGeneration is bumped on each
 * refresh and checked by next-page responses, so a page requested before a refresh is not appended
 * to the new list. The id travels in the arguments bundle so that it survives the fragment being
 * recreated.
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

public class TravelActivityinteractionFragment extends Fragment {
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;

    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;
    /**
     * Shared with FindNewAdapter from initView; setData appends to it and a refresh clears it.
     */
    List<Sense> list = new ArrayList<>();
    FindNewAdapter mAdapter;
    /**
     * Relative path of the next page; null or empty means the last page has been reached.
     */
    String nextPage = "";
    int refreshGeneration = 0;
    String tripActivityId = "";
    Context context;

    /** The system recreates the fragment with this constructor and the arguments the other one set. */
    public TravelActivityinteractionFragment() {
    }

    /**
     * Keeps the id both in the field and in the arguments bundle, and onCreateView reads it back
     * from the bundle.
     */
    public TravelActivityinteractionFragment(String tripActivityId) {
        this.tripActivityId = tripActivityId;
        Bundle bundle = new Bundle();
        bundle.putString("tripActivityId", tripActivityId);
        setArguments(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (getArguments() != null) {
            // Reading from the arguments lets a fragment recreated through the empty constructor
            // still get its id; a bundle without the key gives null here.
            tripActivityId = getArguments().getString("tripActivityId");
        }
        View view = View.inflate(getActivity(), R.layout.travel_fragment_activity_scenic, null);
        ButterKnife.bind(this, view);
        // Stored for the adapter, toasts and decoding; initView runs later in onActivityCreated
        // and relies on it being set.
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
        mAdapter = new FindNewAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }

    private void initData() {
        getActivitySenseList();
    }

    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getActivitySenseList();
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
     * Clears the list before fetching and tells the adapter at once; setData appends the
     * successful response.
     */
    public void getActivitySenseList() {
        m_swiperelayout.setRefreshing(true);
        // Bumping before clearing makes any next-page response already in flight fail the
        // generation check in getNextData.
        refreshGeneration++;
        list.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).getActivitySenseList(tripActivityId), new BaseSubscriber<ResponseBody>(context, false) {

            @Override
            public void onCompleted() {
                // Both completion and error stop the spinner, so a failed refresh does not leave
                // it spinning.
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


    private void getNextData() {
        // With no next link the footer is reset and a toast is shown instead of sending a request.
        if (nextPage == null || "".equals(nextPage)) {
            m_swiperelayout.setRefreshing(false);
            m_listview.loadMoreComplate();
            ToastUtil.showToast(context, "没有更多了!");
            return;
        }
        m_swiperelayout.setRefreshing(true);
        // For example, a load-more sent at generation 3 is ignored if a pull-to-refresh moves the
        // counter to 4 before it answers.
        final int generation = refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL + nextPage), new BaseSubscriber<ResponseBody>(context, false) {

            @Override
            public void onCompleted() {
                m_swiperelayout.setRefreshing(false);
                // The footer is reset only once the request ends, whether it succeeds or fails.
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
    }


    private void setData(ResponseBody responseBody) {
        // Only a decoded response with code 0 changes anything; any other response leaves the
        // list, nextPage and visibility as they were.
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
        if (zingResponse != null && zingResponse.getCode() == 0) {
            nextPage = StringUtil.removeNull(zingResponse.getNext());
            List<Sense> tl = Arrays.asList(zingResponse.senses);
            list.addAll(tl);
            mAdapter.notifyDataSetChanged();
            // If the first page returns no senses, the list view is hidden and the empty text is
            // shown; any row brings the list back.
            if (list == null || list.size() <= 0) {
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            } else {
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            }
        }
    }
}
