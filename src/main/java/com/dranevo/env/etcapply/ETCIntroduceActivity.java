/*
 * Shows the ETC application intro screen: a title bar, a fixed page in an embedded WebView, an
 * image carousel filled from the server, and buttons that lead onward. onCreate sets the layout
 * and binds the view fields, then runs initView, initData and bindListener in that order, since
 * each of those reads fields that binding has just filled. The carousel request answers
 * asynchronously and only changes the slideshow's visibility and contents. Going on to the product
 * list depends on the agreement checkbox being ticked when the button is tapped.
 */
package com.dranevo.env.etcapply;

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

public class ETCIntroduceActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.slideshow)
    SlideShowView slideshow;//轮播图
    @Bind(R.id.bottom_ly)
    LinearLayout bottom_ly;
    @Bind(R.id.isAgreeCb)
    CheckBox isAgreeCb;
    @Bind(R.id.agreementTv)
    TextView agreementTv;
    @Bind(R.id.ljbl_tv)
    TextView ljbl_tv;
    @Bind(R.id.cjwd_tv)
    TextView cjwd_tv;
    @Bind(R.id.webview)
    WebView webview;
    /**
     * Holds this activity so the click listeners can pass it as a Context; set in onCreate before
     * any listener exists.
     */
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_apply_main);
        context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    /**
     * Sets the title texts, reveals the left title action, starts loading the page and arranges
     * for two views to have their sizes fixed after their first layout.
     */
    private void initView() {
        title_text.setText("ETC办理");
        title_left_tv.setText("办理记录");
        title_left_tv.setVisibility(View.VISIBLE);
        webview.loadUrl("http://h5.portal.example/portal-h5/h5/view/onlineCard/userNote");
        ViewTreeObserver vto = slideshow.getViewTreeObserver();
        vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first so it runs only once. Copying the measured
                // width and height into the layout params replaces any match_parent or
                // wrap_content spec with fixed pixel values, so the slideshow keeps that size when
                // its content changes later.
                slideshow.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams para = slideshow.getLayoutParams();
                para.width = slideshow.getWidth();
                para.height = slideshow.getHeight();
                slideshow.setLayoutParams(para);
            }
        });
        ViewTreeObserver vto1 = bottom_ly.getViewTreeObserver();
        vto1.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Same one-time size pinning for the bottom bar.
                bottom_ly.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                ViewGroup.LayoutParams para = bottom_ly.getLayoutParams();
                para.width = bottom_ly.getWidth();
                para.height = bottom_ly.getHeight();
                bottom_ly.setLayoutParams(para);
            }
        });
    }

    /**
     * Requests the carousel list for the page key "Page_Etc_Apply". A parsed result with status
     * "200" fills the slideshow from the first element's items and shows it, or hides it when the
     * list, its first element or that element's items are missing or empty. Any other response
     * leaves the slideshow as it was.
     */
    private void initData() {
        RepositoryService.sysService.getPageCarouselList("Page_Etc_Apply", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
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

    /**
     * Back closes the screen, the left title text opens the application records list, and cjwd_tv
     * opens a WebViewActivity with a fixed URL, title and flags.
     */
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
                // The checkbox is read at tap time, so it needs no listener of its own; while it
                // is unticked, a toast is shown and nothing opens.
                if (!isAgreeCb.isChecked()) {
                    ToastUtil.showToast(context, "请阅读并同意使用协议!");
                } else {
                    Intent intent = new Intent(context, ETCProductListActvity.class);
                    startActivity(intent);
                }
            }
        });
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds a HomePageItem with module OnlineCard, ref type Protocol and an empty
                // refId, and leaves the choice of screen to ModuleManager.homeJump.
                HomePageItem hpi=new HomePageItem();
                hpi.moduleCd="OnlineCard";
                hpi.refType="Protocol";
                hpi.refId = "";
                ModuleManager.homeJump(hpi, context);
            }
        });
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ETCApplyListActivity.class);
                startActivity(intent);
            }
        });
        cjwd_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, WebViewActivity.class);
                intent.putExtra("url", "http://h5.portal.example/portal-h5/h5/view/onlineCard/applyKonw");
                intent.putExtra("title", "常见问答");
                intent.putExtra("isLocalBack", true);
                intent.putExtra("isShare", false);
                startActivity(intent);
            }
        });
    }
    /**
     * Paired with the call in onPause so Umeng analytics can count the time this page is in front.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
