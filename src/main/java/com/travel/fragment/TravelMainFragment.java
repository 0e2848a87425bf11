/*
 * Shows the travel home page: a header with city, search and menu controls over a scrollable
 * container filled with sections from a homepage request. On activity creation it tints the header
 * icons, sets a default city, asks the location service for the current city, and then loads the
 * homepage for that city code. A successful response replaces homeList, tripList and travelUser
 * and rebuilds view_container from them. Pull-to-refresh and the city dialog reload the page for
 * the area field. Scrolling fades the header background in and switches the header between its
 * light and dark styles, and onStart reloads the account when the stored user is missing or
 * differs from MyApplication.user.
 */
package com.travel.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.travel.activity.ChatActivity;
import com.travel.activity.TravelSearchMainActivity;
import com.travel.utils.MyConfig;
import com.travel.widget.AnhuiCityDialog;
import com.travel.widget.HomeRightMenuDialog;
import com.travel.widget.ObservableScrollView;
import com.travel.widget.TravelHomeBanner;
import com.travel.widget.TravelHomeBizAdvise;
import com.travel.widget.TravelHomeFoodAdvise;
import com.travel.widget.TravelHomeHotAdvise;
import com.travel.widget.TravelHomeMenu;
import com.travel.widget.TravelHomeMoreLightTravel;
import com.travel.widget.TravelHomeNotice;
import com.travel.widget.TravelHomeScenicAdvise;
import com.travel.widget.TravelHomeSeparator;
import com.travel.widget.TripListMenu;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.Area;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.VpSwipeRefreshLayout;
import com.ralravel.model.protobuf.composite.nano.PagePart;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.model.protobuf.plain.nano.UserDescription;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

/**
 * Registers itself as the scroll view's listener in bindListener, so onScrollChanged drives the
 * header style.
 */
public class TravelMainFragment extends Fragment implements ObservableScrollView.ScrollViewListener {
    final String TAG = "TravelMainFragment";

    /**
     * The bound fields below are filled by the view binder in onCreateView and nulled in
     * onDestroyView. Callbacks that may return after that check them for null.
     */
    @Bind(R.id.head_ly)
    LinearLayout head_ly;
    @Bind(R.id.srf_ly)
    VpSwipeRefreshLayout srf_ly;
    @Bind(R.id.observableScrollView)
    ObservableScrollView observableScrollView;
    @Bind(R.id.city_tv)
    TextView city_tv;
    @Bind(R.id.city_tv_icon)
    ImageView city_tv_icon;
    @Bind(R.id.search_ly)
    LinearLayout search_ly;
    @Bind(R.id.seach_iv)
    ImageView seach_iv;
    @Bind(R.id.search_tv)
    TextView search_tv;
    @Bind(R.id.travel_home_more)
    ImageView travel_home_more;
    @Bind(R.id.view_container)
    LinearLayout view_container;
    @Bind(R.id.lts_iv)
    ImageView lts_iv;

    // 城市图标着色
    Drawable drawable_city_white;
    Drawable drawable_city_black;

    // 搜索彩色初始化
    Drawable drawable_search_white;
    /**
     * All four tinted drawables are built once in initView and only swapped in onScrollChanged, so
     * scroll events create no new drawables.
     */
    Drawable drawable_search_gary;

    /**
     * Both lists are replaced wholesale by Arrays.asList views of the response arrays, so after
     * the first successful load they are fixed-size. Later code has to assign new lists rather
     * than add to these.
     */
    List<PagePart> homeList = new ArrayList<>();
    List<TripNotes> tripList = new ArrayList<>();

    /**
     * The city whose code is sent with every homepage request. initData sets a fallback,
     * getLocation overwrites it with the parsed result, and the city dialog overwrites it with the
     * picked city.
     */
    Area area;

    Context context;

