/*
 * Shows the details of one vehicle-inspection application, identified by the applyId intent extra.
 * onCreate binds the views, and initView then sets the title and reads applyId. initData requests
 * the detail from the server behind a progress dialog, and bindListener wires the back button to
 * finish. initView must run before initData because the request uses applyId.
 */
package com.dranevo.env.inspection;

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
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.inspection.bean.Apply;
import com.dranevo.env.inspection.widget.ApplyDetailNewView;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.util.HashMap;
import java.util.Map;

/**
 * 汽车年检申请详情
 */
public class InspectionAppDetailActivity extends BaseActivity{
    Context context;
    /**
     * Set from the applyId extra in initView, and sent by initData as a request parameter.
     */
    String applyId = "";
    @Bind(R.id.title_back_img) ImageView title_back_img;
    @Bind(R.id.title_text) TextView title_text;
    @Bind(R.id.title_left_tv) TextView title_left_tv;
    @Bind(R.id.apply_detail_view) ApplyDetailNewView apply_detail_view;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_detail);
        ButterKnife.bind(this);
        context = this;

        initView();
        initData();
        bindListener();
    }

    private void initView(){
        title_text.setText("年检详情");
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
    }

    private void initData(){
        Map<String ,String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        // The dialog is hidden only inside onResponse, so it stays up until a response arrives.
        MyApplication.showDialog(context);
        VlifeService.callFunctionGet(param, VlifeService.config.getVehInspectApplyDetail,new Response.Listener<String>(){
            @Override
            public void onResponse(String s) {
                VlifeUtil.print("获取年检详情", s);
                MyApplication.hideDialog();
                // The reply is parsed as a ResultBean whose result field holds the Apply JSON. The
                // view is filled only when checkResultBean accepts it, with 0 passed as setData's
                // second argument.
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    Apply obj = JSON.parseObject(rb.result,Apply.class);
                    apply_detail_view.setData(obj,0);
                }
            }
        });
    }
    private void bindListener(){
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    @Override
    public void onResume() {
        super.onResume();
        // Reports this page to MobclickAgent analytics on resume and on pause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
