/*
 * Lets a user set and confirm a password for the phone number and account id passed in the intent,
 * then logs in with it automatically. onCreate reads the extras, initView looks up the views and
 * fills the phone field, and bindListener wires the back button, a watcher on the confirmation
 * field and the finish button. The finish click checks the two entries, calls setpassword, and on
 * a successful response chains into AccountLogin with the same phone number and password. A
 * successful login stores the user in MyApplication.user and in the "wt" preferences before
 * closing the page. A login error also closes the page.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.User;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

/**
 * 设置密码页面
 */
public class SetPasswordActivity extends BaseActivity {
    private ImageView title_back_img;
    private TextView title_text;
    private EditText phoneNumber_et;    //手机号编辑框
    private EditText pwd_et;            //密码编辑框
    private EditText check_pwd_et;      //密码确认框
    private Button end_btn;             //完成按钮

    private String phoneNumber = "";    //手机号
    private String account_id = "";

    /**
     * pwd1 and pwd2 are shared by the confirmation watcher and the finish click handler, and the
     * click handler reads both fields again before it uses them.
     */
    private String pwd1 = "";           //密码一
    private String pwd2 = "";           //密码二

    /**
     * Kept so the toasts inside the nested network callbacks have a context to show in.
     */
    Context context;                    //上下文对象

    /**
     * 初始化
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_setpwd);
        // Either extra may be absent; the requests later use these values, not whatever is typed
        // into the phone field.
        phoneNumber = getIntent().getStringExtra("phoneNumber");
        account_id = getIntent().getStringExtra("account_id");

        context = this;

        // initView must run before bindListener, because the listeners are attached to the views
        // it looks up.
        initView();
        bindListener();
    }

    /**
     * 初始化控件和相关配置
     */
    private void initView() {
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("设置密码");

        phoneNumber_et = (EditText) findViewById(R.id.phoneNumber_et);
        pwd_et = (EditText) findViewById(R.id.pwd_et);
        check_pwd_et = (EditText) findViewById(R.id.check_pwd_et);
        end_btn = (Button) findViewById(R.id.end_btn);

        phoneNumber_et.setText(phoneNumber);
    }

    /**
     * 绑定事件
     */
    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        check_pwd_et.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {//输入的文字确定时
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {//输入前的文字
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only the confirmation field changes the button's look: 6 or more characters
                // switch to the "on" background and fewer switch back, but the button stays
                // clickable either way.
                pwd2 = check_pwd_et.getText().toString();
                if (pwd2.length() > 5) {
                    end_btn.setBackgroundResource(R.drawable.login_btn_bg_on);
                } else {
                    end_btn.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }
        });

        end_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pwd1 = pwd_et.getText().toString();
                pwd2 = check_pwd_et.getText().toString();
                // The length message shows only when pwd1 is under 6 characters and pwd2 is at
                // most 6; for example "12345" with "1234567" skips it and falls through to the
                // equality check, which then reports a mismatch.
                if (pwd1.length() < 6 && pwd2.length() <= 6) {
                    Toast.makeText(SetPasswordActivity.this, "密码不能为空或不能小于6位！", Toast.LENGTH_SHORT).show();
                } else {
                    if (pwd1.equals(pwd2)) {
                        //设置密码
                        RepositoryService.sysService.setpassword(account_id, phoneNumber, "", pwd1, new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                // A response counts as success only if it parses, its status is
                                // "200" and its result is non-empty after removeNull; otherwise
                                // nothing is shown and the page stays open.
                                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                if (rb != null && rb.status.equals("200") && !StringUtil.removeNull(rb.result).equals("")) {
                                    // Only a non-null parsed User starts the automatic login; its
                                    // fields are not read here.
                                    User user = JSON.parseObject(rb.result, User.class);
                                    if (user != null) {

                                        //设置完密码后自动登录
                                        ToastUtil.showToast(context, "设置完成!");
                                        // Logs in with the same phone number and pwd1 plus
                                        // MyApplication.deviceToken, so the user does not have to
                                        // sign in again.
                                        RepositoryService.sysService.AccountLogin(phoneNumber, MyApplication.deviceToken, "", pwd1, new Response.Listener<String>() {
                                            @Override
                                            public void onResponse(String s) {
                                                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                                // Unlike the set-password check, a login counts as
                                                // success on status "200" alone; any other status
                                                // leaves the page open with no message.
                                                if (rb != null && rb.status.equals("200")) {
                                                    User user = JSON.parseObject(rb.result, User.class);
                                                    if (user != null) {
                                                        ToastUtil.showToast(context, "登录成功");
                                                        MyApplication.user = user;
                                                        //保存用户登录状态
                                                        SharedPreferences.Editor editor = getSharedPreferences("wt", MODE_PRIVATE).edit();
                                                        editor.putString("phoneNumber", user.tokenServer);
                                                        editor.commit();
                                                        //关闭当前页
                                                        finish();
                                                    }
                                                }
                                            }
                                        }, new Response.ErrorListener() {
                                            // A failed login shows a message and closes this page,
                                            // since the password has already been set.
                                            @Override
                                            public void onErrorResponse(VolleyError volleyError) {
                                                ToastUtil.showToast(context, "密码已设置，自动登录失败，请重新登录");
                                                finish();
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {
                        Toast.makeText(SetPasswordActivity.this, "两次输入的密码不一致！", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // The Umeng analytics onResume and onPause calls are paired so each visit to the page is
        // recorded as one session.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
