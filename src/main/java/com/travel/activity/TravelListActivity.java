/*
 * Runs a trip-plan home screen: a carousel, a reward pager with dots, the user's live plan, a rank
 * strip and a feed of plans drawn from the home page, hot or newest source. onCreate binds views,
 * then initView wires the adapters, initData requests the carousel and the first feed, and
 * bindListener adds scroll and tab handlers. Every feed answer passes through TravelFormatDataUtil
 * and ends in setData appending to list. The shared state is refreshGeneration, hotOrNew and
 * nextPageUrl, which keep pages in order. Likes and shares are posted to the server, and success
 * either patches a row or reloads the home page.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.ptrfal.pulltorefresh.PullToRefreshLayout;
import com.ptrfal.pulltorefresh.pullableview.PullableScrollView;
import com.squareup.picasso.Picasso;
import com.travel.MyTravelPlanTabActivity;
import com.travel.SearchTravelPlanActivity;
import com.travel.adapter.RankAdapter;
import com.travel.adapter.TabRewardPagerAdapter;
import com.travel.adapter.TravelAdapter;
import com.travel.adapter.TravelNewListAdapter;
import com.travel.common.MyItemDecoration;
import com.travel.config.TravelHttpClinetConfig;
import com.dranevo.env.common.FullyLinearLayoutManager;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.travel.widget.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.FocusedTureTextView;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.listener.OnShareCallBackListener;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.ralravel.trip.model.protobuf.composite.nano.AwardPage;
import com.ralravel.trip.model.protobuf.composite.nano.HomePage;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * @描述: 轻游-列表
 */
