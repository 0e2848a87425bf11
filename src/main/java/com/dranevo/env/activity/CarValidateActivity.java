/*
 * Verifies a vehicle plate by SMS: the user must type the reserved phone number passed in by the
 * caller, request a code, then submit that code together with the plate code. A passing check
 * opens ShareFissionActivity with the server result. A 60-second countdown, started on each code
 * request and cancelled in onDestroy, locks the resend label meanwhile. Intent extras are read
 * before the views are bound, and the listeners are attached last because they use those views.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

public class CarValidateActivity extends BaseActivity {
    Context context;
    private TextView vcode_tv;

    private EditText phoneNumber_et;
    private EditText vcode_et;
    private Button v_btn;
    private Button jump_btn;

    private String phoneNumber = "";
    /**
     * Reserved phone number from the intent. The typed number must equal it before a code is
     * requested or submitted.
     */
    private String cPhoneNumber = "";

    private ImageView title_back_img;
    private TextView title_text;
    private String vCode = "";
    /**
     * One timer reused for every request. It is created in initView and restarted by each tap on
     * the code label.
     */
    private TimeCount time;

    private String plateCode = "";
    private String title = "短信验证";
    private String module = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_validate_car);
        context = this;
        // Plate code is sent unchanged with the entered code in the validation request.
        plateCode = StringUtil.removeNull(getIntent().getStringExtra("plateCode"));
        module = StringUtil.removeNull(getIntent().getStringExtra("module"));
        cPhoneNumber = StringUtil.removeNull(getIntent().getStringExtra("cPhoneNumber"));
        initView();
        bindListener();
    }

    private void initView() {
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText(title);
        phoneNumber_et = (EditText) findViewById(R.id.phoneNumber_et);
        vcode_et = (EditText) findViewById(R.id.vcode_et);
        vcode_tv = (TextView) findViewById(R.id.vcode_tv);
        v_btn = (Button) findViewById(R.id.v_btn);
        jump_btn = (Button) findViewById(R.id.jump_btn);

        // 计时器
        time = new TimeCount(60000, 1000);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        vcode_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
                // Requests a code only for the reserved number. Any other input just shows a toast
                // and leaves the timer idle.
                if (cPhoneNumber.equals(phoneNumber)) {
                    // The timer starts before the request returns, so the label is locked for the
                    // full minute even if sending fails.
                    time.start();
                    phoneNumber = StringUtil.removeNull(phoneNumber_et
                            .getText().toString());
                    RepositoryService.sysService.getSmscode(phoneNumber,
                            new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ResultBean rb = JSON.parseObject(response,ResultBean.class);
                                    // Only a parsed body whose status is the string "200" counts
                                    // as sent. A null parse result or any other status shows the
                                    // failure toast.
                                    if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                                        ToastUtil.showToast(context,"验证码已发送,请注意查收!");
                                    } else {
                                        ToastUtil.showToast(context,"验证码发送失败!");
                                    }
                                }
                            });
                } else {
                    ToastUtil.showToast(context,"请输入正确的预留手机号码!");
                }
            }
        });

        vcode_et.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @SuppressWarnings("deprecation")
            @Override
            public void afterTextChanged(Editable s) {
                vCode = StringUtil.removeNull(vcode_et.getText().toString());
                // Only changes the button's look. For example "1234" (length 4) gets the active
                // background and "123" does not; the click handler checks the code separately.
                if (vCode.length() > 3) {
                    v_btn.setBackgroundResource(R.drawable.login_btn_bg_on);
                } else {
                    v_btn.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }
        });

        v_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vCode = StringUtil.removeNull(vcode_et.getText().toString());
                phoneNumber = StringUtil.removeNull(phoneNumber_et.getText());
                if (cPhoneNumber.equals(phoneNumber)) {
                    // Any non-empty code is submitted, even one shorter than the length that
                    // highlights the button.
                    if (vCode != null && vCode.length() > 0) {
                        // Sends the current account id, the plate code and the typed code. Only a
                        // response that passes checkResultBean has any effect here.
                        RepositoryService.etcService.validateEtcPlate(MyApplication.getAccountId(),
                                plateCode,vCode,new Response.Listener<String>() {
                                    @Override
                                    public void onResponse(String response) {
                                        ResultBean rb = JSON.parseObject(response,ResultBean.class);
                                        if (VlifeUtil.checkResultBean(rb)) {
                                            // The server result is handed over as the "json"
                                            // extra, and this screen finishes so Back does not
                                            // return to it.
                                            Intent intent = new Intent(context,ShareFissionActivity.class);
                                            intent.putExtra("json",rb.result);
                                            startActivity(intent);
                                            finish();
                                        }
                                    }
                                });
                    } else {
                        ToastUtil.showToast(context,"请输入验证码!");
                    }
                } else {
                    ToastUtil.showToast(context,"请输入正确的预留手机号码!");
                }
            }
        });

        // Leaves the screen without verifying.
        jump_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown so no ticks reach the label after the activity is gone.
        time.cancel();
        super.onDestroy();
    }

    /**
     * Drives the resend label: ticks keep it unclickable and show the seconds left, and the finish
     * restores it.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {// 计时完毕时触发
            vcode_tv.setText("重新获取");
            // Unlocks the label so the user can ask for a new code.
            vcode_tv.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示
            vcode_tv.setClickable(false);
            // Integer division drops the fraction, e.g. 42800 ms left shows "42秒".
            vcode_tv.setText(millisUntilFinished / 1000 + "秒");
        }
    }
}
