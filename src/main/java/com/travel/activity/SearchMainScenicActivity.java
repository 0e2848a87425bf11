/*
 * Shows a paged, pull-to-refresh list of scenic spots for one city, under a header that holds a
 * carousel, a spot count and a sort toggle. onCreate binds the views; initView then builds the
 * list and adapter, adds the header and sends the banner and first-page requests. scenicListHttp
 * and setData share the pageUrl field: a refresh builds a first-page query from cityCode and
 * sortType, and each response replaces pageUrl with the server's next link, which load-more then
 * follows. Picking a city, sorting or swiping all restart from a refresh.
 */
package com.travel.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.mapapi.model.LatLng;
import com.bumptech.glide.Glide;
import com.travel.adapter.ScenicAdapter;
import com.travel.widget.ShowScenicSortDialog;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

public class SearchMainScenicActivity extends BaseActivity {
    LatLng start = null;
    ScenicAdapter mAdapter;
    @Bind(R.id.tv_selected_city)
    TextView tvSelectedCity;
    /**
     * Backing list shared with mAdapter; every change to it is followed by notifyDataSetChanged so
     * the adapter sees it.
     */
    List<Sense> list;
    LinearLayoutManager linearLayoutManager = null;
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    Context context;
    @Bind(R.id.tv_data_empty)
    TextView tvDataEmpty;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    /**
     * Default city code, kept when the launching intent has no areaName; it goes into every
     * first-page query and is passed to the map and search screens.
     */
    private String cityCode = "340100";
    /**
     * Sort value sent to the server; in the sort callback 2 selects the first label and any other
     * value the second.
     */
    private int sortType = 2;
    /**
     * Request code that links the city picker launched in click to the result handled in
     * onActivityResult.
     */
    private final int SLECTED_CITY = 34000;
    Banner banner;
    TextView tvScenicNums, tvSort;
    /**
     * Carousel height in pixels, set by initBanner and read by the sort dialog to place itself
     * below the banner; it stays 0 until a banner loads.
     */
    int bannerHeight;


    @OnClick({R.id.closeIv, R.id.search_et, R.id.tv_selected_city, R.id.btn_map, R.id.search_tv})
    void click(View view) {
        if (view.getId() == R.id.closeIv) {
            // 返回
            finish();
        } else if (view.getId() == R.id.search_tv) {
        } else if (view.getId() == R.id.tv_selected_city) {
            // 选择城市
            Intent intent = new Intent(this, AnhuiCityActivity.class);
            startActivityForResult(intent, SLECTED_CITY);
        } else if (view.getId() == R.id.btn_map) {
            // The map and search screens both get the label text and the current cityCode, so they
            // open on the city shown here.
            Intent mapIntnet = new Intent(this, SearchScenicMapActivity.class);
            mapIntnet.putExtra("areaName", tvSelectedCity.getText().toString());
            mapIntnet.putExtra("areaCode", "" + cityCode);
            startActivity(mapIntnet);
        } else if (view.getId() == R.id.search_et) {
            Intent intent = new Intent(this, SearchScenicActivity.class);
            intent.putExtra("areaName", tvSelectedCity.getText().toString());
            intent.putExtra("areaCode", cityCode);
            startActivity(intent);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_main_scenic);
        ButterKnife.bind(this);
        // Set before initView, because the layout manager, the adapter and the header inflation
        // all take this context.
        context = this;
        initView();
        bindListener();
    }


