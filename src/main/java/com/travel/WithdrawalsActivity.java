/*
 * Runs a wallet withdrawal screen: on creation it requests the wallet, shows its cash amount
 * divided by 100 with two decimals, and records hasWxOpenId. hasWxOpenId selects the withdraw
 * button's image and decides whether a click does anything. A click converts the entered amount to
 * hundredths, truncated to an int, and sends it to withdrawCash. A success status closes the
 * screen. The "all" label copies the shown balance into the input.
 */
package com.travel;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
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
import com.dranevo.env.bean.UserWallet;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class WithdrawalsActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    Context context;
    @Bind(R.id.txje_et)
    EditText txje_et;
    @Bind(R.id.qbye_tv)
    TextView qbye_tv;
    @Bind(R.id.qbtx_tv)
    TextView qbtx_tv;
    /**
     * Stays -1 until the wallet response sets it. Only the value 1 lets the withdraw button act.
     */
    int hasWxOpenId=-1;
    @Bind(R.id.tx_iv)
    ImageView tx_iv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();
    }

    private void initView() {
        title_text.setText("钱包提现");
    }

    private void initData() {
        RepositoryService.sysService.getWalletInfo(MyApplication.getTokenServer(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String s) {
                        ResultBean rb = JSON.parseObject(s, ResultBean.class);
                        // When checkResultBean rejects the result, the balance is not shown and
                        // hasWxOpenId keeps its old value.
                        if(VlifeUtil.checkResultBean(rb)) {
                            UserWallet uw= JSON.parseObject(rb.result,UserWallet.class);
                            // For example, cashAmount 12345 becomes 123.45 and is shown as
                            // "123.45"; 5 is shown as "0.05".
                            float cashAmout=uw.cashAmount*1.0f/100;
                            DecimalFormat fnum  = new DecimalFormat("##0.00");
                            String cashAmoutdd  = fnum.format(cashAmout);
                            qbye_tv.setText(cashAmoutdd);
                            hasWxOpenId=uw.hasWxOpenId;
                            // Values other than 0 or 1 leave the button image unchanged.
                            if(hasWxOpenId==0){
                                tx_iv.setImageResource(R.drawable.wallet_button_unclick);
                            }else  if(hasWxOpenId==1){
                                tx_iv.setImageResource(R.drawable.wallet_button_click);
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
        qbtx_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the shown balance text, already in two-decimal form, into the amount
                // field.
                txje_et.setText(qbye_tv.getText().toString());
            }
        });
        tx_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(hasWxOpenId==1){
                    float amoutNums = 0;
                    try {
                        // The float is turned back into its decimal string before BigDecimal
                        // shifts the point, so "12.3" becomes 1230. Empty or non-numeric input is
                        // caught here and leaves amoutNums at 0.
                        amoutNums = new BigDecimal(Float.toString(Float.parseFloat(txje_et.getText().toString()))).movePointRight(2).floatValue();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The cast drops any fraction, so "0.005" gives 0.5 and then 0, which leads to
                    // the "enter an amount" toast.
                    int plasticAmoutNums = (int) amoutNums;
                    if(plasticAmoutNums!=0){
                        MyApplication.showDialog(context, "提现中...");
                        // A progress dialog stays up until the response arrives, and the amount is
                        // sent as a decimal string.
                        RepositoryService.sysService.withdrawCash(MyApplication.getTokenServer(), plasticAmoutNums + "", new Response.Listener<String>() {
                            @Override
                            public void onResponse(String s) {
                                MyApplication.hideDialog();
                                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                                // A status of "200" counts as success and closes the screen. Any
                                // other status shows the server message. A null result only hides
                                // the dialog.
                                if (rb != null && StringUtil.removeNull(rb.status).equals("200")) {
                                    ToastUtil.showToast(context, "提现成功，请关注微信钱包信息");
                                    finish();
                                } else if (rb != null) {
                                    ToastUtil.showToast(context, rb.message);
                                }
                            }
                        });
                    }else{
                        ToastUtil.showToast(context, "请输入提现金额");
                    }

                }
            }
        });
    }
    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the MobclickAgent.onPause call in onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
