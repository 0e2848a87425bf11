/*
 * Shows a vehicle-inspection user agreement in a WebView and either holds the user on it or sends
 * them straight to InspectionIntroduceActivity. onCreate reads the boolean iscjxy from the wt
 * preferences, defaulting to true. When it is true, TimeCount keeps the accept button unclickable
 * behind an 11-second countdown, and accepting stores false and opens the introduce screen. When
 * it is false, the activity opens that screen and finishes at once. Declining stores true and
 * closes, and onDestroy cancels the timer so its callbacks stop touching the views.
 */
package com.dranevo.env.inspection;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

/**
 * 汽车年检协议
 */
public class InspectionAgreementActivity extends BaseActivity{
    Context context;
    @Bind(R.id.title_back_img) ImageView title_back_img;

    SharedPreferences setting;

    @Bind(R.id.title_text) TextView title_text;
    @Bind(R.id.submitTv) TextView submitTv;
    @Bind(R.id.noTv) TextView noTv;
    @Bind(R.id.webview)
    WebView webview;
    TimeCount time;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inspection_agreement);
        ButterKnife.bind(this);
        context = this;
        title_text.setText("车辆年检业务用户协议书");
        webview.loadUrl("http://h5.portal.example/portal-h5/h5/view/payProtocol/vehInspectProtocol");
        setting = getSharedPreferences("wt",0);
        Boolean user_first = setting.getBoolean("iscjxy", true);
        if (user_first) {
            // The timer runs 11000 ms in 1000 ms ticks. A tick with 10999 ms left shows "10秒", and
            // onFinish then sets the text back to "同意".
            time = new TimeCount(11000, 1000);
            time.start();
            submitTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // commit writes the flag before the screen changes, so a later launch takes
                    // the else branch and skips the agreement.
                    setting.edit().putBoolean("iscjxy", false).commit();
                    Intent intent = new Intent(context, InspectionIntroduceActivity.class);
                    startActivity(intent);
                    finish();
                }
            });
        } else {
            // 跳转
            Intent intent = new Intent(context, InspectionIntroduceActivity.class);
            startActivity(intent);
            finish();
        }
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        noTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Declining resets the flag to true, so the agreement and its countdown appear
                // again next time.
                setting.edit().putBoolean("iscjxy", true).commit();

                finish();
            }
        });



    }
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔  
        }

        @Override
        public void onFinish() {// 计时完毕时触发  
            submitTv.setClickable(true);
            submitTv.setText("同意");
            noTv.setVisibility(View.VISIBLE);

        }

        @Override
        public void onTick(long millisUntilFinished) {// 计时过程显示  
            // Clickable is set to false on every tick, since nothing before the first tick
            // disables the button.
            submitTv.setClickable(false);
            submitTv.setText(millisUntilFinished / 1000 + "秒");
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            default:
                // No key is handled here; every key goes to the default handling.
                return super.onKeyDown(keyCode, event);
        }
    }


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

    @Override
    protected void onDestroy() {
        // time is created only on the agreement path, so it is null when the activity redirected
        // straight away.
        if (time != null) {
            time.cancel();
        }
        super.onDestroy();
    }

}
