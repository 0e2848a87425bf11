/*
 * Shows the outcome of an activation request named by the applyId extra. onCreate binds the views,
 * reads the applyId and errMsg extras, asks the server for the request's details and attaches the
 * click listeners. When the reply passes checkResultBean, setData chooses one of two panel layouts
 * and fills four text fields. It also wires the submit button to one of two Bluetooth card-reading
 * screens, chosen by obuType. A non-empty errMsg extra takes precedence over the reviewStatus the
 * server sends back. Analytics sessions follow onResume and onPause.
 */
package com.dranevo.env.obuactivation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.recharge.BlueToothReadCardActivity;
import com.dranevo.env.recharge.BlueToothReadCardWQActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;

/**
 * 激活完成
 */
public class ActivitionCompleteActivity extends BaseActivity {

    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.state_rl)
    RelativeLayout state_rl;
    @Bind(R.id.cg_state_tv)
    TextView cg_state_tv;
    @Bind(R.id.sb_state_ly)
    LinearLayout sb_state_ly;
    @Bind(R.id.msg_ly)
    LinearLayout msg_ly;
    @Bind(R.id.xm_tv)
    TextView xm_tv;
    @Bind(R.id.dzbqh_tv)
    TextView dzbqh_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.jtkh_tv)
    TextView jtkh_tv;
    @Bind(R.id.tip_tv)
    TextView tip_tv;
    @Bind(R.id.error_tip)
    TextView error_tip;
    @Bind(R.id.submit_tv)
    TextView submit_tv;
    @Bind(R.id.lxkf_tv)
    TextView lxkf_tv;

    ObuOrCardActivation obj;
    /**
     * Both start as empty strings, and initView replaces them with StringUtil.removeNull results.
     * The equals("") test in setData depends on errMsg being a string.
     */
    String applyId = "";
    String errMsg = "";
    /**
     * Holds the activity so the anonymous listeners can start screens and show toasts; inside
     * them, this refers to the listener.
     */
    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_activition_complere);
        context = this;
        // Binding has to run before bindListener and setData, because both dereference the bound
        // view fields.
        ButterKnife.bind(this);
        // Must run before initData, because the request sends applyId.
        initView();
        initData();
        bindListener();
    }

    private void initView(){
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        errMsg = StringUtil.removeNull(getIntent().getStringExtra("errMsg"));
    }

    private void initData() {
        // Only a success listener is passed. If the request fails or checkResultBean rejects the
        // reply, setData never runs and the screen keeps its layout defaults.
        RepositoryService.etcService.getObuActivateApplyDetail(MyApplication.getTokenServer(),
                applyId,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            // The payload in rb.result is itself JSON, so it is parsed a second
                            // time into the bean.
                            ObuOrCardActivation obuValidate = JSON.parseObject(rb.result, ObuOrCardActivation.class);
                            setData(obuValidate);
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

        lxkf_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // When the QQ client is present, builds an mqqwpa chat link to MyApplication.KFQQ
                // and opens it with ACTION_VIEW. Otherwise it only shows a toast.
                if (VlifeUtil.isQQClientAvailable(context)) {
                    String url = "mqqwpa://im/chat?chat_type=wpa&uin=" + MyApplication.KFQQ
                            + "&version=1&src_type=web";
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } else {
                    ToastUtil.showToast(context, "您没有安装QQ，请先安装QQ！");
                }
            }
        });
    }

    private void setData(final ObuOrCardActivation obj) {

        // A non-empty errMsg extra always shows the error panel with that text, whatever
        // reviewStatus the server returned.
        if(!errMsg.equals("")) {
            cg_state_tv.setVisibility(View.GONE);
            sb_state_ly.setVisibility(View.VISIBLE);
            state_rl.setBackgroundColor(Color.parseColor("#E6E6E6"));
            lxkf_tv.setVisibility(View.VISIBLE);
            submit_tv.setVisibility(View.GONE);
            msg_ly.setVisibility(View.GONE);
            tip_tv.setVisibility(View.GONE);
            error_tip.setVisibility(View.VISIBLE);
            error_tip.setText(errMsg);

        }else {
            // Status 5 shows the same error panel. The server's errMsg replaces the error text
            // only when it is non-empty; otherwise the text stays as the layout defines it. Any
            // status other than 5 or 6 leaves every visibility at the layout's defaults.
            if (obj.reviewStatus == 5) {
                cg_state_tv.setVisibility(View.GONE);
                sb_state_ly.setVisibility(View.VISIBLE);
                state_rl.setBackgroundColor(Color.parseColor("#E6E6E6"));
                lxkf_tv.setVisibility(View.VISIBLE);
                submit_tv.setVisibility(View.GONE);
                msg_ly.setVisibility(View.GONE);
                tip_tv.setVisibility(View.GONE);
                error_tip.setVisibility(View.VISIBLE);
                if (!StringUtil.removeNull(obj.errMsg).equals(""))
                    error_tip.setText(obj.errMsg);
            } else if (obj.reviewStatus == 6) {
                // Status 6 shows the success panel with the detail block, the tip and the submit
                // button, and hides the contact link.
                cg_state_tv.setVisibility(View.VISIBLE);
                sb_state_ly.setVisibility(View.GONE);
                state_rl.setBackgroundColor(Color.parseColor("#39cc7e"));
                lxkf_tv.setVisibility(View.GONE);
                submit_tv.setVisibility(View.VISIBLE);
                msg_ly.setVisibility(View.VISIBLE);
                tip_tv.setVisibility(View.VISIBLE);
                error_tip.setVisibility(View.GONE);

                // A positive depositeMoney puts the pending amount into the tip and relabels the
                // button. Zero or a negative value falls through to the recharge text.
                if (obj.depositeMoney > 0) {
                    // The amount is in fen, shown in yuan with its fen, e.g. 5050 shows as 50.5.
                    tip_tv.setText("您有一笔" + BigDecimal.valueOf(obj.depositeMoney, 2).stripTrailingZeros().toPlainString() + "元待圈存金额，请前往圈存");
                    submit_tv.setText("去圈存");
                } else {
                    tip_tv.setText("前往ETC充值\n享受ETC专用车道不停车通行");
                    submit_tv.setText("去充值");
                }
            }
        }
        // These four fields are filled on every path, even when msg_ly, which holds them, is
        // hidden.
        xm_tv.setText(StringUtil.removeNull(obj.username));
        dzbqh_tv.setText(StringUtil.removeNull(obj.obuId));
        cph_tv.setText(StringUtil.removeNull(obj.cardvehplate));
        jtkh_tv.setText(StringUtil.removeNull(obj.ecardNo));

        // The listener is set on each setData call and captures the final obj parameter. obuType 0
        // and 1 pick different reader screens, and any other value makes the tap do nothing. No
        // extras go with either Intent.
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (obj.obuType == 0) {
                    Intent intent = new Intent(context, BlueToothReadCardActivity
                            .class);
                    startActivity(intent);
                } else if (obj.obuType == 1) {
                    Intent intent = new Intent(context,
                            BlueToothReadCardWQActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // The MobclickAgent resume and pause calls are paired so the analytics session for this
        // screen opens and closes with its visibility.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
