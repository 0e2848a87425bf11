/*
 * Asks the logged-in user for the login password before moving on to rebind the phone number.
 * initView fills the phone field from the stored user and keeps the account id. The button sends
 * that id with the typed password for checking. On a 200 status it opens the phone binding screen
 * and closes this one.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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

/* 类 说 明：验证登录密码界面
 */
public class ValidatePwdActivity extends BaseActivity {

    private ImageView title_back_img;
    private TextView title_text;
    private EditText phoneNumber_et, pwd_et;
    private Button validate_btn;
    Context context;
    /**
     * Empty until initView reads the stored user, and stays empty when there is none.
     */
    private String account_id = "";
    private String phoneNumber = "";
    private String password = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_pwd);
        context = this;
        initView();
        bindListener();
    }

    //加载控件
    private void initView() {
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("更换绑定手机");
        phoneNumber_et = (EditText) findViewById(R.id.phoneNumber_et);
        pwd_et = (EditText) findViewById(R.id.pwd_et);
        validate_btn = (Button) findViewById(R.id.validate_btn);
        // With no stored user the first read throws, the catch keeps account_id empty, and the
        // phone field stays blank.
        try {
            account_id = MyApplication.user.account_id;
            phoneNumber = MyApplication.user.phoneNumber;
            phoneNumber_et.setText(phoneNumber);
        } catch (Exception e) {
            account_id = "";
        }
    }

    /**
     * 绑定监听器
     */
    private void bindListener() {
        //返回按钮
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //验证
        validate_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                password = pwd_et.getText().toString();
                // An empty password shows a prompt and sends nothing.
                if (!StringUtil.removeNull(password).equals("")) {
                    MyApplication.showDialog(context);
                    // No error listener is passed, so the dialog is closed only by this success
                    // callback.
                    RepositoryService.sysService.AccountPsdValidate(account_id, password, new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            MyApplication.hideDialog();
                            ResultBean rb = JSON.parseObject(response, ResultBean.class);
                            // A null reply or any other status only hides the dialog, and the user
                            // stays on this screen.
                            if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                                ToastUtil.showToast(context, "验证成功");
                                Intent intent = new Intent(context, BindPhoneNumberActivity.class);
                                startActivity(intent);
                                // Finishing here means pressing back from the binding screen skips
                                // this check.
                                finish();
                            }
                        }
                    });
                } else {
                    Toast.makeText(ValidatePwdActivity.this, "请输入密码!", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
