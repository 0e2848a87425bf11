/*
 * Waits for a USB card reader, asks for permission to use it, and checks the card data that
 * arrives through onAccountReceived before handing it on to ReadCardMsgActivity. usb() runs from
 * onCreate. If no device is attached yet, a runnable on mHander polls the device list until one
 * appears, and message -1 cancels that polling. A valid read is saved to the "SP" preferences,
 * posted to the balance service and passed in the intent, and the activity then finishes. A
 * rejected read only shows a toast.
 */
package com.dranevo.env.recharge;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.usb.UsbDevice;
import android.hardware.usb.UsbManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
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

/**
 * usb读卡
 */
public class UsbReadCardActivity extends BaseActivity implements CardInfoCallback {

    private ImageView title_back_img;
    private TextView title_text;

    private UsbManager mManager;

    private Map<String, UsbDevice> deviceMap;
    private Bundle bundle;
    private Runnable usbRunnable;
    /**
     * Polling interval in milliseconds between device-list checks while no reader is attached.
     */
    private int delayed = 1000;
    /**
     * Passed to usbReqPermission on every request; it is never reassigned in this class, so it
     * stays true.
     */
    private boolean usbReadValid = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recharge_usb_readcard);
        initViews();
        bindListener();
    }

    private void initViews() {
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("USB读卡");
        title_back_img = (ImageView) findViewById(R.id.title_back_img);

    }

    private void bindListener() {
        usb();
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    public void usb() {

        mManager = UsbUtils.getUsbManager(this);

        deviceMap = UsbUtils.initUsb(this, null);

        // An empty map means no reader was attached when the screen opened, so polling takes over.
        if (deviceMap.size() <= 0) {
            usbRunnable = new Runnable() {
                @Override
                public void run() {
                    // Each run re-reads the device list from UsbManager. With at least one device
                    // it requests permission once and stops; otherwise it schedules itself again
                    // after delayed ms, so polling lasts until a reader appears or the activity is
                    // destroyed.
                    deviceMap = mManager.getDeviceList();
                    int num = deviceMap.size();
                    if (num > 0) {
                        UsbUtils.usbReqPermission(deviceMap, usbReadValid, 1);

                        // Message -1 removes any copy of the runnable still queued, so the
                        // permission request is not repeated.
                        mHander.sendEmptyMessage(-1);

                    } else {
                        mHander.postDelayed(usbRunnable, delayed);
                    }
                }
            };
            // The first check runs at once; later ones wait delayed ms.
            mHander.postDelayed(usbRunnable, 0);
        } else {
            UsbUtils.usbReqPermission(deviceMap, usbReadValid, 1);
        }

    }

    @SuppressLint("HandlerLeak")
    Handler mHander = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // What 1 re-posts the polling runnable after delayed ms and what -1 removes it. Both
            // do nothing while usbRunnable is null, which is the case when a reader was found on
            // the first try.
            switch (msg.what) {
                case 1:
                    if (usbRunnable != null) {
                        mHander.postDelayed(usbRunnable, delayed);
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
    public void onAccountReceived(Map<String, Object> readCard) {

        if (readCard != null && !readCard.isEmpty()) {
            // A read counts only when all five keys are present and BALANCE is not "-9999.99";
            // otherwise the toast asks the user to retry.
            if (readCard.containsKey("BALANCE") && readCard.containsKey("LICENCE") && readCard.containsKey("ECardNo") &&
                    readCard.containsKey("OWNER") && readCard.containsKey("ReadComplate") && !readCard.get("BALANCE")
                    .equals("-9999.99")) {
                // The card number must start with "3401" and have "22" at positions 9 to 10. For
                // example "3401xxxx22..." passes, while another type code gets the account-card
                // toast. substring throws if the number has fewer than 10 characters.
                if (readCard.get("ECardNo").toString().substring(0, 4).equals("3401")) {
                    //卡号第9～10位为卡类型
                    if (readCard.get("ECardNo").toString().substring(8, 10).equals("22")) {
                        // isQuery is always -1 on this path and goes into the bundle unchanged.
                        int isQuery = -1;
                        String ECardNo = readCard.get("ECardNo").toString();
                        String ECardId = readCard.get("ECardId").toString();
                        String BALANCE = readCard.get("BALANCE").toString();
                        String LICENCE = readCard.get("LICENCE").toString();
                        String DATE = readCard.get("DATE").toString();
                        String OWNER = readCard.get("OWNER").toString();

                        /**
                         *这些参数保存到首选项
                         */
                        SharedPreferences mySharedPreferences = getSharedPreferences("SP", MODE_PRIVATE);
                        // commit writes synchronously, so the saved values are in place before
                        // ReadCardMsgActivity starts.
                        SharedPreferences.Editor editor = mySharedPreferences.edit();
                        editor.putString("ECardId", readCard.get("ECardId").toString());
                        editor.putString("balance", readCard.get("BALANCE").toString());
                        editor.putString("cardNo", readCard.get("ECardNo").toString());
                        editor.putString("licence", readCard.get("LICENCE").toString());
                        editor.putString("owner", readCard.get("OWNER").toString());
                        editor.putString("readWay", "Usb");
                        editor.commit();
                        // Both logs are cast to String[]; a missing key gives null, which
                        // putStringArray accepts.
                        String[] RECHARGELOG = (String[]) readCard.get("RECHARGELOG");
                        String[] CONSUMELOG = (String[]) readCard.get("CONSUMELOG");
                        Intent intent = new Intent(UsbReadCardActivity.this, ReadCardMsgActivity.class);
                        bundle = new Bundle();
                        bundle.putString("ECardId", ECardId);
                        bundle.putString("ECardNo", ECardNo);
                        bundle.putString("BALANCE", BALANCE);
                        bundle.putString("LICENCE", LICENCE);
                        bundle.putString("DATE", DATE);
                        bundle.putString("OWNER", OWNER);
                        bundle.putStringArray("RECHARGELOG", RECHARGELOG);
                        bundle.putStringArray("CONSUMELOG", CONSUMELOG);
                        bundle.putString("READWAY", "Usb");
                        bundle.putString("type", "0");

                        bundle.putInt("isQuery", isQuery);
                        intent.putExtras(bundle);

                        // The balance report's listener ignores the response, so the navigation
                        // below neither waits for it nor depends on its outcome.
                        RepositoryService.etcService.postCardBalance(bundle.getString("ECardNo"), bundle
                                .getString("BALANCE"), bundle.getString("LICENCE"), new Response.Listener<String>() {
                            @Override
                            public void onResponse(String jsonObject) {

                            }
                        });

                        startActivity(intent);
                        finish();
                    } else {
                        Toast.makeText(UsbReadCardActivity.this, "此卡为记账卡,不能进行充值!", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(UsbReadCardActivity.this, "系统仅支持安徽交通卡充值!", Toast.LENGTH_SHORT).show();
                }
            } else {
                Toast.makeText(UsbReadCardActivity.this, "读取失败, 请重试", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Reading uses no MAC value, so this callback does nothing here.
     */
    @Override
    public void onReceived(String mac1) {

    }

    @Override
    protected void onDestroy() {
        // Removing every callback and message keeps the polling runnable from running after the
        // activity is destroyed.
        mHander.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


}
