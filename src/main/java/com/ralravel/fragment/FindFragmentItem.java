/*
 * Shows one discovery feed page: a pull-to-refresh list of Sense items fetched page by page,
 * starting from the url in the fragment arguments. The response can also carry an optional banner
 * header. initData(true) clears the list and starts from the initial url. initData(false) follows
 * the next-page url from the last response and stops with a toast once that url is empty. A
 * generation counter drops responses that arrive after a refresh. EventBus events remove, replace
 * or reload items, with registration tied to onActivityCreated and onDestroyView.
 */
package com.ralravel.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.travel.TravelAgreementWebViewActivity;
import com.dranevo.env.R;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.loader.ImageLoader;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.activity.SenseDetailsActivity;
import com.ralravel.adapter.FindNewAdapter;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.custom.customrecyclerview.SameRecyclerView;
import com.ralravel.custom.customrecyclerview.WrapContentLinearLayoutManager;
import com.ralravel.event.AccountEvent;
import com.ralravel.event.FindEvent;
import com.ralravel.event.OperationEvent;
import com.ralravel.model.protobuf.composite.nano.DiscoveryBanner;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.DiscoveryTheme;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.utils.DisplayUtils;
import com.ralravel.utils.WebImageUtil;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.ResponseBody;

// 发现Item
public class FindFragmentItem extends Fragment {

    /**
     * Item list handed to the adapter in initView; it is only changed in place (clear, addAll,
     * remove, set), each time followed by notifyDataSetChanged.
     */
    private List<Sense> slist = new ArrayList<>();
    @Bind(R.id.m_listview)
    SameRecyclerView m_listview;
    @Bind(R.id.m_swiperelayout)
    SwipeRefreshLayout m_swiperelayout;
    FindNewAdapter madapter;
    @Bind(R.id.ll_progress)
    LinearLayout llProgress;

    /**
     * Parallel lists for the banner: index i of urls, images and styles all describe the same
     * theme.
     */
    private List<String> urls = new ArrayList<>();
    private List<String> images = new ArrayList<>();
    private List<String> styles = new ArrayList<>();


