/*
 * Shows the data read from an ETC card (balance, card number, plate, holder) and lets the user
 * either top the card up online or load money that was already paid for. On start getMoney asks
 * the server about the card: type 0 goes to normalProcess, which either offers to load a pending
 * amount or takes a new amount and submits an order through hzfPay4Etc; type 1 means an earlier
 * transaction still needs confirming, so the card's recharge records are gathered, matched in
 * feedback and reported by deposit_ah_etc_ack. Successful payments (onActivityResult for the TN
 * flow, mHandler for the PayTask flow) and the load button all end in jump, which opens the
 * write-card activity for the read way. The card fields, readWay, limit and rcList are shared by
 * these asynchronous callbacks, so initOther must fill them before getMoney sends cardNo.
 */
package com.dranevo.env.recharge;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.android.volley.Response;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.unionpay.UPPayAssistEx;
import com.unionpay.uppay.PayActivity;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.CardInfoCallback;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.bean.TnBean;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.dranevo.env.custom.CustomRadioGroup;
import com.dranevo.env.usb.UsbUtils;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.Utils;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.pay.PayResult;
import com.dranevo.wxpay.WxPayUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * ETC 读卡后显示界面
 */
@SuppressLint("UseValueOf")
public class ReadCardMsgActivity extends BaseActivity implements
        CardInfoCallback, IWXAPIEventHandler {
    /**
     * Message code that the payment thread in pay sends to mHandler; handleMessage switches on it.
     */
    static final int SDK_PAY_FLAG = 1;
    TextView title_text;
    TextView balance_text;
    TextView platenumber_text;
    ImageView title_back_img;
    CustomRadioGroup mGroup;
    RadioButton buy_type_zfb_button, buy_type_yl_button;
    Button buy_next_btn;
    RadioButton buy_type_wxzf_button;
    EditText buy_count_Edit;
    RelativeLayout buy_type_wxzf, buy_type_yl, buy_type_zfb;
    TextView cardno_text, owner_text, prompt_tv;
    Bundle bundle;
    Context context;
    TnBean tnbean;
    String wxpaymsg;
    String phoneNumber = "";
    String readWay = "";
    /**
     * 0 for "Usb", 1 for "BlueTooth", 2 for "NFC", derived from readWay; an unrecognised readWay
     * leaves it at 0. It is sent to the server with each order in hzfPay4Etc.
     */
    int readType = 0;
    String balance = "";
    String ECardId = "", cardNo = "", licence = "", owner = "", money = "";
    /**
     * Overwritten on every click in top-up mode, so this initial value only matters before the
     * first click.
     */
    double minMoney = 100;
    /**
     * Replaced asynchronously by getEtcCardLimit; until that reply arrives, getUpperLimit checks
     * against this default.
     */
    double limit = 20000;// ETC卡限额
    /**
     * Each entry holds "date", "amount" and "type" keys. The Bluetooth branch of getMoney replaces
     * the whole list, while the NFC branch and onAccountReceived append to it; feedback reads it.
     */
    List<Map<String, String>> rcList = new ArrayList<>();// 试卡充值记录列表
    /**
     * Filled from the server's pending-transaction reply when its type is 1; feedback matches time
     * and amount against the card records, and tranNo identifies the transaction in
     * deposit_ah_etc_ack.
     */
    String time = "", amount = "", tranNo = "";
    /**
     * Only feedback ever sets this to 1, and nothing sets it back to 2, so once a match is found
     * later acknowledgements report success.
     */
    int isWriteSuccess = 2;// 试卡写卡是否成功 1为成功 2为失败

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        if (MyApplication.user != null) {
            // With no logged-in user phoneNumber stays empty, which later selects the normal
            // minimum amount.
            phoneNumber = StringUtil.removeNull(MyApplication.user.phoneNumber);
        }
        context = this;
        initView();
        initOther();
        bindListener();
        // Runs last because the request sends cardNo, which initOther has just loaded from the
        // extras or preferences.
        getMoney();
    }

    private void initView() {
        title_text = (TextView) findViewById(R.id.title_text);
        balance_text = (TextView) findViewById(R.id.balance_text);
        platenumber_text = (TextView) findViewById(R.id.platenumber_text);
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        buy_count_Edit = (EditText) findViewById(R.id.buy_count_Edit);
        StringUtil.setPricePoint(buy_count_Edit);
        buy_type_zfb_button = (RadioButton) findViewById(R.id.buy_type_zfb_button);
        buy_type_yl_button = (RadioButton) findViewById(R.id.buy_type_yl_button);
        buy_type_wxzf_button = (RadioButton) findViewById(R.id.buy_type_wxzf_button);
        buy_next_btn = (Button) findViewById(R.id.buy_next_btn);
        // normalProcess later resets this text and the click listener once the server says whether
        // money is pending.
        buy_next_btn.setText("在线充值");
        cardno_text = (TextView) findViewById(R.id.cardno_text);
        owner_text = (TextView) findViewById(R.id.owner_text);
        prompt_tv = (TextView) findViewById(R.id.prompt_tv);
        buy_type_yl = (RelativeLayout) findViewById(R.id.buy_type_yl);
        buy_type_zfb = (RelativeLayout) findViewById(R.id.buy_type_zfb);
        buy_type_wxzf = (RelativeLayout) findViewById(R.id.buy_type_wxzf);
        // The Alipay and WeChat rows start hidden and are shown only when initOther finds their
        // pay type enabled; the UnionPay row keeps the visibility set by the layout.
        buy_type_zfb.setVisibility(View.GONE);
        buy_type_wxzf.setVisibility(View.GONE);
    }

    private void initOther() {
        // Each entry of MyApplication.ishow that equals one of the three pay-type names makes the
        // matching row visible; other entries are ignored.
        for (int i = 0; i < MyApplication.ishow.length; i++) {
            if (MyApplication.ishow[i].equals("hzfPay4Etc")) {
                buy_type_yl.setVisibility(View.VISIBLE);
            }

            if (MyApplication.ishow[i].equals("ALIPAY_ETC")) {
                buy_type_zfb.setVisibility(View.VISIBLE);
            }

            if (MyApplication.ishow[i].equals("WECHAT_PAY_ETC")) {
                buy_type_wxzf.setVisibility(View.VISIBLE);
            }
        }
        // The three buttons are registered under their view ids so that setChecked can select one
        // of them by id.
        mGroup = new CustomRadioGroup();
        mGroup.addRadioButton(new Integer(R.id.buy_type_zfb_button),
                buy_type_zfb_button);
        mGroup.addRadioButton(new Integer(R.id.buy_type_wxzf_button),
                buy_type_wxzf_button);
        mGroup.addRadioButton(new Integer(R.id.buy_type_yl_button),
                buy_type_yl_button);

        // Picks a default: UnionPay first, then Alipay, then WeChat, whichever row is visible
        // first. If none is visible nothing is checked and the top-up button sends no order.
        if (buy_type_yl.getVisibility() == View.VISIBLE) {
            mGroup.setChecked(R.id.buy_type_yl_button);
        } else if (buy_type_zfb.getVisibility() == View.VISIBLE) {
            mGroup.setChecked(R.id.buy_type_zfb_button);
        } else if (buy_type_wxzf.getVisibility() == View.VISIBLE) {
            mGroup.setChecked(R.id.buy_type_wxzf_button);
        }

        title_text.setText("充值");
        // The listener does nothing; the chosen pay type is read from the buttons' checked state
        // when the top-up button is clicked.
        mGroup.setCustomRadioGroupOnCheckedChangeListener(new CustomRadioGroup.CustomRadioGroupOnCheckedChangeListener() {
            @Override
            public void OnCheckedChange(Integer checkButtonId, boolean isChecked) {
            }
        });

        // A non-empty "msg" extra makes the card data come from the "SP" shared preferences;
        // otherwise it comes from the intent extras below.
        wxpaymsg = StringUtil.removeNull(getIntent().getStringExtra("msg"));
        if (!wxpaymsg.equals("")) {
            SharedPreferences sp = getSharedPreferences("SP", 0);
            ECardId = sp.getString("ECardId", "");
            licence = sp.getString("licence", "");
            cardNo = sp.getString("cardNo", "");
            balance = sp.getString("balance", "");
            owner = sp.getString("owner", "");
            readWay = sp.getString("readWay", "");
            balance_text.setText("余额:" + balance + "元");
            cardno_text.setText("卡号:" + cardNo);
            platenumber_text.setText("车牌号:" + licence);
            owner_text.setText("持卡人:" + owner);
            // Same readWay-to-readType mapping as in the extras branch and in jump.
            if (readWay.equals("BlueTooth")) {
                readType = 1;
            } else if (readWay.equals("Usb")) {
                readType = 0;
            } else if (readWay.equals("NFC")) {
                readType = 2;
            }
        } else {
            // bundle is assigned only in this branch, so code that may run after a preferences
            // restore reads extras from getIntent() instead.
            bundle = this.getIntent().getExtras();
            ECardId = StringUtil.removeNull(bundle.getString("ECardId"));
            readWay = StringUtil.removeNull(bundle.get("READWAY"));
            balance = StringUtil.removeNull(bundle.get("BALANCE"));
            cardNo = StringUtil.removeNull(bundle.get("ECardNo"));
            licence = StringUtil.removeNull(bundle.get("LICENCE"));
            owner = StringUtil.removeNull(bundle.get("OWNER"));
            balance_text.setText("余额:" + balance + "元");
            cardno_text.setText("卡号:" + cardNo);
            platenumber_text.setText("车牌号:" + licence);
            owner_text.setText("持卡人:" + owner);
            if (readWay.equals("BlueTooth")) {
                readType = 1;
            } else if (readWay.equals("Usb")) {
                readType = 0;
            } else if (readWay.equals("NFC")) {
                readType = 2;
            }
        }
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null result intent shows no dialog at all.
        if (data == null) {
            return;
        }
        String msg = "";
        // The "pay_result" extra is compared case-insensitively with success, fail and cancel; any
        // other value leaves msg empty, so the dialog opens with no message.
        String payResult = data.getExtras().getString("pay_result");
        if (payResult.equalsIgnoreCase("success")) {
            msg = "支付成功！";
        } else if (payResult.equalsIgnoreCase("fail")) {
            msg = "支付失败！";
        } else if (payResult.equalsIgnoreCase("cancel")) {
            msg = "用户取消了支付";
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("支付结果通知");
        builder.setMessage(msg);
        builder.setInverseBackgroundForced(true);
        // Only a successful payment makes the confirm button call jump, which starts the
        // write-card screen and finishes this activity; the 1000 ms double-click guard stops a
        // second tap from starting it twice.
        builder.setNegativeButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if (payResult.equalsIgnoreCase("success")) {
                    if (Utils.isFastDoubleClick(1000)) {
                        return;
                    }
                    jump();
                }
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    // 提交充值订单并按所选方式发起支付
    private void hzfPay4Etc(String money, String account_id, final String type) {
        // The progress dialog is hidden at the start of the response listener.
        MyApplication.showDialog(context);
        RepositoryService.etcService.hzfPay4Etc(cardNo, money, account_id,
                readType, MyApplication.version, type,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response,
                                ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            if (!StringUtil.removeNull(rb.notify).equals("")) {
                                ToastUtil.showToast(context, rb.notify);
                            }
                            // The reply's result is parsed into tnbean, and the type string passed
                            // in picks which payment SDK receives it.
                            tnbean = JSON.parseObject(rb.result, TnBean.class);
                            if (type.equals("hzfPay4Etc")) {
                                if (!StringUtil.removeNull(tnbean.getTn())
                                        .equals("")) {
                                    // The server's TN is handed to UPPayAssistEx with the mode
                                    // string "00"; the outcome returns through onActivityResult.
                                    UPPayAssistEx.startPayByJAR(
                                            ReadCardMsgActivity.this,
                                            PayActivity.class, null, null,
                                            tnbean.getTn(), "00");
                                } else {
                                    ToastUtil.showToast(context,
                                            "未获取到TN，提交银联失败！请重试！");
                                }
                            } else if (type.equals("ALIPAY_ETC")) {
                                if (tnbean != null) {
                                    // Only the aliUrl order string is handed to pay, which runs
                                    // the PayTask on its own thread and reports back through
                                    // mHandler.
                                    pay(ReadCardMsgActivity.this,
                                            StringUtil.removeNull(tnbean
                                                    .getAliUrl()), readWay);
                                } else {
                                    ToastUtil.showToast(context,
                                            "未获取到商品订单信息，提交支付宝支付失败！请重试！");
                                }
                            } else if (type.equals("WECHAT_PAY_ETC")) {
                                if (tnbean != null) {
                                    WxPayUtils wxpay = new WxPayUtils();
                                    // The whole TnBean is passed to WxPayUtils to start the WeChat
                                    // payment.
                                    wxpay.pay(ReadCardMsgActivity.this, tnbean);
                                } else {
                                    ToastUtil.showToast(context,
                                            "未获取到商品订单信息，提交微信支付失败！请重试！");
                                }
                            }

                        } else {
                            ToastUtil.showToast(context,
                                    StringUtil.removeNull(rb.message));
                        }
                    }
                });
    }

    // 请求服务器,获取上次充值失败的余额
    private void getMoney() {
        // The progress dialog is hidden as soon as the reply arrives, before either branch runs.
        MyApplication.showDialog(context);
        RepositoryService.etcService.deposit_ah_etc_unconsume(cardNo,
                MyApplication.getAccountId(), new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response,
                                ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            if (!StringUtil.removeNull(rb.notify).equals("")) {
                                ToastUtil.showToast(context,
                                        StringUtil.removeNull(rb.notify));
                            }
                            MoneyBean mb = JSON.parseObject(rb.result,
                                    MoneyBean.class);
                            // Type 0 means there is no transaction to confirm; mb.money is the
                            // amount already paid but not yet loaded onto the card, and
                            // normalProcess chooses the screen mode from it.
                            if (mb.type == 0) {
                                normalProcess(mb.money);
                            } else if (mb.type == 1) {
                                // Type 1 means an earlier transaction still needs confirming; its
                                // time, amount and trade number are kept for feedback and
                                // deposit_ah_etc_ack.
                                time = mb.time;
                                amount = mb.inmoney;
                                tranNo = mb.tradeNo;
                                if (readWay.equals("BlueTooth")) {
                                    // The card records are read on a worker thread, and feedback
                                    // is posted back with runOnUiThread because it shows a dialog
                                    // and updates views. If blue_obu_type is neither "JY" nor
                                    // "WQ", rcList keeps its earlier contents and feedback still
                                    // runs.
                                    new Thread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (MyApplication.blue_obu_type
                                                    .equals("JY")) {
                                                rcList = BlueToothUtil
                                                        .getCardRechargeRecord();
                                            } else if (MyApplication.blue_obu_type
                                                    .equals("WQ")) {
                                                rcList = BlueToothWQUtil
                                                        .getCardRechargeRecord();
                                            }
                                            if (rcList != null) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        feedback();
                                                    }
                                                });
                                            }
                                        }
                                    }).start();
                                } else if (readWay.equals("Usb")) {
                                    // This branch only asks for permission on the USB devices it
                                    // finds and does not call feedback itself; within this class,
                                    // onAccountReceived is the method that fills rcList from a
                                    // card read and calls feedback.
                                    UsbUtils.getUsbManager(context);
                                    Map<String, UsbDevice> deviceMap = UsbUtils
                                            .initUsb(context, null);
                                    if (deviceMap.size() > 0)
                                        UsbUtils.usbReqPermission(deviceMap,
                                                true, 1);
                                } else if (readWay.equals("NFC")) {
                                    // Read from the intent, since bundle is assigned only
                                    // when the fields come from the intent extras.
                                    String[] RECHARGELOG = getIntent()
                                            .getStringArrayExtra("RECHARGELOG");
                                    // Each entry has the form "date&amount". Entries without
                                    // exactly one "&" are skipped, and an amount longer than two
                                    // characters loses its first character, so "+100" is stored as
                                    // "100".
                                    if (RECHARGELOG != null) {
                                        for (int i = 0; i < RECHARGELOG.length; i++) {
                                            Map<String, String> rechargeItem = new HashMap<>();
                                            String[] temp = RECHARGELOG[i]
                                                    .split("&");
                                            if (temp.length == 2) {
                                                rechargeItem.put("date", temp[0]);
                                                if (StringUtil
                                                        .removeNull(temp[1])
                                                        .length() > 2) {
                                                    rechargeItem.put("amount",
                                                            temp[1].substring(
                                                                    1,
                                                                    temp[1].length()));
                                                }

                                                rechargeItem.put("type", "充值");
                                                rcList.add(rechargeItem);
                                            }
                                        }
                                        feedback();
                                    }
                                }
                            }
                            // Runs after either type branch. A reply that fails the check skips
                            // this request and falls to normalProcess("0"), so the default limit
                            // stays in place.
                            getEtcCardLimit();
                        } else {
                            // When the result check fails, the screen treats nothing as pending
                            // and shows the top-up mode.
                            normalProcess("0");
                        }
                    }
                });
    }

    // 获取etc卡限额
    private void getEtcCardLimit() {
        RepositoryService.etcService.getEtcCardLimit(cardNo,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        ResultBean rb = JSON.parseObject(response,
                                ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            EtcCardLimit ecl = JSON.parseObject(rb.result,
                                    EtcCardLimit.class);
                            // Only a successful reply changes limit; a failed one shows the server
                            // message and keeps the old value.
                            limit = ecl.limit;
                        } else {
                            ToastUtil.showToast(context,
                                    StringUtil.removeNull(rb.message));
                        }
                    }
                });
    }

    /**
     * Sets one of two modes: load mode when moneyValue is a pending amount, or top-up mode when it
     * is "0" or empty. deposit_ah_etc_ack passes "" after a confirmed write.
     */
    private void normalProcess(String moneyValue) {
        money = moneyValue;
        if (!money.equals("0") && !money.equals("")) {
            buy_next_btn.setText("圈存余额");
            String str = "<font color='#39cc7e'>您有尚未圈存的余额</font>"
                    + "<font color='#ff0000'>" + money + "</font>"
                    + "<font color='#39cc7e'>元";
            prompt_tv.setText(Html.fromHtml(str));
            prompt_tv.setVisibility(View.VISIBLE);
            // In load mode the amount field is locked, and the button goes straight to jump
            // without any payment, because the money is already paid.
            buy_count_Edit.setEnabled(false);
            buy_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    if (Utils.isFastDoubleClick(1000)) {
                        return;
                    }
                    jump();
                }
            });
        } else {
            buy_next_btn.setText("在线充值");
            prompt_tv.setVisibility(View.GONE);
            buy_next_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    // The field value replaces the pending amount held in money, which is then
                    // reused as the order amount.
                    money = buy_count_Edit.getText().toString().trim();
                    // An order needs both an amount and a non-empty account id; otherwise the
                    // "enter an amount" toast is shown.
                    if (!money.equals("")
                            && !MyApplication.getAccountId().equals("")) {
                        Double m = Double.parseDouble(money);
                        // These two phone numbers lower the minimum to 0.0001; every other user
                        // needs at least 100, so an entry of 50 is rejected with the toast.
                        if (phoneNumber.equals("10000000001")
                                || phoneNumber.equals("10000000002")) {
                            minMoney = 0.0001;
                        } else {
                            minMoney = 100.0;
                        }
                        if (m < minMoney) {
                            ToastUtil.showToast(context, "充值金额不能小于100，请重新输入充值金额!");
                        } else {
                            // For example, balance "150" and amount 300 with limit 20000 give 450
                            // < 19950, so the order is sent with the checked pay type.
                            if (getUpperLimit(balance, money)) {
                                if (buy_type_yl_button.isChecked()) {
                                    hzfPay4Etc(money,
                                            MyApplication.getAccountId(),
                                            "hzfPay4Etc");
                                } else if (buy_type_zfb_button.isChecked()) {
                                    hzfPay4Etc(money,
                                            MyApplication.getAccountId(),
                                            "ALIPAY_ETC");
                                } else if (buy_type_wxzf_button.isChecked()) {
                                    hzfPay4Etc(money,
                                            MyApplication.getAccountId(),
                                            "WECHAT_PAY_ETC");
                                }
                            } else {
                                ToastUtil.showToast(context, "充值金额大于写卡金额"
                                        + limit + "元上限，请重新输入充值金额!");
                            }
                        }
                    } else {
                        ToastUtil.showToast(context, "请输入充值金额");
                    }
                }
            });
        }
    }

    /**
     * 支付宝支付
     */
    protected void pay(final ReadCardMsgActivity activity,
                       final String payInfo, final String way) {
        // PayTask.pay blocks until the payment finishes, so it runs on a new thread and sends its
        // raw result string to mHandler as an SDK_PAY_FLAG message.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                // 构造PayTask 对象
                PayTask alipay = new PayTask(ReadCardMsgActivity.this);
                // 调用支付接口，获取支付结果
                String result = alipay.pay(payInfo, true);

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };

        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    // Only the status code decides the outcome; the memo and result text in the
                    // payment result are not shown.
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        new ReadCardMsgActivity();
                        ToastUtil.showToast(context, "支付成功");
                        // Success leads straight to the write-card screen.
                        jump();
                    } else {
                        // "8000"表示支付结果还在等待确认
                        if (TextUtils.equals(resultStatus, "8000")) {
                            ToastUtil.showToast(context, "支付结果确认中");

                        } else {
                            // 其他值均按支付失败处理
                            ToastUtil.showToast(context, "支付失败");

                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    void jump() {
        // The target activity depends on readWay and, for Bluetooth, on blue_obu_type. The card
        // identity and balance go along as extras, with the balance under the key "ye".
        Intent intent = null;
        if (readWay.equals("BlueTooth")) {
            readType = 1;
            if (MyApplication.blue_obu_type.equals("JY")) {
                intent = new Intent(context, BlueToothWriteCardActivity.class);
            } else if (MyApplication.blue_obu_type.equals("WQ")) {
                intent = new Intent(context,
                        BlueToothWriteCardWQActivity.class);
            }
        } else if (readWay.equals("Usb")) {
            readType = 0;
            intent = new Intent(context, UsbWriteCardActivity.class);
        } else if (readWay.equals("NFC")) {
            readType = 2;
            // The NFC state flag is raised before the NFC write screen starts.
            MyApplication.nfcState = true;
            intent = new Intent(context, NFCWriteCardActivity.class);
        }
        intent.putExtra("ECardId", ECardId);
        intent.putExtra("LICENCE", licence);
        intent.putExtra("cardNo", cardNo);
        intent.putExtra("ye", balance);
        intent.putExtra("OWNER", owner);
        startActivity(intent);
        // Finishing here means Back from the write screen does not return to this recharge screen.
        finish();
    }

    /**
     * 卡内余额+充值金额 是否低于写卡金额上限减50元
     */
    public boolean getUpperLimit(String balance, String money) {
        // A value that fails to parse stays 0, so an empty balance "" counts as a zero balance.
        double b = 0, m = 0;
        try {
            b = Double.parseDouble(balance);
            m = Double.parseDouble(money);
        } catch (Exception e) {
        }

        // The check is strict and keeps a 50 margin: with limit 20000, a balance of 19900 plus 50
        // gives 19950, which is not below 19950, so it returns false.
        if (b + m < limit - 50) {
            return true;
        }

        return false;
    }

    @Override
    public void onReceived(String str) {

    }

    @Override
    public void onAccountReceived(Map<String, Object> map) {
        // An empty or null map is ignored without a message, while a map missing any required key,
        // or with the balance "-9999.99", counts as a failed read.
        if (map == null || map.isEmpty()) {
            return;
        }
        if (!map.containsKey("BALANCE") || !map.containsKey("LICENCE")
                || !map.containsKey("ECardNo") || !map.containsKey("OWNER")
                || !map.containsKey("ReadComplate")
                || map.get("BALANCE").equals("-9999.99")) {
            ToastUtil.showToast(context, "读取失败, 请重试");
            return;
        }
        // Only card numbers beginning with "3401" are accepted; any other card is rejected before
        // its records are used.
        if (!map.get("ECardNo").toString().substring(0, 4).equals("3401")) {
            ToastUtil.showToast(context, "卡片类型不正确");
            return;
        }
        // Unlike the NFC branch of getMoney, the amount part here is stored whole. The entries are
        // appended to rcList, so any records already in the list are matched as well.
        String[] RECHARGELOG = (String[]) map.get("RECHARGELOG");
        for (int i = 0; i < RECHARGELOG.length; i++) {
            Map<String, String> rechargeItem = new HashMap<>();
            String[] temp = RECHARGELOG[i].split("&");
            if (temp.length == 2) {
                rechargeItem.put("date", temp[0]);
                rechargeItem.put("amount", temp[1]);

                rechargeItem.put("type", "充值");
                rcList.add(rechargeItem);
            }
        }
        feedback();
    }

    // 交易结果反馈
    private void feedback() {
        // 比对卡内充值记录与待确认交易的时间和金额
        for (int i = 0; i < rcList.size(); i++) {
            // A record confirms the pending transaction only if its date string equals time
            // exactly and its amount equals amount numerically. BigDecimal.compareTo ignores
            // scale, so "100" matches "100.00".
            String date = rcList.get(i).get("date");
            if (time.equals(date)) {
                String cardAmount = rcList.get(i).get("amount");
                BigDecimal bd1 = new BigDecimal(cardAmount);
                BigDecimal bd2 = new BigDecimal(amount);
                if (bd1.compareTo(bd2) == 0) {
                    isWriteSuccess = 1;
                }
            }
        }
        // With the failure balance "-9999.99", nothing is acknowledged and the screen keeps its
        // current state.
        if (!balance.equals("-9999.99")) {
            deposit_ah_etc_ack();
        }
    }

    // 向服务器确认写卡结果
    private void deposit_ah_etc_ack() {
        MyApplication.showDialog(context, "查询是否有未圈存的金额...");
        // Reports the pending trade number, the card balance and the match result so the server
        // can settle the transaction.
        RepositoryService.etcService.deposit_ah_etc_ack(tranNo, cardNo,
                balance, isWriteSuccess, MyApplication.getAccountId(),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response,
                                ResultBean.class);
                        // Success here is tested directly on status "200" rather than through
                        // VlifeUtil.checkResultBean; any other reply leaves the screen unchanged.
                        if (rb != null
                                && StringUtil.removeNull(rb.status).equals(
                                "200")) {
                            if (!StringUtil.removeNull(rb.notify).equals("")) {
                                ToastUtil.showToast(context, rb.notify);
                            }
                            // On no match (2), getMoney asks the server again, so a transaction
                            // that is still unconfirmed restarts the record check. On a match (1),
                            // normalProcess("") switches to top-up mode.
                            if (isWriteSuccess == 2) {
                                getMoney();
                            } else if (isWriteSuccess == 1) {
                                normalProcess("");
                            }
                        }
                    }
                });
    }

    @Override
    public void onReq(BaseReq arg0) {

    }

    @Override
    public void onResp(BaseResp resp) {
        // 5: 微信支付回调
        if (resp.getType() == 5) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("系统内部错误");
            builder.show();
        }
    }
}
