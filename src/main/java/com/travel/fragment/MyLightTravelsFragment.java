/*
 * Shows the user's trip notes in a swipe-to-refresh recycler list that loads more pages as the
 * user scrolls. onActivityCreated builds the list, starts the first request and installs the
 * refresh and load-more listeners. myTravelsList clears the shared list and fetches the first
 * page, and getNextData fetches the page named by nextPage. Both send replies to setData, which
 * appends rows, stores the next page path and switches between the list and the empty-data text. A
 * refreshGeneration counter lets a late next-page reply be dropped once a newer refresh has
 * started.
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
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class MyLightTravelsFragment extends Fragment {

    Context context;
    TripNoteAdapter mAdapter;
    /**
     * The adapter receives this same list in initView, so rows are changed here in place and then
     * announced with notifyDataSetChanged.
     */
    List<TripNotes> list = new ArrayList<>();


    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;

    /**
     * Path of the following page, relative to ZingHttpClientConfig.SERVER_URL, from the last
     * successful response; null or empty means there are no more pages.
     */
    private String nextPage="";
    /**
     * Raised by each myTravelsList call. For example, a page requested at generation 2 is
     * discarded if a pull-to-refresh raises this to 3 before the reply arrives.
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
        // The order matters: initView creates mAdapter, which myTravelsList notifies, and the
        // listeners are attached only after the list and adapter exist.
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration());
        mAdapter = new TripNoteAdapter(context,list);
        m_listview.setAdapter(mAdapter);
        // 10 dp converted to pixels by DisplayUtils.dip2px, applied to all four sides.
        int p= DisplayUtils.dip2px(context,10);
        m_listview.setPadding(p,p,p,p);
    }

    private void initData() {
        myTravelsList();
    }

    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myTravelsList();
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

    public void myTravelsList(){
        // Rows are cleared before the request, so the list is empty while the first page loads.
        // The spinner stops on completion or on error.
        m_swiperelayout.setRefreshing(true);
        refreshGeneration++;
        list.clear();
        mAdapter.notifyDataSetChanged();
        HttpUtils.execute(RestClient.getApiService(1).myTravelsList(), new BaseSubscriber<ResponseBody>(context,false){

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


    private void getNextData(){
        // Even with no next page, this must end the spinner and the load-more state, or the list
        // would stay waiting for a load that never starts.
        if(nextPage==null || "".equals(nextPage)){
            m_swiperelayout.setRefreshing(false);
            m_listview.loadMoreComplate();
            ToastUtil.showToast(context,"没有更多了!");
        }else{
            m_swiperelayout.setRefreshing(true);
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
        // A null parse result or a nonzero code leaves rows, nextPage and visibility unchanged.
        // Otherwise rows are appended, so a first page lands in the list that myTravelsList just
        // cleared.
        if(zingResponse!=null && zingResponse.getCode()==0){
            nextPage= StringUtil.removeNull(zingResponse.getNext());
            List<TripNotes> tl=Arrays.asList(zingResponse.tripNotesList);
            list.addAll(tl);
            mAdapter.notifyDataSetChanged();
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
