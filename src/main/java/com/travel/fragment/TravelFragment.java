/*
 * Builds the travel home screen and keeps it in step with server answers. After onCreateView binds
 * the views, onActivityCreated creates the adapters and then requests the carousel and the feed.
 * Network answers are decoded into TripResponse, and only code 0 is applied. A home-page answer
 * fills the broadcast text, the reward pager with its timed auto-advance, the live-plan card, the
 * rank grid and the trip list. hotOrNew chooses which request setListData sends, and
 * refreshGeneration lets each callback drop an answer once a newer load has started. list,
 * rankList and secondLeavelBannerList are the shared lists behind the three adapters, and
 * timersHandler carries both the pager timer and the delayed pull-to-refresh until onDestroyView
 * removes them.
 */
package com.travel.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.travel.activity.ChatActivity;
import com.travel.activity.ReleasePlanActivity;
import com.travel.activity.SearchMainScenicActivity;
import com.travel.activity.TravelDetailsActivity;
import com.travel.adapter.RankAdapter;
import com.travel.adapter.TabRewardPagerAdapter;
import com.travel.adapter.TravelAdapter;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.travel.widget.ShareDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.FocusedTureTextView;
import com.dranevo.env.custom.MyListView;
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
 * 主页
 */
public class TravelFragment extends Fragment implements PullToRefreshLayout.OnRefreshListener {
    /**
     * Header bar whose background alpha follows the scroll offset; it is hidden while the
     * pull-to-refresh header is showing.
     */
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    /**
     * Set in onActivityCreated; the network callbacks and intents use it, so it is null only
     * before that point.
     */
    Context context;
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
    /**
     * The live plan from the last home-page answer, or null when the answer had none. The replan,
     * like, share and detail actions in onClick all read it.
     */
    private TripPlan myCurrentPlay;
    /**
     * Bound from R.id.listview_placemore; its vertical offset drives the header alpha and the
     * sticky tab row in bindListener.
     */
    @Bind(R.id.listview_placemore)
    PullableScrollView scrollview;
    @Bind(R.id.up_ly)
    LinearLayout up_ly;
    @Bind(R.id.xt_ly)
    LinearLayout xt_ly;
    @Bind(R.id.slideshow)
    SlideShowView slideshow;
    @Bind(R.id.grid_plan)
    GridView gridePlan;
    @Bind(R.id.wdjh_iv)
    ImageView wdjh_iv;
    @Bind(R.id.fb_iv)
    ImageView fb_iv;
    @Bind(R.id.broadcast_tv)
    FocusedTureTextView broadcast_tv;
    @Bind(R.id.listview)
    MyListView listview;
    @Bind(R.id.zr_tv)
    TextView zr_tv;
    @Bind(R.id.x_zr_tv)
    TextView x_zr_tv;
    @Bind(R.id.zx_tv)
    TextView zx_tv;
    @Bind(R.id.x_zx_tv)
    TextView x_zx_tv;
    @Bind(R.id.lts_iv)
    ImageView lts_iv;
    /**
     * Frame animation taken from lts_iv's drawable, which must therefore be an AnimationDrawable.
     */
    AnimationDrawable anim;

    /**
     * Backing list of mAdapter. Each new load clears it and setData appends to it, so adapter
     * positions index straight into it.
     */
    List<TripPlan> list;
    TravelAdapter mAdapter;
    /**
     * Empty means there is no further page; it is refreshed from response.getNext() after every
     * successful feed or page answer.
     */
    String nextPageUrl = "";
    /**
     * Feed mode read by setListData: 0 is the full home page, 1 the hot list and 2 the new list.
     */
    int hotOrNew = 0;
    /** Bumped by each new load of the feed; an answer to an older load is then dropped. */
    int refreshGeneration = 0;

    // 左右滑动显示红包，油卡，最高额奖励行程
    @Bind(R.id.reward_viewpager)
    ViewPager rewardViewPager;
    /**
     * Container of the rank grid; shown only when the award board has at least one plan.
     */
    @Bind(R.id.rl_travel_list)
    RelativeLayout rlTravelList;
    /**
     * 红包 油卡 奖励
     */
    List<HashMap<String, Object>> secondLeavelBannerList;
    /**
     * 榜单
     */
    List<TripPlan> rankList;
    @Bind(R.id.dot_layout)
    LinearLayout dotLayout;//轮播点（小圆点）布局
    @Bind(R.id.tv_distance_info)
    TextView tvDistanceInfo;
    /**
     * Adapter over rankList; setRankData refills that list in place and then notifies this
     * adapter.
     */
    RankAdapter rankAdapter;
    @Bind(R.id.ll_self_plan)
    LinearLayout llSelfPlan;

