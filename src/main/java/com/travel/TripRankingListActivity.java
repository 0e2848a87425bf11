/*
 * Shows an award ranking screen: one request for round "0" returns an award page whose round
 * number fills the heading and whose two lists (topList and luckyList) are shown through one
 * shared list and adapter. The two tab labels switch which list is copied into that shared list.
 * The header background fades in as the scroll view moves, and the title appears only after
 * scrolling past the header. Pull-to-refresh and load-more just close their indicators after two
 * seconds without fetching again.
 */
package com.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.travel.activity.TravelDetailsActivity;
import com.travel.adapter.TravelAdapter;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.custom.MyListView;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.trip.model.protobuf.composite.nano.AwardPage;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * 轻游榜
 */
public class TripRankingListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener{
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    /**
     * Set to this activity in onCreate; used for the adapter, toasts and response decoding.
     */
    Context context;
    @Bind(R.id.head_ly)
    RelativeLayout head_ly;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;

    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.dzzd_tv)
    TextView dzzd_tv;
    @Bind(R.id.dzzd_v)
    View dzzd_v;
    @Bind(R.id.gwxy_tv)
    TextView gwxy_tv;
    @Bind(R.id.gwxy_v)
    View gwxy_v;
    @Bind(R.id.qh_tv)
    TextView qh_tv;

    TravelAdapter mAdapter;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.noDataTv)
    TextView noDataTv;
    /**
     * The single list instance given to mAdapter; setlistData changes its contents in place so the
     * adapter sees every update.
     */
    List<TripPlan> list;
    /**
     * Sent unchanged as the argument of getTripRankingList; nothing in this class changes it.
     */
    String roundId = "0";
    /**
     * Holds the most recent successful response. It stays null until that arrives, so a tab click
     * before then only restyles the tabs.
     */
    AwardPage awardPage;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_trip_ranking_list);
        // Views must be bound before initView and bindListener touch them. initView must also run
        // before bindListener, which registers a listener on the adapter that initView creates.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("轻游榜");
        pullToRefreshLayout.setOnRefreshListener(this);
        // mutate gives this view its own copy of the background drawable, so changing its alpha
        // does not change other views that share that drawable. The header starts fully
        // transparent and the title starts invisible.
        head_ly.getBackground().mutate().setAlpha(0);
        title_text.setAlpha(0);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean isShow) {
                // The header is hidden while the pull layout reports true and shown again when it
                // reports false.
                if (isShow) {
                    head_ly.setVisibility(View.GONE);
                } else {
                    head_ly.setVisibility(View.VISIBLE);
                }

            }
        });
        list = new ArrayList<>();
        mAdapter = new TravelAdapter(context, list);
        listview.setAdapter(mAdapter);
    }

    private void initData() {
        // A single asynchronous request. On failure it shows a network toast; on success onNext
        // decodes the body and fills the screen.
        HttpUtils.execute(RestClient.getApiService(1).getTripRankingList(roundId), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                System.out.println("=============onCompleted 获奖轻游计划列表============");
            }

            @Override
            public void onError(Throwable e) {
                Toast.makeText(context, "加载失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse mTripResponse = TravelFormatDataUtil.getDataForByte(responseBody, context);
                // A null decode or a nonzero code leaves the screen unchanged, with no message.
                if (mTripResponse != null && mTripResponse.getCode() == 0) {
                    awardPage = mTripResponse.awardPage;
                    if (awardPage != null) {
                        // removeNull is applied to the round id before it is placed in the heading
                        // text.
                        qh_tv.setText("第"+ StringUtil.removeNull(awardPage.getRoundId())+"期获奖名单");
                    }
                    if(awardPage!=null&&awardPage.topList!=null){
                        // The first successful response shows topList, the same list the dzzd_tv
                        // tab shows.
                        setlistData(Arrays.asList(awardPage.topList));
                    }

                }
            }
        });

    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t, int oldl, int oldt) {
                // The height check skips headers that have not been laid out yet, which also
                // avoids dividing by zero below.
                if (head_ly != null && head_ly.getHeight() > 0) {
                    int headHeight = head_ly.getHeight();
                    if (t < headHeight) {
                        // Background alpha rises linearly from 0 to 200 across the header's
                        // height; for example, a header 200 px tall scrolled by t=50 gives
                        // 50/200×200 = 50.
                        int colorAlpha = (int) ((new Float(t) / (new Float(headHeight))) * 200);
                        head_ly.getBackground().mutate().setAlpha(colorAlpha);
                        title_text.setAlpha(0);
                    } else {
                        // Past the header, the background becomes nearly opaque (250 of 255) and
                        // the title becomes fully visible (view alpha 1).
                        head_ly.getBackground().mutate().setAlpha(250);
                        title_text.setAlpha(1);
                    }
                }
            }
        });

        dzzd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting this tab highlights it, hides the other tab's underline and shows
                // topList. The gwxy_tv listener below mirrors this for luckyList.
                dzzd_tv.setTextColor(getResources().getColor(R.color.mainc));
                dzzd_v.setVisibility(View.VISIBLE);
                gwxy_tv.setTextColor(getResources().getColor(R.color.word9_color));
                gwxy_v.setVisibility(View.INVISIBLE);
                if(awardPage!=null&&awardPage.topList!=null){
                    setlistData(Arrays.asList(awardPage.topList));
                }
            }
        });
        gwxy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                gwxy_tv.setTextColor(getResources().getColor(R.color.mainc));
                gwxy_v.setVisibility(View.VISIBLE);
                dzzd_tv.setTextColor(getResources().getColor(R.color.word9_color));
                dzzd_v.setVisibility(View.INVISIBLE);
                if(awardPage!=null&&awardPage.luckyList!=null){
                    setlistData(Arrays.asList(awardPage.luckyList));
                }
            }
        });
        mAdapter.setOnLikeClickListener(new TravelAdapter.OnLikeClickListener() {
            @Override
            public void del(int position) {

            }

            @Override
            public void release(int position) {

            }

            @Override
            public void onClick(View view, int position, TripPlan tripPlan) {

            }

            @Override
            public void goinDetail(int position) {
                // The position indexes the shared list, which holds whichever tab's data was
                // loaded last.
                Intent mIntent = new Intent(TripRankingListActivity.this, TravelDetailsActivity.class);
                mIntent.putExtra("travelId", list.get(position).getId());
                startActivity(mIntent);
            }

            @Override
            public void reEdit(int position) {

            }

            @Override
            public void reAuthentication(int position) {

            }
        });
    }

    /**
     * Replaces the shared list's contents with mList. An empty mList hides the list and shows
     * noDataTv; otherwise the list is shown. notifyDataSetChanged then redraws the adapter.
     */
    private void setlistData(List<TripPlan> mList) {
        list.clear();
        list.addAll(mList);
        if (list != null && list.size() > 0) {
            listview.setVisibility(View.VISIBLE);
            noDataTv.setVisibility(View.GONE);
        } else {
            listview.setVisibility(View.GONE);
            noDataTv.setVisibility(View.VISIBLE);
        }
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // Stores the layout passed by the callback in the field that binding originally filled.
        this.pullToRefreshLayout = pullToRefreshLayout;
        // 加载操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // 千万别忘了告诉控件加载完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);

            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent resume and pause calls are paired across the two lifecycle methods.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
