/*
 * Shows one coupon, fetched by the couponId intent extra. onCreate binds the views, reads the id,
 * requests the detail while MyApplication's dialog is shown, and wires the click handlers. A
 * successful response replaces obj, and setData turns its amounts, limits, dates and flags into
 * text, visibility and either the normal or the greyed card look. The two action buttons read obj
 * when tapped. One jumps to the coupon's module through ModuleManager; the other opens a share for
 * obj.id.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.MyCoupon;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

/**
 * Description：我的优惠券详情
 */
public class MyCouponDetailActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.yhj_state_rl)
    LinearLayout yhj_state_rl;
    @Bind(R.id.price_tv)
    TextView price_tv;
    @Bind(R.id.name_tv)
    TextView name_tv;
    @Bind(R.id.yhtj_tv)
    TextView yhtj_tv;
    @Bind(R.id.fxfx_tv)
    TextView fxfx_tv;
    @Bind(R.id.spxztj_tv)
    TextView spxztj_tv;
    @Bind(R.id.shxztj_tv)
    TextView shxztj_tv;
    @Bind(R.id.yxq_tv)
    TextView yxq_tv;
    @Bind(R.id.share_iv)
    ImageView share_iv;
    @Bind(R.id.sygz_tv)
    TextView sygz_tv;
    @Bind(R.id.operation_ly)
    LinearLayout operation_ly;
    @Bind(R.id.ljsy_tv)
    TextView ljsy_tv;
    @Bind(R.id.fx_tv)
    TextView fx_tv;

    Context context;
    String couponId= "";
    /**
     * This starts as an empty MyCoupon so the click handlers have an object before the response
     * arrives. A successful response replaces it with the parsed detail.
     */
    MyCoupon obj;

    /**
     * 初始化优惠券
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mycoupon_detail);
        context = this;
        // This must run before initView, which sets textView's text.
        ButterKnife.bind(this);
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        textView.setText("详情");
         // The id is read once here and sent with the token in initData.
         couponId= StringUtil.removeNull(getIntent().getStringExtra("couponId"));
        obj=new MyCoupon();
    }

    private void initData() {
        Map<String, String> parma = new HashMap<>();
        parma.put("tokenServer", MyApplication.getTokenServer());
        parma.put("couponId",couponId);
        MyApplication.showDialog(context);
        RepositoryService.mallService.getCouponDetail(parma, new Response.Listener<String>() {
            @Override
            public void onResponse(String json) {
                // The dialog is hidden first, before the result is checked, so it closes whether
                // or not the status passes.
                MyApplication.hideDialog();
                ResultBean resultBean = JSON.parseObject(json, ResultBean.class);
                // setData runs only when checkResultBean accepts the response; otherwise the views
                // keep their layout defaults.
                if (VlifeUtil.checkResultBean(resultBean)) {
                    obj = JSON.parseObject(resultBean.result, MyCoupon.class);
                    setData();
                }
            }
        });
    }

    /**
     * 绑定监听
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ljsy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HomePageItem hpi=new HomePageItem();
                hpi.moduleCd=StringUtil.removeNull(obj.moduleCd);
                hpi.refType=StringUtil.removeNull(obj.refType);
                // refId is left empty, so homeJump gets only the coupon's moduleCd and refType.
                hpi.refId="";
                ModuleManager.homeJump(hpi,context);
            }
        });
        fx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                share();
            }
        });
    }

    private void setData(){
        // A scale of 2 divides money by 100. For example, 1250 becomes 12.50, then 12.5 after
        // stripTrailingZeros; for 1000, toPlainString prints "10" instead of 1E+1.
        price_tv.setText(StringUtil.removeNull(BigDecimal.valueOf(obj.money, 2).stripTrailingZeros().toPlainString()));
        name_tv.setText(StringUtil.removeNull(obj.name));
        // A zero prizeMoney hides fxfx_tv. A value of 500 shows as 分享返现5元.
        if (obj.prizeMoney !=0){
            fxfx_tv.setText("分享返现"+BigDecimal.valueOf(obj.prizeMoney, 2).stripTrailingZeros().toPlainString()+"元");
            fxfx_tv.setVisibility(View.VISIBLE);
        }else {
            fxfx_tv.setVisibility(View.GONE);
        }
        // A zero usablemoney hides yhtj_tv. A value of 10000 shows as 满100元可用.
        if (obj.usablemoney==0){
            yhtj_tv.setVisibility(View.GONE);
        }else {
            yhtj_tv.setVisibility(View.VISIBLE);
            yhtj_tv.setText("满"+BigDecimal.valueOf(obj.usablemoney, 2).stripTrailingZeros().toPlainString()+"元可用");
        }
        // spxztj_tv and shxztj_tv only switch visibility on whether tags and tenantName are empty;
        // their text is never set here.
        if (StringUtil.removeNull(obj.tags).equals("")){
            spxztj_tv.setVisibility(View.GONE);
        }else {
            spxztj_tv.setVisibility(View.VISIBLE);
        }
        if (StringUtil.removeNull(obj.tenantName).equals("")){
            shxztj_tv.setVisibility(View.GONE);
        }else {
            shxztj_tv.setVisibility(View.VISIBLE);
        }

        yxq_tv.setText(StringUtil.removeNull(obj.starttime) + " 至 " + StringUtil.removeNull(obj.endtime));
        sygz_tv.setText(StringUtil.removeNull(obj.instruction));
        String orderId=StringUtil.removeNull(obj.orderId);
        // There are three card states, checked in order. isValid 0 gives the greyed card and hides
        // operation_ly. Otherwise, an empty orderId or isSharable 1 gives the normal card and
        // shows operation_ly. Any other case, a set orderId that is not sharable, is greyed again.
        if (obj.isValid==0){
            yhj_state_rl.setBackgroundResource(R.drawable.etc_youhuiquan_bjb);
            share_iv.setImageResource(R.drawable.youhuiquan_fenxiang_zhihui);
            operation_ly.setVisibility(View.GONE);
        }else if (orderId.equals("")||obj.isSharable==1){
            yhj_state_rl.setBackgroundResource(R.drawable.etc_youhuiquan_bj);
            share_iv.setImageResource(R.drawable.etc_youhuiquan_fenxiang);
            operation_ly.setVisibility(View.VISIBLE);
        }else {
            yhj_state_rl.setBackgroundResource(R.drawable.etc_youhuiquan_bjb);
            share_iv.setImageResource(R.drawable.youhuiquan_fenxiang_zhihui);
            operation_ly.setVisibility(View.GONE);
        }
        // fx_tv and ljsy_tv are only ever made visible here, never hidden, so they start from
        // whatever the layout sets. Each also requires got to be true.
        if (obj.isSharable==1&&obj.got){
            fx_tv.setVisibility(View.VISIBLE);
        }
        // For example, got with an empty orderId shows ljsy_tv even when isSharable is 0.
        if (orderId.equals("")&&obj.got){
            ljsy_tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 分享
     */
    private void share(){
        // Passes obj.id from the current detail together with the fixed "Coupon" and "Share"
        // strings.
        UMConfig.getInstance().openShare(this, "Coupon", "Share",obj.id,null);
    }

    /**
     * 友盟统计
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