    private void getBannerHttp() {
        // Fetches the scenic-page carousel. The banner is shown only when the first returned page
        // has at least one item, and hidden when that page or its items are empty. A non-200
        // status leaves the banner as it was.
        RepositoryService.sysService.getPageCarouselList("Page_Scenic_Map", new Response.Listener<String>() {
            @Override
            public void onResponse(String responseStr) {
                ResultBean body = JSON.parseObject(responseStr, ResultBean.class);
                if (body == null) {
                    return;
                }
                if (body.status.equals("200")) {
                    List<HomePageBase> listPageBase = JSON.parseArray(body.result, HomePageBase.class);
                    if (listPageBase != null && listPageBase.size() > 0 && listPageBase.get(0) != null) {
                        List<HomePageItem> list = listPageBase.get(0).items;
                        if (list != null && list.size() > 0) {
                            banner.setVisibility(View.VISIBLE);
                            initBanner(list);
                        } else {
                            banner.setVisibility(View.GONE);
                        }
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initView() {
        // A non-empty areaName from the caller replaces both the label text and cityCode;
        // otherwise the field default and the layout's text stay.
        String resulCity = StringUtil.removeNull(getIntent().getStringExtra("areaName"));
        if (resulCity != null && !"".equals(resulCity)) {
            tvSelectedCity.setText(resulCity);
            cityCode = StringUtil.removeNull(getIntent().getStringExtra("areaCode"));
        }
        list = new ArrayList<>();
        tvSelectedCity.setVisibility(View.VISIBLE);
        linearLayoutManager = new WrapContentLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        mAdapter = new ScenicAdapter(context, list);
        m_listview.setAdapter(mAdapter);
        // addHeader assigns banner and tvScenicNums, so it runs before the requests whose
        // responses write to them.
        addHeader();
        getBannerHttp();
        // isDefault true selects the discovery/scenic endpoint, and a refresh on it also updates
        // the spot count.
        scenicListHttp(true, true);
    }

    private void addHeader() {
        LinearLayout headerView = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_scenic_banner_header, null);
        banner = (Banner) headerView.findViewById(R.id.banner);
        tvScenicNums = (TextView) headerView.findViewById(R.id.tv_scenic_nums);
        tvSort = (TextView) headerView.findViewById(R.id.tv_sort);
        final LinearLayout llParent = (LinearLayout) headerView.findViewById(R.id.ll_parent);

        tvSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's top is the header row's offset plus 110 dp, plus the banner height
                // when the banner is visible. For example, with getTop 0, bannerHeight 432 and 110
                // dp converting to 330 px, top is 762.
                int headHeight = llParent.getTop();
                int top = headHeight + DisplayUtils.dip2px(SearchMainScenicActivity.this, 110);
                if (banner.getVisibility() == View.VISIBLE) {
                    top = bannerHeight + DisplayUtils.dip2px(SearchMainScenicActivity.this, 110) + headHeight;
                }
                ShowScenicSortDialog mScenicSortDialog = new ShowScenicSortDialog(SearchMainScenicActivity.this, top);
                mScenicSortDialog.show();
                mScenicSortDialog.setOnClickListener(new ShowScenicSortDialog.OnClickListener() {
                    @Override
                    public void setType(int type) {
                        sortType = type;
                        // Both choices restart paging with isDefault false, so the sense endpoint
                        // is used and the spot count is left unchanged.
                        if (type == 2) {
                            tvSort.setText("综合排序");
                            scenicListHttp(true, false);
                        } else {
                            tvSort.setText("动态最多");
                            scenicListHttp(true, false);
                        }
                    }
                });
            }
        });
        m_listview.addHeaderView(headerView);
    }

    private void bindListener() {
        // A swipe reloads the banner and the first page on the default endpoint, whichever sort
        // path was used before.
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                getBannerHttp();
                scenicListHttp(true, true);
            }
        });
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // loadMoreComplate runs when the response arrives, not when the request is queued.
                scenicListHttp(false, false);
            }
        });
    }


    String pageUrl = "";

    /**
     * With isRefresh, pageUrl is rebuilt as a first-page query and the list is emptied before
     * sending; otherwise the stored next link is followed and the results are appended. For
     * example, cityCode 340100 and sortType 2 give discovery/scenic?cityCode=340100&sortType=2,
     * which is appended to SERVER_URL.
     */
    private void scenicListHttp(final boolean isRefresh, final boolean isDefault) {
        if(isRefresh){
            if (isDefault) {
                pageUrl = "discovery/scenic?cityCode=" + cityCode + "&sortType=" + sortType;
            } else {
                pageUrl = "discovery/scenic/sense?cityCode=" + cityCode + "&sortType=" + sortType;
            }
            list.clear();
            mAdapter.notifyDataSetChanged();
        }

        String url = ZingHttpClientConfig.SERVER_URL + pageUrl;
        // Only load-more reaches this branch, since a refresh always builds a non-empty pageUrl.
        // An empty link from the last response means there is no further page, so the spinner and
        // paging are released and a toast is shown.
        if (pageUrl.equals("")) {
            m_swiperelayout.setRefreshing(false);
            if (!isRefresh) {
                m_listview.loadMoreComplate();
            }
            ToastUtil.showToast(context, "没有更多了!");
            return;
        }
        HttpUtils.execute(RestClient.getApiService(1).getNextPage(url), new BaseSubscriber<ResponseBody>(this, false) {
            @Override
            public void onCompleted() {
                if (!isRefresh) {
                    m_listview.loadMoreComplate();
                }
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner stops and paging may resume. After a refresh the list
                // stays cleared.
                m_swiperelayout.setRefreshing(false);
                if (!isRefresh) {
                    m_listview.loadMoreComplate();
                }
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                setData(responseBody, isRefresh, isDefault);
            }
        });
    }

    /**
     * Decodes the body. Only a response with code 0 updates pageUrl and the list, but the spinner
     * is stopped in every case. The empty indicator is shown only when a refresh returns zero
     * spots; if senses is absent, the indicator keeps its previous state.
     */
    private void setData(ResponseBody body, boolean isRefresh, boolean isDefault) {
        ZingResponse res = ZingFastJsonUtil.getDataForByte(body, this);
        if (res != null && res.getCode() == 0) {
            // Replaces the paging cursor, so the next onLoadMore requests this link; an empty link
            // ends paging.
            pageUrl = StringUtil.removeNull(res.getNext());
            if (isDefault && isRefresh) {
                tvScenicNums.setText("共有" + res.getTotalChannels() + "个景点");
            }
            if (res.senses != null) {
                List<Sense> senseList = Arrays.asList(res.senses);
                list.addAll(senseList);
                mAdapter.notifyDataSetChanged();
                if (isRefresh && senseList.size() == 0) {
                    tvDataEmpty.setVisibility(View.VISIBLE);
                } else {
                    tvDataEmpty.setVisibility(View.GONE);
                }
            }
        }
        m_swiperelayout.setRefreshing(false);
    }

    private void initBanner(final List<HomePageItem> items) {
        List<String> images = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            images.add(WebImageUtil.getWebImgutl(items.get(i).imgUrl, 1));
        }
        banner.setVisibility(View.VISIBLE);
        // The height is two fifths of the screen width, with the integer division done first: a
        // 1080 px screen gives 1080/5 = 216, so 432, and 1081 px also gives 432.
        int width = DisplayUtils.getScreenWidth(this) / 5;
        int bannWidth = DisplayUtils.getScreenWidth(this);
        bannerHeight = width * 2;

        ViewGroup.LayoutParams mParams = banner.getLayoutParams();
        mParams.width = bannWidth;
        mParams.height = bannerHeight;
        banner.setLayoutParams(mParams);
        //设置图片加载器
        banner.setImageLoader(new GlideImageLoader());
        //设置banner显示样式
        banner.setBannerStyle(1);
        //设置图片资源
        banner.setImages(images);
        //设置banner动画效果
        banner.setBannerAnimation(Transformer.Default);
        //设置自动轮播
        banner.isAutoPlay(true);
        //设置轮播时间
        banner.setDelayTime(3000);
        //banner设置方法全部调用完毕时最后调用
        banner.start();
        banner.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position is treated as 1-based, so position 1 opens items[0].
                HomePageItem itemTop = items.get(position - 1);
                if (itemTop.clickable) {
                    String moduleCd = StringUtil.removeNull(itemTop.moduleCd);
                    // Items with no module, or with H5, open as a message detail, and all others
                    // as a community channel detail. In both cases configItemId becomes the target
                    // id, and the shared item is modified before the jump.
                    if (moduleCd.equals("") || moduleCd.equals("H5")) {
                        itemTop.moduleCd = "Message";
                        itemTop.refType = "Detail";
                        itemTop.refId = StringUtil.removeNull(itemTop.configItemId);
                        ModuleManager.homeJump(itemTop, context);
                    } else {
                        itemTop.moduleCd = "Community";
                        itemTop.refType = "ChannelDetail";
                        itemTop.refId = StringUtil.removeNull(itemTop.configItemId);
                        ModuleManager.homeJump(itemTop, context);
                    }
                }
            }
        });
    }

    /**
     * Called by the carousel for each image path built in initBanner; each image is cropped to
     * fill its view.
     */
    public static class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case SLECTED_CITY:
                // Results without data leave the city and the list unchanged.
                if (data != null) {
                    String resulCity = StringUtil.removeNull(data.getExtras().getString("areaName"));
                    // The last character of the returned name is dropped before display. Only the
                    // list is reloaded from its first page; the banner is not.
                    tvSelectedCity.setText(resulCity.substring(0, resulCity.length() - 1));
                    cityCode = StringUtil.removeNull(data.getExtras().getString("areaCode"));
                    scenicListHttp(true, true);
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with MobclickAgent.onPause below so the analytics library can time this screen's
        // visits.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
    }
}
