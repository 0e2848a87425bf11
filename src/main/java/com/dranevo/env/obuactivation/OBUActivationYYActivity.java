/*
 * Shows one tag activation request loaded from the server and, on a tap, activates the tag over
 * Bluetooth. onCreate binds the views, reads the request id, starts both Bluetooth services and
 * loads the request; setData stores it, and its type later picks one of two activation paths. Each
 * path connects on a worker thread, selects the ESAM main file, reads tag data and a challenge,
 * asks the server for a MAC, writes the completed command to the tag and reports the outcome back.
 * The challenge and cmd fields carry values from the worker thread into the MAC response, and the
 * double-click flag allows one run at a time.
 */
package com.dranevo.env.obuactivation;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Html;
import android.view.View;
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
import com.dranevo.env.bean.ObuOrCardActivation;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.travel.TravelAgreementWebViewActivity;
import com.dranevo.env.recharge.btutil.CpuCard;
import com.dranevo.env.recharge.btutil.CpuCardCommand;
import com.dranevo.env.recharge.btutil.ICCardUtility;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import etc.obu.data.ConnectStatus;
import etc.obu.data.ServiceStatus;

/**
 * Views are filled in by ButterKnife.bind in onCreate, so every bound field is null until then.
 */
public class OBUActivationYYActivity extends BaseActivity{
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.srf_ly)
    SwipeRefreshLayout srf_ly;
    @Bind(R.id.xm_tv)
    TextView xm_tv;
    @Bind(R.id.sn_tv)
    TextView sn_tv;
    @Bind(R.id.cph_tv)
    TextView cph_tv;
    @Bind(R.id.etc_tv)
    TextView etc_tv;
    @Bind(R.id.agreementTv)
    TextView agreementTv;
    @Bind(R.id.jh_tv)
    TextView jh_tv;
    /**
     * Set to this activity in onCreate and used for toasts, dialogs and intents, including inside
     * callbacks.
     */
    Context context;
    /**
     * Request id from the launching intent, with null turned into an empty string; it goes with
     * every server call and on to the next screen.
     */
    String  applyId="";
    /**
     * Cleared when an activation thread starts and set back when its connect fails, the tag's
     * reply is short or its MAC response arrives, so taps meanwhile only show the dialog and check
     * Bluetooth.
     */
    boolean isFastDoubleClick=true;
    /**
     * Starts as an empty object so the activate button can read obuType before the detail arrives;
     * setData replaces it with the parsed request.
     */
    ObuOrCardActivation obuValidate;
    BluetoothAdapter btaAdapter;
    /**
     * Holds the padded challenge built on the worker thread; the MAC response compares the
     * server's random with it, so it must not change between the request and its reply.
     */
    String challenge = "";//随机数
    /**
     * Set on the worker thread just before the MAC request and read in its response, where the
     * server's MAC is appended to it.
     */
    String cmd = "";//写卡指令(不包含MAC)
    /**
     * The order matters: views must be bound before initView writes to them, and initView must
     * read applyId before initData sends it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_activition_yy);
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();
    }
    private void initView(){
        title_text.setText("电子标签激活");
        String str = "<font color='#333333'>已阅读并同意</font><font color='#39cc7e'>《安徽交通卡电子标签在线激活业务办理须知》</font>";
        agreementTv.setText(Html.fromHtml(str));
        obuValidate=new ObuOrCardActivation();
        applyId = StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        //获取蓝牙适配器
        btaAdapter = BluetoothAdapter.getDefaultAdapter();
        //初始化两种标签的蓝牙服务
        BlueToothWQUtil.getObuService(getApplicationContext());
        // Both services are set up here because the request's type, which decides the one used, is
        // known only after initData's reply.
        BlueToothUtil.getObuService(getApplicationContext());
    }
    /**
     * Also serves as the pull-to-refresh handler. The spinner stays on until a reply arrives; a
     * reply that fails checkResultBean shows the server's message, or an empty toast when rb is
     * null.
     */
    private void initData(){
        srf_ly.setRefreshing(true);
        RepositoryService.etcService.getObuActivateApplyDetail(MyApplication.getTokenServer(), applyId, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                srf_ly.setRefreshing(false);
                ResultBean rb =JSON.parseObject(response, ResultBean.class);
                if(VlifeUtil.checkResultBean(rb)){
                    setData(rb.result);
                }else{
                    ToastUtil.showToast(context, rb == null ? "" : StringUtil.removeNull(rb.message));
                }
            }
        });
    }
    private void bindListener(){
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        srf_ly.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
            }
        });
        //激活
        jh_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 runs on the BlueToothUtil service and type 1 on the BlueToothWQUtil one;
                // any other value makes the tap do nothing.
                if(obuValidate.obuType==0){
                    obuJYjh(applyId);
                }else if(obuValidate.obuType==1){
                    obujh(applyId);
                }
            }
        });
    }
    /**
     * Replaces obuValidate, which the activate button reads, and fills the four text views. The
     * agreement link is wired only here, so it does nothing until the detail has loaded; it then
     * opens the web view on the request's protocol URL.
     */
    private void setData(String json){
        obuValidate=JSON.parseObject(json, ObuOrCardActivation.class);
        xm_tv.setText(StringUtil.removeNull(obuValidate.username));
        sn_tv.setText(StringUtil.removeNull(obuValidate.obuId));
        cph_tv.setText(StringUtil.removeNull(obuValidate.cardvehplate));
        etc_tv.setText(StringUtil.removeNull(obuValidate.ecardNo));
        agreementTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_h5 = new Intent(context,TravelAgreementWebViewActivity.class);
                intent_h5.putExtra("title", "安徽交通卡电子标签在线激活业务办理须知");
                intent_h5.putExtra("loadUrl", StringUtil.removeNull(obuValidate.protoclUrl));
                context.startActivity(intent_h5);
            }
        });
    }
    //obuType为0时的标签激活
    private void obuJYjh(String applyId){
        // The dialog is shown even when the double-click guard blocks the run. It is hidden in
        // the MAC response or when the connect fails.
        MyApplication.showDialog(context, "激活中...");
        // Runs on every tap, before the guard; BluetoothAdapter.enable() only begins turning the
        // radio on and returns at once.
        openBluetooth();
        // The flag is cleared on the UI thread before the worker starts, so a second tap finds it
        // false and starts no second thread.
        if (isFastDoubleClick) {
            isFastDoubleClick = false;
            new Thread(new Runnable() {
                public void run() {
                    //判断蓝牙是否已经连接
                    ConnectStatus cs = BlueToothUtil.obuService.getConnectStatus();
                    // Only a device that is neither connected nor has its services discovered is
                    // connected again; in either of those two states the steps run on the existing
                    // link.
                    if (!cs.equals(ConnectStatus.CONNECT_ALREADY)
                            && !cs.equals(ConnectStatus.SERVICES_DISCOVERED)) {
                        //连接蓝牙
                        ServiceStatus serviceStatus = BlueToothUtil.obuService.connectDevice();
                        // A code of 0 means the connect worked, and the ESAM steps then run on
                        // this same worker thread.
                        int code = serviceStatus.getServiceCode();
                        // A nonzero code stops here, hides the dialog, says so and allows a retry.
                        if (code==0) {
                            jyJh();
                        } else {
                            MyApplication.hideDialog();
                            isFastDoubleClick = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(context, "连接设备超时，请重试");
                                }
                            });
                        }
                    } else{
                        jyJh();
                    }
                }
            }).start();
        }
    }
    /**
     * Runs on the worker thread and sends ESAM commands one after another, each returning the
     * tag's reply as a hex string. The first reply is not used; the next two give the tag data and
     * the challenge that the MAC request is built from.
     */
    private void jyJh() {
        //1.选择ESAM的主文件
        CpuCardCommand r3f00_command = ICCardUtility.selectByFileID("3F00");
        BlueToothUtil.obuService.esamCommand(r3f00_command.getCommandString());
        //2.读卡(读取标签ID等信息)
        CpuCardCommand readBinary_EF01_27_command = ICCardUtility.readBinary(0x01, 0, 27);
        String readBinary_EF01_27 = BlueToothUtil.obuService.esamCommand(readBinary_EF01_27_command.getCommandString());
        //3.获取随机数
        CpuCardCommand challenge_command = ICCardUtility.getChallenge(4);
        // The reply carries the random digits followed by a four-character status, which is
        // stripped below.
        challenge = BlueToothUtil.obuService.esamCommand(challenge_command.getCommandString());
        // A tag that doesn't answer, or answers short, ends the run as a failed activation.
        if (readBinary_EF01_27.length() < 40 || challenge.length() < 4) {
            // Resetting the flag here lets the next tap start a fresh run.
            MyApplication.hideDialog();
            isFastDoubleClick = true;
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtil.showToast(context, "激活失败！");
                }
            });
            return;
        }
        // Drops the four-character status and pads with eight zeros: a reply of AABBCCDD9000
        // becomes AABBCCDD00000000. The server's random must later match this padded form exactly.
        challenge=challenge.substring(0,challenge.length()-4) + "00000000";
        // Drops the status, then takes characters 20 to 35, sixteen hex digits. The length check
        // above keeps this in range: a 40-character reply trims to 36, just enough for
        // substring(20,36).
        String contract = readBinary_EF01_27.substring(0,readBinary_EF01_27.length()-4).substring(20,36);
        // Builds the write command for file 0x01 at 0x1A with data 01 and no MAC; the server's MAC
        // is appended to this string before it is sent.
        CpuCardCommand rupdateBinary_command = ICCardUtility.updateBinaryWithEmpytMac(0x01, 0x1A, "01");
        cmd = rupdateBinary_command.getCommandString();
        //请求服务端获取MAC值
        RepositoryService.etcService.getObuActivityMac(MyApplication.getTokenServer(),applyId,cmd,contract,challenge,new Response.Listener<String>() {
            // Whatever the reply, the dialog is hidden and the guard released first, so a failed
            // check still allows a new tap.
            @Override
            public void onResponse(String response) {
                MyApplication.hideDialog();
                isFastDoubleClick = true;
                ResultBean rb=com.alibaba.fastjson.JSON.parseObject(response,ResultBean.class);
                if(VlifeUtil.checkResultBean(rb)){
                    CpuCard cc=com.alibaba.fastjson.JSON.parseObject(rb.result, CpuCard.class);
                    // If the server's random differs from the padded challenge, the run ends here
                    // with no write and no toast.
                    if(StringUtil.removeNull(cc.random).equals(challenge)){
                        //1.随机数校验成功
                        final String c = cmd +  StringUtil.removeNull(cc.mac);
                        String random = StringUtil.removeNull(cc.random);
                        if(!random.equals("") && random.equals(challenge)){
                            // The ESAM write runs off the UI thread; its result is shown and
                            // reported back on it.
                            new Thread(new Runnable() {
                                public void run() {
                                    final String value = BlueToothUtil.obuService.esamCommand(c);
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            int isSuccess;
                                            // Only the status 9000 counts as success; any other
                                            // reply becomes isSuccess 0, and both outcomes are
                                            // still reported to the server.
                                            if(value.equals("9000")){
                                                ToastUtil.showToast(context, "激活成功！");
                                                isSuccess=1;
                                            }else{
                                                ToastUtil.showToast(context, "激活失败！");
                                                isSuccess=0;
                                            }
                                            RepositoryService.etcService.activityObuAck(MyApplication.getTokenServer(), applyId, isSuccess, new Response.Listener<String>() {
                                                @Override
                                                public void onResponse(String response) {
                                                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                                    // Only a status of 200 closes the link, opens the
                                                    // request's view screen with the same applyId and
                                                    // ends this one; any other reply leaves the user on
                                                    // this screen.
                                                    if(rb!=null && StringUtil.removeNull(rb.status).equals("200")){
                                                        BlueToothUtil.closedSB();
                                                        Intent intent = new Intent(context, ApplyOBUActivitionViewActivity.class);
                                                        intent.putExtra("applyId", applyId);
                                                        startActivity(intent);
                                                        finish();
                                                    }
                                                }
                                            });
                                        }
                                    });
                                }
                            }).start();
                        }else{
                            ToastUtil.showToast(context, "随机数校验错误！");
                        }
                    }
                }else{
                    ToastUtil.showToast(context,rb == null ? "" : StringUtil.removeNull(rb.message));
                }
            }
        });
    }
    //obuType为1时的标签激活
    private void obujh(final String applyId){
        // Same flow as obuJYjh but on the BlueToothWQUtil service, whose ServiceStatus type comes
        // from its own package.
        MyApplication.showDialog(context, "激活中...");
        openBluetooth();
        if (isFastDoubleClick) {
            isFastDoubleClick = false;
            // Unlike the type 0 path, this one calls connectDevice on every run without first
            // checking the current connection.
            new Thread(new Runnable() {
                public void run() {
                    //连接蓝牙
                    com.garbebex.obusdk.obubluetooth.inf.bean.ServiceStatus serviceStatus = BlueToothWQUtil.obuService.connectDevice();
                    int code = serviceStatus.getServiceCode();
                    // A nonzero code stops here, hides the dialog, says so and allows a retry.
                    if (code==0) {
                        //1.选择ESAM的主文件
                        CpuCardCommand r3f00_command = ICCardUtility.selectByFileID("3F00");
                        BlueToothWQUtil.obuService.esamCommand(r3f00_command.getCommandString());
                        //2.读卡(读取标签ID等信息)
                        CpuCardCommand readBinary_EF01_27_command = ICCardUtility.readBinary(0x01, 0, 27);
                        String readBinary_EF01_27 = BlueToothWQUtil.obuService.esamCommand(readBinary_EF01_27_command.getCommandString());
                        //3.获取随机数
                        CpuCardCommand challenge_command = ICCardUtility.getChallenge(4);
                        challenge = BlueToothWQUtil.obuService.esamCommand(challenge_command.getCommandString());
                        // A tag that doesn't answer, or answers short, ends the run as a failed
                        // activation.
                        if (readBinary_EF01_27 == null || readBinary_EF01_27.length() < 40
                                || challenge == null || challenge.length() < 4) {
                            MyApplication.hideDialog();
                            isFastDoubleClick = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtil.showToast(context, "激活失败！");
                                }
                            });
                            return;
                        }
                        // Same padding as in jyJh, so the server's random is compared with the
                        // zero-padded value.
                        challenge=challenge.substring(0,challenge.length()-4) + "00000000";
                        // Same sixteen characters as in jyJh; the null and length checks above
                        // keep substring(20,36) in range.
                        String contract = readBinary_EF01_27.substring(0,readBinary_EF01_27.length()-4).substring(20,36);
                        CpuCardCommand rupdateBinary_command = ICCardUtility.updateBinaryWithEmpytMac(0x01, 0x1A, "01");
                        cmd = rupdateBinary_command.getCommandString();
                        //请求服务端获取MAC值
                        RepositoryService.etcService.getObuActivityMac(MyApplication.getTokenServer(),applyId,cmd,contract,challenge,new Response.Listener<String>() {
                            @Override
                            public void onResponse(String response) {
                                // Releases the guard as soon as the MAC reply arrives, before any
                                // of it is checked.
                                MyApplication.hideDialog();
                                isFastDoubleClick = true;
                                ResultBean rb=com.alibaba.fastjson.JSON.parseObject(response,ResultBean.class);
                                if(VlifeUtil.checkResultBean(rb)){
                                    CpuCard cc=com.alibaba.fastjson.JSON.parseObject(rb.result, CpuCard.class);
                                    if(StringUtil.removeNull(cc.random).equals(challenge)){
                                        //1.随机数校验成功
                                        final String c = cmd +  StringUtil.removeNull(cc.mac);
                                        String random = StringUtil.removeNull(cc.random);
                                        if(!random.equals("") && random.equals(challenge)){
                                            // The ESAM write runs off the UI thread; its result is
                                            // shown and reported back on it.
                                            new Thread(new Runnable() {
                                                public void run() {
                                                    final String value = BlueToothWQUtil.obuService.esamCommand(c);
                                                    runOnUiThread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            int isSuccess;
                                                            // Writing the comparison as "9000".equals(value)
                                                            // makes a null reply count as a failure instead of
                                                            // throwing.
                                                            if("9000".equals(value)){
                                                                ToastUtil.showToast(context, "激活成功！");
                                                                isSuccess=1;
                                                            }else{
                                                                ToastUtil.showToast(context, "激活失败！");
                                                                isSuccess=0;
                                                            }
                                                            RepositoryService.etcService.activityObuAck(MyApplication.getTokenServer(), applyId, isSuccess, new Response.Listener<String>() {
                                                                @Override
                                                                public void onResponse(String response) {
                                                                    ResultBean rb = JSON.parseObject(response, ResultBean.class);
                                                                    // On status 200 the link is closed through
                                                                    // BlueToothWQUtil.closedSB and the view screen
                                                                    // opened; otherwise the user stays here.
                                                                    if(rb!=null && StringUtil.removeNull(rb.status).equals("200")){
                                                                        BlueToothWQUtil.closedSB();
                                                                        Intent intent = new Intent(context, ApplyOBUActivitionViewActivity.class);
                                                                        intent.putExtra("applyId", applyId);
                                                                        startActivity(intent);
                                                                        finish();
                                                                    }
                                                                }
                                                            });
                                                        }
                                                    });
                                                }
                                            }).start();
                                        }else{
                                            ToastUtil.showToast(context, "随机数校验错误！");
                                        }
                                    }
                                }else{
                                    ToastUtil.showToast(context,rb == null ? "" : StringUtil.removeNull(rb.message));
                                }
                            }
                        });
                    } else {
                        // A failed connect on this path resets the guard too, so the user can tap
                        // again.
                        MyApplication.hideDialog();
                        isFastDoubleClick = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtil.showToast(context, "连接设备超时，请重试");
                            }
                        });
                    }
                }
            }).start();
        }
    }
    /**
     * Called on each tap before the guard check. A device without an adapter only gets a toast and
     * the caller carries on; an adapter that is off is asked to turn on, which happens in the
     * background after enable() returns.
     */
    private void openBluetooth() {
        //检查蓝牙适配器
        if (btaAdapter == null) {
            // 对不起！您的设备没有蓝牙！无法使用此功能！
            ToastUtil.showToast(context, "对不起！您的设备没有蓝牙！无法使用此功能！");
        } else {
            // 如果蓝牙没开,打开蓝牙
            if (!btaAdapter.isEnabled()) {
                btaAdapter.enable();
            }
        }
    }
    /**
     * Reports the page's resume and pause to the analytics agent so it can time the visit; each
     * call comes after its super call.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
