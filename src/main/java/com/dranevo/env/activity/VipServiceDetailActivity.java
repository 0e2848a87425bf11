/*
 * Shows the details of one service whose id comes from the launching intent. onCreate binds views,
 * reads the id, requests the detail and then wires the back icon. The request sends the token and
 * the service id as GET parameters. When VlifeUtil.checkResultBean accepts the reply, the parsed
 * ViolationPay fills the detail view and its customDesc fills the description text.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.violation.bean.ViolationPay;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;
import com.dranevo.env.widget.ServiceDetailView;

import java.util.HashMap;
import java.util.Map;

public class VipServiceDetailActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.sd_view)
    ServiceDetailView sd_view;
    @Bind(R.id.dzms_tv)
    TextView dzms_tv;
    Context context;
    String serviceId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vip_detail);
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("服务详情");
        // initData runs right after this and puts serviceId into its request, so serviceId must be
        // set here first.
        serviceId = StringUtil.removeNull(getIntent().getStringExtra("serviceId"));
    }

    private void initData() {
        MyApplication.showDialog(context);
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("serviceId", StringUtil.removeNull(serviceId));
        // No error listener is given, so the dialog shown above is hidden only when a reply
        // arrives.
        VlifeService.callFunctionGet(param, VlifeService.config.getCustomDetailByServiceId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    ViolationPay obj = JSON.parseObject(rb.result, ViolationPay.class);
                    sd_view.setData(obj);
                    dzms_tv.setText(StringUtil.removeNull(obj.customDesc));
                }
            }
        });
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Reports session timing only; unlike the information screen, this one reports no page name.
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
