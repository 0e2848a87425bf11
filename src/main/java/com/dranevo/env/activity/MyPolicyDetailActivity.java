/*
 * Shows the details of one insurance policy chosen by the insuranceId intent extra. onCreate binds
 * the views, sets the title, requests the policy detail with the stored token and wires the back
 * button. The request callback parses the reply with fastjson and uses templateType to pick one of
 * two layout groups, which setPingAn or setAnXin then fill. The prize status, prize name and
 * notice are filled whichever template applies.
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
import com.squareup.picasso.Picasso;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Policy;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

/**
 * 我的保单详情
 */
public class MyPolicyDetailActivity extends BaseActivity {
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    /**
     * Set in onCreate and used as the Picasso context when a logo is loaded.
     */
    Context context;
    /**
     * Filled from the intent in onCreate before initData runs, because initData sends it as the id
     * of the detail request.
     */
    String insuranceId = "";
    @Bind(R.id.i_logo_iv)
    ImageView i_logo_iv;
    //平安
    @Bind(R.id.pingan_ly)
    LinearLayout pingan_ly;
    @Bind(R.id.pa_cpmc_tv)
    TextView pa_cpmc_tv;
    @Bind(R.id.pa_bdh_tv)
    TextView pa_bdh_tv;
    @Bind(R.id.pa_btbr_tv)
    TextView pa_btbr_tv;
    @Bind(R.id.pa_tbr_tv)
    TextView pa_tbr_tv;
    @Bind(R.id.pa_bxqj_tv)
    TextView pa_bxqj_tv;
    @Bind(R.id.pa_zbe_tv)
    TextView pa_zbe_tv;
    @Bind(R.id.pa_zbf_tv)
    TextView pa_zbf_tv;
    @Bind(R.id.pa_bdzt_tv)
    TextView pa_bdzt_tv;
    @Bind(R.id.pa_cph_tv)
    TextView pa_cph_tv;
    //安心
    @Bind(R.id.anxin_ly)
    LinearLayout anxin_ly;
    @Bind(R.id.ax_cpmc_tv)
    TextView ax_cpmc_tv;
    @Bind(R.id.ax_bdh_tv)
    TextView ax_bdh_tv;
    @Bind(R.id.ax_bddm_tv)
    TextView ax_bddm_tv;
    @Bind(R.id.ax_btbr_tv)
    TextView ax_btbr_tv;
    @Bind(R.id.ax_sfzhm_tv)
    TextView ax_sfzhm_tv;
    @Bind(R.id.ax_zbe_tv)
    TextView ax_zbe_tv;
    @Bind(R.id.ax_zbf_tv)
    TextView ax_zbf_tv;
    @Bind(R.id.ax_bdzt_tv)
    TextView ax_bdzt_tv;
    @Bind(R.id.ax_bdsxq_tv)
    TextView ax_bdsxq_tv;
    @Bind(R.id.ax_bxqj_tv)
    TextView ax_bxqj_tv;
    @Bind(R.id.ax_dzbdxzdz_tv)
    TextView ax_dzbdxzdz_tv;

    @Bind(R.id.jpzt_tv)
    TextView jpzt_tv;//奖品状态
    @Bind(R.id.jpxq_tv)
    TextView jpxq_tv;//奖品详情
    @Bind(R.id.wxts_tv)
    TextView wxts_tv;//温馨提示

