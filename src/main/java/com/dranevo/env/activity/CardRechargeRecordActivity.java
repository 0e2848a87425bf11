/*
 * Shows the outcome of a card recharge and reports it to the server once the card has been read
 * back over USB. onCreate takes the amount, trade number, write flag and expected balance from the
 * intent, then usb() either requests permission for an attached device at once or polls every
 * second until one appears. Card data arrives through onAccountReceived, which fills the screen,
 * sets the write flag by comparing the read balance with the expected one, and sends the
 * acknowledgement. mHander runs the polling, and onDestroy clears its queue.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.Response;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.base.CardInfoCallback;
import com.dranevo.env.usb.UsbUtils;
import com.dranevo.env.volley.service.RepositoryService;

import java.util.Map;

public class CardRechargeRecordActivity extends BaseActivity implements CardInfoCallback {
    private TextView title_text;
    private ImageView title_back_img;

    private TextView cph_tv;
    private TextView name_tv;
    private TextView card_tv;
    private TextView money_tv;
    private Button complete_bt;

    private UsbManager mManager;
    private Map<String, UsbDevice> deviceMap;
    private Runnable usbRunnable;
    /**
     * Polling interval in milliseconds between USB device checks.
     */
    private int delayed = 1000;
    private boolean usbReadValid = true;

    private String czje = "";
    private String ye = "";
    private String BALANCE = "";
    private String tradeNo = "";
    /**
     * 2 is the value used when the balance on the card is unchanged. It is also the default when
     * the intent carries none.
     */
    private int isWriteSuccess = 2;
    private String ECardNo = "";
    private String LICENCE = "";
    private String OWNER = "";

    public void usb() {
        mManager = UsbUtils.getUsbManager(CardRechargeRecordActivity.this);
        deviceMap = UsbUtils.initUsb(CardRechargeRecordActivity.this, null);
        // No device yet: the runnable checks the device list once a second and reschedules itself
        // until one shows up.
        if (deviceMap.size() <= 0) {
            // 轮询等待USB设备接入
            usbRunnable = new Runnable() {
                public void run() {
                    deviceMap = mManager.getDeviceList();
                    int size = deviceMap.size();
                    if (size > 0) {
                        // Requests permission for the found devices with request code 1, then
                        // sends -1 so the handler drops any pending poll.
                        UsbUtils.usbReqPermission(deviceMap, usbReadValid, 1);
                        mHander.sendEmptyMessage(-1);
                    } else {
                        mHander.postDelayed(usbRunnable, delayed);
                    }
                }
            };
            // The first check runs immediately. Later checks follow at the delay interval.
            mHander.postDelayed(usbRunnable, 0);
        } else {
            UsbUtils.usbReqPermission(deviceMap, usbReadValid, 1);
        }

    }

    @SuppressLint("HandlerLeak")
    Handler mHander = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Message 1 restarts polling, but only after usb() has created the runnable.
                case 1:
                    if (usbRunnable != null) {
                        mHander.postDelayed(usbRunnable, delayed);
                    }
                    break;
                // Message -1 stops polling by removing the queued runnable.
                case -1:
                    if (usbRunnable != null) {
                        mHander.removeCallbacks(usbRunnable);
                    }
                    break;

                default:
                    break;
            }
        }

    }

            ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rechargecomplete);
        czje = getIntent().getStringExtra("czje");
        tradeNo = getIntent().getStringExtra("tradeNo");
        isWriteSuccess = getIntent().getIntExtra("isWriteSuccess", 2);
        ye = getIntent().getStringExtra("ye");

        initView();
        bindListener();
        usb();
    }

    private void initView() {
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("充值");
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        cph_tv = (TextView) findViewById(R.id.cph_tv);
        name_tv = (TextView) findViewById(R.id.name_tv);
        card_tv = (TextView) findViewById(R.id.card_tv);
        money_tv = (TextView) findViewById(R.id.money_tv);
        complete_bt = (Button) findViewById(R.id.complete_bt);
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                finish();
            }
        });
        complete_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onAccountReceived(Map<String, Object> map) {
        if (map == null || map.isEmpty())
            return;
        // Needs every expected key, and a BALANCE of "-9999.99" also counts as a failed read and
        // shows the retry toast.
        if (map.containsKey("BALANCE") && map.containsKey("LICENCE") && map.containsKey("ECardNo")
                && map.containsKey("OWNER") && map.containsKey("ReadComplate")
                && !map.get("BALANCE").equals("-9999.99")) {
            String ECardType = map.get("ECardNo").toString();
            // Only cards whose number starts with "3401" are accepted. Other cards get the
            // wrong-type toast and send no acknowledgement.
            if (ECardType.substring(0, 4).equals("3401")) {
                String[] RECHARGELOG = (String[]) map.get("RECHARGELOG");
                String[] CONSUMELOG = (String[]) map.get("CONSUMELOG");
                BALANCE = map.get("BALANCE").toString();
                ECardNo = map.get("ECardNo").toString();
                LICENCE = map.get("LICENCE").toString();
                OWNER = map.get("OWNER").toString();
                cph_tv.setText("车牌号码:" + LICENCE);
                name_tv.setText("姓名:" + OWNER);
                card_tv.setText("卡号:" + ECardNo);
                money_tv.setText(czje + "元");
                // An unchanged balance means the write did not land. For example, expected
                // "100.00" and read "100.00" gives 2; a read of "150.00" gives 1.
                if (ye.equals(BALANCE)) {
                    isWriteSuccess = 2;
                } else {
                    isWriteSuccess = 1;
                }
                // Sent on every accepted read, so reading the card again sends the acknowledgement
                // again.
                deposit_ah_etc_ack();
            } else {
                Toast.makeText(CardRechargeRecordActivity.this, "卡片类型不正确", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(CardRechargeRecordActivity.this, "读取失败, 请重试", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onReceived(String model) {
    }

    @Override
    protected void onDestroy() {
        // Removes queued polls so the runnable stops once the screen is gone.
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    // 充值确认
    private void deposit_ah_etc_ack() {
        // Reports the trade number, card number, balance read from the card, write flag and
        // account id.
        RepositoryService.etcService.deposit_ah_etc_ack(tradeNo,ECardNo, BALANCE, isWriteSuccess,
                MyApplication.getAccountId(),new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                    }
                });
    }
}
