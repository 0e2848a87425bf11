/*
 * A RelativeLayout that inflates its own layout and shows trip notes in a vertical list below an
 * image header, starting with the notes given to the constructor. When built with bind true,
 * reaching the end of the list calls getListHttp(false). That call requests the path held in
 * nextPage, appends the returned notes and stores the response's next link for the following
 * request. isLoading blocks a second request while one is pending, and a null or empty nextPage
 * ends paging with a toast.
 */
package com.travel.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.adapter.TripNoteAdapter;
import com.travel.common.MyItemDecoration;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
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

/**
 * 游记界面自定义ListView
 */

public class TripListMenu extends RelativeLayout {
    @Bind(R.id.m_listview)
    SameRecyclerView mListView;

    TripNoteAdapter mAdapter;
    /**
     * Changed only in place, by addAll or clear, and each change is followed by
     * notifyDataSetChanged on the adapter built from it.
     */
    List<TripNotes> mList = new ArrayList<TripNotes>();
    LinearLayoutManager linearLayoutManager = null;

    /**
     * A path joined to ZingHttpClientConfig.SERVER_URL to form the request; null or empty means
     * there are no more pages.
     */
    private String nextPage;
    private String firstPage;

    /**
     * Set just before a request and cleared in onNext, onError and onCompleted, so onLoadMore
     * starts no request while one is pending.
     */
    private boolean isLoading;

    private Context context;

    /**
     * With bind false, no load-more listener is attached, so the list stays at the notes passed in
     * and nextPage is never requested.
     */
    public TripListMenu(Context context, String nextPage, List<TripNotes> tripNoteList, boolean bind) {
        super(context);
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.activity_trip_note_list_menu, this);
        ButterKnife.bind(this);
        linearLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mListView.setNestedScrollingEnabled(false);
        mListView.setLayoutManager(linearLayoutManager); // 设置LinearLayoutManager
        // Needs both mListView bound and context set, so it runs after ButterKnife.bind.
        addHeadView();
        // The list is the screen width less 24dp; for example, a 1080px screen where dip2px gives
        // 72 for 24dp yields 1008px.
        int width = DisplayUtils.getScreenWidth(context) - DisplayUtils.dip2px(context, 24);
        DisplayUtils.setLayoutParams(mListView, width, 0);
        this.nextPage = nextPage;
        // A null list is accepted and leaves the view empty until a page loads.
        if (tripNoteList != null) {
            mList.addAll(tripNoteList);
        }
        mListView.addItemDecoration(new MyItemDecoration(0, 0, 0, DisplayUtils.dip2px(context, 7)));
        mAdapter = new TripNoteAdapter(context, mList);
        mListView.setAdapter(mAdapter);

        if (bind) {
            bindListener();
        }

    }

    /**
     * 添加列表标题
     */
    private void addHeadView() {
        ImageView img = new ImageView(context);
        RelativeLayout.LayoutParams relativeLayoutParams_title = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int c = DisplayUtils.dip2px(context, 15);
        relativeLayoutParams_title.setMargins(c, c, c, c);
        relativeLayoutParams_title.addRule(RelativeLayout.CENTER_HORIZONTAL);
        img.setLayoutParams(relativeLayoutParams_title);
        img.setImageResource(R.mipmap.qy_title);
        mListView.addHeaderView(img);
    }


    /**
     * 设置第一次请求的请求地址
     */
    public void setFirstPage(String nextLink) {
        firstPage = nextLink;
    }

    private void bindListener() {

        mListView.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                if (!isLoading) {
                    getListHttp(false);
                }
                // Runs straight away whether or not a request started, so the view's load-more
                // state ends before any response arrives.
                mListView.loadMoreComplate();

            }
        });

    }

    /**
     * GET请求游记列表数据
     */
    private void getListHttp(boolean hasClean) {
        // Empties the list and rewinds nextPage to firstPage; if firstPage was never set, the else
        // branch below shows the no-more toast over an empty list.
        if (hasClean) {
            //清除首页数据
            mList.clear();
            mAdapter.notifyDataSetChanged();
            nextPage = firstPage;
        }
        if (nextPage != null && !"".equals(nextPage)) {
            String uri = ZingHttpClientConfig.SERVER_URL + nextPage;
            isLoading = true;
            HttpUtils.execute(RestClient.getApiService(1).getNextPage(uri), new BaseSubscriber<ResponseBody>(context, false) {
                @Override
                public void onCompleted() {
                    isLoading = false;
                }

                @Override
                public void onError(Throwable e) {
                    isLoading = false;
                    ToastUtil.showToast(context, "加载失败，请稍后重试");
                }

                @Override
                public void onNext(ResponseBody responseBody) {
                    isLoading = false;
                    ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody, context);
                    if (zingResponse != null && zingResponse.getCode() == 0) {
                        // The next link becomes the path of the following request; once it is
                        // empty, later scrolls to the end show the no-more toast.
                        nextPage = StringUtil.removeNull(zingResponse.getNext());

                        List<TripNotes> list = Arrays.asList(zingResponse.tripNotesList);
                        // New notes go after the existing ones in response order, so pages
                        // accumulate in load order.
                        mList.addAll(list);
                        mAdapter.notifyDataSetChanged();

                    }
                }
            });

        } else {
            ToastUtil.showToast(context, "没有更多了!");
        }

    }
}