    /**
     * Starts as an empty Policy and is replaced by the parsed result. setPingAn and setAnXin read
     * status from this field rather than from their argument; when they are called from initData,
     * both refer to the same object.
     */
    Policy policy = new Policy();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_policy_detail);
        // Must follow setContentView so the ids resolve, and must come before initView, initData
        // and bindListener, which all use the bound fields.
        ButterKnife.bind(this);
        context = this;
        insuranceId = StringUtil.removeNull(getIntent().getStringExtra("insuranceId"));

        initView();
        initData();
        bindListener();
    }


    private void initView() {
        title_text.setText("车险");
    }

    /**
     * The detail request completes after onCreate returns, so until onResponse runs the fields
     * show whatever the layout defines.
     */
    private void initData() {
        RepositoryService.sysService.getInsuranceDetail(MyApplication.getTokenServer(), insuranceId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                //用fastjson解析json数据
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // If the reply fails to parse, has a status other than the string "200", or has a
                // result that parses to null, nothing on screen changes.
                if (rb != null) {
                    if (rb.status.equals("200")) {
                        policy = JSON.parseObject(rb.result, Policy.class);
                        if (policy != null) {
                            // templateType 1 shows pingan_ly and hides anxin_ly, and 2 does the
                            // reverse. Any other value leaves both at their layout visibility and
                            // fills neither group, but the prize fields below are still set.
                            if (policy.templateType == 1) {
                                //平安
                                pingan_ly.setVisibility(View.VISIBLE);
                                anxin_ly.setVisibility(View.GONE);
                                setPingAn(policy);
                            } else if (policy.templateType == 2) {
                                //安心
                                pingan_ly.setVisibility(View.GONE);
                                anxin_ly.setVisibility(View.VISIBLE);
                                setAnXin(policy);
                            }
                            // A prizeStatus other than 0 or 1 leaves jpzt_tv's text unchanged.
                            if (policy.prizeStatus == 0) {
                                jpzt_tv.setText("未发放");
                            } else if (policy.prizeStatus == 1) {
                                jpzt_tv.setText("已发放");
                            }
                            jpxq_tv.setText(StringUtil.removeNull(policy.prizeName));
                            wxts_tv.setText(StringUtil.removeNull(policy.notice));
                        }
                    }
                }
            }
        });
    }

    private void bindListener() {
        // Tapping the back image finishes the activity.
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    //平安车险
    private void setPingAn(Policy obj) {
        // Both templates load their logo into the same i_logo_iv, so the logo shown follows the
        // template that was chosen.
        Picasso.with(context).load(R.drawable.pingan_logo).into(i_logo_iv);
        pa_cpmc_tv.setText(StringUtil.removeNull(obj.productName));//产品名称
        pa_bdh_tv.setText(StringUtil.removeNull(obj.policyNo));//保单号
        pa_btbr_tv.setText(StringUtil.removeNull(obj.insuredPersonName));//被投保人
        pa_tbr_tv.setText(StringUtil.removeNull(obj.policyHolderName));//投保人
        pa_bxqj_tv.setText(StringUtil.removeNull(obj.effectiveExpire));//保险期间
        pa_zbe_tv.setText(StringUtil.removeNull(obj.insuredFee));//总保额
        pa_zbf_tv.setText(StringUtil.removeNull(obj.totalFee));//总保费
        // Only status 1 and 2 have a label; any other value leaves pa_bdzt_tv with its previous
        // text.
        if (policy.status == 1) {
            pa_bdzt_tv.setText("投保");//保单状态
        } else if (policy.status == 2) {
            pa_bdzt_tv.setText("退保");//保单状态
        }
        pa_cph_tv.setText(StringUtil.removeNull(obj.vehiclePlateNo));//车牌号
    }

    //安心车险
    private void setAnXin(Policy obj) {
        // Loads a different drawable into the shared logo view from the one setPingAn uses.
        Picasso.with(context).load(R.drawable.anxin_logo).into(i_logo_iv);
        ax_cpmc_tv.setText(StringUtil.removeNull(obj.productName));//产品名称
        ax_bdh_tv.setText(StringUtil.removeNull(obj.policyNo));//保单号
        ax_bddm_tv.setText(StringUtil.removeNull(obj.insuranceCode));//保单代码
        ax_btbr_tv.setText(StringUtil.removeNull(obj.insuredPersonName));//被投保人名称
        ax_sfzhm_tv.setText(StringUtil.removeNull(obj.identityId));//身份证号码
        ax_zbe_tv.setText(StringUtil.removeNull(obj.insuredFee));//总保额
        ax_zbf_tv.setText(StringUtil.removeNull(obj.totalFee));//总保费
        // Uses the same status mapping as setPingAn, so any value outside 1 and 2 leaves
        // ax_bdzt_tv untouched.
        if (policy.status == 1) {
            ax_bdzt_tv.setText("投保");//保单状态
        } else if (policy.status == 2) {
            ax_bdzt_tv.setText("退保");//保单状态
        }
        ax_bdsxq_tv.setText(StringUtil.removeNull(obj.effectiveStartDate));//保单生效期
        ax_bxqj_tv.setText(StringUtil.removeNull(obj.effectiveExpire));//保险期间
        // downloadUrl is only set as text; nothing in this class opens it.
        ax_dzbdxzdz_tv.setText(StringUtil.removeNull(obj.downloadUrl));//电子保单下载地址
    }
}