public class TravelListActivity extends BaseActivity implements PullToRefreshLayout.OnRefreshListener {

    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.refresh_view)
    PullToRefreshLayout pullToRefreshLayout;
    @Bind(R.id.rl_my_plan)
    RelativeLayout rlMyPlan;
    @Bind(R.id.img_cover)
    ImageView imgCover;
    @Bind(R.id.tv_plan_title)
    TextView tvPlanTitle;
    @Bind(R.id.tv_status)
    TextView tvStatus;
    @Bind(R.id.tv_replan)
    TextView tvReplan;
    @Bind(R.id.tv_distance_parise)
    TextView tvDistanceParise;
    @Bind(R.id.tv_plan_ranking)
    TextView tvPlanRanking;
    @Bind(R.id.tv_curent_parise)
    TextView tvCurrentParise;
    @Bind(R.id.tv_add_parise)
    TextView tvAddParise;
    @Bind(R.id.tv_share)
    TextView tvShareParise;
    @Bind(R.id.tv_no)
    TextView tvNo;
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.up_ly)
    LinearLayout up_ly;
    @Bind(R.id.xt_ly)
    LinearLayout xt_ly;
    @Bind(R.id.slideshow)
    SlideShowView slideshow;
    @Bind(R.id.search_ll)
    LinearLayout search_ll;
    @Bind(R.id.grid_plan)
    GridView gridePlan;
    @Bind(R.id.wdjh_iv)
    ImageView wdjh_iv;
    @Bind(R.id.img_back)
    ImageView imgBack;
    @Bind(R.id.img_search)
    ImageView img_search;
    @Bind(R.id.tv_search)
    TextView tv_search;
    @Bind(R.id.fb_iv)
    ImageView fb_iv;
    @Bind(R.id.broadcast_tv)
    FocusedTureTextView broadcast_tv;
    @Bind(R.id.listview)
    RecyclerView listview;
    @Bind(R.id.zr_tv)
    TextView zr_tv;
    @Bind(R.id.x_zr_tv)
    TextView x_zr_tv;
    @Bind(R.id.zx_tv)
    TextView zx_tv;
    @Bind(R.id.x_zx_tv)
    TextView x_zx_tv;
    @Bind(R.id.reward_viewpager)
    ViewPager rewardViewPager;
    @Bind(R.id.rl_travel_list)
    RelativeLayout rlTravelList;
    @Bind(R.id.dot_layout)
    LinearLayout dotLayout;
    @Bind(R.id.tv_distance_info)
    TextView tvDistanceInfo;
    @Bind(R.id.ll_self_plan)
    LinearLayout llSelfPlan;

    /**
     * Created in initView for the feed. The RecyclerView has nested scrolling turned off there, so
     * the outer scroll view handles the scrolling.
     */
    FullyLinearLayoutManager linearLayoutManager = null;
    Context context;
    /**
     * list is handed to mAdapter when the adapter is built. Each change to list below is followed
     * by notifyDataSetChanged.
     */
    TravelNewListAdapter mAdapter;
    List<TripPlan> list;
    /**
     * An empty value means there is no further page, and nextPage then only shows a toast. Each
     * successful feed answer overwrites it with the response's next link after removeNull.
     */
    String nextPageUrl = "";
    /**
     * The tab clicks set this before calling setListData. initHomePage resets it to 0, so a
     * pull-to-refresh always brings the feed back to the home page source.
     */
    int hotOrNew = 0;
    /** Bumped by each new load of the feed; an answer to an older load is then dropped. */
    int refreshGeneration = 0;
    /**
     * Holds the live plan from the last home page answer and is set in setMyPlan. The replan,
     * like, share and detail clicks all read it. It is null when the answer had no live plan, and
     * rlMyPlan is then hidden.
     */
    private TripPlan myCurrentPlay;
    /**
     * Holds the rank strip's rows, topList followed by luckyList. setRankData refills it in place,
     * so rankAdapter keeps working on the same list.
     */
    List<TripPlan> rankList;
    RankAdapter rankAdapter;

    @OnClick({R.id.img_back,R.id.btn_more_my_plan,R.id.tv_add_parise,R.id.tv_share,R.id.tv_replan,R.id.rl_my_current_plan})
    void onClick(View view){
        if(view.getId() == R.id.img_back){
            finish();
        }else if(view.getId() == R.id.btn_more_my_plan){ //更多我的计划
            Intent intent = new Intent(context, MyTravelPlanTabActivity.class);
            startActivity(intent);
        }else if(view.getId() == R.id.tv_replan){//再次发起
            // Passes the live plan under the key tripPlan, so ReleasePlanActivity receives the
            // whole plan object.
            Intent intent = new Intent(this, ReleasePlanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("tripPlan", myCurrentPlay);
            intent.putExtras(bundle);
            startActivity(intent);
        }else if(view.getId() == R.id.tv_add_parise){//点赞
            // -1 marks the live plan rather than a list row. travelLike then reloads the home page
            // instead of patching a row.
            travelLike(-1, myCurrentPlay.getId());
        }else if(view.getId() == R.id.tv_share){//去分享
            OnShareCallBackListener onShareCallBackListener = new OnShareCallBackListener() {
                @Override
                public boolean onShareCallBack(Object... obj) {
                    // A share is reported to the server from the share callback. Success reloads
                    // the home page so the share state shown for the live plan is refreshed.
                    travelShare(myCurrentPlay.getId());
                    return false;
                }
            };
            // Opens the share panel for the live plan on WEIXIN_CIRCLE. travelShare is reached
            // only through the callback above.
            UMConfig.getInstance().openShare(this, "LightTravel", "PlanDetail", myCurrentPlay.getId(), onShareCallBackListener, SHARE_MEDIA.WEIXIN_CIRCLE);
        }else if(view.getId() == R.id.rl_my_current_plan){//跳转当前计划详情
            Intent mIntent = new Intent(context, TravelDetailsActivity.class);
            mIntent.putExtra("travelId", myCurrentPlay.getId());
            startActivity(mIntent);
        }
    }

    /**
     * The order of calls matters. setContentView must come before ButterKnife.bind so the ids
     * exist, and context must be set before initView, whose adapters use it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_list);
        ButterKnife.bind(this);
        this.context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        linearLayoutManager = new FullyLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        listview.setNestedScrollingEnabled(false);
        listview.setLayoutManager(linearLayoutManager);

        pullToRefreshLayout.setOnRefreshListener(this);
        // head_ly starts fully transparent. mutate gives this view its own drawable state, so the
        // alpha changes here and in the scroll listener do not reach other views using the same
        // background resource.
        head_ly.getBackground().mutate().setAlpha(0);
        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean what) {
                if (what) {
                    head_ly.setVisibility(View.GONE);
                } else {
                    head_ly.setVisibility(View.VISIBLE);
                }
            }
        });

        rankList = new ArrayList<>();
        rankAdapter = new RankAdapter(this, rankList);
        gridePlan.setAdapter(rankAdapter);

        list = new ArrayList<>();
        mAdapter = new TravelNewListAdapter(context, list);
        mAdapter.setOnLikeClickListener(new TravelAdapter.OnLikeClickListener() {
            @Override
            public void onClick(View v, int position, TripPlan mPlan) {
                // A plan whose isPraised is 1 only gets a toast. Otherwise the like is sent with
                // the row index, so the success path can update that row.
                if (mPlan.getIsPraised() == 1) {
                    Toast.makeText(TravelListActivity.this, "您已点过赞了", Toast.LENGTH_SHORT).show();
                } else {
                    travelLike(position, StringUtil.removeNull(mPlan.getId()));
                }
            }

            @Override
            public void del(int position) {

            }

            @Override
            public void goinDetail(int position) {
                Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                // position indexes the current list, so this opens the plan shown in that row.
                mIntent.putExtra("travelId", list.get(position).getId());
                startActivity(mIntent);
            }

            @Override
            public void release(int position) {

            }

            @Override
            public void reEdit(int position) {
            }

            @Override
            public void reAuthentication(int position) {

            }
        });
        listview.addItemDecoration(new MyItemDecoration(0, 0, 0, DisplayUtils.dip2px(context, 7)));
        listview.setAdapter(mAdapter);

    }

    private void initData() {
        // The list is cleared here, and setListData clears it again and notifies the adapter
        // before any request goes out.
        list.clear();

        // Only the first HomePageBase in the result is used. The slideshow is hidden when that
        // entry or its items are missing or empty. It is left as it is when the body does not
        // parse or status is not "200".
        RepositoryService.sysService.getPageCarouselList("Page_Light_Travel", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null) {
                    if (rb.status.equals("200")) {
                        List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                        if (hpb != null && hpb.size() > 0 && hpb.get(0) != null) {
                            List<HomePageItem> cl = hpb.get(0).items;
                            if (cl != null && cl.size() > 0) {
                                slideshow.setVisibility(View.VISIBLE);
                                slideshow.initData(cl,-1);
                            } else {
                                slideshow.setVisibility(View.GONE);

                            }
                        } else {
                            slideshow.setVisibility(View.GONE);

                        }
                    }
                }

            }
        });
        // The feed request goes out at once without waiting for the carousel, because the two
        // answers update separate views.
        setListData();
    }

    private void bindListener() {
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView who, int l, int t,
                                        int oldl, int oldt) {
                // This return covers a header that has not been laid out yet. With a height of 0,
                // the ratio below would divide by zero.
                if (head_ly == null || head_ly.getHeight() <= 0) {
                    return;
                }
                int lHeight = head_ly.getHeight();
                // Above the header's height the bar fades in while the icons stay white. For
                // example, t = 60 with a 120 px header gives 60 / 120 * 200 = 100 alpha. Past the
                // header, alpha is fixed at 250 and the icons take the main colours.
                if (t < lHeight) {
                    int progress = (int) (new Float(t) / new Float(lHeight) * 200);
                    head_ly.getBackground().mutate().setAlpha(progress);
                    wdjh_iv.setColorFilter(getResources().getColor(R.color.white));
                    fb_iv.setColorFilter(getResources().getColor(R.color.white));
                    img_search.setColorFilter(getResources().getColor(R.color.white));
                    tv_search.setTextColor(getResources().getColor(R.color.white));
                    imgBack.setColorFilter(getResources().getColor(R.color.white));
                } else {
                    head_ly.getBackground().mutate().setAlpha(250);
                    tv_search.setTextColor(getResources()
                            .getColor(R.color.zing_f6));
                    img_search.setColorFilter(getResources().getColor(R.color.gray));
                    wdjh_iv.setColorFilter(getResources().getColor(R.color.mainc));
                    fb_iv.setColorFilter(getResources().getColor(R.color.mainc));
                    imgBack.setColorFilter(getResources().getColor(R.color.mainc));

                }
                // xt_ly appears once t reaches up_ly's height minus xt_ly's own height. For
                // example, with up_ly at 600 and xt_ly at 80, it appears from t = 520. Without a
                // laid-out up_ly, its visibility is left unchanged.
                if (up_ly == null || up_ly.getHeight() <= 0) {
                    return;
                }
                int uHeight = up_ly.getHeight();
                int xHeight = xt_ly.getHeight();
                if (t < uHeight - xHeight) {
                    xt_ly.setVisibility(View.GONE);
                } else {
                    xt_ly.setVisibility(View.VISIBLE);
                }
            }
        });
        search_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, SearchTravelPlanActivity.class);
                startActivity(intent);
            }
        });

        wdjh_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, MyTravelPlanTabActivity.class);
                startActivity(intent);
            }
        });

        fb_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ReleasePlanActivity.class);
                startActivity(intent);
            }
        });
        // zr_tv and x_zr_tv both switch to the hot source. setHot restyles all four tab views, so
        // both pairs show the same selection.
        zr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotOrNew = 1;
                list.clear();
                setHot();
                setListData();
            }
        });
        x_zr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotOrNew = 1;
                list.clear();
                setHot();
                setListData();
            }
        });
        // zx_tv and x_zx_tv both switch to the newest source, mirroring the hot handlers above
        // with setNew.
        zx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotOrNew = 2;
                list.clear();
                setNew();
                setListData();
            }
        });
        x_zx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hotOrNew = 2;
                list.clear();
                setNew();
                setListData();
            }
        });
    }

    /**
     * hotOrNew picks the source: 0 is the home page, 1 is the hot list, 2 is the newest list. The
     * list is cleared first, and the adapter told at once, so the response's setData appends to an
     * empty list.
     */
    private void setListData() {
        list.clear();
        mAdapter.notifyDataSetChanged();
        if (hotOrNew == 0) {
            initHomePage();
        } else if (hotOrNew == 1) {
            getHot();
        } else if (hotOrNew == 2) {
            getNew();
        }
    }

    //初始化首页
    private void initHomePage() {
        // This forces the home page source and styles the tabs as hot. A refresh, like or share
        // reload from either tab therefore lands back here.
        hotOrNew = 0;
        setHot();
        // A new generation is taken before sending. Any hot, newest or next-page answer still in
        // flight is then ignored when it arrives.
        final int generation = ++refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).homePageDetail(),
                new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (generation != refreshGeneration) return;
                        TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                        if (response != null && response.getCode() == 0) {
                            nextPageUrl = StringUtil.removeNull(response.getNext());
                            //处理广播数据
                            if (null == response.homePage || null == response.homePage.messages || response.homePage.messages.length == 0) {
                                broadcast_tv.setVisibility(View.GONE);
                            } else {
                                StringBuffer sb = new StringBuffer();
                                for (int i = 0; i < response.homePage.messages.length; i++) {
                                    sb.append(StringUtil.removeNull(response.homePage.messages[i]) + "  ");
                                }
                                broadcast_tv.setText(sb.toString());
                                broadcast_tv.setVisibility(View.VISIBLE);
                            }

                            // The dialog shows on every home page answer whose confirmation flag
                            // is 0. This includes the reloads after a like or share.
                            if(response.homePage != null && response.homePage.getIsRedPacketConfirmed() == 0){
                                ShareDialog shareDialog = new ShareDialog(TravelListActivity.this, -1, "恭喜您获得218元自驾红包");
                                shareDialog.show();
                            }

                            // The list is cleared again because like and share reloads call
                            // initHomePage without going through setListData. Without this, the
                            // new page would be appended after the old rows. Every optional
                            // section is then hidden, and the setters below show only what this
                            // answer carries.
                            list.clear();
                            //可能为空的placeHolder
                            dotLayout.setVisibility(View.GONE);
                            rewardViewPager.setVisibility(View.GONE);
                            rlMyPlan.setVisibility(View.GONE);
                            rlTravelList.setVisibility(View.GONE);
                            llSelfPlan.setVisibility(View.GONE);

                            // awardBoard and tripPlans may be absent. Without awardBoard,
                            // rlTravelList stays hidden from the reset above. Without tripPlans,
                            // llSelfPlan stays hidden.
                            if (response.homePage != null) {
                                setSecondLevelBannerData(response.homePage);
                                setMyPlan(response.homePage);
                                if(response.homePage.awardBoard != null){
                                    setRankData(response.homePage.awardBoard);
                                }
                                if (response.homePage.tripPlans != null) {
                                    setData(response.homePage.tripPlans);
                                }
                            }


                        }
                    }
                });
    }

    /**
     * The selected tab is drawn at 15 sp in word3_color and the other tab at 14 sp in word9_color.
     * Both copies of each tab are styled together.
     */
    private void setHot() {
        zr_tv.setTextSize(15);
        zr_tv.setTextColor(getResources().getColor(R.color.word3_color));
        x_zr_tv.setTextSize(15);
        x_zr_tv.setTextColor(getResources().getColor(R.color.word3_color));
        zx_tv.setTextSize(14);
        zx_tv.setTextColor(getResources().getColor(R.color.word9_color));
        x_zx_tv.setTextSize(14);
        x_zx_tv.setTextColor(getResources().getColor(R.color.word9_color));
    }

    /**
     * This mirrors setHot, with the newest tabs selected.
     */
    private void setNew() {
        zx_tv.setTextSize(15);
        zx_tv.setTextColor(getResources().getColor(R.color.word3_color));
        x_zx_tv.setTextSize(15);
        x_zx_tv.setTextColor(getResources().getColor(R.color.word3_color));
        zr_tv.setTextSize(14);
        zr_tv.setTextColor(getResources().getColor(R.color.word9_color));
        x_zr_tv.setTextSize(14);
        x_zr_tv.setTextColor(getResources().getColor(R.color.word9_color));
    }


    //热榜
    private void getHot() {
        // The generation is bumped, so an older home page, newest or next-page answer is dropped
        // once this request is sent.
        final int generation = ++refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getHotTravelPlanList(),
                new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (generation != refreshGeneration) return;
                        TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                        if (response != null && response.getCode() == 0) {
                            nextPageUrl = StringUtil.removeNull(response.getNext());
                            // The answer is appended to list, which setListData emptied before
                            // sending, so the hot answer replaces the previous feed.
                            setData(response.tripPlans);
                        }
                    }
                });
    }

    //最新表
    private void getNew() {
        // The generation is bumped here for the same reason as in getHot, this time for the newest
        // list.
        final int generation = ++refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getNewTravelPlanList(),
                new BaseSubscriber<ResponseBody>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        ToastUtil.showToast(context, "加载失败，请稍后重试");
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        if (generation != refreshGeneration) return;
                        TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                        if (response != null && response.getCode() == 0) {
                            nextPageUrl = StringUtil.removeNull(response.getNext());
                            // The answer is appended to list, which setListData emptied before
                            // sending.
                            setData(response.tripPlans);
                        }
                    }
                });
    }

    private void nextPage() {
        if (nextPageUrl.equals("")) {
            ToastUtil.showToast(context, "没有更多了啊!");
        } else {
            // Unlike the first-page loads, this records the current generation without bumping it.
            // Its answer is dropped only if a tab switch or refresh started afterwards. Otherwise
            // the answer is appended below the rows already shown.
            final int generation = refreshGeneration;
            HttpUtils.execute(RestClient.getApiService(1).
                            getNextPageList(
                                    TravelHttpClinetConfig.getNextPageUrl(nextPageUrl)
                            )
                    , new BaseSubscriber<ResponseBody>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            ToastUtil.showToast(context, "加载失败，请稍后重试");
                        }

                        @Override
                        public void onNext(ResponseBody responseBody) {
                            if (generation != refreshGeneration) return;
                            TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                            if (response != null && response.getCode() == 0) {
                                // Storing the new next link keeps successive load-more calls
                                // walking forward. An empty link ends the paging.
                                nextPageUrl = StringUtil.removeNull(response.getNext());
                                if (hotOrNew == 0) {
                                    setData(response.tripPlans);
                                } else {
                                    setData(response.tripPlans);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * 设置最新一期的数据
     */
    private void setMyPlan(HomePage homePage) {
        // myCurrentPlay is assigned before the null check, so a home page answer without a live
        // plan also clears it.
        myCurrentPlay = homePage.livePlan;
        if (homePage.livePlan == null) {
            rlMyPlan.setVisibility(View.GONE);
        } else {
            rlMyPlan.setVisibility(View.VISIBLE);
            tvPlanTitle.setText(homePage.livePlan.getTitle());
            String coverPic = WebImageUtil.getWebImgutl(homePage.livePlan.getCoverPic(), 6);
            // When WebImageUtil returns an empty string, the bundled placeholder image is shown
            // instead.
            if (!"".equals(coverPic)) {
                Picasso.with(this).load(coverPic).into(imgCover);
            } else {
                Picasso.with(this).load(R.mipmap.qingyou_xiangqing_zanwutupian).into(imgCover);
            }
            // tvReplan starts hidden and is shown again only in the not-approved branch below.
            tvReplan.setVisibility(View.GONE);
            //如果当前计划点过赞了 则不能再点
            if(homePage.livePlan.getIsPraised() ==1){
                // setCompoundDrawables draws nothing for a drawable with empty bounds, so the
                // bounds are set to the drawable's minimum size first.
                tvAddParise.setEnabled(false);
                Drawable drawable = getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddParise.setCompoundDrawables(drawable, null, null, null);
            }else {
                tvAddParise.setEnabled(true);
                Drawable drawable = getResources().getDrawable(R.mipmap.qingyou_shouye_zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvAddParise.setCompoundDrawables(drawable, null, null, null);
            }
            //如果当前计划分享过了，则不能再点
            if(homePage.livePlan.getIsShared() == 1){
                // The share button is disabled once the plan is marked as shared and enabled again
                // when it is not. Each home page reload resets it.
                tvShareParise.setEnabled(false);
            }else {
                tvShareParise.setEnabled(true);
            }

            //审核中或者未通过
            if(homePage.livePlan.getState() ==0 || homePage.livePlan.getState() ==1){
                tvStatus.setVisibility(View.VISIBLE);
                tvDistanceParise.setVisibility(View.GONE);
                tvCurrentParise.setVisibility(View.GONE);
                tvPlanRanking.setVisibility(View.GONE);
                tvAddParise.setVisibility(View.GONE);
                tvShareParise.setVisibility(View.GONE);
                // State 0 gets the green under-review label. State 1 keeps the red not-approved
                // label and shows tvReplan. Any other state takes the approved branch.
                String strState = "审核未通过";
                int color = Color.parseColor("#e14123");
                if(homePage.livePlan.getState() == 0){
                    strState = "审核中";
                    color = Color.parseColor("#39cc7e");
                }else {
                    tvReplan.setVisibility(View.VISIBLE);
                }
                tvStatus.setBackgroundColor(color);
                tvStatus.setText(strState);
            }else { //已审核
                tvStatus.setVisibility(View.GONE);
                tvDistanceParise.setVisibility(View.VISIBLE);
                tvPlanRanking.setVisibility(View.VISIBLE);
                tvAddParise.setVisibility(View.VISIBLE);
                tvShareParise.setVisibility(View.VISIBLE);

                // The rank number is coloured through an Html font tag inside fixed text.
                tvPlanRanking.setText(Html.fromHtml("当前排名 " +
                        "<font color='#ff6464'>" + homePage.livePlan.getRank() + "</font>名"));

                String distancePraise;
                // When praise is still needed, for example a distance of 12, the text shows that
                // 12 more likes are missing and the current total appears. At 0 or below, an
                // encouragement line replaces it and tvCurrentParise turns INVISIBLE, keeping its
                // space.
                if(homePage.livePlan.getPraiseDistance() >0){
                    distancePraise = "距获奖还差：" + homePage.livePlan.getPraiseDistance() + "赞";
                    tvCurrentParise.setVisibility(View.VISIBLE);
                    tvCurrentParise.setText("当前"+homePage.livePlan.getPraiseTotal()+"赞");
                }else {
                    distancePraise = "加油继续保持!";
                    tvCurrentParise.setVisibility(View.INVISIBLE);
                }
                tvDistanceParise.setText(distancePraise);
            }

            tvNo.setText("编号:" + homePage.livePlan.getRoundSequence());
        }
    }

    /**
     * Holds the reward pager's pages, each a map with a type and an amount. The runnable reads its
     * size, so the list is created on the first banner setup and reused afterwards.
     */
    List<HashMap<String, Object>> secondLeavelBannerList;

    private void setSecondLevelBannerData(HomePage homePage) {
        if (secondLeavelBannerList == null) {
            secondLeavelBannerList = new ArrayList<>();
        }
        secondLeavelBannerList.clear();
        dotLayout.removeAllViews();
        // Pages are added in this order: red packet (type 0, amount 50), cash (type 1), oil card
        // (type 3), then one type 2 page per award plan, which also carries the plan under
        // "object".
        if (homePage.getShowRedPacket() == 1) {
            HashMap<String, Object> hashMap1 = new HashMap<>();
            hashMap1.put("type", "0");
            hashMap1.put("amount", "50");
            secondLeavelBannerList.add(hashMap1);
        }
        // Balances use integer division by 100, so a cash balance of 25050 gives 250. Cash is
        // listed only above 100 and the oil card above 0. The cash amount is stored as an Integer,
        // while the other amounts are strings.
        if (homePage.walletBalance.getCashWalletBalance() > 100) {
            HashMap<String, Object> hashMap2 = new HashMap<>();
            hashMap2.put("type", "1");
            hashMap2.put("amount", homePage.walletBalance.getCashWalletBalance() / 100);
            secondLeavelBannerList.add(hashMap2);
        }
        if (homePage.walletBalance.getOilcardBalance() > 0) {
            HashMap<String, Object> hashMap3 = new HashMap<>();
            hashMap3.put("type", "3");
            hashMap3.put("amount", homePage.walletBalance.getOilcardBalance() / 100 + "");
            secondLeavelBannerList.add(hashMap3);
        }
        if (homePage.awardPlans != null && homePage.awardPlans.length > 0) {
            List<TripPlan> awardList = Arrays.asList(homePage.awardPlans);
            for (int i = 0; i < awardList.size(); i++) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", "2");
                hashMap.put("amount", awardList.get(i).getEstimatedOilReward() / 100 + "");
                hashMap.put("object", awardList.get(i));
                secondLeavelBannerList.add(hashMap);
            }
        }
        if (secondLeavelBannerList.size() > 0) {
            TabRewardPagerAdapter tabRewardPagerAdapter = new TabRewardPagerAdapter(this, secondLeavelBannerList);
            rewardViewPager.setAdapter(tabRewardPagerAdapter);
            // The position is reset to 0 because the new adapter starts on its first page.
            selectedPosition = 0;
            dotLayout.setVisibility(View.VISIBLE);
            rewardViewPager.setVisibility(View.VISIBLE);
            // The pager's height is set to one fifth of the screen width, for example 216 px on a
            // 1080 px wide screen.
            DisplayUtils.setLayoutParams(rewardViewPager, 0, DisplayUtils.getScreenWidth(this) / 5);
            // One 8 dp dot is added per page. The first dot is drawn as selected to match
            // selectedPosition 0.
            for (int i = 0; i < secondLeavelBannerList.size(); i++) {
                View view = new View(this);
                int size = DensityUtil.dip2px(this, 8);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
                int resource = R.drawable.sy_banner_icon_point2;
                if (i == 0) {
                    resource = R.drawable.sy_banner_icon_point1;
                }
                view.setBackgroundResource(resource);
                view.setLayoutParams(params);
                dotLayout.addView(view);
            }
            // Manual swipes update selectedPosition and redraw the dots. The runnable reads the
            // same field, so auto-advance continues from the page the user chose.
            rewardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int i, float v, int i1) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectedPosition = position;
                    selectedDot();
                }

                @Override
                public void onPageScrollStateChanged(int i) {

                }
            });

            // Removing before posting leaves a single pending tick when the home page reloads, so
            // reloads do not speed up the rotation.
            timersHandler.removeCallbacks(runnable);
            timersHandler.postDelayed(runnable, times);
        } else {
            dotLayout.setVisibility(View.GONE);
            rewardViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Every dot is redrawn as unselected except the one at selectedPosition. This relies on
     * dotLayout holding one dot per page in pager order.
     */
    private void selectedDot() {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            int resource = R.drawable.sy_banner_icon_point2;
            if (i == selectedPosition) {
                resource = R.drawable.sy_banner_icon_point1;
            }
            dotLayout.getChildAt(i).setBackgroundResource(resource);
        }
    }

    /**
     * The Handler is created with the activity on the main thread, so the runnable runs there and
     * can touch views. times is the delay between pages in milliseconds.
     */
    Handler timersHandler = new Handler();
    int times = 5000;
    private int selectedPosition;

    /**
     * The runnable advances one page every times ms and wraps to 0 after the last page, so 3 pages
     * run 0, 1, 2, 0. It reposts itself, and only the removeCallbacks calls stop it.
     */
    Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (selectedPosition < secondLeavelBannerList.size() - 1) {
                selectedPosition++;
            } else {
                selectedPosition = 0;
            }
            rewardViewPager.setCurrentItem(selectedPosition);
            selectedDot();
            timersHandler.postDelayed(this, times);
        }
    };

    /**
     * 设置排名数据
     */
    private void setRankData(AwardPage awardPage) {
        // The expiry is split as a count of seconds. For example, 90061 gives 1 day (86400 s), 1
        // hour and 1 minute, and the leftover seconds are dropped. When all three parts are 0, the
        // text is not set.
        if(awardPage.getExpireAtPB() >0){
            tvDistanceInfo.setVisibility(View.VISIBLE);
            int restSecond = awardPage.getExpireAtPB()%(60*60*24);

            int days = awardPage.getExpireAtPB()/(60*60*24);

            int hours = (restSecond)/(60*60);

            int expertHoursSencond = (restSecond)%(60*60);

            int minus = expertHoursSencond/60;

            if(days > 0 || hours > 0 || minus > 0){
                String strDays = "距离下次发榜：";
                if(days > 0){
                    strDays += "<font color='#39cc7e'>"+days+"</font>天";
                }
                if(hours > 0){
                    strDays += "<font color='#39cc7e'>"+hours+"</font>小时";
                }
                if(minus > 0){
                    strDays += "<font color='#39cc7e'>"+minus+"</font>分";
                }
                tvDistanceInfo.setText(Html.fromHtml(strDays));
            }

        }else {
            tvDistanceInfo.setVisibility(View.GONE);
        }

        // Top entries are placed before lucky ones. rankAdapter is told of the change only in the
        // non-empty branch.
        rankList.clear();
        List<TripPlan> topList = Arrays.asList(awardPage.topList);
        List<TripPlan> luckList = Arrays.asList(awardPage.luckyList);
        rankList.addAll(topList);
        rankList.addAll(luckList);

        if(rankList.size() ==0){
            rlTravelList.setVisibility(View.GONE);
        }else {
            rlTravelList.setVisibility(View.VISIBLE);

            // The grid is sized to hold every item in one row, with one column per item. Each item
            // takes 162 + 10 dp, plus one trailing 10 dp, so 3 items give 526 dp.
            int itemWidth = DensityUtil.dip2px(this, 162);
            int height = DensityUtil.dip2px(this, 220);
            int horizontalSpace = DensityUtil.dip2px(this, 10);
            int allWidth = (itemWidth+ horizontalSpace)* rankList.size() + horizontalSpace;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, height);
            gridePlan.setLayoutParams(params);
            gridePlan.setColumnWidth(itemWidth);
            gridePlan.setHorizontalSpacing(horizontalSpace);
            gridePlan.setNumColumns(rankList.size());
            rankAdapter.notifyDataSetChanged();

            gridePlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                    // position indexes rankList, so the detail screen opens for the plan in that
                    // cell.
                    Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                    mIntent.putExtra("travelId", rankList.get(position).getId());
                    startActivity(mIntent);
                }
            });
        }
    }

    // 数据处理
    private void setData(TripPlan[] tripPlans) {
        // New plans are appended to list, and callers that want a fresh feed clear list first.
        // llSelfPlan is shown only while list has rows.
        List<TripPlan> tl = Arrays.asList(tripPlans);
        list.addAll(tl);
        mAdapter.notifyDataSetChanged();
        if (list != null && list.size() > 0) {
            llSelfPlan.setVisibility(View.VISIBLE);
        } else {
            llSelfPlan.setVisibility(View.GONE);
        }
    }

    //点赞
    private void travelLike(int position, String id) {
        // Only an answer with code 0 counts as success. Errors and other codes leave the screen
        // unchanged.
        HttpUtils.execute(RestClient.getApiService(1).travelLike(id),
                new BaseSubscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                        if (response != null && response.getCode() == 0) {
                            ToastUtil.showToast(context, "点赞成功!");
                            // A row like is patched locally: the total goes up by one and the row
                            // is marked as praised. A live-plan like (position -1) refetches the
                            // home page instead.
                            if(position >=0) {
                                // The row at position is given one more praise and marked as
                                // praised, then set back at the same index before the adapter
                                // redraws.
                                TripPlan tripPlan = list.get(position);
                                tripPlan.setPraiseTotal(tripPlan.getPraiseTotal() + 1);
                                tripPlan.setIsPraised(1);
                                list.set(position, tripPlan);
                                mAdapter.notifyDataSetChanged();
                            }else {
                                initHomePage();
                            }
                        }
                    }
                });
    }

    //分享
    private void travelShare(String id) {
        // A successful share reloads the home page, which brings in the live plan's new shared
        // flag. Errors are ignored.
        HttpUtils.execute(RestClient.getApiService(1).travelShareLike(id),
                new BaseSubscriber<ResponseBody>() {

                    @Override
                    public void onCompleted() {
                        System.out.println("==========分享完成========");
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                        if (response != null && response.getCode() == 0) {
                            ToastUtil.showToast(context, "分享成功!");
                            initHomePage();
                        }
                    }
                });
    }

    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // The handler waits 2 seconds on a new main-thread Handler and then reloads the home page.
        // Both indicators close right after the request is sent, not when its answer arrives.
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                initHomePage();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // The layout passed in is stored in the field. Paging then starts after the same 2-second
        // delay, and the indicators close right after nextPage sends its request.
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {

            @Override
            public void run() {
                nextPage();
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        // The page name "travel" here must match the one in onPause, so the analytics service
        // pairs the start and the end.
        super.onResume();
        //MobclickAgent页面统计代码
        MobclickAgent.onPageStart("travel");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("travel");
    }

    @Override
    protected void onDestroy() {
        // This stops the banner rotation before teardown. Otherwise the runnable would keep
        // reposting itself and moving the pager after the activity is destroyed.
        timersHandler.removeCallbacks(runnable);
        super.onDestroy();
    }

}
