/*
 * Lists the channels the user follows, loaded page by page into a RecyclerView. onCreate binds the
 * views, then initView attaches a BizAdapter to the shared list, initData requests the first page,
 * and bindListener wires pull-to-refresh to reload the first page and scrolling to the end to
 * fetch the next one. Both requests pass their response to setData, which parses it, remembers the
 * next-page path, adds the followed channels and switches between the list and the empty text. The
 * clearOnData flag, raised only around a first-page response, makes setData replace the list
 * instead of appending to it.
 */
package com.travel.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.BizAdapter;
import com.travel.common.MyItemDecoration;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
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

public class TravelMyAttentionListActivity extends BaseActivity {
    Context context;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.tv_data_empty)
    TextView tv_data_empty;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;

    BizAdapter mAdapter;

    /**
     * The same list instance is held by the adapter, so it is only changed in place and then
     * followed by notifyDataSetChanged.
     */
    List<Channel> list = new ArrayList<>();
    /**
     * Relative path of the next page, appended to SERVER_URL. It stays empty until a response sets
     * it, so a load-more before that shows the "no more" toast.
     */
    String nextPage = "";
    /**
     * True while a first-page response is being applied, so a successful refresh replaces the list.
     */
    boolean clearOnData = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.travel_activity_nearby_dynamic_list);
        context = this;
        ButterKnife.bind(this);

        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("我的关注");

        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        m_listview.addItemDecoration(new MyItemDecoration());

        mAdapter = new BizAdapter(context, list);
        m_listview.setAdapter(mAdapter);
    }

    private void initData() {

        myAttentionList();
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                myAttentionList();
            }
        });
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // A page request is skipped while a refresh is running, so an appended page cannot
                // mix with a first-page reload. loadMoreComplate is called at once either way,
                // without waiting for the request.
                if (!m_swiperelayout.isRefreshing()) {
                    getNextData();
                }
                m_listview.loadMoreComplate();
            }
        });
    }

    /**
     * 查询关注列表
     */
    private void myAttentionList() {
        // The spinner also shows for the first load from initData, not only for a pull.
        m_swiperelayout.setRefreshing(true);
        // A successful first-page response replaces the list instead of appending to it.
        HttpUtils.execute(RestClient.getApiService(1).myAttentionList(), new BaseSubscriber<ResponseBody>(context, false) {
            @Override
            public void onCompleted() {
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onError(Throwable e) {
                // On failure only the spinner is hidden; the list, nextPage and empty state keep
                // their previous values.
                m_swiperelayout.setRefreshing(false);
            }

            @Override
            public void onNext(ResponseBody response) {
                // Raising and dropping the flag around the synchronous setData call limits the
                // clearing to this one response.
                clearOnData = true;
                setData(response);
                clearOnData = false;
            }
        });
    }

    /**
     * 查询下一页数据
     */
    private void getNextData() {
        // A null or empty path means the last page has been reached.
        if (nextPage != null && !"".equals(nextPage)) {
            m_swiperelayout.setRefreshing(true);
            HttpUtils.execute(RestClient.getApiService(1)
                    .getNextPage(ZingHttpClientConfig.SERVER_URL + nextPage),
                    new BaseSubscriber<ResponseBody>(context, false) {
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
        } else {
            m_swiperelayout.setRefreshing(false);
            ToastUtil.showToast(context, "没有更多了!");
        }
    }

    private void setData(ResponseBody response) {
        // If the parse fails or the code is not 0, nothing changes: nextPage, the list and the
        // visibility all stay as they were.
        ZingResponse zr = ZingFastJsonUtil.getDataForByte(response, context);
        if (zr != null && zr.getCode() == 0) {
            // Updated on every successful response, so a refresh also restarts paging from the
            // first page's next link.
            nextPage = StringUtil.removeNull(zr.getNext());

            if (clearOnData) {
                list.clear();
                // Notifying right after clearing lets the adapter see the empty list before the
                // new items arrive. With 25 channels from three pages, a refresh that returns 10
                // leaves exactly those 10.
                mAdapter.notifyDataSetChanged();
            }

            if (zr.followedChannels != null) {
                // The array is wrapped and its elements are copied into the shared list, so later
                // page responses keep appending to it.
                List<Channel> tl = Arrays.asList(zr.followedChannels);
                list.addAll(tl);

                mAdapter.notifyDataSetChanged();
            }

            // This is checked after every successful response, so a refresh that clears the list
            // and returns no channels shows the empty text.
            if (list == null || list.size() <= 0) {
                m_listview.setVisibility(View.GONE);
                tv_data_empty.setVisibility(View.VISIBLE);
            } else {
                m_listview.setVisibility(View.VISIBLE);
                tv_data_empty.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports the session start to the analytics agent; onPause reports the matching end.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
