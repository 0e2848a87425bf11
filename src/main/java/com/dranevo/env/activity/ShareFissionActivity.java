/*
 * Shows the page that follows a car binding: it reports any points reward, shows a carousel and
 * offers sharing and an invite link. initData parses the CarValidate JSON passed in the "json"
 * extra to decide whether the reward texts are visible. It then requests the "Page_BindCar"
 * carousel and feeds the first group's items into the slideshow. bindListener routes the invite
 * text through ModuleManager.homeJump and the three share icons through UMConfig. The Umeng share
 * API gets the activity results and is released in onDestroy.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.CarValidate;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.List;

public class ShareFissionActivity extends BaseActivity {
    @Bind(R.id.jf_tv)
    TextView jf_tv;
    @Bind(R.id.ms_tv)
    TextView ms_tv;
    @Bind(R.id.wdyq_tv)
    TextView wdyq_tv;
    @Bind(R.id.wx_iv)
    ImageView wx_iv;
    @Bind(R.id.pyq_iv)
    ImageView pyq_iv;
    @Bind(R.id.qq_iv)
    ImageView qq_iv;
    @Bind(R.id.sf_slideshow)
    SlideShowView sf_slideshow;
    Context context;
    CarValidate cv;
    String json = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_fission);
        // Binding has to follow setContentView, because the generated binder finds the views in
        // the layout set there; initData uses those fields right after.
        ButterKnife.bind(this);

        context = this;

        initData();
        bindListener();
    }

    private void initData() {
        cv = new CarValidate();
        json = StringUtil.removeNull(getIntent().getStringExtra("json"));
        // With no "json" extra, the three reward texts keep the visibility they have in the
        // layout.
        if (!json.equals("")) {
            cv = JSON.parseObject(json, CarValidate.class);
            // An activityFlag of 1 shows the reward texts with the point count, for example
            // "您已获得50积分奖励" for 50. Any other value hides them with INVISIBLE, which keeps their
            // space in the layout.
            if (cv.activityFlag == 1) {
                jf_tv.setVisibility(View.VISIBLE);
                ms_tv.setVisibility(View.VISIBLE);
                wdyq_tv.setVisibility(View.VISIBLE);
                jf_tv.setText("您已获得" + cv.integralNum + "积分奖励");
            } else {
                jf_tv.setVisibility(View.INVISIBLE);
                ms_tv.setVisibility(View.INVISIBLE);
                wdyq_tv.setVisibility(View.INVISIBLE);
            }
        }

        RepositoryService.sysService.getPageCarouselList("Page_BindCar", new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                // A null result or a status other than "200" leaves the slideshow as it was.
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    // Only the first carousel group is used; a missing or empty group or an empty
                    // item list hides the slideshow with GONE.
                    if (hpb != null && hpb.size() > 0 && hpb.get(0) != null) {
                        List<HomePageItem> cl = hpb.get(0).items;
                        if (cl != null && cl.size() > 0) {
                            sf_slideshow.setVisibility(View.VISIBLE);
                            sf_slideshow.initData(cl, -1);
                        } else {
                            sf_slideshow.setVisibility(View.GONE);
                        }
                    } else {
                        sf_slideshow.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void bindListener() {
        wdyq_tv.setOnClickListener(new View.OnClickListener() {//我的邀请
            @Override
            public void onClick(View v) {
                // Builds a HomePageItem in code so the invite page opens through the same module
                // routing that carousel items use.
                HomePageItem hpi = new HomePageItem();
                hpi.moduleCd = "Activity";
                hpi.refType = "MyInvite";
                hpi.refId = "EtcBindInvite";
                ModuleManager.homeJump(hpi, context);
            }
        });

        wx_iv.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                // The three share buttons differ only in the SHARE_MEDIA target: WEIXIN,
                // WEIXIN_CIRCLE or QQ.
                UMConfig.getInstance().openShare(ShareFissionActivity.this, "BindCar", "Complete", "", null, SHARE_MEDIA.WEIXIN);
            }
        });

        pyq_iv.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                UMConfig.getInstance().openShare(ShareFissionActivity.this, "BindCar", "Complete", "", null, SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });

        qq_iv.setOnClickListener(new View.OnClickListener() {//分享
            @Override
            public void onClick(View v) {
                UMConfig.getInstance().openShare(ShareFissionActivity.this, "BindCar", "Complete", "", null, SHARE_MEDIA.QQ);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results on to the Umeng share API so it can finish share flows that return
        // through another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the share API's hold on this activity once the page is destroyed.
        UMShareAPI.get(this).release();
    }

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
