/*
 * Shows the user's oil-card balance and lets them exchange it. initData reloads the card on every
 * onResume, and exchange sends the whole loaded amount when the action view is tapped. initData
 * stores availableAmount and hasPhoneNum, which the click handler and exchange later read, so no
 * exchange can be sent before a load has succeeded. If the phone is not bound, the tap opens the
 * profile screen instead, and coming back resumes the activity and reloads the card state.
 */
package com.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.travel.config.TravelHttpClinetConfig;
import com.travel.utils.TravelFormatDataUtil;
import com.travel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.travel.utils.http.RestClient;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SysSetUpGrxxActivity;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.ralravel.trip.model.protobuf.response.nano.TripResponse;

import okhttp3.ResponseBody;

/**
 * 自驾游 -兑换油卡
 */

public class OilExchangeActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.je_tv)
    TextView je_tv;
    @Bind(R.id.tx_iv)
    TextView tx_iv;
    @Bind(R.id.ykdhgz_tv)
    TextView ykdhgz_tv;

    /**
     * Balance from the last successful load; it is shown divided by 100 but passed to withdraw
     * unchanged.
     */
    int availableAmount = 0;
    Context context;
    int hasPhoneNum = -1;//-1初始，1已绑,0未绑

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_oilcard);
        ButterKnife.bind(this);
        this.context = this;
        initView();
        bindListener();
        
    }

    private void initView() {
        title_text.setText("兑换油卡");
        title_left_tv.setText("兑换记录");
        title_left_tv.setVisibility(View.VISIBLE);
    }

    /**
     * Runs from onResume, so the balance and button state are refreshed each time the screen comes
     * back into view; the loading dialog is hidden in both onCompleted and onError.
     */
    private void initData() {
        MyApplication.showDialog(context, "油卡信息获取中...");
        HttpUtils.execute(RestClient.getApiService(1).getUserOilCard(), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                MyApplication.hideDialog();
                System.out.println("===========油卡信息 onCompleted===============");
            }

            @Override
            public void onError(Throwable e) {
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "油卡信息获取失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse mtr = TravelFormatDataUtil.getDataForByte(responseBody, context);
                // A null parse result or a nonzero code leaves the previous values and views
                // untouched.
                if (mtr != null && mtr.getCode() == 0) {// 成功
                    if (mtr.myOilcard != null) {
                        availableAmount = mtr.myOilcard.getAvailableAmount();
                        // Integer division drops the remainder, so 1999 shows as "19". The unit is
                        // wrapped in nested small tags so Html.fromHtml renders it smaller than
                        // the number.
                        String je = StringUtil.removeNull(availableAmount / 100) + " <small><small><small>元</small></small></small>";
                        je_tv.setText(Html.fromHtml(je));
                        hasPhoneNum = mtr.myOilcard.getHasPhoneNum();
                        if (hasPhoneNum == 0) {
                            tx_iv.setText("请绑定手机号进行兑换");
                            tx_iv.setBackgroundResource(R.drawable.wallet_button_unclick);
                        } else if (hasPhoneNum == 1) {
                            tx_iv.setText("兑换");
                            tx_iv.setBackgroundResource(R.drawable.wallet_button);
                        }
                        // This check runs after the phone-binding one, so its enabled state and
                        // background are the ones that remain; for example, hasPhoneNum 0 with
                        // amount 500 ends up enabled with the wallet_button background.
                        if (availableAmount == 0) {// 设置不可点击，背景不一样
                            tx_iv.setEnabled(false);
                            tx_iv.setBackgroundResource(R.drawable.wallet_button_unclick);
                        } else {
                            tx_iv.setEnabled(true);
                            tx_iv.setBackgroundResource(R.drawable.wallet_button);
                        }
                    }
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
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, OilBillDetaialActivity.class);
                startActivity(intent);
            }
        });
        tx_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Relies on hasPhoneNum from the latest load; before any load it is still -1 and
                // the tap is ignored.
                if (hasPhoneNum == 0) {
                    // 如果未绑，则跳转到我的资料界面
                    Intent intent = new Intent(context, SysSetUpGrxxActivity.class);
                    startActivity(intent);
                } else if (hasPhoneNum == 1) {
                    exchange();
                }

            }
        });

        ykdhgz_tv.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, TravelAgreementWebViewActivity.class);
                intent.putExtra("loadUrl", TravelHttpClinetConfig.rule_oilcardExchange);
                intent.putExtra("title", "油卡兑换规则");
                startActivity(intent);
            }
        });
    }

    /**
     * 兑换油卡
     */
    private void exchange() {
        MyApplication.showDialog(context, "油卡兑换中...");
        // Sends the full availableAmount from the last load rather than an amount the user chose.
        HttpUtils.execute(RestClient.getApiService(1).withdraw(availableAmount), new BaseSubscriber<ResponseBody>() {
            @Override
            public void onCompleted() {
                MyApplication.hideDialog();
            }

            @Override
            public void onError(Throwable e) {
                MyApplication.hideDialog();
                ToastUtil.showToast(context, "油卡兑换失败");
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                TripResponse mtr = TravelFormatDataUtil.getDataForByte(responseBody, context);
                // On success the activity closes; a nonzero code shows no message here, and the
                // screen stays open with its old values.
                if (mtr != null && mtr.getCode() == 0) {// 成功
                    ToastUtil.showToast(context, "兑换成功，请关注短信信息");
                    finish();
                }
            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Because the card is fetched on every resume, its state is loaded again when the user
        // returns from SysSetUpGrxxActivity.
        initData();
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