    LinearLayoutManager linearLayoutManager = null;
    /**
     * Url of the next page to load; empty means there is nothing more to fetch.
     */
    private String httpUrl = "";
    /**
     * Starting url from the fragment arguments, copied into httpUrl on every refresh.
     */
    private String initHttpUrl = "";
    /**
     * Stays 0 until the banner header is added, which keeps addHeader from adding a second header;
     * reset when the view is destroyed.
     */
    private int headsize = 0;   //设置是否添加不带滚动的表头
    /**
     * Bumped on every refresh; each request keeps the value it started under and drops its result
     * if the value has changed since.
     */
    private int loadGeneration = 0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = View.inflate(getActivity(), R.layout.fragment_viewpage, null);
        ButterKnife.bind(this, view);
        return view;
    }

    public void onEvent(OperationEvent event) {
        if (event == null) return;
        // Removes by position only when the position is below the list size; a larger position
        // leaves the list untouched.
        if (slist.size() > event.position) {
            slist.remove(event.position);
            madapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // 在onActivityCreated中可取到Arguments传递的参数
        Bundle args = getArguments();
        if (args != null) {
            // The default applies only when the url key is absent or null; with no arguments at
            // all, initHttpUrl stays empty and the first load shows the no-more toast.
            initHttpUrl = args.getString("url", "/discovery/v2");
        }

        // initView creates the adapter that initData and the event handlers notify, so it must run
        // before both.
        initView();
        //注册发现事件
        EventBus.getDefault().register(this);
        initData(true);
        bindListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 注销发现事件
        EventBus.getDefault().unregister(this);
        // Reset so that a recreated view, with its new list view, gets its banner header added
        // again.
        headsize = 0;
    }

    /**
     * 账号变化后刷新数据
     *
     * @param event
     */
    public void onEvent(AccountEvent event) {
        if (event == null) return;
        // 刷新数据
        initData(true);
    }

    /**
     * 更新列表中对应的发现内容
     *
     * @param event
     */
    public void onEvent(FindEvent event) {
        if (event == null) return;
        String id = event.sense.getId();
        // Replaces only the first item with the same id; if none matches, the list is unchanged
        // but still redrawn.
        for (int i = 0; i < slist.size(); i++) {
            if (slist.get(i).getId().equals(id)) {
                slist.set(i, event.sense);
                break;
            }
        }
        madapter.notifyDataSetChanged();
    }

    private void initView() {
        llProgress.setVisibility(View.VISIBLE);
        linearLayoutManager = new WrapContentLinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        m_listview.setLayoutManager(linearLayoutManager);
        madapter = new FindNewAdapter(getActivity(), slist);
        m_listview.setAdapter(madapter);
    }

    // 绑定监听器
    private void bindListener() {
        m_swiperelayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData(true);
            }
        });
        m_listview.setLoadDataListener(new SameRecyclerView.LoadDataListener() {
            @Override
            public void onLoadMore() {
                // A load-more appends to the existing items; loadMoreComplate is called as soon as
                // initData returns.
                initData(false);
                m_listview.loadMoreComplate();
            }
        });

    }

    // 添加不带滚动的表头
    private void addHeader() {
        if (headsize == 0) {
            headsize++;
            LinearLayout header = (LinearLayout) LayoutInflater.from(getActivity()).inflate(R.layout.zing_layout_find_header, null);
            banner = (Banner) header.findViewById(R.id.banner);
            m_listview.addHeaderView(header);
        }
    }

    // banner操作
    private Banner banner;
    public class GlideImageLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Images are center-cropped and loaded by Glide from the path the banner passes in,
            // here the image url strings.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(context).load(path).into(imageView);
        }
    }
    private void initBanner() {
        if (images == null) {
            return;
        }
        // With no images the banner is hidden; otherwise it gets the full screen width and two
        // fifths of it as height, using integer division: a 1080-pixel width gives 1080 / 5 * 2 =
        // 432 pixels.
        if (images.size() > 0) {
            int p = 5;
            int width = DisplayUtils.getScreenWidth(getActivity());
            int height = DisplayUtils.getScreenWidth(getActivity()) / p * 2;
            ViewGroup.LayoutParams params = banner.getLayoutParams();
            params.width = width;
            params.height = height;
            banner.setLayoutParams(params);
            banner.setVisibility(View.VISIBLE);
            banner
                    .setImageLoader(new GlideImageLoader())
                    .setBannerStyle(BannerConfig.CIRCLE_INDICATOR)
                    .setImages(images)
                    .setBannerAnimation(Transformer.Default)
                    .isAutoPlay(true)
                    .setDelayTime(3000)
                    .start();
            banner.setOnBannerClickListener(new OnBannerClickListener() {
                @Override
                public void OnBannerClick(int position) {
                    // The banner position is treated as one-based: position 1 reads index 0 of
                    // urls and styles. The url is passed on as a web address, channel id or sense
                    // id, depending on the style. A style other than web, channel or sense does
                    // nothing.
                    String url = urls.get(position - 1);
                    String style = styles.get(position - 1);
                    if (style.equals("web")) {
                        //静态网页
                        Intent intent = new Intent(getActivity(), TravelAgreementWebViewActivity.class);
                        intent.putExtra("loadUrl", url);
                        intent.putExtra("title", "");
                        startActivity(intent);
                    } else if (style.equals("channel")) {
                        //进入频道
                        Intent intent = new Intent(getActivity(), ChanneDetailsActivity.class);
                        intent.putExtra("channelid", url);
                        intent.putExtra("name", "");
                        startActivity(intent);
                    } else if (style.equals("sense")) {
                        //进入事件详情
                        Intent intent = new Intent(getActivity(), SenseDetailsActivity.class);
                        intent.putExtra("senseId", url);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    }
                }
            });
        } else {
            banner.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化数据
     *
     * @param refresh true 刷新
     */
    private void initData(final boolean refresh) {
        if (refresh) {
            //第一页请求，先清除页面
            loadGeneration++;
            httpUrl = initHttpUrl;
            m_swiperelayout.computeScroll();
            m_swiperelayout.setRefreshing(false);
            slist.clear();
            madapter.notifyDataSetChanged();
        }
        String dataurl = ZingHttpClientConfig.SERVER_URL + httpUrl;
        // An empty next url ends paging: no request is sent and the user sees the no-more toast.
        if (httpUrl.equals("")) {  //如果为空
            m_swiperelayout.setRefreshing(false);
            ToastUtil.showToast(getActivity(), "没有更多了");
            return;
        }

        // Captured for each request and compared in onNext. Example: a load-more started under
        // generation 1 is discarded if its response arrives after a refresh has moved the counter
        // to 2.
        final int generation = loadGeneration;
        HttpUtils.execute(RestClient.getApiService(1).Discovery2(dataurl), new BaseSubscriber<ResponseBody>(getActivity(), false, m_listview) {
            @Override
            public void onNext(ResponseBody responseBody) {
                ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(responseBody);
                // The progress view is hidden before the generation check, so a discarded response
                // still clears it.
                if (llProgress.getVisibility() == View.VISIBLE) {
                    llProgress.setVisibility(View.GONE);
                }
                if (generation != loadGeneration) {
                    return;
                }
                if (zingResponse != null && zingResponse.getCode() == 0) {
                    List<Sense> list = Arrays.asList(zingResponse.senses);
                    slist.addAll(list);
                    // The returned next url replaces httpUrl, so the following load-more fetches
                    // that page; an empty value ends paging.
                    httpUrl = zingResponse.getNext();  //获取下一页地址
                    //添加表头
                    if (zingResponse.banners != null) {
                        // The banner lists are rebuilt only when a majorBanner entry is present,
                        // and the header and banner are set up only when that entry also has a
                        // themes array.
                        DiscoveryBanner major_banner = zingResponse.banners.get("majorBanner");
                        if (major_banner != null) {
                            urls.clear();
                            images.clear();
                            styles.clear();
                            DiscoveryTheme[] tlist = major_banner.themes;
                            if (tlist != null) {
                                for (int i = 0; i < tlist.length; i++) {
                                    String imgurl = WebImageUtil.getWebImgutl(StringUtil.removeNull(tlist[i].getImg()), 1);
                                    String url = StringUtil.removeNull(tlist[i].getUrl());
                                    images.add(imgurl);
                                    urls.add(url);
                                    styles.add(tlist[i].getStyle());
                                }
                                addHeader();
                                initBanner();
                            }
                        }
                    }
                    madapter.notifyDataSetChanged();
                } else if (zingResponse != null) {
                    // A non-zero code shows the server's error text; a null response shows
                    // nothing.
                    ToastUtil.showToast(getActivity(), zingResponse.getError());
                }
                m_swiperelayout.setRefreshing(false);
            }
        });
    }


}
