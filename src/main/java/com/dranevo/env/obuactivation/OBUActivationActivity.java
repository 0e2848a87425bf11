/*
 * Runs the ETC activation screen: on the button press a worker thread connects to the device,
 * reads the card and the tag, rejects unsupported cards and tags that are already active, and
 * sends their data to the activityValidate endpoint. The server's activityType chooses where a
 * fixed write chain begins: card user file 0016, card vehicle file 0015, tag vehicle data, then
 * tag activation data. Type 1 enters at the first step, type 2 at the third and type 0 at the
 * fourth. Each step gets a MAC from the server for a command and random built by ActivationUtil,
 * checks the echoed random, appends the MAC to the command, sends it to the device and reports the
 * status through an ack call whose callback starts the next step. Results after validation are
 * shown through errorJump, while isCanBack and maxClick, shared by both back paths, keep the user
 * on the screen during writing.
 */
package com.dranevo.env.obuactivation;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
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
import com.dranevo.env.bluetooth.VlifeServiceState;
import com.dranevo.env.utils.ActivityManagerUtils;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.VlifeService;

import java.util.HashMap;
import java.util.Map;

/**
 * ETC激活页面：读取卡片和电子标签信息，经后台验证后依次写入
 */
public class OBUActivationActivity extends BaseActivity {
    private final String TAG = "OBUActivationActivity";
    /**
     * Null on a device with no Bluetooth; openBluetooth checks for that before using it.
     */
    BluetoothAdapter btaAdapter;
    /**
     * Set to this in onCreate and used for the toast and for the Intent built in errorJump.
     */
    Context context;
    @Bind(R.id.title_back_img)  ImageView title_back_img;//返回
    @Bind(R.id.title_text)  TextView title_text;//标题
    @Bind(R.id.bluetooth_iv) ImageView bluetooth_iv;//蓝牙动画
    @Bind(R.id.obu_card_iv)ImageView obu_card_iv; //电子标签动画
    @Bind(R.id.tip_tv)  TextView tip_tv;//提示
    @Bind(R.id.submit_tv) TextView submit_tv;//按钮
    /** Enables the button again from the activation's worker thread, on the button's own thread. */
    private final Runnable enableSubmit = new Runnable() {
        @Override
        public void run() {
            submit_tv.setEnabled(true);
        }
    };
    AnimationDrawable blueToothAnim;//蓝牙动画
    AnimationDrawable obuCardAnim;//电子标签绑定动画
    /**
     * Built in initData and used for every device exchange, through its vlifeObuInterface, and for
     * building each write command from the server data.
     */
    ActivationUtil activationUtil;
    /**
     * Read from the launching Intent and sent with every server request, then passed on to the
     * completion screen.
     */
    String applyId = "";
    /**
     * Read from the Intent, with 0 when the extra is missing; given to ActivationUtil and sent as
     * obuType during validation.
     */
    int obuType;//设备类型
    /**
     * Replaced by the parsed validation result, and every write step reads its data from this
     * object, so the chain must not start before the validation response has set it.
     */
    ObuOrCardActivation obuOrCardActivation = new ObuOrCardActivation();
    /**
     * Cleared when the activation worker starts and set again only by the failures that happen
     * before validation; once validation is requested it stays false, because both success and
     * failure leave the screen through errorJump.
     */
    private boolean isCanBack = true;//是否可以退出该界面
    /**
     * Counts presses of both the title back button and the hardware back key. For example, with
     * isCanBack true, the hardware key closes the screen on the first press, while the title
     * button needs a 16th press; with isCanBack false, only the 21st hardware press closes it.
     */
    private int maxClick = 0;//返回点击次数
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_obu_activition_main);
        // ButterKnife.bind must follow setContentView so the bound views exist. initView must run
        // before initData, because initData passes the obuType read in initView to ActivationUtil,
        // and bindListener comes last so a click always finds activationUtil built.
        ButterKnife.bind(this);
        context=this;
        initView();
        initData();
        bindListener();
    }

    private void initView(){
        title_text.setText("激活ETC");
        // These casts require that the layout gives both ImageViews AnimationDrawable images; any
        // other drawable throws ClassCastException here.
        blueToothAnim = (AnimationDrawable) bluetooth_iv.getDrawable();
        obuCardAnim = (AnimationDrawable) obu_card_iv.getDrawable();
        // Starting the animation is posted to the view's queue rather than called directly,
        // because during onCreate the drawable is not yet attached to a window and may not
        // animate.
        obu_card_iv.post(new Runnable() {
            @Override
            public void run() {
                obuCardAnim.start();
            }
        });
        applyId=StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        obuType=getIntent().getIntExtra("obuType",0);
    }
    private void initData(){

        // Returns null when the hardware has no Bluetooth adapter, a case openBluetooth handles.
        btaAdapter = BluetoothAdapter.getDefaultAdapter();
        //打开本地蓝牙
        openBluetooth();//打开蓝牙
        // tip_tv is given to ActivationUtil so its own progress messages reach the same hint view.
        activationUtil=new ActivationUtil(OBUActivationActivity.this,obuType,tip_tv);
    }
    /**
     * 绑定监听器
     */
    private void bindListener(){
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                maxClick++;
                // The title button closes the screen only while isCanBack is true and only from
                // the 16th counted press onward; during activation it never closes the screen.
                if(isCanBack&&maxClick>15){
                    disconnectDevice();
                    finish();
                }
            }
        });
        submit_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Switches the visuals from the tag animation to the Bluetooth animation before
                // the device work starts.
                if (obuCardAnim!=null){
                    obuCardAnim.stop();
                }
                bluetooth_iv.post(new Runnable() {
                    @Override
                    public void run() {
                        blueToothAnim.start();
                    }
                });
                submit_tv.setText("激活中...");
                // Connecting and reading the card and tag happen on this new thread, and the flow
                // ends either in a reset branch here or in activityValidate's network callback.
                new Thread(new Runnable() {
                    public void run() {
                        // The button is disabled and back is blocked so a second press cannot
                        // start a parallel activation on the same device.
                        submit_tv.setEnabled(false);
                        isCanBack=false;
                        //初始化绑定监听，进行通信
                        ActivationUtil.showTips(tip_tv, "正在连接中...");
                        // A false result means the connection failed; it takes the timeout branch
                        // at the bottom.
                        boolean connectVlifeYinko = activationUtil.vlifeObuInterface.connectDeviceVlife();
                        if (connectVlifeYinko) {
                            VlifeServiceState vss = activationUtil.vlifeObuInterface.getCardInformation();
                            // For this read a serviceCode of 0 means success, while the 0015 file
                            // reads below treat 9000 as success.
                            if (vss.serviceCode == 0) {
                                ActivationUtil.showTips(tip_tv, "读取设备信息成功");
                                ActivationCardInfo acInfo=vss.acInfo;
                                // The next check accepts only card numbers longer than four
                                // characters that start with "3401": "3401" alone is rejected
                                // because of its length, and "3402..." is rejected because of its
                                // prefix.
                                String etcCardNo = StringUtil.removeNull(acInfo.cardId);
                                /**
                                 *  只支持安徽交通卡，拒绝其他厂商
                                */
                                if(etcCardNo.equals("")||etcCardNo.length()<=4||!etcCardNo.startsWith("3401")){
                                    //拒绝其他厂商
                                    ActivationUtil.showTips(tip_tv,"系统仅支持安徽交通卡激活");
                                    // Every failure before validation does the same four steps:
                                    // restore the button text, re-enable the button, allow back
                                    // and reset the counter, so the user can press again and
                                    // retry.
                                    ActivationUtil.showTips(submit_tv,"开始激活");
                                    submit_tv.post(enableSubmit);
                                    isCanBack=true;
                                    maxClick=0;
                                    return;
                                }
                                /**
                                 *  OBU设备是否激活
                                 */
                                ActivationObuInfo aoInfo;
                                // A tag that doesn't answer, or answers short, fails the read.
                                try {
                                    aoInfo=activationUtil.getObuInfo();
                                }catch (Exception e){
                                    ActivationUtil.showTips(tip_tv, "读取设备信息失败，请重试");
                                    ActivationUtil.showTips(submit_tv,"开始激活");
                                    submit_tv.post(enableSubmit);
                                    isCanBack=true;
                                    maxClick=0;
                                    return;
                                }
                                // A tag that reports itself as already activated stops the flow
                                // here, before any server call.
                                if (aoInfo.isActivation){
                                    ActivationUtil.showTips(tip_tv,"电子标签已激活，请勿重复激活");
                                    ActivationUtil.showTips(submit_tv,"开始激活");
                                    submit_tv.post(enableSubmit);
                                    isCanBack=true;
                                    maxClick=0;
                                    return;
                                }

                                // The issuer value sent in validation comes from the first 16
                                // characters of the card's 0015 file when that read returns 9000.
                                // On any other code, provide keeps whatever the card read set.
                                try {
                                    //读取0015文件，给Provide 赋值
                                    VlifeServiceState e015 =activationUtil.getEtcCard0015Info();
                                    if (e015.serviceCode==9000){
                                        acInfo.provide=e015.serviceInfo.substring(0,16);
                                    }
                                }catch (Exception e){
                                    // Any exception in the read, including serviceInfo shorter
                                    // than 16 characters, falls back to this fixed issuer value so
                                    // validation can still be sent.
                                    acInfo.provide="B0B2BBD534010001";
                                }
                                // Runs on this worker thread, but it only queues the request, so
                                // the thread ends here and the flow continues in the response
                                // callback.
                                activityValidate(acInfo,aoInfo);

                            }else{
                                ActivationUtil.showTips(tip_tv, "读取设备信息失败，请重试");
                                ActivationUtil.showTips(submit_tv,"开始激活");
                                submit_tv.post(enableSubmit);
                                isCanBack=true;
                                maxClick=0;
                            }
                        } else {
                            ActivationUtil.showTips(tip_tv,"连接设备超时，请重试");
                            ActivationUtil.showTips(submit_tv,"开始激活");
                            submit_tv.post(enableSubmit);
                            isCanBack=true;
                            maxClick=0;
                        }
                    }
                }).start();
            }
        });
    }
    /**
     *
     * 接口激活验证
     */
    private void activityValidate(final ActivationCardInfo acInfo, final ActivationObuInfo aoInfo){
        // With a null acInfo nothing is sent, and nothing on this screen is reset either.
        if (acInfo!=null) {
            // For example, an empty vehicle number sends 0, while any non-empty plate stored on
            // the card sends 1.
            int ecardActivitied = 1;//卡内是否已有车牌号
            String vehicleNumber = StringUtil.removeNull(acInfo.vehicleNumber);
            if (vehicleNumber.equals("")) {
                ecardActivitied = 0;
            } else {
                ecardActivitied = 1;
            }
            try {
                // The card holds the plate colour as hex and the server gets it in decimal; for
                // example, "0A" becomes "10". A value that does not parse, including null, is
                // replaced with "9".
                acInfo.plateColor = "" + Integer.parseInt(acInfo.plateColor,16);
            } catch (Exception e) {
                acInfo.plateColor = "9";
            }
            Map<String, String> param = new HashMap<>();
            param.put("tokenServer", MyApplication.getTokenServer());
            param.put("applyId", StringUtil.removeNull(applyId));
            param.put("issuerID", StringUtil.removeNull(acInfo.provide));//发行方
            param.put("ecardVer", StringUtil.removeNull(acInfo.cardVersion));//安徽交通卡卡版本
            param.put("ecardNo", StringUtil.removeNull(acInfo.cardId)); //安徽交通卡卡号
            param.put("plateColor", StringUtil.removeNull(acInfo.plateColor));//车牌颜色
            param.put("cardvehplate", StringUtil.removeNull(acInfo.vehicleNumber));//车辆牌照号码
            param.put("ecardActivitied", StringUtil.removeNull(ecardActivitied));//激活标识 1卡内有车牌，0无车牌
            param.put("obuId", StringUtil.removeNull(aoInfo.obuId));//电子标签编号
            param.put("obuType", StringUtil.removeNull(obuType));//电子标签类型
            param.put("factor", StringUtil.removeNull(aoInfo.yz));//电子标签因子
            param.put("ciphertext", StringUtil.removeNull(aoInfo.cpmw));//电子标签密文
            param.put("username", StringUtil.removeNull(acInfo.ownerName));//持卡人姓名
            ActivationUtil.showTips(tip_tv, "ETC激活验证中，请耐心等待");

            // The listener runs when the validation response arrives, and it either ends the
            // screen through errorJump or starts the write chain chosen by activityType.
            VlifeService.callFunctionGet(param, VlifeService.config.activityValidate, new com.android.volley.Response.Listener<String>() {
                @Override
                public void onResponse(String s) {
                    Log.d(TAG,"激活验证===="+s);
                    ResultBean rb = JSON.parseObject(s, ResultBean.class);
                    // If the envelope is missing or fails VlifeUtil's check, the message from the
                    // server, or a fixed text when rb is null, ends the flow.
                    if (VlifeUtil.checkResultBean(rb)) { //接口请求成功后走的部分
                        obuOrCardActivation=JSON.parseObject(rb.result, ObuOrCardActivation.class);
                        // A non-empty errMsg inside the result means the server refused
                        // activation, and no write is attempted.
                        if (!StringUtil.removeNull(obuOrCardActivation.errMsg).equals("")){
                            errorJump(obuOrCardActivation.errMsg);
                        }else {
                            // Required fields are checked before any write starts, so a missing
                            // value never leaves the card or the tag half written.
                            String vMsg=checkValidateBackData(obuOrCardActivation);
                            if (!vMsg.equals("")){//激活验证返回的参数中，必要的信息存在为空的情况下，给出提示
                                errorJump(vMsg);
                            }else {
                                //判断返回类型，0=电子标签激活 1=交通卡用户文件+车辆文件+电子标签车辆+激活 2=电子标签车辆+激活
                                if (obuOrCardActivation.activityType==0){
                                    // Type 0 writes only the tag activation data.
                                    WriteObuActivation();
                                }else if (obuOrCardActivation.activityType==1){
                                    // Type 1 runs the whole chain, starting with the card user
                                    // file.
                                    writeEtcCard0016();
                                }else if (obuOrCardActivation.activityType==2){
                                    // Type 2 skips the card files and starts with the tag vehicle
                                    // data.
                                    writeOBUVehicle();
                                }
                            }
                        }
                    } else {//接口返回失败
                        ActivationUtil.showTips(tip_tv, rb == null ? "验证激活信息错误" : StringUtil.removeNull(rb.message));
                        errorJump(rb == null ? "验证激活信息错误" : StringUtil.removeNull(rb.message));
                    }
                }
            });

        }
    }

    /**
     * 检查验证接口返回的数据,那些是为空的
     * @return 返回错误提示
     */
    private String checkValidateBackData(ObuOrCardActivation data){
        // The required fields depend on activityType. Each empty field overwrites errorMsg, so
        // only the last failing check in order is reported; for example, type 2 with an empty
        // plate number and an empty engine number returns the engine-number message. activityType
        // is read from the field, which the only caller passes in as data. Any other type returns
        // "".
        String errorMsg= "";
        if (data!=null){
            if (obuOrCardActivation.activityType==0){
                //电子标签激活 obuStartTime obuEndTime
                if (StringUtil.removeNull(data.obuStartTime).equals("")){
                    errorMsg="验证激活信息,电子标签合同签署日期为空";
                }
                if (StringUtil.removeNull(data.obuEndTime).equals("")){
                    errorMsg="验证激活信息,电子标签合同过期日期为空";
                }
            }else if (obuOrCardActivation.activityType==1){
                //电子标签+安徽卡 obuStartTime  obuEndTime  username  idcardnum   plateNumber   ecardStartTime  ecardEndTime vehicletype  vehicleenginenum
                if (StringUtil.removeNull(data.username).equals("")){
                    errorMsg="验证激活信息,持卡人姓名为空";
                }
                if (StringUtil.removeNull(data.idcardnum).equals("")){
                    errorMsg="验证激活信息,持卡人证件号码为空";
                }
                if (StringUtil.removeNull(data.ecardStartTime).equals("")){
                    errorMsg="验证激活信息,安徽交通卡启用时间为空";
                }
                if (StringUtil.removeNull(data.ecardEndTime).equals("")){
                    errorMsg="验证激活信息,安徽交通卡到期时间为空";
                }
                if (StringUtil.removeNull(data.plateNumber).equals("")){
                    errorMsg="验证激活信息,车牌号为空";
                }
                if (StringUtil.removeNull(data.obuStartTime).equals("")){
                    errorMsg="验证激活信息,电子标签合同签署日期为空";
                }
                if (StringUtil.removeNull(data.obuEndTime).equals("")){
                    errorMsg="验证激活信息,电子标签合同过期日期为空";
                }
                if (StringUtil.removeNull(data.vehicletype).equals("")){
                    errorMsg="验证激活信息,电子标签车辆特征描述为空";
                }
                if (StringUtil.removeNull(data.vehicleenginenum).equals("")){
                    errorMsg="验证激活信息,电子标签发动机编号述为空";
                }
            }else if (obuOrCardActivation.activityType==2){
                //车辆  plateNumber obuStartTime  obuEndTime   vehicletype   vehicleenginenum
                if (StringUtil.removeNull(data.plateNumber).equals("")){
                    errorMsg="验证激活信息,车牌号为空";
                }
                if (StringUtil.removeNull(data.obuStartTime).equals("")){
                    errorMsg="验证激活信息,电子标签合同签署日期为空";
                }
                if (StringUtil.removeNull(data.obuEndTime).equals("")){
                    errorMsg="验证激活信息,电子标签合同过期日期为空";
                }
                if (StringUtil.removeNull(data.vehicletype).equals("")){
                    errorMsg="验证激活信息,电子标签车辆特征描述为空";
                }
                if (StringUtil.removeNull(data.vehicleenginenum).equals("")){
                    errorMsg="验证激活信息,电子标签发动机编号述为空";
                }
            }
        }else {
            // A null result is reported with a general validation error.
            errorMsg="验证激活信息错误";
        }
        return errorMsg;
    }
    /**
     * 安徽交通卡0016文件写入用户信息
     */
    private void writeEtcCard0016(){
        // Card writes are blocking device calls, so this step runs on its own thread.
        new Thread(new Runnable() {
            public void run() {
        final String ecardNo = StringUtil.removeNull(obuOrCardActivation.ecardNo);
        // The factor is the card number without its first four characters; for example,
        // "340112345678" gives "12345678".
        String etcCardfactor = ecardNo.substring(4, ecardNo.length());
        try {
            // ActivationUtil builds the 0016 write command and the random from the validation
            // result, and both go to the server to get the matching MAC.
            ActivationWriteInfo ari0016=activationUtil.getWriteEtcCard0016Info(obuOrCardActivation);
            activationUtil.reflectByObj(ari0016);
            getCpuUserMac(ecardNo,etcCardfactor,ari0016.cmd,ari0016.random);
        }catch (Exception e){
            // A failure while building the command ends activation with a message telling the user
            // to contact support.
            errorJump("安徽交通卡激活失败(写入用户信息错误)，请联系客服");
        }
            }
        }).start();
    }
    /**
     * 读取安徽交通卡0015文件后写入车辆信息
     */
    private void writeErcCard0015(){
        new Thread(new Runnable() {
            public void run() {
        final String ecardNo = StringUtil.removeNull(obuOrCardActivation.ecardNo);
        String etcCardfactor = ecardNo.substring(4, ecardNo.length());
        // The 0015 file is read again right before writing, and its contents go to
        // getWriteEtcCard0015Info together with the server data.
        VlifeServiceState vss =activationUtil.getEtcCard0015Info();
        if (vss.serviceCode==9000){
            try{
                ActivationWriteInfo ari0015=activationUtil.getWriteEtcCard0015Info(obuOrCardActivation,vss.serviceInfo);
                getCpuCardMac(ecardNo,etcCardfactor,ari0015.cmd,ari0015.random);
            }catch (Exception e){
                errorJump("安徽交通卡激活失败(写入车辆信息错误)，请联系客服");
            }
        }else {
            // A non-9000 read ends activation before any server call for this file.
            errorJump("安徽交通卡激活失败(读取车辆信息错误)，请联系客服");
        }
            }
        }).start();
    }

    /**
     * 电子标签写入车辆信息
     */
    private void writeOBUVehicle(){
        new Thread(new Runnable() {
            public void run() {
        try{
            // The returned object carries the tag id and factor as well as the command and random,
            // and all four are sent to the server.
            ActivationWriteInfo obj=activationUtil.getWriteOBUVehicle(obuOrCardActivation);
            getObuVehicleMac(obj.obuId,obj.obufactor,obj.cmd,obj.random);
        }catch (Exception e){
            errorJump("电子标签激活失败(写入车辆信息)，请联系客服");
        }
            }
        }).start();
    }
    /**
     * 电子标签写入激活数据
     */
    private void WriteObuActivation(){
        new Thread(new Runnable() {
            public void run() {
        try{
            // This is the last write in every chain; its ack decides whether the completion screen
            // shows an empty message.
            ActivationWriteInfo obj=activationUtil.getWriteObuActivation(obuOrCardActivation);
            getObuActivityMac(obj.obuId,obj.obufactor,obj.cmd,obj.random);
        }catch (Exception e){
            errorJump("电子标签激活失败，请联系客服");
        }
            }
        }).start();
    }
    /**
     * 获取用户文件的MAC
     */
    private void getCpuUserMac(String ecardNo, final String factor, String cmd, final String random) {
        // Asks the server for the MAC of the card user-file command. The random is sent so that
        // the value the server echoes back can be matched against it in the response.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));//安徽交通卡卡号
        param.put("cmd", StringUtil.removeNull(cmd));
        param.put("factor", StringUtil.removeNull(factor));
        param.put("random", StringUtil.removeNull(random));
        VlifeService.callFunctionGet(param, VlifeService.config.getCpuUserMac, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(final String s) {
                // Parsing and the card command run on a new thread rather than on the thread that
                // delivered the response, since cardCommand talks to the device.
                new Thread(new Runnable() {
                    public void run() {
                Log.d(TAG,"getCpuUserMac===="+s);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) { //接口请求成功后走的部分
                    ActivationWriteInfo obj=JSON.parseObject(rb.result, ActivationWriteInfo.class);
                    // The MAC is used only when the server echoes the same random that was sent,
                    // which ties it to this request; a mismatch ends activation without writing.
                    if (StringUtil.removeNull(obj.random).equals(random)){
                        if (!StringUtil.removeNull(obj.mac).equals("")) {
                            ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中用户文件 Mac获取成功");
                            // The final command is the built command with the MAC appended, sent
                            // to the card as one string.
                            String c =cmd+obj.mac;
                            String returnCode = StringUtil.removeNull(activationUtil.vlifeObuInterface.cardCommand(c));
                            /**
                             * 返回码不是9000，安徽交通卡写用户文件失败。
                             */
                            int success=0;
                            // Only the status "9000" counts as success; any other code, including
                            // an empty one, is reported as a failure.
                            if (returnCode.equals("9000")){
                                /**
                                 * 安徽交通卡写用户文件成功
                                 */
                                success=1;
                                ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中用户文件 成功");
                            }else {
                                success=0;
                                ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中用户文件 失败");
                            }
                            // The result is reported even on failure, with errDesc taken from
                            // ActivationUtil.getErrorInfo for the status code, and the next step
                            // depends on that ack.
                            activityCpuUserdAck(success,ActivationUtil.getErrorInfo(returnCode));
                        }else {
                            ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中用户文件 Mac为空不能写卡");
                            errorJump("安徽交通卡写入信息中用户文件 Mac为空不能写卡");
                        }
                    }else {
                        ActivationUtil.showTips(tip_tv, "安徽交通卡写入信息中用户文件 随机数校验错误不能写卡");
                        errorJump("安徽交通卡写入信息中用户文件 随机数校验错误不能写卡");

                    }
                } else {//接口返回失败
                    ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中用户文件 后台返回错误");
                    errorJump("安徽交通卡写入信息中用户文件 后台返回错误");
                }
                    }
                }).start();
            }
        });
    }
    /**
     * 回传安徽交通卡写用户文件结果
     */
    private void activityCpuUserdAck(final int success,final String errDesc){
        // Reports the user-file result. The response body is not read, so the next step depends
        // only on the local success flag: 1 moves on to the 0015 vehicle file, and anything else
        // ends with the error description.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("success", StringUtil.removeNull(success));
        param.put("errDesc", StringUtil.removeNull(errDesc));
        VlifeService.callFunctionGet(param, VlifeService.config.activityCpuUserdAck, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (success==1){
                    writeErcCard0015();
                }else {
                    errorJump(errDesc);
                }
            }
        });
    }
    /**
     * 获取安徽交通卡写车辆文件的MAC
     */
    private void getCpuCardMac(String ecardNo, final String factor, String cmd, final String random) {
        // Works like getCpuUserMac for the 0015 vehicle-file command, with the same random match,
        // MAC check and "9000" status check.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("ecardNo", StringUtil.removeNull(ecardNo));//安徽交通卡卡号
        param.put("cmd", StringUtil.removeNull(cmd));
        param.put("factor", StringUtil.removeNull(factor));
        param.put("random", StringUtil.removeNull(random));
        VlifeService.callFunctionGet(param, VlifeService.config.getCpuCardMac, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(final String s) {
                new Thread(new Runnable() {
                    public void run() {
                Log.d(TAG,"getCpuCardMac===="+s);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) { //接口请求成功后走的部分
                    ActivationWriteInfo obj=JSON.parseObject(rb.result, ActivationWriteInfo.class);
                    if (StringUtil.removeNull(obj.random).equals(random)){
                        if (!StringUtil.removeNull(obj.mac).equals("")) {
                            ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中车辆文件 Mac获取成功");
                            String c =cmd+obj.mac;
                            // Still a card write, so it goes through cardCommand; the tag steps
                            // further on use esamCommand.
                            String returnCode = StringUtil.removeNull(activationUtil.vlifeObuInterface.cardCommand(c));
                            /**
                             * 返回码不是9000，安徽交通卡写车辆文件失败。
                             */
                            int success=0;
                            if (returnCode.equals("9000")){
                                /**
                                 * 安徽交通卡写车辆文件成功
                                 */
                                success=1;
                                ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中车辆文件 成功");
                            }else {
                                success=0;
                                ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中车辆文件 失败");
                            }
                            activityCpuCardAck(success,ActivationUtil.getErrorInfo(returnCode));
                        }else {
                            ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中车辆文件 Mac为空不能写卡");
                            errorJump("安徽交通卡写入信息中车辆文件 Mac为空不能写卡");
                        }
                    }else {
                        ActivationUtil.showTips(tip_tv, "安徽交通卡写入信息中车辆文件 随机数校验错误不能写卡");
                        errorJump("安徽交通卡写入信息中车辆文件 随机数校验错误不能写卡");
                    }
                } else {//接口返回失败
                    ActivationUtil.showTips(tip_tv,"安徽交通卡写入信息中车辆文件 后台返回错误");
                    errorJump("安徽交通卡写入信息中车辆文件 后台返回错误");
                }
                    }
                }).start();
            }
        });
    }
    /**
     * 回传安徽交通卡写车辆文件结果
     */
    private void activityCpuCardAck(final int success,final String errDesc){
        // The response is ignored; a local success moves on to the tag vehicle write, and a
        // failure ends with the error description.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("success", StringUtil.removeNull(success));
        param.put("errDesc", StringUtil.removeNull(errDesc));
        VlifeService.callFunctionGet(param, VlifeService.config.activityCpuCardAck, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (success==1){
                    writeOBUVehicle();
                }else {
                    errorJump(errDesc);
                }
            }
        });
    }
    /**
     * 获取电子标签写车辆信息的mac
     */
    private void getObuVehicleMac(String obuId, String factor, String cmd, final String random) {
        // The same MAC exchange as for the card files, but for the tag vehicle command, keyed by
        // tag id and tag factor instead of the card number.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("obuId", StringUtil.removeNull(obuId));//电子标签编号
        param.put("factor", StringUtil.removeNull(factor));//电子标签因子
        param.put("cmd", StringUtil.removeNull(cmd));
        param.put("random", StringUtil.removeNull(random));
        VlifeService.callFunctionGet(param, VlifeService.config.getObuVehicleMac, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(final String s) {
                new Thread(new Runnable() {
                    public void run() {
                Log.d(TAG,"getObuVehicleMac===="+s);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) { //接口请求成功后走的部分
                    ActivationWriteInfo obj=JSON.parseObject(rb.result, ActivationWriteInfo.class);
                    if (StringUtil.removeNull(obj.random).equals(random)){
                        if (!StringUtil.removeNull(obj.mac).equals("")) {
                            ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 Mac 获取成功");
                            String c =cmd+obj.mac;
                            // The command with its MAC goes to the tag through esamCommand rather
                            // than to the card.
                            String returnCode = StringUtil.removeNull(activationUtil.vlifeObuInterface.esamCommand(c));
                            /**
                             * 返回码不是9000，电子标签写车辆文件失败。
                             */
                            int success=0;
                            if (returnCode.equals("9000")){
                                /**
                                 * 电子标签写车辆文件成功
                                 */
                                success=1;
                                ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 成功");
                            }else {
                                success=0;
                                ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 失败");
                            }
                            activityObuVehicleAck(success,ActivationUtil.getErrorInfo(returnCode));
                        }else {
                            errorJump("电子标签写入信息中车辆文件 Mac为空 不能写卡");
                            ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 Mac为空 不能写卡");
                        }
                    }else {
                        errorJump("电子标签写入信息中车辆文件  随机数校验错误 不能写卡");
                        ActivationUtil.showTips(tip_tv, "电子标签写入信息中车辆文件 随机数校验错误 不能写卡");
                    }
                } else {//接口返回失败
                    errorJump("电子标签写入信息中车辆文件 后台返回错误");
                    ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 后台返回错误");
                }
                    }
                }).start();
            }
        });
    }
    /**
     * 回传电子标签写车辆信息结果
     */
    private void activityObuVehicleAck(final int success,final String errDesc){
        // A local success moves on to writing the activation data, the last tag step, and a
        // failure ends with the error description.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("success", StringUtil.removeNull(success));
        param.put("errDesc", StringUtil.removeNull(errDesc));
        VlifeService.callFunctionGet(param, VlifeService.config.activityObuVehicleAck, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (success==1){
                    WriteObuActivation();
                }else {
                    errorJump(errDesc);
                }
            }
        });
    }
    /**
     * 获取电子标签写激活数据的mac
     */
    private void getObuActivityMac(String obuId, String factor, String cmd, final String random) {
        // The MAC exchange for the tag activation command, checked the same way as the vehicle
        // step before it.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("obuId", StringUtil.removeNull(obuId));//电子标签编号
        param.put("factor", StringUtil.removeNull(factor));//电子标签因子
        param.put("cmd", StringUtil.removeNull(cmd));
        param.put("random", StringUtil.removeNull(random));
        VlifeService.callFunctionGet(param, VlifeService.config.getObuActivityMac, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(final String s) {
                new Thread(new Runnable() {
                    public void run() {
                Log.d(TAG,"getObuActivityMac===="+s);
                ResultBean rb = JSON.parseObject(s, ResultBean.class);
                if (VlifeUtil.checkResultBean(rb)) { //接口请求成功后走的部分
                    ActivationWriteInfo obj=JSON.parseObject(rb.result, ActivationWriteInfo.class);
                    if (StringUtil.removeNull(obj.random).equals(random)){
                        if (!StringUtil.removeNull(obj.mac).equals("")) {
                            ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 Mac 获取成功");
                            String c =cmd+obj.mac;
                            // Sent to the tag through esamCommand; a "9000" status completes the
                            // last write of every chain.
                            String returnCode = StringUtil.removeNull(activationUtil.vlifeObuInterface.esamCommand(c));
                            /**
                             * 返回码不是9000，电子标签写激活数据失败。
                             */
                            int success=0;
                            if (returnCode.equals("9000")){
                                /**
                                 * 电子标签写激活数据成功
                                 */
                                success=1;
                                ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 成功");
                            }else {
                                success=0;
                                ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 失败");
                            }
                            activityObuAck(success,ActivationUtil.getErrorInfo(returnCode));
                        }else {
                            errorJump("电子标签写入信息中车辆文件 Mac为空 不能写卡");
                            ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 Mac为空 不能写卡");
                        }
                    }else {
                        errorJump("电子标签写入信息中车辆文件  随机数校验错误 不能写卡");
                        ActivationUtil.showTips(tip_tv, "电子标签写入信息中车辆文件 随机数校验错误 不能写卡");
                    }
                } else {//接口返回失败
                    errorJump("电子标签写入信息中车辆文件 后台返回错误");
                    ActivationUtil.showTips(tip_tv,"电子标签写入信息中车辆文件 后台返回错误");
                }
                    }
                }).start();
            }
        });
    }
    /**
     * 回传电子标签写激活数据结果
     */
    private void activityObuAck(final int success,final String errDesc){
        // The end of every chain that reaches the last step: success calls errorJump with an empty
        // message, the only path that ends with no error text, and failure passes the status
        // description.
        Map<String, String> param = new HashMap<>();
        param.put("tokenServer", MyApplication.getTokenServer());
        param.put("applyId", StringUtil.removeNull(applyId));
        param.put("success", StringUtil.removeNull(success));
        param.put("errDesc", StringUtil.removeNull(errDesc));
        VlifeService.callFunctionGet(param, VlifeService.config.activityObuAck, new com.android.volley.Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                if (success==1){
                    errorJump("");
                }else {
                    errorJump(errDesc);
                }
            }
        });
    }
    /**
     * 关闭之前页面
     */
    private void finishFromActivity(){
        // Asks ActivityManagerUtils to close the list, add-vehicle and device-selection screens
        // that came before this one.
        ActivityManagerUtils.getInstance().finishActivityclass(OBUActivationListActivity.class);
        ActivityManagerUtils.getInstance().finishActivityclass(ActivationAddVehicleActivity.class);
        ActivityManagerUtils.getInstance().finishActivityclass(SelectDeviceActivity.class);

    }
    /**
     * 跳转至激活完成页面
     */
    private void errorJump(String errMsg){
        // Handles both success and failure: it closes the earlier screens, opens the completion
        // screen with applyId and the message, disconnects in the background and finishes this
        // screen. Callers pass "" for success.
        finishFromActivity();
        Intent intent = new Intent(context, ActivitionCompleteActivity.class);
        intent.putExtra("applyId", StringUtil.removeNull(applyId));
        intent.putExtra("errMsg", StringUtil.removeNull(errMsg));
        startActivity(intent);
        disconnectDevice();
        finish();
    }
    /**
     * 恢复动画
     */
    private void resetAnimation(){
        // Stops the Bluetooth animation and restarts the tag animation, posted through the view's
        // queue like initView does.
        if (blueToothAnim!=null){
            blueToothAnim.stop();
        }
        bluetooth_iv.post(new Runnable() {
            @Override
            public void run() {
                obuCardAnim.start();
            }
        });
    }
    private void disconnectDevice(){
        // Disconnecting runs on its own thread and any exception is ignored, so closing the screen
        // never waits on the device or fails because of it.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try{
                    activationUtil.disconnect();
                }catch (Exception e){

                }
            }
        }).start();
    }
    /**
     * 打开蓝牙
     */
    private void openBluetooth(){
        // Without an adapter the user only gets a toast; activation can still be pressed, and then
        // it fails at the connect step.
        if (btaAdapter==null ){
            ToastUtil.showToast(context,"对不起！您的设备没有蓝牙！无法使用此功能！");
        }else {
            if (!btaAdapter.isEnabled()){
                // enable() only asks the system to turn Bluetooth on and returns at once, so the
                // adapter may still be off when this method returns.
                btaAdapter.enable();
            }
        }
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Counting only presses with repeat count 0 means holding the key down adds a single
        // press, not one per repeat.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            maxClick++;
            // Either back is allowed, or 20 presses have already been counted and this press is
            // the 21st, which lets a stuck activation be left after all.
            if(isCanBack||maxClick>20){
                disconnectDevice();
                finish();
            }
        }
        // Returns false for every key without calling the superclass.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The press counter starts from zero every time the screen comes back to the foreground.
        maxClick=0;
        // Umeng's session tracking needs onResume and onPause to be called in pairs for each
        // activity.
        MobclickAgent.onResume(this);
    }
    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
