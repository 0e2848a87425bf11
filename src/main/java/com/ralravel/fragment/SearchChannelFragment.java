/*
 * Shows a paged list of channels: recommended channels when the search text is empty, search
 * results otherwise. A SearchEvent sets the text and restarts loading, pull-to-refresh restarts
 * with the same text, and reaching the end of the list requests the next page at the path the
 * previous response returned. In initData, a fresh load increments loadGeneration, empties clist
 * and picks the first path. Each response then appends its channels to clist, which was handed to
 * the adapter, and stores the next path in url. Responses from an older generation are dropped, so
 * a late page from an earlier search is never mixed into a new one.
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
import com.ralravel.adapter.SearchChannelAdapter;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.SearchEvent;
import com.ralravel.model.protobuf.composite.nano.Channel;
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

public class SearchChannelFragment extends Fragment {

@Bind(R.id.m_swiperelayout)
SwipeRefreshLayout m_swiperelayout;
@Bind(R.id.m_listview)
SameRecyclerView m_listview;
@Bind(R.id.ll_progress)
LinearLayout llProgress;
@Bind(R.id.tv_data_empty)
TextView tvDataEmpty;



SearchChannelAdapter madapter;

/**
 * This list is handed to the adapter in initView and is only changed in place (clear, addAll),
 * never reassigned.
 */
private List<Channel> clist = new ArrayList<>();

LinearLayoutManager linearLayoutManager =null;

/**
 * Empty selects the recommended list. Each SearchEvent replaces this value.
 */
private String searchStr ="";
/**
 * Relative path of the next page. Each successful response replaces it with its next path, and an
 * empty value makes initData show a toast instead of sending a request.
 */
private  String url="";
/**
 * Incremented by every fresh load. Each request captures the value when it starts and ignores its
 * response if the value has changed since.
 */
private int loadGeneration = 0;


@Override
public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_viewpage, null);
        // Fills the @Bind fields from this view, so it has to run before any method that touches
        // them.
        ButterKnife.bind(this,view);
        return view;
        }

@Override
public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView must come before initData, which calls madapter.notifyDataSetChanged, and
        // madapter is only created in initView.
        initView();
        EventBus.getDefault().register(this);
        // While searchStr is empty, this requests the recommended channels.
        initData(true);
        bindListener();
        }


/**
 * EventBus calls this for each posted SearchEvent. A null event is ignored; otherwise the new text
 * replaces the old one and loading starts again from the first page.
 */
public void onEvent(SearchEvent data) {

    if(data!=null)
    {
        searchStr = data.str;
        initData(true);
    }

}

@Override
public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register call in onActivityCreated.
        EventBus.getDefault().unregister(this);
        }

private void initView() {
        // Stays visible until the first response reaches onNext.
        llProgress.setVisibility(View.VISIBLE);

        //设置布局管理器
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(),1,false);
        // The manager created above uses orientation 1, which is LinearLayoutManager's vertical
        // value, without a reversed layout.
        m_listview.setLayoutManager(linearLayoutManager);

        //设置适配器
        madapter = new SearchChannelAdapter(getActivity(),clist);
        m_listview.setAdapter(madapter);
        }



    private void bindListener() {

        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                m_swiperelayout.computeScroll();
                // The spinner is turned off right away. onNext also calls setRefreshing(false)
                // when a current response arrives.
                m_swiperelayout.setRefreshing(false);
                clist.clear();
                madapter.notifyDataSetChanged();
                initData(true);

            }
        });

        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // A false argument keeps url from the last response, so this fetches the next
                // page, or only shows a toast if that path is empty.
                initData(false);
                m_listview.loadMoreComplate();
            }
        });
    }

    private void initData(boolean isfresh) {
        // A fresh load clears the list and starts again at the first page; load more follows the
        // server's next path.
        if(isfresh) {//为空代表第一次请求，否则是根据搜索的加载
            // Invalidates any request that is still in flight from the previous search or refresh.
            loadGeneration++;
            clist.clear();
            madapter.notifyDataSetChanged();
            if(searchStr.equals(""))
            {
                url = "channels/community/recommend";
            }
            else {
                // Uri.encode escapes the query text; for example, "a b" becomes "a%20b".
                url = "channels/community/search?q="+Uri.encode(searchStr);
            }
        }

        String dataurl = ZingHttpClientConfig.SERVER_URL + url;
        if(url.equals("")){
            ToastUtil.showToast(getActivity(),"没有更多了");
        }else {
            // Captured so the callback can tell whether a newer fresh load has started since this
            // request was sent.
            final int generation = loadGeneration;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(dataurl), new BaseSubscriber<ResponseBody>(getActivity(),false,m_listview) {
                @Override
                public void onNext(ResponseBody str) {
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(str);
                    // The progress view is hidden before the generation check, so even a stale
                    // response ends the initial spinner.
                    if (llProgress.getVisibility() == View.VISIBLE) llProgress.setVisibility(View.GONE);
                    // Example: searching "a" starts generation 1, and searching "b" moves it to 2
                    // before "a" answers. The response for "a" then compares 1 with 2 and returns
                    // without touching clist or the refresh spinner.
                    if (generation != loadGeneration) {
                        return;
                    }
                    // Only code 0 is treated as data. Another code shows the server's error text,
                    // and a null parse result only stops the refresh spinner.
                    if(zingResponse!=null
                            &&zingResponse.getCode()==0) {

                       List<Channel> list = Arrays.asList(zingResponse.channels);
                        url = zingResponse.getNext();
                        clist.addAll(list);
                        madapter.notifyDataSetChanged();

                        // Visibility depends on the whole accumulated list. An empty later page
                        // keeps earlier results on screen, and only an empty first page shows the
                        // empty-data text.
                        if(clist !=null && clist.size()>0)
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
                        ToastUtil.showToast(SearchChannelFragment.this.getActivity(), zingResponse.getError());
                    }
                    m_swiperelayout.setRefreshing(false);

                }
            });
        }

    }


}
