/*
 * Shows channel search results for one category in a swipe-to-refresh recycler list that loads
 * more pages on scroll. Nothing loads by itself: travelSearch, called with a query, clears the
 * shared list and requests the first page, and a pull-down asks the host activity to search again.
 * getNextData follows nextPage on load-more. Both paths send replies to setData, which appends
 * channels, keeps the next page path and switches between the list and the empty-data text.
 * refreshGeneration lets getNextData drop a page that arrives after a new search has started.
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
import com.travel.adapter.TravelScenicAdapter;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class ScenicFragment extends Fragment {

    Context context;
    TravelScenicAdapter mAdapter;
    List<Channel> list = new ArrayList<>();

    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;

    /**
     * Category value sent with every search request.
     */
    private final String category="16";
    private String nextPage="";
    private int refreshGeneration = 0;


    public ScenicFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Uses the same layout as MyLightTravelsFragment, so both bind the same three ids.
        View view = View.inflate(getActivity(), R.layout.travel_fragment_search_scenic, null);
        ButterKnife.bind(this, view);
        context = getActivity();
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No request is made here. travelSearch must be called after this method, because it uses
        // mAdapter and the refresh view.
        initView();
        bindListener();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        mAdapter = new TravelScenicAdapter(context,list);
        m_listview.setAdapter(mAdapter);
    }

    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            // The host must be a TravelSearchMainActivity, or this cast fails when the user pulls
            // to refresh.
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

    /**
     * q must not be null. An empty query does nothing and keeps the current rows. Otherwise it
     * raises refreshGeneration, clears the rows and requests the first page for the category.
     */
    public void travelSearch(String q){
        if(!q.equals("")){
            m_swiperelayout.setRefreshing(true);
            refreshGeneration++;
            list.clear();
            mAdapter.notifyDataSetChanged();
            HttpUtils.execute(RestClient.getApiService(1).travelSearch(category,q), new BaseSubscriber<ResponseBody>(context,false){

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


    private void getNextData(){
        if(nextPage==null || "".equals(nextPage)){
            m_swiperelayout.setRefreshing(false);
            m_listview.loadMoreComplate();
            ToastUtil.showToast(context,"没有更多了!");
        }else{
            m_swiperelayout.setRefreshing(true);
            // Captured so a reply that lands after a new search is dropped. For example,
            // generation 4 is stale once refreshGeneration is 5, so its rows are not added to the
            // new results.
            final int generation = refreshGeneration;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL+nextPage), new BaseSubscriber<ResponseBody>(context,false) {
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
                    if(generation==refreshGeneration){
                        setData(responseBody);
                    }
                }
            });
        }
    }


    private void setData(ResponseBody responseBody) {
        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody,context);
        // A null result or a nonzero code changes nothing. A missing channels array still updates
        // nextPage and re-checks visibility against the rows already present.
        if(zingResponse!=null && zingResponse.getCode()==0){
            nextPage= StringUtil.removeNull(zingResponse.getNext());
            if(zingResponse.channels!=null){
                List<Channel> tl=Arrays.asList(zingResponse.channels);
                list.addAll(tl);
                mAdapter.notifyDataSetChanged();
            }
            // Example: a first search that returns zero channels hides the list and shows
            // tv_data_empty.
            if(list!=null && list.size()>0){
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            }else{
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            }
        }
    }

}
