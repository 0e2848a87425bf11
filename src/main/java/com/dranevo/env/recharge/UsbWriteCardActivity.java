/*
 * Loads a pending top-up amount onto a card through a USB reader, then opens
 * CardRechargeRecordActivity with the outcome. onCreate takes the card number, id, balance and
 * owner from the intent and starts getMoney on MyAsyncTask behind a progress dialog. A usable
 * amount leads to initUsb, which gets reader permission and calls writeCard4mac1. The onReceived
 * callback passes mac1 to deposit_ah_etc, whose result supplies applyTime and the MAC for
 * writeCard4tac. The final onAccountReceived with backway "write" then reports success or failure.
 * The fields money, mac2 and bundle carry state between these steps.
 */
package com.dranevo.env.recharge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.R;
import com.dranevo.env.activity.CardRechargeRecordActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.BaseJsonBean;
import com.dranevo.env.base.CardInfoCallback;
import com.dranevo.env.bean.Mac2;
import com.dranevo.env.bean.MoneyBean;
import com.dranevo.env.custom.MyDialog;
import com.dranevo.env.usb.UsbUtils;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;

import java.util.HashMap;
import java.util.Map;

public class UsbWriteCardActivity extends BaseActivity implements CardInfoCallback {
    private ImageView title_back_img;
    private TextView title_text;
    /**
     * money starts as "0", the same value _getMoney treats as no amount to load.
     */
    private String ECardId = "", cardNo = "", ye = "", OWNER = "", money = "0";

    private UsbManager mManager;

    private Map<String, UsbDevice> deviceMap;
    private Bundle bundle;
    private Mac2 mac2;

