/*
 * Shows a paged list of trip activity orders in a pull-to-refresh recycler view, starting from a
 * path given in the "url" argument. initData either restarts from that path (a refresh) or
 * requests the page the server last named as next. It then appends the decoded orders to slist,
 * the list the adapter renders. Each refresh bumps requestGeneration, and a response is applied
 * only while its generation still matches, so pages from before a refresh never mix into the new
 * list. initView must run before initData because initData notifies madapter.
 */
package com.travel.fragment;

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

import com.travel.adapter.TravelActivitySignUpManagementAdapter;
import com.dranevo.env.R;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.TripActivityOrder;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class TravelActivitySignUpManagementFragment extends Fragment {

    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tvDataEmpty;
    /**
     * Handed to the adapter in initView, so adding to or clearing it here changes what the adapter
     * shows once it is notified.
     */
    private List<TripActivityOrder> slist = new ArrayList<>();
    TravelActivitySignUpManagementAdapter madapter;
    LinearLayoutManager linearLayoutManager = null;

    /**
     * Relative path of the next page to fetch; an empty value means there is nothing more to load.
     */
    private String httpUrl = "";
    /**
     * First-page path from the "url" argument; every refresh copies it back into httpUrl.
     */
    private String initHttpUrl = "";
    /**
     * Bumped on every refresh so responses to requests sent before it are dropped.
     */
    private int requestGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_travel_activity_signup_manager_viewpage, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key gives an empty path, so initData shows the no-more toast instead of
            // sending a request.
            initHttpUrl = bundle.getString("url", "");
        }
        initView();
        initData(true);
        bindListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    private void initView() {
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        madapter = new TravelActivitySignUpManagementAdapter(getActivity(), slist);
        m_listview.setAdapter(madapter);
    }


    private void bindListener() {

        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });

        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                initData(false);
                // Called right after the request is started, so the load-more footer resets before
                // the page arrives.
                m_listview.loadMoreComplate();
            }
        });

    }

    private void initData(boolean isRefresh) {
        // On a refresh the list is emptied and the cursor restarts, so the first page replaces the
        // old rows rather than extending them.
        if (isRefresh) {
            requestGeneration++;
            httpUrl = initHttpUrl;
            m_swiperelayout.computeScroll();
            m_swiperelayout.setRefreshing(false);
            slist.clear();
            madapter.notifyDataSetChanged();
        }
        String dataurl = ZingHttpClientConfig.SERVER_URL + httpUrl;
        // Reached when no "url" argument was given or the last next link was empty; nothing is
        // sent.
        if (httpUrl.equals("")) {
            m_swiperelayout.setRefreshing(false);
            ToastUtil.showToast(getActivity(), "没有更多了");
            return;
        }

        // For example, a load-more sent at generation 1 is dropped if a pull-to-refresh bumps the
        // counter to 2 before it answers, since 1 != 2.
        final int generation = requestGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getNextPage(dataurl), new BaseSubscriber<ResponseBody>(getActivity(), false, m_listview) {
            @Override
            public void onNext(ResponseBody responseBody) {
                if (generation != requestGeneration) {
                    return;
                }
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    List<TripActivityOrder> list = Arrays.asList(zingResponse.tripActivityOrderList);
                    slist.addAll(list);
                    httpUrl = zingResponse.getNext();
                    // An empty list only needs the placeholder, because on a refresh the adapter
                    // was already notified right after the clear.
                    if (slist.size() == 0) {
                        tvDataEmpty.setVisibility(View.VISIBLE);
                    } else {
                        tvDataEmpty.setVisibility(View.GONE);
                        madapter.notifyDataSetChanged();
                    }
                } else if (zingResponse != null) {
                    // A decoded error shows its message; if decoding returns null, only the
                    // spinner is stopped below.
                    ToastUtil.showToast(getActivity(), zingResponse.getError());
                }
                m_swiperelayout.setRefreshing(false);
            }
        });
    }
}
