/*
 * Lets the user change the login password with three fields: old password, new password and
 * confirmation. The checks run in order: the old password must not be empty, the new one must have
 * at least 6 characters, and the confirmation must match it exactly. The first check that fails
 * shows a toast and sends nothing. When all pass, the account id, old and new passwords go to
 * updatePassword behind a progress dialog, and the screen closes only when the response status is
 * "200".
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

/**
 * 修改登陆密码
 */
public class SysSetUpXgmmActivity extends BaseActivity {

    private TextView titleTv, ok_tv;
    private ImageView title_back_img;
    private EditText oldpwd_et, newpwd_et,checkpwd_et;
    private ImageView oldpwd_iv, newpwd_iv, checkpwd_iv;

    Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syssetup_xgmm);
        context = this;
        initView();
        bindListener();
    }

    /**
     * Looks up every view by id; it must run after setContentView, and bindListener relies on
     * these fields being set.
     */
    private void initView() {
        titleTv = (TextView) this.findViewById(R.id.title_text);
        titleTv.setText("修改密码");
        title_back_img = (ImageView) this.findViewById(R.id.title_back_img);
        oldpwd_et = (EditText) this.findViewById(R.id.oldpwd_et);
        newpwd_et = (EditText) this.findViewById(R.id.newpwd_et);
        checkpwd_et = (EditText) this.findViewById(R.id.checkpwd_et);
        oldpwd_iv = (ImageView) this.findViewById(R.id.oldpwd_iv);
        newpwd_iv = (ImageView) this.findViewById(R.id.newpwd_iv);
        checkpwd_iv = (ImageView) this.findViewById(R.id.checkpwd_iv);
        ok_tv = (TextView) this.findViewById(R.id.ok_tv);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ok_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!oldpwd_et.getText().toString().equals("")) {
                    // The length test also covers an empty field, e.g. "abc12" with 5 characters
                    // is rejected and "abc123" with 6 is accepted.
                    if (newpwd_et.getText().toString().equals("") || newpwd_et.getText().toString().length() < 6) {
                        Toast.makeText(SysSetUpXgmmActivity.this, "请输入正确格式的新密码", Toast.LENGTH_SHORT).show();
                    } else if (newpwd_et.getText().toString().equals(checkpwd_et.getText().toString())) {
                        // The dialog is hidden in the response listener, which is the only
                        // listener passed.
                        MyApplication.showDialog(context);
                        // The field texts are read at the moment of the tap, so edits made while
                        // the request runs are not sent.
                        RepositoryService.sysService.updatePassword(
                                MyApplication.getAccountId(),oldpwd_et.getText().toString(),newpwd_et.getText().toString(),
                                new Response.Listener<String>() {

                                    @Override
                                    public void onResponse(String response) {
                                        MyApplication.hideDialog();
                                        ResultBean rb = JSON.parseObject(response,
                                                ResultBean.class);
                                        // A null bean or missing status counts as failure; then
                                        // the dialog closes, a failure message is shown and the
                                        // screen stays open.
                                        if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                                            ToastUtil.showToast(context, "修改成功!");
                                            finish();
                                        } else {
                                            ToastUtil.showToast(context, "修改失败!");
                                        }
                                    }
                                });
                    }else {
                        Toast.makeText(SysSetUpXgmmActivity.this, "新密码和确认密码不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(SysSetUpXgmmActivity.this, "请输入原密码", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
