/*
 * Lets the user edit a media-restriction bit mask that arrives as a decimal string in the
 * launching intent's "mediaType" extra, then hands it back on leaving. Bit 31 (Integer.MIN_VALUE)
 * is a master switch, and bits 1, 2 and 4 stand for image, voice and video. Each click flips one
 * bit through checkMediaType, and setLimitType then redraws every switch from the mask, so the
 * mask is the only state and the views are derived from it. Leaving through the header's left text
 * or the back key writes the mask into the same intent and finishes.
 */
package com.ralravel.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;

public class ChannelCreateSettingActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.left_tv)
    TextView leftTv;
    @Bind(R.id.header_title_tv)
    TextView titleTv;                                       //标题
    @Bind(R.id.tv_limit_img)
    TextView tvLimitImg;                                   //图片限制标题
    @Bind(R.id.tv_limit_voice)
    TextView tvLimitVoice;                                 //语音限制标题
    @Bind(R.id.tv_limit_video)
    TextView tvLimitVideo;                                 //视频限制标题
    @Bind(R.id.btn_limit)
    Button btnLimit;                                       //限制
    @Bind(R.id.btn_limit_img)
    Button btnLimitImg;                                    //图片限制
    @Bind(R.id.btn_limit_voice)
    Button btnLimitVoice;                                  //音频限制
    @Bind(R.id.btn_limit_video)
    Button btnLimitVideo;                                  //视频限制

    /**
     * -2147483641 equals Integer.MIN_VALUE + 7, so the master bit and bits 1, 2 and 4 are all set;
     * this value stays if the extra is missing or cannot be parsed.
     */
    private int mediaType = -2147483641;                   //媒体类型标志位，默认全局限制及全部类型

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_channel_create_setting);
        ButterKnife.bind(this);
        initView();
    }

    /**
     * 限制媒体格式
     */
    private void setLimitType() {
        // The master bit is tested through the sign bit; when it is set, all three type labels
        // switch to colour zing_c7 and the master switch shows its on image.
        if ((mediaType & Integer.MIN_VALUE) == Integer.MIN_VALUE) {
            setTvColor(tvLimitImg, getResources().getColor(R.color.zing_c7));
            setTvColor(tvLimitVoice, getResources().getColor(R.color.zing_c7));
            setTvColor(tvLimitVideo, getResources().getColor(R.color.zing_c7));
            setBtnBackground(btnLimit, R.mipmap.cb_switch_on);
        } else {
            setTvColor(tvLimitImg, getResources().getColor(R.color.zing_c3));
            setTvColor(tvLimitVoice, getResources().getColor(R.color.zing_c3));
            setTvColor(tvLimitVideo, getResources().getColor(R.color.zing_c3));
            setBtnBackground(btnLimit, R.mipmap.cb_switch_off);
        }
        // Each type switch gets the master flag plus its own bit: for example, mask 0x80000002
        // shows voice with the stop image, image and video as off, and all three disabled.
        isLimit((mediaType & Integer.MIN_VALUE) == Integer.MIN_VALUE, (mediaType & 1) == 1, btnLimitImg);
        isLimit((mediaType & Integer.MIN_VALUE) == Integer.MIN_VALUE, (mediaType & 2) == 2, btnLimitVoice);
        isLimit((mediaType & Integer.MIN_VALUE) == Integer.MIN_VALUE, (mediaType & 4) == 4, btnLimitVideo);
    }

    /**
     * 是否限制
     *
     * @param fLimit 全局限制
     * @param limit  是否
     * @param btn    按钮
     */
    private void isLimit(boolean fLimit, boolean limit, Button btn) {
        // While the master limit is on, the type buttons are disabled, so their bits can only
        // change after the master switch is turned off.
        if (fLimit) {//全局限制
            btn.setEnabled(false);
            if (limit) {//限制该类型
                setBtnBackground(btn, R.mipmap.cb_switch_stop);
            } else {//不限制该类型
                setBtnBackground(btn, R.mipmap.cb_switch_off);
            }
        }
        // This is a separate if, but it is exclusive with the block above because fLimit does not
        // change in between.
        if (!fLimit) {//非全局限制
            btn.setEnabled(true);
            if (limit) {//限制该类型
                setBtnBackground(btn, R.mipmap.cb_switch_on);
            } else {//不限制该类型
                setBtnBackground(btn, R.mipmap.cb_switch_off);
            }
        }
    }

    //set btn background
    private void setBtnBackground(Button btn, int resId) {
        btn.setBackgroundResource(resId);
    }

    //设置tv颜色
    private void setTvColor(TextView tv, int color) {
        tv.setTextColor(color);
    }

    /**
     * 初始化组件及赋值
     */
    private void initView() {
        try {
            // A missing extra passes null to parseInt, which throws NumberFormatException; the
            // catch keeps the default mask.
            mediaType = Integer.parseInt(getIntent().getStringExtra("mediaType"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This must run after ButterKnife.bind in onCreate, because it writes to the bound views.
        setLimitType();
        titleTv.setText("设置");
        leftTv.setOnClickListener(this);
        btnLimit.setOnClickListener(this);
        btnLimitImg.setOnClickListener(this);
        btnLimitVoice.setOnClickListener(this);
        btnLimitVideo.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_limit:                //限制
                // Flipping the master bit leaves bits 1, 2 and 4 untouched, so turning the master
                // off brings back the earlier per-type choices.
                checkMediaType(Integer.MIN_VALUE);
                setLimitType();
                break;
            case R.id.btn_limit_img:            //图片限制
                checkMediaType(1);
                setLimitType();
                break;
            case R.id.btn_limit_voice:          //音频限制
                checkMediaType(2);
                setLimitType();
                break;
            case R.id.btn_limit_video:          //视频限制
                checkMediaType(4);
                setLimitType();
                break;
            case R.id.left_tv:                  // 返回
                returnPreActivity();
                break;
        }
    }

    /**
     * 切换该类型的标志位
     *
     * @param result 类型标志位
     */
    private void checkMediaType(int result) {
        // This acts as an XOR toggle: with mask 0x80000007 and result 2 the bit is set, so it is
        // cleared to 0x80000005, and a second click sets it again. For MIN_VALUE, ~result is
        // 0x7FFFFFFF, which clears only the sign bit.
        if ((mediaType & result) != result) {
            mediaType = mediaType | result;
        } else {
            mediaType = mediaType & (~result);
        }
    }

    /**
     * 返回上级activity
     */
    private void returnPreActivity() {
        Intent mIntent = getIntent();
        // String.valueOf writes the signed decimal, for example "-2147483641", which is the same
        // form initView parses.
        mIntent.putExtra("mediaType", String.valueOf(mediaType));
        // The mask travels with RESULT_CANCELED, so a receiver that only reads data on RESULT_OK
        // would ignore it.
        setResult(RESULT_CANCELED, mIntent);
        finish();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // This runs for every key event that carries the back code, before normal dispatch
        // continues through super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {//返回键方法重写
            returnPreActivity();
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng session tracking is paired with onPause below.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
