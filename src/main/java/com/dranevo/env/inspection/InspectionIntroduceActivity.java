/*
 * Entry screen for vehicle annual inspection, titled "车辆年检". After binding views, it loads a
 * notice page into an embedded WebView and freezes the size of the carousel and bottom bar once
 * they are first laid out. It then fetches carousel items from the server. Proceeding with ljbl_tv
 * is allowed only when the agreement checkbox is ticked. Other taps open the agreement, the
 * application records list, or an FAQ web page. Umeng session tracking is paired across onResume
 * and onPause.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;

/**
 * 车辆年检
 */
public class InspectionIntroduceActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.isAgreeCb)
    CheckBox isAgreeCb;
    @Bind(R.id.agreementTv)
    TextView agreementTv;
    @Bind(R.id.ljbl_tv)
    TextView ljbl_tv;
    @Bind(R.id.cjwd_tv)
    TextView cjwd_tv;
    Context context;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.slideshow)
    SlideShowView slideshow;
    @Bind(R.id.webview)
    WebView webview;
    @Bind(R.id.bottom_ly)
    LinearLayout bottom_ly;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_introduce);
        context = this;
        // Must precede initView, which uses title_text, webview, slideshow and bottom_ly.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("车辆年检");
        title_left_tv.setText("年检记录");
        title_left_tv.setVisibility(View.VISIBLE);
        webview.loadUrl("http://h5.example/portal-h5/h5/view/payProtocol/vehInspectNote");

        // The listener removes itself on its first call, so it runs once, after the first layout
        // pass. It then replaces the slideshow's layout params with its measured pixel width and
        // height. The view keeps that size later, for example when carousel items arrive
        // asynchronously.
        ViewTreeObserver slideshowVto = slideshow.getViewTreeObserver();
        slideshowVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                slideshow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams para = slideshow.getLayoutParams();
                para.width = slideshow.getWidth();
                para.height = slideshow.getHeight();
                slideshow.setLayoutParams(para);
            }
        });

        // Applies the same one-shot size freeze to the bottom bar.
        ViewTreeObserver bottomLyVto = bottom_ly.getViewTreeObserver();
        bottomLyVto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                bottom_ly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams para = bottom_ly.getLayoutParams();
                para.width = bottom_ly.getWidth();
                para.height = bottom_ly.getHeight();
                bottom_ly.setLayoutParams(para);
            }
        });
    }

    private void initData() {
        // Handles only the success response. The body is parsed as a ResultBean. Only status "200"
        // proceeds, after which result is parsed as a HomePageBase list and the first entry's
        // items go to the slideshow. Any other status leaves the slideshow's visibility as it is.
        RepositoryService.sysService.getPageCarouselList("Page_VehInspect", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    // An empty or missing list, or an empty item list below, hides the carousel
                    // instead of showing it empty.
                    if (hpb != null && hpb.size() > 0 && hpb.get(0) != null) {
                        List<HomePageItem> cl = hpb.get(0).items;
                        if (cl != null && cl.size() > 0) {
                            slideshow.setVisibility(View.VISIBLE);
                            slideshow.initData(cl, -1, true);
                        } else {
                            slideshow.setVisibility(View.GONE);
                        }
                    } else {
                        slideshow.setVisibility(View.GONE);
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

        ljbl_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until the agreement checkbox is ticked, tapping only shows a toast and does not
                // navigate.
                if (!isAgreeCb.isChecked()) {
                    ToastUtil.showToast(context, "请阅读并同意使用协议!");
                    return;
                }

                Intent intent = new Intent(context, InspectionMianActivity.class);
                startActivity(intent);
            }
        });

        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a HomePageItem by hand, with moduleCd "OnlineCard", refType "Protocol"
                // and an empty refId, and passes it to ModuleManager.homeJump, the handler that
                // also takes carousel item types.
                HomePageItem hpi = new HomePageItem();
                hpi.moduleCd = "OnlineCard";
                hpi.refType = "Protocol";
                hpi.refId = "";
                ModuleManager.homeJump(hpi, context);
            }
        });

        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // title_left_tv is made visible in initView with the label "年检记录", and tapping it
                // opens InspectionAppListActivity.
                Intent intent = new Intent(context, InspectionAppListActivity.class);
                startActivity(intent);
            }
        });

        cjwd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the FAQ page in WebViewActivity and passes the URL, the title and the two
                // boolean flags as extras.
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://h5.example/portal-h5/h5/view/onlineCard/applyKonw");
                intent.putExtra("title", "常见问答");
                intent.putExtra("isLocalBack", true);
                intent.putExtra("isShare", false);
                startActivity(intent);
            }
        });
    }

    /**
     * Umeng's onResume and onPause are called in matching lifecycle methods so each visit to this
     * screen is timed.
     */
    @Override
    public void onResume() {
        super.onResume();
        //友盟客户端集成
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        //友盟客户端集成
        MobclickAgent.onPause(this);
    }
}