    UserDescription travelUser;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The view is inflated without a parent, so the layout root's own layout params are
        // dropped and the fragment container decides its size.
        View view = View.inflate(getActivity(), R.layout.activity_travel_home, null);
        ButterKnife.bind(this, view);
        // context is stored here and again in onActivityCreated; both times it holds the hosting
        // activity.
        context = getActivity();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getActivity();
        // The order matters. initView needs the bound views, initData starts the request chain
        // that ends in getHomePageData, and bindListener attaches handlers that read area, which
        // initData has just set.
        initView();
        initData();
        bindListener();
    }

    /**
     * 初始化view
     */
    private void initView() {
        // mutate gives this background its own drawable state, so an alpha of 0 makes the header
        // transparent without changing other users of the same drawable resource.
        head_ly.getBackground().mutate().setAlpha(0);
        // Each of the two icons is tinted twice from the same source resource, once for each
        // header style.
        drawable_city_white = VlifeUtil.tintDrawable(getResources().getDrawable(R.mipmap.qy_lower),
                ColorStateList.valueOf(Color.parseColor("#ffffff")));
        drawable_city_black = VlifeUtil.tintDrawable(getResources().getDrawable(R.mipmap.qy_lower),
                ColorStateList.valueOf(Color.parseColor("#333333")));
        drawable_search_white = VlifeUtil.tintDrawable(getResources().getDrawable(R.mipmap.search),
                ColorStateList.valueOf(Color.parseColor("#ffffff")));
        drawable_search_gary = VlifeUtil.tintDrawable(getResources().getDrawable(R.mipmap.search),
                ColorStateList.valueOf(Color.parseColor("#999999")));

        // The header starts in the light style that onScrollChanged applies while the scroll
        // offset is below the header's height.
        city_tv.setTextColor(Color.parseColor("#ffffff"));
        city_tv_icon.setImageDrawable(drawable_city_white);
        search_ly.setBackgroundResource(R.drawable.travel_search_white_bg);
        seach_iv.setImageDrawable(drawable_search_white);
        search_tv.setTextColor(Color.parseColor("#ffffff"));
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // This fallback area means a pull-to-refresh that fires before the location reply still
        // has a city code to send.
        area = new Area();
        area.xzqhName = "合肥";
        area.xzqhCode = "340100";
        getLocation();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The account is reloaded when there is no local profile, when there is no stored user, or
        // when the stored user's id differs from MyApplication.user.account_id. The third case is
        // only tested when MyApplication.user is not null.
        if (UserProfileManagement.getInstance().getUserLocalProfile() == null
                || UserProfileManagement.getInstance().getUser() == null ||
                (UserProfileManagement.getInstance().getUser() != null && MyApplication.user != null
                        && !UserProfileManagement.getInstance().getUser().getId().equals(MyApplication.user.account_id))) {
            // getUserHttp starts the reload. The callback set right after reads the user back from
            // UserProfileManagement into travelUser.
            MyConfig myConfig = new MyConfig();
            myConfig.getUserHttp(getActivity());
            myConfig.setAccountInfo(new MyConfig.AccountInfo() {
                @Override
                public void getAccountInfo(final UserDescription user) {
                    travelUser = UserProfileManagement.getInstance().getUser();
                }
            });
        }

    }

    /**
     * 绑定监听事件
     */
    private void bindListener() {
        observableScrollView.setScrollViewListener(this);
        // The refresh reads the area field at pull time, so it follows the latest located or
        // picked city.
        srf_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getHomePageData(area.xzqhCode);
            }
        });
        city_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is built with the app's current longitude and latitude.
                final AnhuiCityDialog ancDialog = new AnhuiCityDialog(context, MyApplication.lng, MyApplication.lat);
                ancDialog.show();
                ancDialog.setOnClickListener(new AnhuiCityDialog.OnClickListener() {
                    @Override
                    public void getSelectValue(Area area) {
                        // The picked city becomes the page's area, so a pull-to-refresh reloads it.
                        TravelMainFragment.this.area = area;
                        // Drops the 市 suffix for display; for example, 合肥市 is shown as 合肥.
                        String name = StringUtil.removeNull(area.xzqhName).replace("市", "");
                        city_tv.setText(name);
                        getHomePageData(area.xzqhCode);
                    }
                });
            }
        });
        search_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TravelSearchMainActivity.class);
                startActivity(intent);
            }
        });
        travel_home_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // travelUser is set from the homepage response and from the account reload in
                // onStart, so until one of them returns a user this button opens login.
                if (travelUser == null) {
                    Intent intent = new Intent(context, LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    // The signed-in user is handed to the menu dialog, which closes on a touch
                    // outside it.
                    HomeRightMenuDialog hrmd = new HomeRightMenuDialog(context, R.style.HomeBaseDialogStyle, travelUser);
                    hrmd.show();
                    hrmd.setCanceledOnTouchOutside(true);
                }

            }
        });

        lts_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ChatActivity.class);
                startActivity(intent);
            }
        });

    }

    /**
     * 初始化各种数据和view
     */
    private void initUIAndData() {
        // Returns when the views have already been unbound, since the homepage reply can arrive
        // after onDestroyView.
        if (view_container == null) {
            return;
        }
        if (view_container != null) {
            // Old sections are cleared so a refresh or a city change rebuilds the page instead of
            // appending to it.
            view_container.removeAllViews();
        }
        // Sections are added in response order, and each style maps to one widget. A style that
        // matches none adds nothing: for example, styles MajorBanner, Separator, Unknown give a
        // banner and then a separator.
        for (int i = 0; i < homeList.size(); i++) {
            PagePart pagePart = homeList.get(i);
            String style = StringUtil.removeNull(pagePart.getStyle());
            if(style.equals("MajorBanner")){//  头部轮播图
                TravelHomeBanner thb = new TravelHomeBanner(getActivity(), pagePart);
                // The main and sub banners share TravelHomeBanner and differ only in the values
                // passed to setScalePadding.
                thb.setScalePadding(15, 7, 0);
                view_container.addView(thb);
            }
            if (style.equals("ToolBar")) { // 工具栏
                TravelHomeMenu thm = new TravelHomeMenu(getActivity(), pagePart);
                view_container.addView(thm);
            }
            if(style.equals("NoticeBoard")){ //  公告栏
                TravelHomeNotice thn = new TravelHomeNotice(getActivity(), pagePart);
                view_container.addView(thn);
            }
            if(style.equals("SubBanner")){ //  副头  view
                TravelHomeBanner thb = new TravelHomeBanner(getActivity(), pagePart);
                thb.setScalePadding(100, 25, 24);
                view_container.addView(thb);
            }
            if(style.equals("Separator")){ //  分割--
                TravelHomeSeparator ths = new TravelHomeSeparator(getActivity(), pagePart);
                view_container.addView(ths);
            }
            if(style.equals("HotAdvice")){ //   热门推荐
                TravelHomeHotAdvise thha = new TravelHomeHotAdvise(getActivity(), pagePart);
                view_container.addView(thha);
            }
            if (style.equals("ScenicAdvice")){  // 景点
                TravelHomeScenicAdvise thsa = new TravelHomeScenicAdvise(getActivity(), pagePart);
                view_container.addView(thsa);
            }
            if(style.equals("FoodAdvice")){ //   美食
                TravelHomeFoodAdvise thfa = new TravelHomeFoodAdvise(getActivity(), pagePart);
                view_container.addView(thfa);
            }
            if(style.equals("BizPost")){ //  商家推荐
                TravelHomeBizAdvise thba = new TravelHomeBizAdvise(getActivity(), pagePart);
                view_container.addView(thba);
            }
        }

        // Trip notes come after all page parts and are followed by the more-light-travel footer.
        // Both are skipped when the response has no trip notes.
        if(tripList != null && tripList.size() > 0){
            TripListMenu tripListAssembly = new TripListMenu(context, "",  tripList, false);
            view_container.addView(tripListAssembly);

            TravelHomeMoreLightTravel more = new TravelHomeMoreLightTravel(context);
            view_container.addView(more);
        }
    }


    /**
     * 定位当前城市，非合肥地区时默认合肥，然后加载首页数据
     */
    private void getLocation() {
        // Asks the location service to resolve MyApplication.lng and lat to an area. The homepage
        // loads only after this reply arrives.
        RepositoryService.sysService.getLocation(MyApplication.lng, MyApplication.lat, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // If the views were unbound before the reply, the homepage load is skipped as
                // well.
                if (city_tv == null) {
                    return;
                }
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // There are three outcomes. A parsed area whose code starts with 3401 keeps its
                // name and code. Any other parsed area shows 合肥 and gets the default code. A
                // failed result keeps the current area and sets the default code.
                if (VlifeUtil.checkResultBean(rb)) {
                    area = JSON.parseObject(rb.result, Area.class);
                    if (StringUtil.removeNull(area.xzqhCode).startsWith("3401")) {
                        // Both prefix and suffix are stripped: a name of 安徽省合肥市 is displayed as
                        // 合肥.
                        String name = StringUtil.removeNull(area.xzqhName).replace("安徽省", "").replace("市", "").trim();
                        city_tv.setText(name);
                    } else {
                        city_tv.setText("合肥");
                        area.xzqhCode = "340100";
                    }
                } else {
                    city_tv.setText("合肥");
                    area.xzqhCode = "340100";
                }
                // Every branch ends here, so the page loads for whatever code area now holds.
                getHomePageData(area.xzqhCode);
            }
        });
    }

    /**
     * 加载城市首页数据
     */
    private void getHomePageData(String cityCode) {
        // The spinner is shown before the request and hidden in onCompleted or in onError. Each of
        // those checks that srf_ly is still bound.
        srf_ly.setRefreshing(true);
        HttpUtils.execute(RestClient.getApiService(1).homepage(cityCode), new
                BaseSubscriber<ResponseBody>(context, false) {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                        // Only a code of 0 counts as success. Then the user and both lists are
                        // taken from the response and the container is rebuilt. Any other code
                        // shows the response's error text, and a null parse result shows nothing.
                        if (zingResponse != null && zingResponse.getCode() == 0) {
                            travelUser = zingResponse.user;
                            homeList = Arrays.asList(zingResponse.pagePartList);
                            tripList = Arrays.asList(zingResponse.tripNotesList);
                            initUIAndData();
                        } else if (zingResponse != null) {
                            ToastUtil.showToast(context, zingResponse.getError());
                        }
                    }

                    @Override
                    public void onCompleted() {
                        if (srf_ly != null) {
                            srf_ly.setRefreshing(false);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (srf_ly != null) {
                            srf_ly.setRefreshing(false);
                        }
                    }
                }
        );
    }

    /**
     * 滑动changeListener监听
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        // Scrolls before the header has been measured are ignored, since its height divides the
        // offset below.
        if (head_ly != null && head_ly.getHeight() > 0) {
            int lHeight = head_ly.getHeight();
            if (y < lHeight) {
                // Maps the offset to an alpha from 0 up to just under 200. For example, y of 60
                // with a 120-pixel header gives 60 / 120 * 200 = 100.
                int progress = (int) (new Float(y) / new Float(lHeight) * 200);
                head_ly.getBackground().mutate().setAlpha(progress);
                city_tv.setTextColor(Color.parseColor("#ffffff"));
                city_tv_icon.setImageDrawable(drawable_city_white);
                search_ly.setBackgroundResource(R.drawable.travel_search_white_bg);
                seach_iv.setImageDrawable(drawable_search_white);
                search_tv.setTextColor(Color.parseColor("#ffffff"));
                // The menu icon also changes back, set from resources on every scroll event in
                // this range.
                travel_home_more.setImageResource(R.mipmap.qy_wode);
            } else {
                // From the header's height onward, the header is nearly opaque and every control
                // switches to the dark icons, grey search box and green menu icon.
                head_ly.getBackground().mutate().setAlpha(250);
                city_tv.setTextColor(Color.parseColor("#333333"));
                city_tv_icon.setImageDrawable(drawable_city_black);
                search_ly.setBackgroundResource(R.drawable.travel_search_gary_bg);
                seach_iv.setImageDrawable(drawable_search_gary);
                search_tv.setTextColor(Color.parseColor("#999999"));
                travel_home_more.setImageResource(R.mipmap.wodegreen);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page tracking starts in onResume and ends in onPause under the same name, so the two
        // names must stay equal.
        MobclickAgent.onPageStart("travelMain");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("travelMain");
    }
}
