/*
 * Reads a prepaid card through a Bluetooth card reader and, for supported cards, opens
 * ReadCardMsgActivity with the card details. initView gets the default Bluetooth adapter and calls
 * BlueToothUtil to prepare the reader service. A tap on the button calls openBluetooth. If
 * Bluetooth is already on and no read is running, the tap also starts a worker thread. That thread
 * connects, reads a RechargeBean, saves its fields to the "SP" preferences, reports the balance to
 * the server and checks the card number. The worker changes the status text only through
 * state_tv.post, and it shares the isFastDoubleClick flag with the UI thread.
 */
package com.dranevo.env.recharge;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.volley.service.RepositoryService;

import etc.obu.data.ServiceStatus;

/**
 * 功能：蓝牙连接读卡(金溢读卡器)
 */
public class BlueToothReadCardActivity extends BaseActivity {

    /**
     * Activity context, which the worker thread uses to build the intent for the next screen.
     */
    Context context;
    /**
     * Rebuilt on each successful read to carry the card details to ReadCardMsgActivity.
     */
    Bundle bundle;

    @Bind(R.id.btn)
    Button btn;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.state_tv)
    TextView state_tv;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;

    @Bind(R.id.loading_iv1)
    ImageView loading_iv1;
    @Bind(R.id.loading_iv2)
    ImageView loading_iv2;

    /**
     * Request code for the system prompt that enables Bluetooth. onActivityResult goes on with the
     * read when the user turns Bluetooth on there.
     */
    int REQUEST_ENABLE = 20150812;
    /**
     * Set once in initView; both openBluetooth and the click handler ask it whether Bluetooth is
     * on.
     */
    BluetoothAdapter btaAdapter;

    /**
     * 防止快速点击
     */
    boolean isFastDoubleClick = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_readcard);
        context = this;
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView() {
        btaAdapter = BluetoothAdapter.getDefaultAdapter();
        title_text.setText("金溢蓝牙读卡");
        state_tv.setText("拔插两次卡片，设备显示“Searching……”");
        // Called once on create, before the worker thread or the back icon uses
        // BlueToothUtil.obuService.
        BlueToothUtil.getObuService(getApplicationContext());
    }

    /**
     * 连接蓝牙
     */
    private void openBluetooth() {
        // The enable prompt is asynchronous. The click handler starts the connect thread only once
        // Bluetooth is on, so it waits for the user's answer.
        if(!btaAdapter.isEnabled()) {
            // open
            Intent enablerIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
            startActivityForResult(enablerIntent, REQUEST_ENABLE);
        } else {
            // Reached only when isEnabled() is already true.
            btaAdapter.enable();
        }
        // The status text and the icons switch to the connecting state in both branches, before
        // the user has answered any enable prompt.
        state_tv.setText("正在连接中...");
        loading_iv1.setVisibility(View.GONE);
        loading_iv2.setVisibility(View.VISIBLE);

    }

    private void bindListener() {
        btn.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                openBluetooth();
                // The flag is cleared once the thread is started, so repeated clicks do not start
                // more connections. onResume and the end of each read set it back to true. With
                // Bluetooth off no thread starts until the user turns it on.
                if (isFastDoubleClick && btaAdapter.isEnabled()) {
                    isFastDoubleClick = false;
                    new Thread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the worker thread. A non-zero service code skips straight to
                            // the failure message at the end.
                            ServiceStatus serviceStatus = BlueToothUtil.obuService.connectDevice();
                            if (serviceStatus.getServiceCode() == 0) {// 连接成功
                                // readCard is called only after a successful connect.
                                RechargeBean rechargeBean = BlueToothUtil.readCard();
                                if (rechargeBean != null) {
                                    // The private "SP" preferences file keeps the last card read.
                                    // ECardId is always stored as an empty string.
                                    SharedPreferences mySharedPreferences = getSharedPreferences("SP", Context.MODE_PRIVATE);
                                    SharedPreferences.Editor editor = mySharedPreferences.edit();
                                    editor.putString("ECardId", "");
                                    String balance = StringUtil.removeNull(rechargeBean.getBALANCE());
                                    // BALANCE is in hundredths, so "12345" becomes 123.45. A
                                    // non-numeric value, as from a failed read, shows the failure.
                                    double bal;
                                    try {
                                        bal = Double.parseDouble(balance) / 100;
                                    } catch (NumberFormatException e) {
                                        isFastDoubleClick = true;
                                        state_tv.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                state_tv.setText("连接失败");
                                            }
                                        });
                                        return;
                                    }
                                    // The parsed value is stored through removeNull, so a BALANCE
                                    // of "12345" is saved from 123.45, not from the raw string.
                                    editor.putString("balance", StringUtil.removeNull(bal));
                                    editor.putString("cardNo", rechargeBean.getECardNo());
                                    editor.putString("licence", rechargeBean.getLICENCE());
                                    editor.putString("owner", rechargeBean.getOWNER());
									editor.putString("readWay", "BlueTooth");
                                    // commit writes synchronously on this worker thread, so the
                                    // values are stored before the next screen starts.
                                    editor.commit();
                                    state_tv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            state_tv.setText("连接成功");
                                        }
                                    });
                                    Intent intent = new Intent(context, ReadCardMsgActivity.class);
                                    bundle = new Bundle();
                                    String cardNumber = rechargeBean.getECardNo();
                                    bundle.putString("ECardId", "");
                                    bundle.putString("ECardNo", cardNumber);
                                    // bal + "" gives Java's double text: 123.45 becomes "123.45",
                                    // and 100.0 stays "100.0".
                                    bundle.putString("BALANCE", bal + "");
                                    bundle.putString("LICENCE", rechargeBean.getLICENCE());
                                    bundle.putString("DATE", rechargeBean.getDATE());
                                    bundle.putString("OWNER", rechargeBean.getOWNER());
                                    // type "0" and READWAY "BlueTooth" go to ReadCardMsgActivity
                                    // together with the card fields.
                                    bundle.putString("type", "0");
									bundle.putString("READWAY", "BlueTooth");
                                    // The balance report is sent for every card whose balance
                                    // parsed, before the card checks below, and its response is
                                    // ignored.
                                    RepositoryService.etcService.postCardBalance(StringUtil.removeNull(rechargeBean.getECardNo()),
                                            StringUtil.removeNull(bal), StringUtil.removeNull(rechargeBean.getLICENCE()), new Response.Listener<String>() {
												@Override
												public void onResponse(String s) {
													;
												}
											});
									intent.putExtras(bundle);
                                    // Only card numbers starting with "3401" pass, and of those
                                    // only ones with "22" at zero-based indexes 8 and 9 go on. For
                                    // example, "34010000220000000000" opens the next screen, while
                                    // "34010000110000000000" shows the rejection text.
                                    if (cardNumber.startsWith("3401")) {
                                        if (cardNumber.substring(8, 10).equals("22")) {
                                            //来源于金溢读卡方式
                                            MyApplication.blue_obu_type = "JY";
                                            startActivity(intent);
                                            finish();
                                        } else {
                                            state_tv.post(new Runnable() {
                                                @Override
                                                public void run() {
                                                    state_tv.setText("此卡为记账卡,不能进行充值!");
                                                }
                                            });
                                        }
                                    } else {

                                        state_tv.post(new Runnable() {
                                            @Override
                                            public void run() {
                                                state_tv.setText("系统仅支持安徽交通卡充值!");
                                            }
                                        });

                                    }
                                    // Every outcome of a successful read re-arms the button,
                                    // rejections included.
                                    isFastDoubleClick = true;
                                    // The activity finishes only after a supported card is read;
                                    // rejected cards stay on screen with their message.
                                } else {
                                    // A failed read or connect re-arms the button.
                                    isFastDoubleClick = true;
                                    state_tv.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            state_tv.setText("连接失败");
                                        }
                                    });
                                }
                            } else {
                                isFastDoubleClick = true;
                                state_tv.post(new Runnable() {
                                    @Override
                                    public void run() {
                                        state_tv.setText("连接失败");
                                    }
                                });
                            }
                        }
                    }).start();
                }

            }
        });
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The service is disconnected only if it exists; finish runs either way.
                if(BlueToothUtil.obuService !=null) {
                    BlueToothUtil.obuService.disconnectDevice();
                }
                finish();
            }
        });
    }


    public void onResume() {
        super.onResume();
        // Coming back to the screen, for example after the enable prompt, re-arms a click even if
        // an earlier read left the flag false.
        isFastDoubleClick = true;
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        // Pairs with MobclickAgent.onResume above for Umeng page tracking.
        MobclickAgent.onPause(this);

    }
    protected void onActivityResult(int requestCode, int resultCode, Intent data){
        super.onActivityResult(requestCode, resultCode, data);
        // The user's answer to the enable prompt: turned on, the tapped read goes on; refused, it
        // fails.
        if (requestCode == REQUEST_ENABLE) {
            if (resultCode == RESULT_OK) {
                // performClick runs the click handler again, so openBluetooth and the flag check
                // repeat now that the user has accepted the prompt.
                btn.performClick();
            } else {
                state_tv.setText("连接失败");
            }
        }
    }

}
