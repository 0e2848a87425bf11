/*
 * Shows a pull-to-refresh list of channels whose source depends on the integer type extra. Type 1
 * fetches one complete list from a fixed create endpoint, while type 2 pages through an attitude
 * endpoint by following the next link each response returns. onCreate binds the views, initView
 * picks the starting path and an adapter, initData issues the request, and bindListener wires
 * back, refresh and load-more. Every response appends into the shared mlist, which the chosen
 * adapter renders, and notifyDataView shows or hides the empty placeholder from its size.
 */
package com.ralravel.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.adapter.Attitude4MeAdapter;
import com.ralravel.adapter.ChannelVerifyAdapter;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.VerticalV4SwipeRefreshLayout;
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

public class Channel4FCreateActivity extends BaseActivity {
    @Bind(R.id.left_tv)
    TextView left_tv;
    @Bind(R.id.header_title_tv)//标题
            TextView header_title_tv;
    @Bind(R.id.m_swiperelayout)
    VerticalV4SwipeRefreshLayout m_swiperelayout;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    //布局根元素
    @Bind(R.id.parent)
    FrameLayout parent;
    //列表数据为空
    @Bind(R.id.ly_empty)
    LinearLayout ly_empty;
    @Bind(R.id.img_iv)
    ImageView img_iv;
    @Bind(R.id.tv_empty)
    TextView tv_empty;
    Attitude4MeAdapter adapter;
    ChannelVerifyAdapter cadapter;
    /**
     * Shared with whichever adapter is built, so rows appear by appending here and then notifying
     * that adapter.
     */
    List<Channel> mlist = new ArrayList<>();
    Channel channel = new Channel();
    String url = "";
    /**
     * Relative path of the next page to fetch for types other than 1; an empty value means nothing
     * is left to load.
     */
    String relaurl = "";
    /**
     * Any value other than 1 or 2, including the default 0, gets the paging adapter but an empty
     * relaurl, so each request ends in the no-more toast.
     */
    int type = 0;// 1蒸创建 , 2蒸圈表态

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // Window features must be requested before content is set, so this call stays ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_f_create);
        // Binding must follow setContentView and come before initView, which reads the bound
        // views; initData in turn needs the adapter that initView creates.
        ButterKnife.bind(this);
        initView();
        initData(true);
        bindListener();
    }

    private String name = "";

    private void initView() {
        type = getIntent().getIntExtra("type", 0);
        name = StringUtil.removeNull(getIntent().getStringExtra("name"));
        header_title_tv.setText(name);
        if (type == 2) {
            relaurl = "channels/user/attitude";
        }

        WrapContentLinearLayoutManager layoutManager = new WrapContentLinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(layoutManager);
        // Only one of the two adapters is created, so later code notifies cadapter only for type 1
        // and adapter otherwise.
        if (type == 1) {
            cadapter = new ChannelVerifyAdapter(this, mlist);
            m_listview.setAdapter(cadapter);
        } else {
            adapter = new Attitude4MeAdapter(this, mlist);
            m_listview.setAdapter(adapter);
        }


    }

    /**
     * 数据请求
     */
    private void initData(boolean is) {
        // Hidden at the start of each request; notifyDataView shows it again only after a
        // successful response leaves the list empty. The flag is handed unchanged to
        // BaseSubscriber: true from onCreate and refresh, false from load-more.
        ly_empty.setVisibility(View.GONE);
        if (type == 1) {
            String url = ZingHttpClientConfig.SERVER_URL + "channels/user/create";
            // Type 1 has no next link: the whole list comes in one request, and load-more sends none.
            HttpUtils.execute(RestClient.getApiService(1).get_sp_channels(url), new BaseSubscriber<ResponseBody>(this, is, m_listview) {
                @Override
                public void onNext(ResponseBody responseBody) {
                    Channel4FCreateActivity.this.m_swiperelayout.setRefreshing(false);
                    ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody);
                    if (response != null && response.getCode() == 0) {
                        // The channels are appended rather than swapped in, so callers clear mlist
                        // first when they want a fresh load.
                        List<Channel> buffer0 = Arrays.asList(response.channels);
                        if (buffer0 != null)
                            mlist.addAll(buffer0);
                        notifyDataView();
                        cadapter.notifyDataSetChanged();
                    } else if (response != null) {
                        // A failed response only shows its error text and leaves the list and
                        // empty view as they were; a null response does nothing.
                        ToastUtil.showToast(Channel4FCreateActivity.this, response.getError());
                    }
                }
            });
        } else {
            String dataurl = ZingHttpClientConfig.SERVER_URL + relaurl;
            // Reached when the last response carried no next link, or when the type never set a
            // path.
            if (relaurl.equals("")) {
                ToastUtil.showToast(this, "没有更多了");
            } else {
                // Records which page this request is for, so the check in onNext can compare it
                // with the current pending path.
                final String requested = relaurl;
                HttpUtils.execute(RestClient.getApiService(1).get_sp_channels(dataurl), new BaseSubscriber<ResponseBody>(this, is, m_listview) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        Channel4FCreateActivity.this.m_swiperelayout.setRefreshing(false);
                        // A response for a page that is no longer the pending one was already applied.
                        if (!requested.equals(relaurl)) {
                            return;
                        }
                        ZingResponse response = ZingFastJsonUtil.getDataForByte(responseBody);
                        if (response != null && response.getCode() == 0) {
                            // For example, the first request asks for channels/user/attitude and
                            // the server answers with next path P. relaurl becomes P, so the next
                            // load-more requests P, and a late duplicate answer for the first path
                            // now fails the check above and is dropped.
                            relaurl = StringUtil.removeNull(response.getNext());
                            List<Channel> buffer0 = Arrays.asList(response.channels);
                            if (buffer0 != null)
                                mlist.addAll(buffer0);
                            notifyDataView();
                            adapter.notifyDataSetChanged();
                        } else if (response != null) {
                            ToastUtil.showToast(Channel4FCreateActivity.this, response.getError());
                        }
                    }
                });
            }
        }

    }

    /**
     * 刷新数据显示
     */
    private void notifyDataView() {
        if (mlist != null && mlist.size() > 0) {
            ly_empty.setVisibility(View.GONE);
        } else {
            ly_empty.setVisibility(View.VISIBLE);
        }
    }

    private void bindListener() {
        left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // replaced by the listener set below
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mlist.clear();
                initData(true);
                m_swiperelayout.setRefreshing(false);
            }
        });
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Clearing and notifying before the reload empties the visible list at once. For
                // type 2 the path is also reset to the first page, so paging starts over.
                mlist.clear();
                if (type == 2) {
                    adapter.notifyDataSetChanged();
                    relaurl = "channels/user/attitude";
                } else if (type == 1) {
                    cadapter.notifyDataSetChanged();
                } else {
                    adapter.notifyDataSetChanged();
                }
                initData(true);
                m_swiperelayout.computeScroll();
                m_swiperelayout.setRefreshing(false);

            }
        });
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // Type 1 loads its whole list at once, so there is no further page to fetch.
                if (type == 1) {
                    ToastUtil.showToast(Channel4FCreateActivity.this, "没有更多了");
                } else {
                    // Once relaurl is empty, initData returns at once with the no-more toast
                    // instead of sending a request.
                    initData(false);
                }
                // Called as soon as the request is issued, not when its response arrives.
                m_listview.loadMoreComplate();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the call in onPause so the analytics agent sees each resume and pause of
        // this screen.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