    private Runnable usbRunnable;
    private MyDialog dialog;
    private TextView tip_tv;
    /**
     * Starts at 2; it becomes 1 only when the write result is "9000".
     */
    private int isWriteSuccess = 2;
    /**
     * Counts empty-amount answers from getMoney and caps the requests at three in all.
     */
    private int qccs = 0;
    Context context;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_recharge_record);
        context = this;
        ECardId = StringUtil.removeNull(getIntent().getStringExtra("ECardId"));
        cardNo = StringUtil.removeNull(getIntent().getStringExtra("cardNo"));
        ye = StringUtil.removeNull(getIntent().getStringExtra("ye"));
        OWNER = StringUtil.removeNull(getIntent().getStringExtra("OWNER"));
        initView();
        bindListener();
    }

    private void initView() {
        tip_tv = (TextView) findViewById(R.id.tip_tv);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("圈存记录");
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        dialog = new MyDialog(this, R.style.loading_dialog);
    }

    private void bindListener() {

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
                // Dismissing a dialog that is still showing keeps it from leaking its window once
                // the activity is destroyed.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        dialog.show();
        dialog.setMessage("获取圈存金额");
        // getMoney makes the service call, and _getMoney then reads its outcome from p_result.
        new MyAsyncTask(objMoney, "getMoney", "_getMoney").execute();

    }

    private Object objDeposit = new Object() {
        public BaseJsonBean<Mac2> deposit_ah_etc(String obuno) {
            // obuno carries the mac1 value from onReceived, and the amount sent is the money fixed
            // earlier by _getMoney.
            return getService().deposit_ah_etc(obuno, cardNo, "", money, MyApplication.getAccountId(), ECardId, 0,
                    MyApplication.version);
        }

        @SuppressLint("NewApi")
        public void _deposit_ah_etc(String obuno) {
            BaseJsonBean<Mac2> bjb = (BaseJsonBean<Mac2>) p_result;
            // Only status "200" with a non-null result reaches writeCard4tac, which gets the
            // applyTime and the MAC under the key "mac2".
            if (bjb.getStatus().equals("200")) {
                if (!StringUtil.removeNull(bjb.getNotify()).equals("")) {
                    Toast.makeText(UsbWriteCardActivity.this, StringUtil.removeNull(bjb.getNotify()), Toast
                            .LENGTH_SHORT).show();
                }
                // Kept in a field because onAccountReceived later reads tradeNo from it.
                mac2 = bjb.getResult();
                if (mac2 != null) {
                    HashMap<String, String> x = new HashMap<>();
                    x.put("applyTime", mac2.applyTime);
                    x.put("mac2", mac2.MAC);
                    UsbUtils.writeCard4tac(UsbWriteCardActivity.this, x);
                }
            }
        }
    };

    private Object objMoney = new Object() {
        public BaseJsonBean<MoneyBean> getMoney(String obuno) {
            return getService().deposit_ah_etc_unconsume(cardNo, MyApplication.getAccountId());
        }

        public void _getMoney(String obuno) {
            BaseJsonBean<MoneyBean> bjb = (BaseJsonBean<MoneyBean>) p_result;
            // A non-200 status shows the server message in tip_tv and closes the dialog instead of
            // writing.
            if (bjb.getStatus().equals("200")) {
                if (!StringUtil.removeNull(bjb.getNotify()).equals("")) {
                    ToastUtil.showToast(context, bjb.getNotify());
                }
                MoneyBean mb = bjb.getResult();
                // Only type 0 continues. Any other type, or no amount, closes the dialog with an
                // error.
                if (mb != null && mb.type == 0) {

                    money = StringUtil.removeNull(mb.money);
                    // An empty or "0" amount retries. The first and second such answers each start
                    // a new request (qccs 1 and 2); the third sets qccs to 3, closes the dialog
                    // and shows the failure toast, so at most three requests are made.
                    if (!money.equals("") && !money.equals("0")) {
                        // The amount goes into bundle, which initUsb hands to UsbUtils.initUsb.
                        bundle = new Bundle();
                        bundle.putString("AMOUNT", money);
                        dialog.setMessage("正在写卡中，请不要插拔卡片！");
                        initUsb();
                    } else {
                        qccs++;
                        if (qccs < 3) {
                            new MyAsyncTask(objMoney, "getMoney", "_getMoney").execute();
                        } else if (qccs == 3) {
                            dialog.dismiss();
                            Toast.makeText(UsbWriteCardActivity.this, "获取圈存金额失败！ ", Toast.LENGTH_SHORT).show();

                        }
                    }


                } else {
                    dialog.dismiss();
                    Toast.makeText(UsbWriteCardActivity.this, "获取圈存金额失败！ ", Toast.LENGTH_SHORT).show();
                }
            } else {
                tip_tv.setText(StringUtil.removeNull(bjb.getMessage()));
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        }
    };


    public void initUsb() {
        mManager = UsbUtils.getUsbManager(this);
        deviceMap = UsbUtils.initUsb(this, bundle);
        // With no reader attached, the first check runs after 2000 ms and repeats every 2000 ms
        // until the list is non-empty. It then requests permission and cancels itself through
        // message -1.
        if (deviceMap.size() <= 0) {

            usbRunnable = new Runnable() {
                @Override
                public void run() {
                    deviceMap = mManager.getDeviceList();
                    int num = deviceMap.size();
                    if (num > 0) {
                        UsbUtils.usbReqPermission(deviceMap, true, 2);

                        mHander.sendEmptyMessage(-1);

                    } else {
                        mHander.postDelayed(usbRunnable, 2000);
                    }
                }
            };
            mHander.postDelayed(usbRunnable, 2000);
        } else {
            UsbUtils.usbReqPermission(deviceMap, true, 2);
        }
        // Called right after, whether a reader was found or polling has only been scheduled.
        UsbUtils.writeCard4mac1(this);
    }


    @SuppressLint("HandlerLeak")
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 1 re-posts the runnable after 2000 ms and what -1 removes it. Both do nothing
            // when a reader was found at once and usbRunnable stayed null.
            switch (msg.what) {
                case 1:
                    if (usbRunnable != null) {
                        mHander.postDelayed(usbRunnable, 2000);
                    }
                    break;

                case -1:
                    if (usbRunnable != null) {
                        mHander.removeCallbacks(usbRunnable);
                    }
                    break;
            }
        }
    };

    @Override
    public void onAccountReceived(Map<String, Object> map1) {
        if (map1 != null && !map1.isEmpty()) {
            // Only write results are handled; any other backway value is ignored.
            if ("write".equals(map1.get("backway"))) {
            /*9000表示写卡成功*/
                if ("9000".equals(map1.get("result"))) {
                    isWriteSuccess = 1;
                } else {
                    isWriteSuccess = 2;
                }


                /*跳转到圈存记录界面*/
                Intent intent = new Intent(UsbWriteCardActivity.this,
                        CardRechargeRecordActivity.class);
                intent.putExtra("czje", money);
                // Relies on mac2 being set. writeCard4tac is only called from _deposit_ah_etc
                // after mac2 was checked as non-null.
                intent.putExtra("tradeNo", mac2.tradeNo);
                intent.putExtra("ye", ye);
                intent.putExtra("isWriteSuccess", isWriteSuccess);
                // The record screen opens on success and failure alike, and only success adds a
                // toast.
                startActivity(intent);
                if (isWriteSuccess == 1) {
                    Toast.makeText(UsbWriteCardActivity.this, "写卡成功", Toast.LENGTH_SHORT).show();
                }
                finish();
                /*写卡代码结束*/


            }
        }
    }

    @Override
    public void onReceived(String mac1) {
        // The mac1 value from the card starts the deposit request, which sits between reading mac1
        // and writing with mac2.
        new MyAsyncTask(objDeposit, "deposit_ah_etc", "_deposit_ah_etc", mac1).execute();
    }

    @Override
    protected void onDestroy() {
        // Only the polling runnable is removed; it is null when a reader was present from the
        // start.
        if (usbRunnable != null) {
            mHander.removeCallbacks(usbRunnable);
        }
        super.onDestroy();
    }

}
