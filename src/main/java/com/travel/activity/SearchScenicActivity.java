/*
 * Searches one city's scenic spots by keyword and shows the results in a paged list. search()
 * builds the first-page path and clears the list. scenicListHttp then fetches whatever path
 * pageUrl holds, and setData appends the results and stores the next page's path back in pageUrl.
 * The search button, the keyboard's search action and pull-to-refresh all start a new search, and
 * scrolling to the end fetches the next page.
 */
package com.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.travel.adapter.ScenicAdapter;
import com.travel.utils.ViewOperationUtils;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 按关键字搜索一个城市里的景点（城市由 areaName、areaCode 传入）
 */
public class SearchScenicActivity extends BaseActivity {

    Context context;
    EditText searchEt;
    SwipeRefreshLayout m_swiperelayout;
    SameRecyclerView m_listview;
    TextView tvDataEmpty;
    ScenicAdapter mAdapter;
    /**
     * Shared by reference with mAdapter, so changes here followed by notifyDataSetChanged update
     * the list on screen.
     */
    List<Sense> list = new ArrayList<>();
    /**
     * Kept when no areaName extra is given. areaCode is read only when areaName is non-empty.
     */
    private String cityCode = "340100";
    /**
     * 下一页的地址，为空时没有更多
     */
    String pageUrl = "";
    /**
     * Raised by every new search. A response is applied only if its captured value still equals
     * this field.
     */
    private int requestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_search_scenic);
        context = this;
        initView();
        bindListener();
    }

    private void initView() {
        searchEt = (EditText) findViewById(R.id.search_et);
        m_swiperelayout = (SwipeRefreshLayout) findViewById(R.id.m_swiperelayout);
        m_listview = (SameRecyclerView) findViewById(R.id.m_listview);
        tvDataEmpty = (TextView) findViewById(R.id.tv_data_empty);
        String areaName = StringUtil.removeNull(getIntent().getStringExtra("areaName"));
        // An empty areaName leaves the default hint and the default cityCode.
        if (!"".equals(areaName)) {
            searchEt.setHint("搜索" + areaName + "的景点");
            cityCode = StringUtil.removeNull(getIntent().getStringExtra("areaCode"));
        }
        m_listview.setLayoutManager(new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ScenicAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }

    private void bindListener() {
        findViewById(R.id.closeIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.search_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        searchEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh reads the search box again, so edited text is searched rather
                // than the previous keyword.
                search();
            }
        });
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Load-more continues from pageUrl. Before any search pageUrl is still empty, so
                // only the no-more toast shows.
                scenicListHttp(false);
            }
        });
    }

    /**
     * 按输入的关键字从第一页查起
     */
    private void search() {
        ViewOperationUtils.hindSoftInputFromWindow(this, searchEt);
        // Example: " old town " is trimmed and encoded to "old+town" before it goes into the query
        // string.
        String q = StringUtil.removeNull(searchEt.getText().toString()).trim();
        try {
            q = URLEncoder.encode(q, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always available; keep the raw keyword otherwise
        }
        // This path is relative; scenicListHttp puts ZingHttpClientConfig.SERVER_URL in front of
        // it.
        pageUrl = "discovery/scenic/sense?cityCode=" + cityCode + "&sortType=2&keyword=" + q;
        // Old results are cleared before the request, so the results of a new keyword never mix
        // with them.
        list.clear();
        mAdapter.notifyDataSetChanged();
        scenicListHttp(true);
    }

    private void scenicListHttp(final boolean isRefresh) {
        // An empty pageUrl means the last page was reached. Both loading indicators are stopped
        // and no request is sent.
        if (pageUrl.equals("")) {
            m_swiperelayout.setRefreshing(false);
            if (!isRefresh) {
                m_listview.loadMoreComplate();
            }
            ToastUtil.showToast(context, "没有更多了!");
            return;
        }
        m_swiperelayout.setRefreshing(true);
        // A refresh takes a new sequence number while load-more reuses the current one. A page
        // request started before a newer search is therefore dropped too.
        final int seq = isRefresh ? ++requestSeq : requestSeq;
        // Header type 1 is passed to RestClient. With showDialog false, BaseSubscriber shows no
        // loading UI, and the overrides below only stop the spinner and end the load-more state.
        HttpUtils.execute(RestClient.getApiService(1).getNextPage(ZingHttpClientConfig.SERVER_URL + pageUrl), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onCompleted() {
                m_swiperelayout.setRefreshing(false);
                if (!isRefresh) {
                    m_listview.loadMoreComplate();
                }
            }

            @Override
            public void onError(Throwable e) {
                m_swiperelayout.setRefreshing(false);
                if (!isRefresh) {
                    m_listview.loadMoreComplate();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                // Only answers to the latest search may fill the list.
                if (seq == requestSeq)
                    setData(responseBody, isRefresh);
            }
        });
    }

    private void setData(ResponseBody body, boolean isRefresh) {
        // Responses arrive on the main thread through HttpUtils, so the list is changed on the UI
        // thread. On a failed parse or a nonzero code nothing changes and pageUrl keeps the same
        // page, so the next load-more asks for it again.
        ZingResponse res = ZingFastJsonUtil.getDataForByte(body, context);
        if (res != null && res.getCode() == 0) {
            pageUrl = StringUtil.removeNull(res.getNext());
            list.addAll(Arrays.asList(res.senses));
            mAdapter.notifyDataSetChanged();
            if (isRefresh) {
                // The empty-state text is updated only for the first page, since later pages can
                // only add items.
                tvDataEmpty.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        }
    }
}
