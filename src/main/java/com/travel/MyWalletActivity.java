/*
 * Shows the user's wallet balance and a withdraw button whose label and action depend on whether a
 * WeChat account is bound. Each onResume asks the server for wallet info, formats the balance into
 * je_tv and records hasWxOpenId; the withdraw click then reads that flag to either start WeChat
 * authorization or open WithdrawalsActivity. Authorization runs through UMShareAPI, and a
 * successful bind of the returned openid leads straight to WithdrawalsActivity. The title's left
 * text opens BillDetaialActivity, and onResume and onPause report the screen to Umeng analytics.
 */
package com.travel;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.UserWallet;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.text.DecimalFormat;
import java.util.Map;

public class MyWalletActivity extends BaseActivity {

    Context context;
    /**
     * Obtained in initView and used by wxBind to fetch WeChat platform info.
     */
    UMShareAPI mShareAPI;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.title_left_tv)
    TextView title_left_tv;
    @Bind(R.id.je_tv)
    TextView je_tv;//余额
    @Bind(R.id.tx_iv)
    TextView tx_iv;//提现
    /**
     * Stays -1 until the first wallet response arrives; while it is -1 neither click branch
     * matches, so tapping tx_iv does nothing.
     */
    int hasWxOpenId = -1;//0 未 1 已

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_wallet);
        // Views must be bound before initView and bindListener, because both dereference the bound
        // fields.
        ButterKnife.bind(this);
        context = this;
        initView();
        bindListener();
    }


    /**
     * 视图初始化
     */
    private void initView() {
        title_text.setText("我的钱包");
        title_left_tv.setText("明细");
        title_left_tv.setVisibility(View.VISIBLE);
        mShareAPI = UMShareAPI.get(this);
    }

    /**
     * Called from onResume, so the balance and button state are reloaded each time the screen
     * comes back, for example after returning from a withdrawal. The loading dialog is hidden as
     * soon as a response arrives, whether or not checkResultBean accepts it.
     */
    private void initData() {
        MyApplication.showDialog(context, "钱包信息获取中...");
        RepositoryService.sysService.getWalletInfo(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) {
                    UserWallet uw = JSON.parseObject(rb.result, UserWallet.class);
                    // cashAmount is in hundredths, so 1234 becomes 12.34 and, after the ##0.00
                    // format below, the text 12.34; 5 gives 0.05 and 0 gives 0.00.
                    float cashAmout = ((float) uw.cashAmount) * 1 / 100;
                    DecimalFormat fnum = new DecimalFormat("##0.00");
                    String cashAmoutdd = fnum.format(cashAmout);
                    // The nested small tags render the currency unit well below the size of the
                    // amount once Html.fromHtml parses it.
                    String jeStr = cashAmoutdd + " <small><small><small>元</small></small></small>";
                    je_tv.setText(Html.fromHtml(jeStr));//可提现余额
                    //0未  1是绑定
                    hasWxOpenId = uw.hasWxOpenId;
                    // Values other than 0 and 1 leave the label and background as they were.
                    if (hasWxOpenId == 0) {
                        tx_iv.setText("请绑定微信进行提现");
                        tx_iv.setBackgroundResource(R.drawable.wallet_button_unclick);
                    } else if (hasWxOpenId == 1) {
                        tx_iv.setText("提现到微信钱包");
                        tx_iv.setBackgroundResource(R.drawable.wallet_button);
                    }
                    //cashAmount 单位是0.01元
                    if (uw.cashAmount == 0) {
                        tx_iv.setEnabled(false);
                        tx_iv.setBackgroundResource(R.drawable.wallet_button_unclick);
                    } else {
                        tx_iv.setEnabled(true);
                        tx_iv.setBackgroundResource(R.drawable.wallet_button);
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

        //明细
        title_left_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, BillDetaialActivity.class);
                startActivity(intent);
            }
        });
        //进行提现
        tx_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (hasWxOpenId == 0) {//0未 绑定
                    wxBind();//并且进行绑定
                } else if (hasWxOpenId == 1) {//已经绑定
                    Intent intent = new Intent(context, WithdrawalsActivity.class);
                    startActivity(intent);
                }
            }
        });

    }

    /**
     * 微信授权
     */
    private void wxBind() {
        // Each callback shows a toast; only completion can go on to bind the account.
        mShareAPI.getPlatformInfo(MyWalletActivity.this, SHARE_MEDIA.WEIXIN,
                new UMAuthListener() {
                    @Override
                    public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                        Toast.makeText(context, "授权错误", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                        Toast.makeText(context, "授权完成" + i, Toast.LENGTH_SHORT).show();
                        // Only action code 2 with a non-null map moves on; any other completion
                        // shows the data-error toast.
                        if (i == 2 && map != null) {
                            final String wxOpenId = StringUtil.removeNull(map.get("openid"));
                            RepositoryService.sysService.bindWxOpenId(MyApplication.getTokenServer(), wxOpenId, new Response.Listener<String>() {
                                @Override
                                public void onResponse(String response) {
                                    ResultBean rs = JSON.parseObject(response, ResultBean.class);
                                    // Only a status of 200 counts as success and opens
                                    // WithdrawalsActivity; any other status does nothing, and
                                    // hasWxOpenId is not updated here, so it changes only when the
                                    // next onResume reloads wallet info.
                                    if (rs.status.equals("200")) {
                                        ToastUtil.showToast(context, "绑定成功!");
                                        Intent intent = new Intent(context, WithdrawalsActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            });

                        } else {
                            Toast.makeText(context, "获取微信平台数据异常...", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onCancel(SHARE_MEDIA share_media, int i) {
                        Toast.makeText(context, "授权取消", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void onResume() {
        super.onResume();
        initData();
        /**
         * 统计时长
         */
        //友盟统计
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        /**
         * 统计时长
         */
        MobclickAgent.onPause(this);
    }

}