    @Bind(R.id.ll_go_scenic)
    LinearLayout llGoScenic;

    // 定时器Handler
    Handler timersHandler = new Handler();
    /**
     * Delay in milliseconds between automatic pager moves.
     */
    int times = 5000;//设置定时器时间
    /**
     * 定时任务 刷新rewardViewPager
     */
    Runnable runnable = new Runnable() {
        @Override

        public void run() {
            // Advances one page and wraps to the first after the last; with three entries the
            // pages go 0, 1, 2, 0. It posts itself again each time, so it runs until removed from
            // timersHandler.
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
     * Shared by the page-change listener and the timer, so after a manual swipe the timer
     * continues from the swiped page.
     */
    private int selectedPosition;

    private String pageName = getClass().getSimpleName();

    /**
     * One handler for all six ButterKnife-bound clicks, chosen by view id. The last four branches
     * act on myCurrentPlay, the plan shown in the card.
     */
    @OnClick({R.id.btn_more_my_plan, R.id.ll_go_scenic, R.id.tv_replan, R.id.tv_add_parise, R.id.tv_share, R.id.rl_my_current_plan})
    void onClick(View view) {
        if (view.getId() == R.id.btn_more_my_plan) {
            Intent intent = new Intent(context, MyTravelPlanTabActivity.class);
            startActivity(intent);
        } else if (view.getId() == R.id.ll_go_scenic) {
           Intent intent = new Intent(context, SearchMainScenicActivity.class);
           context.startActivity(intent);
        } else if (view.getId() == R.id.tv_replan) {
            Intent intent = new Intent(getActivity(), ReleasePlanActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelable("tripPlan", myCurrentPlay);
            intent.putExtras(bundle);
            startActivity(intent);
        } else if (view.getId() == R.id.tv_add_parise) {
            // Position -1 tells travelLike that the like came from the card, not a list row, so on
            // success it reloads the feed instead of editing an entry of list.
            travelLike(-1, myCurrentPlay.getId());
        } else if (view.getId() == R.id.tv_share) {
            // Runs when the share callback fires and reports the share to the server; the value
            // false is passed back to UMConfig unchanged.
            OnShareCallBackListener onShareCallBackListener = new OnShareCallBackListener() {
                @Override
                public boolean onShareCallBack(Object... obj) {
                    travelShare(myCurrentPlay.getId());
                    return false;
                }
            };
            UMConfig.getInstance().openShare(getActivity(), "LightTravel", "PlanDetail", myCurrentPlay.getId(), onShareCallBackListener, SHARE_MEDIA.WEIXIN);
        } else if (view.getId() == R.id.rl_my_current_plan) {
            Intent mIntent = new Intent(context, TravelDetailsActivity.class);
            mIntent.putExtra("travelId", myCurrentPlay.getId());
            startActivity(mIntent);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent and binds the fields right away; none of the view fields can
        // be used before this returns.
        View view = View.inflate(getActivity(), R.layout.activity_travel_main, null);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Order matters: initView creates list, rankList and their adapters, which initData and
        // setListData then fill, and bindListener attaches listeners whose handlers also use them.
        context = getActivity();
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        // 屏幕宽度（像素）
        int screenWidth = DisplayUtils.getScreenWidth(getActivity());
        pullToRefreshLayout.setOnRefreshListener(this);
        // mutate stops the alpha change from reaching other users of the same background drawable;
        // the header starts fully transparent and scrolling raises it.
        head_ly.getBackground().mutate().setAlpha(0);

        // Gives the go-scenic row a height of one fifth of the screen width, e.g. 216 px on a 1080
        // px screen.
        DisplayUtils.setLayoutParams(llGoScenic, screenWidth, screenWidth / 5);

        pullToRefreshLayout.setOnReflushListener(new PullToRefreshLayout.OnReflushListener() {
            @Override
            public void isShow(boolean isrl) {
                if (isrl) {
                    head_ly.setVisibility(View.GONE);
                } else {
                    head_ly.setVisibility(View.VISIBLE);
                }
            }
        });

        rankList = new ArrayList<TripPlan>();
        rankAdapter = new RankAdapter(getActivity(), rankList);
        gridePlan.setAdapter(rankAdapter);

        list = new ArrayList<TripPlan>();
        mAdapter = new TravelAdapter(context, list);
        // Row callbacks from TravelAdapter; only the like and open-detail callbacks do anything
        // here.
        mAdapter.setOnLikeClickListener(new TravelAdapter.OnLikeClickListener() {
            @Override
            public void del(int Position) {

            }

            @Override
            public void onClick(View view, int Position, final TripPlan bean) {
                // An already-liked plan only shows a toast and sends no request.
                if (bean.getIsPraised() == 1) {
                    Toast.makeText(getActivity(), "您已点过赞了", Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    //点赞
                    travelLike(Position, StringUtil.removeNull(bean.getId()));
                }
            }

            @Override
            public void release(int Position) {

            }

            @Override
            public void goinDetail(int Position) {
                Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                // Position indexes into list, the same list the adapter draws from.
                mIntent.putExtra("travelId", list.get(Position).getId());
                startActivity(mIntent);
            }

            @Override
            public void reAuthentication(int position) {

            }

            @Override
            public void reEdit(int Position) {

            }
        });
        listview.setAdapter(mAdapter);

        anim = (AnimationDrawable) lts_iv.getDrawable();
        // Started from a post so the animation begins once the view is attached and not while the
        // fragment is still being set up.
        lts_iv.post(new Runnable() {
            @Override
            public void run() {
                anim.start();
            }
        });
    }


    /**
     * The carousel request and the feed request run independently, and either may answer first.
     */
    private void initData() {
        list.clear();

        //banner
        RepositoryService.sysService.getPageCarouselList("Page_Light_Travel", new Response.Listener<String>() {
            @Override
            public void onResponse(final String str) {
                // Only a status of the string "200" is applied; any other answer leaves the
                // slideshow as it is. Only the first group of the result is used, and a missing
                // group or an empty item list hides the slideshow.
                ResultBean rb = JSON.parseObject(str, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    if (hpb == null || hpb.size() <= 0 || hpb.get(0) == null) {
                        slideshow.setVisibility(View.GONE);
                        return;
                    }
                    final List<HomePageItem> cl = hpb.get(0).items;
                    if (cl == null || cl.size() <= 0) {
                        slideshow.setVisibility(View.GONE);
                    } else {
                        slideshow.setVisibility(View.VISIBLE);
                        slideshow.initData(cl, -1);
                    }
                }
            }
        });

        setListData();
    }

    private void bindListener() {
        scrollview.setOnScrollChangedListener(new PullableScrollView.OnScrollChangedListener() {
            @Override
            public void onScrollChanged(ScrollView scrollView, int l, int t,
                                        int oldl, int oldt) {
                // Heights are zero before layout, so this guard keeps the division below from
                // running with a zero divisor.
                if (head_ly != null && head_ly.getHeight() > 0) {
                    int lHeight = head_ly.getHeight();
                    if (t < lHeight) {
                        // Alpha grows with the offset up to 200 inside the header height, e.g.
                        // header 100 px and t = 50 gives 100; once scrolled past the header it is
                        // set to 250.
                        int progress = (int) ((new Float(t) / new Float(lHeight)) * 200);
                        head_ly.getBackground().mutate().setAlpha(progress);
                        wdjh_iv.setImageResource(R.drawable.plan_my_b);
                        fb_iv.setImageResource(R.drawable.fabu_bai_b);
                    } else {
                        head_ly.getBackground().mutate().setAlpha(250);
                    }
                    // 此时判断小标题显示
                    if (up_ly != null && up_ly.getHeight() > 0) {
                        int uHeight = up_ly.getHeight();
                        int xHeight = xt_ly.getHeight();
                        // The sticky tab row appears once the offset reaches up_ly's height minus
                        // its own, e.g. 600 and 80 show it from t = 520.
                        if (t < uHeight - xHeight) {
                            xt_ly.setVisibility(View.GONE);
                        } else {
                            xt_ly.setVisibility(View.VISIBLE);
                        }
                    }
                }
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

        zr_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The two tab pairs do the same thing, and setHot styles both pairs so they always
                // show the same selection.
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

        lts_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, ChatActivity.class);
                startActivity(intent);


            }
        });
    }

    /**
     * Clears the feed, tells the adapter at once, and starts the request for the current mode.
     * Results arrive later and append to list.
     */
    private void setListData() {
        // An unknown mode only clears the list; no request is sent.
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

    private void initHomePage() {
        // Forces the home mode and the hot tab style, so a pull to refresh always returns to the
        // full home feed.
        hotOrNew = 0;
        setHot();
        // Taking a new generation makes every answer still pending from an older load, including a
        // next page, be ignored.
        final int generation = ++refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).homePageDetail(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (generation != refreshGeneration) return;
                // Decodes the raw body into a TripResponse; it may return null, which is treated
                // like a failure.
                TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                // Only code 0 counts as success. Errors are ignored: the previous sections stay on
                // screen, over the feed that setListData emptied.
                if (response != null && response.getCode() == 0) {
                    nextPageUrl = StringUtil.removeNull(response.getNext());
                    if (response.homePage == null || response.homePage.messages == null || response.homePage.messages.length == 0) {
                        broadcast_tv.setVisibility(View.GONE);
                    } else {
                        StringBuffer sb = new StringBuffer();
                        // Joins all broadcast messages into one line, each followed by two spaces.
                        for (int i = 0; i < response.homePage.messages.length; i++) {
                            sb.append(StringUtil.removeNull(response.homePage.messages[i]) + "  ");
                        }
                        broadcast_tv.setText(sb.toString());
                        broadcast_tv.setVisibility(View.VISIBLE);
                    }

                    // Shown on every home-page answer while the server still reports the packet as
                    // unconfirmed, so each refresh can show it again.
                    if (response.homePage != null && response.homePage.getIsRedPacketConfirmed() == 0) {
                        ShareDialog shareDialog = new ShareDialog(getActivity(), -1, "恭喜您获得218元自驾红包");
                        shareDialog.show();
                    }

                    // Every section starts hidden, and each helper below shows its own section
                    // again only when it has data; without an award board the rank section stays
                    // hidden.
                    list.clear();
                    dotLayout.setVisibility(View.GONE);
                    rewardViewPager.setVisibility(View.GONE);
                    rlMyPlan.setVisibility(View.GONE);
                    rlTravelList.setVisibility(View.GONE);
                    llSelfPlan.setVisibility(View.GONE);


                    if (response.homePage != null) {
                        //二级轮播、三个reward（红包、油卡、最高额行程）
                        setSecondLevelBannerData(response.homePage);
                        setMyPlan(response.homePage);
                        if (response.homePage.awardBoard != null) {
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
     * The active tab pair is drawn at 15 sp in word3_color and the other pair at 14 sp in
     * word9_color; setNew is the mirror image.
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

    /**
     * 获取热门
     */
    private void getHot() {
        // A new generation, so a hot-list answer that arrives after a later switch or reload is
        // dropped.
        final int generation = ++refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getHotTravelPlanList(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (generation != refreshGeneration) return;
                TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                if (response != null && response.getCode() == 0) {
                    nextPageUrl = StringUtil.removeNull(response.getNext());
                    setData(response.tripPlans);
                }
            }
        });
    }

    /**
     * 获取最新
     */
    private void getNew() {
        final int generation = ++refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getNewTravelPlanList(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (generation != refreshGeneration) return;
                TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                if (response != null && response.getCode() == 0) {
                    nextPageUrl = StringUtil.removeNull(response.getNext());
                    setData(response.tripPlans);
                }
            }
        });
    }

    /**
     * 加载更多数据
     */
    private void nextPage() {
        // With no next-page link the user only gets a toast and no request is sent.
        if (nextPageUrl.equals("")) {
            ToastUtil.showToast(context, "没有更多了啊!");
            return;
        }

        // Reuses the current generation instead of taking a new one: the page continues the feed
        // now shown, and any reload or mode switch started before it answers makes it stale.
        final int generation = refreshGeneration;
        HttpUtils.execute(RestClient.getApiService(1).getNextPageList(TravelHttpClinetConfig.getNextPageUrl(nextPageUrl)), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(ResponseBody responseBody) {
                if (generation != refreshGeneration) return;
                TripResponse response = TravelFormatDataUtil.getDataForByte(responseBody, context);
                if (response != null && response.getCode() == 0) {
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





    /**
     * 填充 我的行程信息
     *
     * @param homePage 首页信息
     */
    private void setMyPlan(HomePage homePage) {
        // Stored before the null check so the card actions never see the plan from an earlier
        // answer.
        myCurrentPlay = homePage.livePlan;
        if (homePage.livePlan == null) {
            rlMyPlan.setVisibility(View.GONE);
            return;
        } else {
            rlMyPlan.setVisibility(View.VISIBLE);
        }
        tvPlanTitle.setText(homePage.livePlan.getTitle());
        String coverPicUrl = WebImageUtil.getWebImgutl(homePage.livePlan.getCoverPic(), 6);
        // An empty image address falls back to the bundled placeholder picture.
        if (!"".equals(coverPicUrl)) {
            Picasso.with(getActivity()).load(coverPicUrl).into(imgCover);
        } else {
            Picasso.with(getActivity()).load(R.mipmap.qingyou_xiangqing_zanwutupian).into(imgCover);
        }

        // Hidden by default; only the state-1 branch below shows it again.
        tvReplan.setVisibility(View.GONE);

        if (homePage.livePlan.getIsPraised() == 1) {//是否点过赞
            tvAddParise.setEnabled(false);
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon takes no space.
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.qingyou_xiangqing_dianzan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddParise.setCompoundDrawables(drawable, null, null, null);
        } else {
            tvAddParise.setEnabled(true);
            Drawable drawable = getActivity().getResources().getDrawable(R.mipmap.qingyou_shouye_zan);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvAddParise.setCompoundDrawables(drawable, null, null, null);
        }

        if (homePage.livePlan.getIsShared() == 1) {//是否分享过
            tvShareParise.setEnabled(false);
        } else {
            tvShareParise.setEnabled(true);
        }

        //状态：0 审核中，1 审核未通过
        if (homePage.livePlan.getState() == 0
                || homePage.livePlan.getState() == 1) {
            tvStatus.setVisibility(View.VISIBLE);
            tvDistanceParise.setVisibility(View.GONE);
            tvCurrentParise.setVisibility(View.GONE);
            tvPlanRanking.setVisibility(View.GONE);
            tvAddParise.setVisibility(View.GONE);
            tvShareParise.setVisibility(View.GONE);

            String statusDesc = "审核未通过";
            int color = Color.parseColor("#e14123");
            if (homePage.livePlan.getState() == 0) {
                statusDesc = "审核中";
                color = Color.parseColor("#39cc7e");
            } else {
                tvReplan.setVisibility(View.VISIBLE);
            }
            tvStatus.setBackgroundColor(color);
            tvStatus.setText(statusDesc);
        } else {
            tvStatus.setVisibility(View.GONE);
            tvDistanceParise.setVisibility(View.VISIBLE);
            tvPlanRanking.setVisibility(View.VISIBLE);
            tvAddParise.setVisibility(View.VISIBLE);
            tvShareParise.setVisibility(View.VISIBLE);

            tvPlanRanking.setText(Html.fromHtml("当前排名 <font color='#ff6464'>" + homePage.livePlan.getRank() + "</font>名"));
            String rt = "";
            // A positive gap shows how many likes are still missing and the current total;
            // otherwise INVISIBLE hides the total but keeps its space in the layout.
            if (homePage.livePlan.getPraiseDistance() > 0) {
                rt = "距获奖还差：" + homePage.livePlan.getPraiseDistance() + "赞";
                tvCurrentParise.setVisibility(View.VISIBLE);
                tvCurrentParise.setText("当前" + homePage.livePlan.getPraiseTotal() + "赞");
            } else {
                rt = "加油继续保持!";
                tvCurrentParise.setVisibility(View.INVISIBLE);
            }
            tvDistanceParise.setText(rt);
        }
        //编号
        tvNo.setText("编号:" + homePage.livePlan.getRoundSequence());
    }

    /**
     * 二级banner：红包、油卡、最高额行程
     *
     * @param homePage 首页列表信息
     */
    private void setSecondLevelBannerData(HomePage homePage) {
        // Created once and then cleared and refilled in place. Entries enter the pager in the
        // order added: red packet, cash, oil card, then one per award plan, each tagged with a
        // type code for TabRewardPagerAdapter.
        if (secondLeavelBannerList == null) {
            secondLeavelBannerList = new ArrayList<>();
        }
        secondLeavelBannerList.clear();

        dotLayout.removeAllViews();
        //1 红包
        if (homePage.getShowRedPacket() == 1) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "0");
            hashMap.put("amount", "50");
            secondLeavelBannerList.add(hashMap);
        }
        //2 现金
        if (homePage.walletBalance.getCashWalletBalance() > 100) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "1");
            hashMap.put("amount", homePage.walletBalance.getCashWalletBalance() / 100);
            secondLeavelBannerList.add(hashMap);
        }
        //3 油卡
        if (homePage.walletBalance.getOilcardBalance() > 0) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", "3");
            hashMap.put("amount", "" + homePage.walletBalance.getOilcardBalance() / 100);
            secondLeavelBannerList.add(hashMap);
        }
        //4 最高额行程
        if (homePage.awardPlans != null && homePage.awardPlans.length > 0) {
            List<TripPlan> awardList = Arrays.asList(homePage.awardPlans);
            for (int i = 0; i < awardList.size(); i++) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", "2");
                hashMap.put("amount", "" + awardList.get(i).getEstimatedOilReward() / 100);
                hashMap.put("object", awardList.get(i));
                secondLeavelBannerList.add(hashMap);
            }
        }

        // One 8 dp dot is added per entry, and only the first starts highlighted, matching page 0.
        if (secondLeavelBannerList.size() > 0) {
            TabRewardPagerAdapter tabRewardPagerAdapter = new TabRewardPagerAdapter(getActivity(), secondLeavelBannerList);
            rewardViewPager.setAdapter(tabRewardPagerAdapter);

            dotLayout.setVisibility(View.VISIBLE);
            rewardViewPager.setVisibility(View.VISIBLE);

            DisplayUtils.setLayoutParams(rewardViewPager, 0, DisplayUtils.getScreenWidth(getActivity()) / 5);

            //添加轮播点（小圆点）
            for (int i = 0; i < secondLeavelBannerList.size(); i++) {
                View view = new View(getActivity());
                int pixels = DensityUtil.dip2px(getActivity(), 8);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixels, pixels);
                int background = R.drawable.sy_banner_icon_point2;
                if (i == 0) {
                    background = R.drawable.sy_banner_icon_point1;
                }
                view.setBackgroundResource(background);
                view.setLayoutParams(params);
                dotLayout.addView(view);
            }

            rewardViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    selectedPosition = position;
                    selectedDot();
                }

                @Override
                public void onPageScrollStateChanged(int state) {
                }
            });

            // 定时：定时切换页面
            timersHandler.removeCallbacks(runnable);
            timersHandler.postDelayed(runnable, times);

        } else {
            dotLayout.setVisibility(View.GONE);
            rewardViewPager.setVisibility(View.GONE);
        }
    }

    /**
     * Highlights only the dot whose index equals selectedPosition; it relies on the dot count
     * matching the pager's entries.
     */
    private void selectedDot() {
        for (int i = 0; i < dotLayout.getChildCount(); i++) {
            View view = dotLayout.getChildAt(i);
            int background = R.drawable.sy_banner_icon_point2;
            if (i == selectedPosition) {
                background = R.drawable.sy_banner_icon_point1;
            }
            view.setBackgroundResource(background);
        }
    }

    /**
     * 填充 排行榜信息
     */
    private void setRankData(AwardPage awardPage) {
        // The value is read as remaining seconds, e.g. 90061 gives 1 day, 1 hour and 1 minute, and
        // parts that are zero are left out. Under one minute none of the branches sets the text,
        // but the view stays visible.
        if (awardPage.getExpireAtPB() > 0) {
            tvDistanceInfo.setVisibility(View.VISIBLE);
            int days = awardPage.getExpireAtPB() / (24 * 60 * 60);
            int hours = awardPage.getExpireAtPB() % (24 * 3600) / 3600;
            int minutes = awardPage.getExpireAtPB() % 3600 / 60;
            if (days > 0 || hours > 0 || minutes > 0) {
                String dateDesc = "距离下次发榜：";
                if (days > 0) {
                    dateDesc += "<font color='#39cc7e'>" + days + "</font>天";
                }
                if (hours > 0) {
                    dateDesc += "<font color='#39cc7e'>" + hours + "</font>小时";
                }
                if (minutes > 0) {
                    dateDesc += "<font color='#39cc7e'>" + minutes + "</font>分";
                }
                tvDistanceInfo.setText(Html.fromHtml(dateDesc));
            }
        } else {
            tvDistanceInfo.setVisibility(View.GONE);
        }

        // Top plans come first, then lucky plans, and grid positions index into this combined
        // list.
        rankList.clear();
        List<TripPlan> topList = Arrays.asList(awardPage.topList);
        List<TripPlan> luckList = Arrays.asList(awardPage.luckyList);
        rankList.addAll(topList);
        rankList.addAll(luckList);

        if (rankList.size() == 0) {
            rlTravelList.setVisibility(View.GONE);
        } else {
            rlTravelList.setVisibility(View.VISIBLE);

            // The grid shows one row with one column per plan and is widened to fit them all, e.g.
            // 3 plans at density 2 give (324 + 20) × 3 + 20 = 1052 px.
            int itemWidth = DensityUtil.dip2px(getActivity(), 162);
            int height = DensityUtil.dip2px(getActivity(), 220);
            int horizontalSpace = DensityUtil.dip2px(getActivity(), 10);
            int allWidth = (itemWidth + horizontalSpace) * rankList.size() + horizontalSpace;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(allWidth, height);
            gridePlan.setLayoutParams(params); //将设置好的布局参数应用到控件中
            gridePlan.setColumnWidth(itemWidth);//设置列表项宽
            gridePlan.setHorizontalSpacing(horizontalSpace);//设置列表项水平间距
            gridePlan.setNumColumns(rankList.size());//设置列数量=列表集合数

            rankAdapter.notifyDataSetChanged();
            gridePlan.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int pos, long id) {
                    Intent mIntent = new Intent(context, TravelDetailsActivity.class);
                    mIntent.putExtra("travelId", rankList.get(pos).getId());
                    startActivity(mIntent);
                }
            });
        }
    }

    /**
     * 填充 自驾行程列表
     *
     * @param tripPlanArray 行程数组
     */
    private void setData(TripPlan[] tripPlanArray) {
        // Appends rather than replaces; the caller must already have cleared list for a fresh
        // load. The section is shown exactly when list is not empty after the append.
        List<TripPlan> tl = Arrays.asList(tripPlanArray);
        list.addAll(tl);

        mAdapter.notifyDataSetChanged();

        if (list != null && list.size() > 0) {
            llSelfPlan.setVisibility(View.VISIBLE);

        } else {
            llSelfPlan.setVisibility(View.GONE);

        }
    }

    /**
     * 点赞
     */
    private void travelLike(final int pos, String id) {
        // No generation check here: a successful like always applies, either to the row at pos or
        // by reloading the feed.
        HttpUtils.execute(RestClient.getApiService(1).travelLike(id), new BaseSubscriber<ResponseBody>() {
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
                    // The row's count and liked flag are changed locally without refetching. For
                    // pos -1, setListData refetches the card only in home mode; in hot or new mode
                    // only the list is reloaded.
                    if (pos >= 0) {
                        TripPlan plan = list.get(pos);
                        plan.setPraiseTotal(plan.getPraiseTotal() + 1);
                        plan.setIsPraised(1);
                        list.set(pos, plan);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        setListData();
                    }
                }
            }
        });
    }

    /**
     * 分享奖励
     */
    private void travelShare(String id) {
        // A successful share report reloads the feed through setListData, so the shared flag on
        // the card updates only in home mode.
        HttpUtils.execute(RestClient.getApiService(1).travelShareLike(id), new BaseSubscriber<ResponseBody>() {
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
                    setListData();
                }
            }
        });
    }

    /**
     * Waits 2000 ms on timersHandler, so onDestroyView's cleanup also cancels a pending refresh.
     * The control is marked finished as soon as the request is sent, not when it answers.
     */
    @Override
    public void onRefresh(final PullToRefreshLayout pullToRefreshLayout) {
        // 下拉刷新操作
        timersHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                initHomePage();
                // 千万别忘了告诉控件刷新完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onLoadMore(final PullToRefreshLayout pullToRefreshLayout) {
        // 加载操作
        this.pullToRefreshLayout = pullToRefreshLayout;
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                nextPage();
                // 千万别忘了告诉控件加载完毕了哦！
                pullToRefreshLayout.refreshFinish(0);
                pullToRefreshLayout.loadmoreFinish(0);
            }
        }, 2000);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and end are reported in pairs under the same name in onResume and onPause.
        MobclickAgent.onPageStart("travel");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("travel");
    }

    @Override
    public void onDestroyView() {
        // Removes the pager timer and any pending refresh so neither touches views after they are
        // gone.
        timersHandler.removeCallbacksAndMessages(null);
        super.onDestroyView();
    }
}
