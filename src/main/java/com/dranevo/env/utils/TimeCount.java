/*
 * Drives a verification-code countdown on a TextView. While it ticks, the view is unclickable,
 * uses the default_bt color and shows the seconds left; when it finishes, the view becomes
 * clickable again with the mainc color and retry text. Calling start, inherited from
 * CountDownTimer, begins the countdown.
 */
package com.dranevo.env.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.dranevo.env.R;

/**
 * 获取验证码倒计时
 *
 */
public class TimeCount extends CountDownTimer {
    public TextView vcode_tv;

    public TimeCount(long millisInFuture, long countDownInterval,
                     TextView vcode_tv) {
        super(millisInFuture, countDownInterval);
        this.vcode_tv = vcode_tv;
    }

    @Override
    public void onFinish() {// 计时完毕时触发
        vcode_tv.setText("重新获取");
        vcode_tv.setClickable(true);
        vcode_tv.setBackgroundResource(R.color.mainc);
    }

    @Override
    public void onTick(long millisUntilFinished) {// 计时过程显示
        vcode_tv.setClickable(false);
        vcode_tv.setBackgroundResource(R.color.default_bt);
        // Truncated to whole seconds, so 4999 ms left shows 4.
        vcode_tv.setText(millisUntilFinished / 1000 + "秒");

    }
}
