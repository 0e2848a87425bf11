/*
 * Shows paged search results for senses. The list is filled when a SearchEvent arrives or the user
 * pulls to refresh, and more pages load as the end of the list is reached. initData starts each
 * fresh load by incrementing loadGeneration, clearing slist and building the search path. Each
 * response appends its senses to slist, which the adapter was given, and keeps the server's next
 * path in url, while responses from an earlier generation are discarded. A FindEvent swaps an
 * updated sense into the list in place by matching id.
 */
package com.ralravel.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.FindNewAdapter;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.FindEvent;
import com.ralravel.event.SearchEvent;
import com.ralravel.model.protobuf.composite.nano.Sense;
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

public class SearchSenseFragment extends Fragment {
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.tv_data_empty)
    TextView tvDataEmpty;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;

    FindNewAdapter madapter;
    /**
     * Passed to the adapter in initView, and only changed in place afterwards (clear, addAll,
     * set).
     */
    private List<Sense> slist = new ArrayList<>();

    LinearLayoutManager linearLayoutManager =null;

    /**
     * Starts empty, so a refresh before any SearchEvent searches with an empty query.
     */
    private String search ="";
    /**
     * Path of the next page, taken from the last successful response. Empty means there are no
     * more pages, and load-more then only shows a toast.
     */
    private  String url="";
    /**
     * Bumped by each fresh load. A response counts only if the value it captured still matches.
     */
    private int loadGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_viewpage, null);
        // Must run before initView and bindListener, which use the bound fields.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        EventBus.getDefault().register(this);
        // No initial load happens here; the list stays empty until a SearchEvent arrives or the
        // user pulls to refresh.
        bindListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called by EventBus for each SearchEvent. Null is ignored; otherwise the text is stored and
     * loading restarts from the first page.
     */
    public void onEvent(SearchEvent data){
        if(data !=null)
        {
            search= data.str;
            initData(true);
        }
    }

    /**
     * Replaces the first sense whose id equals the event sense's id. For example, if the list
     * holds ids 7, 9, 7, an event for id 7 replaces only index 0. With no match the list is
     * unchanged, but the adapter is still notified.
     */
    public void onEvent(FindEvent data){
        if(data!=null) {
            // Shown here and hidden once the list has been updated.
            llProgress.setVisibility(View.VISIBLE);
            String sid =data.sense.getId();
            for(int i=0; i<slist.size(); i++){
                Sense s = slist.get(i);
                if(s.getId().equals(sid)) {
                    slist.set(i,data.sense);
                    break;
                }
            }

            madapter.notifyDataSetChanged();
            llProgress.setVisibility(View.GONE);
        }
    }

    private void initView() {
        // Orientation 1 is LinearLayoutManager's vertical value, and the layout is not reversed.
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),1,false);
        m_listview.setLayoutManager(linearLayoutManager);
        madapter = new FindNewAdapter(getActivity(),slist);
        m_listview.setAdapter(madapter);
    }
    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                m_swiperelayout.computeScroll();
                // The spinner is stopped at once, and onNext stops it again when a current
                // response arrives.
                m_swiperelayout.setRefreshing(false);
                slist.clear();
                madapter.notifyDataSetChanged();
                initData(true);

            }
        });

        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Reuses url from the last response, so this loads the next page of the same
                // search.
                initData(false);
                m_listview.loadMoreComplate();
            }
        });
    }

    private void initData(boolean isRefresh) {
        if(isRefresh)
        {
            loadGeneration++;
            slist.clear();
            madapter.notifyDataSetChanged();
            // An empty search text still uses this search path, giving
            // "senses/community/search?q=". Uri.encode escapes the text; for example, "a b"
            // becomes "a%20b".
            url= "senses/community/search?q="+Uri.encode(search);
        }
        if(url.equals("")){
            ToastUtil.showToast(getActivity(),"没有更多了");
        }else {
            String dataurl = ZingHttpClientConfig.SERVER_URL + url;
            // Captured so that onNext can tell whether a newer fresh load has begun since this
            // request was sent.
            final int generation = loadGeneration;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(dataurl), new BaseSubscriber<ResponseBody>(getActivity(),false,m_listview) {
                @Override
                public void onNext(ResponseBody str) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(str);
                    // The progress view is hidden even for a stale response, because this runs
                    // before the generation check.
                    if (llProgress.getVisibility() == View.VISIBLE) llProgress.setVisibility(View.GONE);
                    // A response from before the latest fresh load returns here, so its senses
                    // never enter the new list.
                    if (generation != loadGeneration) {
                        return;
                    }
                    // Code 0 is the only case that adds data. Any other code shows the server's
                    // error text, and a null parse result adds nothing.
                    if(zingResponse!=null
                            &&zingResponse.getCode()==0) {

                        // The response's senses array becomes a fixed-size list view, whose items
                        // addAll then copies into slist.
                        List<Sense> list = Arrays.asList(zingResponse.senses);
                        slist.addAll(list);
                        url = zingResponse.getNext();
                        madapter.notifyDataSetChanged();

                        // The check covers the accumulated list, so only an empty first page shows
                        // the empty-data text.
                        if(slist !=null && slist.size()>0)
                        {
                            tvDataEmpty.setVisibility(View.GONE);
                            m_listview.setVisibility(View.VISIBLE);
                        }else
                        {
                            tvDataEmpty.setVisibility(View.VISIBLE);
                            m_listview.setVisibility(View.GONE);
                        }
                    }else if(zingResponse!=null)
                    {
                        ToastUtil.showToast(SearchSenseFragment.this.getActivity(), zingResponse.getError());
                    }


                    // Runs for every current response, whether it succeeded, failed or could not
                    // be parsed.
                    m_swiperelayout.setRefreshing(false);

                }
            });
        }
    }
}
