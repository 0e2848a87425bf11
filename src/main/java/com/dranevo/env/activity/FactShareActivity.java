/*
 * Shows a summary of one fact post, built from intent extras: content, location, up to two tags
 * with a "more" marker, and either a local image file or a placeholder. It also loads the
 * "Page_Revelation" carousel into a slideshow. The post id blid drives both the detail request
 * that opens FactViewActivity and the WeChat, Moments and QQ share buttons, all of which go
 * through UMConfig. onActivityResult and onDestroy pass on to UMShareAPI so the share SDK gets its
 * results and frees its resources.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.bean.HomePageBase;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FactShareActivity extends BaseActivity {

    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;

    @Bind(R.id.saveFinishedTips_tv)
    TextView saveFinishedTips_tv;

    @Bind(R.id.msg_ly)
    LinearLayout msg_ly;
    @Bind(R.id.image_iv)
    ImageView image_iv;
    @Bind(R.id.content_tv)
    TextView content_tv;

    @Bind(R.id.tag1_tv)
    TextView tag1_tv;
    @Bind(R.id.tag2_tv)
    TextView tag2_tv;
    @Bind(R.id.location_tv)
    TextView location_tv;
    @Bind(R.id.more_tv)
    TextView more_tv;
    @Bind(R.id.wx_iv)
    ImageView wx_iv;
    @Bind(R.id.pyq_iv)
    ImageView pyq_iv;
    @Bind(R.id.qq_iv)
    ImageView qq_iv;

    @Bind(R.id.fact_slideshow)
    SlideShowView fact_slideshow;

    /**
     * Replaced in initData by the "tagList" extra; getStringArrayListExtra gives null when the
     * extra is missing, so this can become null.
     */
    ArrayList<String> tagList = new ArrayList<>();

    /**
     * These defaults are overwritten from intent extras, and getStringExtra yields null for a
     * missing key, so any of them may end up null.
     */
    String blid = "";
    String tagGroupName = "";
    String tagNames = "";
    String location = "";
    String content = "";
    String img_path = "";

    /**
     * Overwritten in initView by the "saveFinishedTips" extra even when that extra is missing.
     */
    String saveFinishedTips = "让朋友们看看我的爆料";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fact_share);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }


    private void initView() {
        title_text.setText("车友互动");
        // blid keys the detail request and all three share calls in bindListener.
        blid = getIntent().getStringExtra("blid");
        saveFinishedTips = getIntent().getStringExtra("saveFinishedTips");
        saveFinishedTips_tv.setText(saveFinishedTips);

        // Only the items of the first HomePageBase in the result feed the slideshow, and -1 is
        // passed through to initData unchanged.
        RepositoryService.sysService.getPageCarouselList("Page_Revelation", new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // A null bean or a non-200 status leaves the slideshow at its layout visibility.
                if (rb != null && rb.status.equals("200")) {
                    List<HomePageBase> hpb = JSON.parseArray(rb.result, HomePageBase.class);
                    // An empty list or a null first entry hides the slideshow.
                    if (hpb == null || hpb.size() <= 0 || hpb.get(0) == null) {
                        fact_slideshow.setVisibility(View.GONE);
                        return;
                    }
                    List<HomePageItem> cl = hpb.get(0).items;
                    if (cl != null && cl.size() > 0) {
                        fact_slideshow.setVisibility(View.VISIBLE);
                        fact_slideshow.initData(cl, -1);
                    } else {
                        fact_slideshow.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    private void initData() {
        tagList = getIntent().getStringArrayListExtra("tagList");
        tagGroupName = getIntent().getStringExtra("tagGroupName");
        location = getIntent().getStringExtra("location");
        content = getIntent().getStringExtra("content");
        img_path = getIntent().getStringExtra("img_path");

        content_tv.setText(content);
        location_tv.setText(location);
        // For example, tags [a, b, c] show "#a#" and "#b#" and make more_tv visible, while [a]
        // shows only "#a#" and hides more_tv. tag1 and tag2 are only ever made visible here, and
        // with a null list more_tv keeps its layout visibility.
        if (tagList != null) {
            if (tagList.size() >= 1) {
                tag1_tv.setVisibility(View.VISIBLE);
                tag1_tv.setText("#" + StringUtil.removeNull(tagList.get(0)) + "#");
            }
            if (tagList.size() >= 2) {
                tag2_tv.setVisibility(View.VISIBLE);
                tag2_tv.setText("#" + StringUtil.removeNull(tagList.get(1)) + "#");
            }
            if (tagList.size() > 2) {
                more_tv.setVisibility(View.VISIBLE);
            } else {
                more_tv.setVisibility(View.GONE);
            }
        }

        try {
            // An img_path that is empty after removeNull selects the bundled placeholder drawable;
            // otherwise the file at that path is loaded.
            if (StringUtil.removeNull(img_path).equals("")) {//默认图片
                Picasso.with(context).load(R.drawable.zwt1_1).into(image_iv);
            } else {
                Picasso.with(context).load(new File(img_path)).into(image_iv);
            }
        } catch (Exception e) {
        }
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back does not return to the previous screen: it finishes this one and opens
                // FactNewListActivity.
                finish();
                Intent intent = new Intent(context, FactNewListActivity.class);
                startActivity(intent);
            }
        });
        msg_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The detail request uses blid with 0. Only a "200" response parses a FactSp3 and
                // passes it to FactViewActivity as the "factSp3" extra, which requires FactSp3 to
                // be Serializable or Parcelable.
                RepositoryService.lkService.findRevelationDetail(blid, 0, new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (rb.status.equals("200")) {
                            FactSp3 obj = JSON
                                    .parseObject(rb.result, FactSp3.class);

                            Intent intent = new Intent(context, FactViewActivity.class);
                            intent.putExtra("factSp3", obj);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
        wx_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The three share handlers differ only in the SHARE_MEDIA target; each passes
                // "Revelation", an empty string, blid and null.
                UMConfig.getInstance().openShare(FactShareActivity.this, "Revelation", "",
                        blid, null,
                        SHARE_MEDIA.WEIXIN);
            }
        });
        pyq_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMConfig.getInstance().openShare(FactShareActivity.this, "Revelation", "",
                        blid, null,
                        SHARE_MEDIA.WEIXIN_CIRCLE);
            }
        });
        qq_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UMConfig.getInstance().openShare(FactShareActivity.this, "Revelation", "",
                        blid, null,
                        SHARE_MEDIA.QQ);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results so the share SDK receives the outcome of the screens it launched for
        // sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the UMShareAPI use above, letting the SDK drop what it holds for this
        // activity.
        UMShareAPI.get(this).release();
    }
}
