/*
 * Shows whether micro-payment is enabled on one of the user's ETC cards, and lets the user switch
 * it or change its password. onCreate loads the cars bound to the user's phone and takes the first
 * as current. It then requests that card's account info, whose response replaces eCar and drives
 * the switch image, status text and password row. The change-car button passes the list to
 * SelectCarActivity, and onActivityResult reloads everything for the chosen plate. Toggling opens
 * other screens; when a VlifeEvent with isXezfState arrives, the account info is fetched again for
 * the current plate and card number.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.bean.EtcCar;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.faultreport.SelectCarActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 小额支付界面
 */

public class EtcXezfActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.cphLy)
    LinearLayout cphLy;
    @Bind(R.id.cphTv)
    TextView cphTv;
    @Bind(R.id.ghclTv)
    TextView ghclTv;
    @Bind(R.id.state_tv)
    TextView state_tv;
    @Bind(R.id.stateIv)
    ImageView stateIv;
    @Bind(R.id.updatePwd_ly)
    LinearLayout updatePwd_ly;
    @Bind(R.id.updatePwd_tv)
    TextView updatePwd_tv;
    @Bind(R.id.hasDataLy)
    LinearLayout hasDataLy;
    @Bind(R.id.noDataTv)
    TextView noDataTv;
    Context context;
    /**
     * Starts as an empty list in initData and is replaced by the server's parsed list.
     */
    List<EtcCar> cList;
    /**
     * Request code for the car selection screen, matched in onActivityResult.
     */
    final int ghclCode = 0;
    /**
     * The current plate and card number start empty, so setCpys and a refresh event before loading
     * do nothing harmful with null.
     */
    String cardvehplate="";
    String ecardno="";
    /**
     * Holds a fresh EtcCar until account info arrives, so switch clicks before then act on that
     * object's default values.
     */
    EtcCar eCar;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_etc_xezf);
        context = this;
        // Binding must come before any field use, such as the title text below.
        ButterKnife.bind(this);
        // Registered before any request is sent, so a state-change event cannot be missed; paired
        // with unregister in onDestroy.
        EventBus.getDefault().register(this);
        title_text.setText("小额支付");
        initData();
        title_back_img.setOnClickListener(this);
        ghclTv.setOnClickListener(this);
        updatePwd_tv.setOnClickListener(this);
        stateIv.setOnClickListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        cList = new ArrayList<>();
        eCar = new EtcCar();
        // The request is asynchronous; every view change happens in the callback.
        RepositoryService.etcService.listMyPhoneNumberBindCars(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // A failed result and an empty car list both end in the same state: the data area
                // hidden and the no-data text shown.
                if (VlifeUtil.checkResultBean(rb)) {
                    cList = JSON.parseArray(rb.result, EtcCar.class);
                    if(cList!=null&&cList.size()>0){
                        // Only the first car is shown at start; the user can switch with the
                        // change-car button.
                        cardvehplate=StringUtil.removeNull(cList.get(0).cardvehplate);
                        // setCpys reads cardvehplate, so the plate must be assigned first.
                        setCpys();
                        ecardno=StringUtil.removeNull(cList.get(0).ecarno);
                        cphTv.setText(cardvehplate);
                        getEtcAccountInfo(cardvehplate,ecardno);
                        hasDataLy.setVisibility(View.VISIBLE);
                        noDataTv.setVisibility(View.GONE);
                    }else{
                        hasDataLy.setVisibility(View.GONE);
                        noDataTv.setVisibility(View.VISIBLE);
                    }
                }else{
                    hasDataLy.setVisibility(View.GONE);
                    noDataTv.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.title_back_img://返回键
                    finish();
                    break;
            case R.id.ghclTv://更换车辆
                Intent intentc = new Intent(context, SelectCarActivity.class);
                // If cList is null, SelectCarActivity is started without a json extra.
                if(cList!=null){
                    List<Car> tlist=new ArrayList<>();
                    // Each EtcCar is copied to a Car, with ecarno mapped to cardno and
                    // cardvehplate to plateCode.
                    for(int i=0;i<cList.size();i++){
                        Car c=new Car();
                        c.cardno=StringUtil.removeNull(cList.get(i).ecarno);
                        c.plateCode=StringUtil.removeNull(cList.get(i).cardvehplate);
                        tlist.add(c);
                    }
                    intentc.putExtra("json", JSON.toJSONString(tlist));
                }
                startActivityForResult(intentc, ghclCode);
                break;
            case R.id.stateIv://状态切换
                // A cardIsMicroPay of 1 means enabled, so tapping the switch goes to closing; any
                // other value goes to opening.
                if(eCar.cardIsMicroPay==1){
                    gbzf();
                }else{
                    ktzf();
                }
                break;
            case R.id.updatePwd_tv://修改密码
                // The password row is visible only while cardIsMicroPay is 1, so this normally
                // takes ktzf's first branch to the password screen.
                ktzf();
                break;
        }
    }

    /**
     * 获取当前车辆E卡账户信息
     * @param cardvehplate
     * @param ecarno
     */
    private void getEtcAccountInfo(String cardvehplate,String ecarno) {
        // The loading dialog is hidden at the start of the response, before the result is checked,
        // so it also closes when the result fails.
        MyApplication.showDialog(context);
        RepositoryService.etcService.getEtcAccountInfo(MyApplication.getTokenServer(), StringUtil.removeNull(cardvehplate), StringUtil.removeNull(ecarno),
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        MyApplication.hideDialog();
                        ResultBean rb = JSON.parseObject(response, ResultBean.class);
                        if (VlifeUtil.checkResultBean(rb)) {
                            eCar = JSON.parseObject(rb.result, EtcCar.class);
                            // A failed result skips this block and leaves the previous status
                            // display unchanged.
                            if(eCar.cardIsMicroPay==1){
                                state_tv.setText("已开通");
                                stateIv.setImageResource(R.drawable.switch_open);
                                updatePwd_ly.setVisibility(View.VISIBLE);
                            }else{
                                state_tv.setText("未开通");
                                stateIv.setImageResource(R.drawable.switch_close);
                                updatePwd_ly.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * Has three outcomes. An enabled card opens the password screen with operation open. A card
     * with ecardType 22 opens the agreement screen with the card's protocol URL. Any other card
     * gets a dialog showing microPayDisableMsg, which its button dismisses.
     */
    private void ktzf() {
            if(eCar.cardIsMicroPay==1){
                Intent intent = new Intent(context, EtcXezfPwdActivity.class);
                intent.putExtra("ecarno",eCar.ecardNo);
                intent.putExtra("phoneNumber",eCar.phoneNumber);
                intent.putExtra("ecardVehplate",eCar.ecardVehplate);
                intent.putExtra("isFristOpen",false);
                intent.putExtra("operation", "open");
                startActivity(intent);
                return;
            }
           if(eCar.ecardType==22){
               Intent intent = new Intent(context,EtcAgreementActivity.class);
               intent.putExtra("type","开通协议");
               intent.putExtra("phoneNumber",eCar.phoneNumber);
               intent.putExtra("ecarno",eCar.ecardNo);
               intent.putExtra("url",eCar.ecardMicroPayProtocolUrl);
               intent.putExtra("ecardVehplate",eCar.ecardVehplate);
               intent.putExtra("operation", "open");
               startActivity(intent);
               return;
           }

            final  VlifeDialog vDialog = new VlifeDialog(context, R.style.BaseDialogStyle, StringUtil.removeNull(eCar.microPayDisableMsg));
            vDialog.show();
            vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {
                @Override
                public void onClick() {
                    vDialog.cancel();
                }
            });

    }

    /**
     * Sends the same extras as the enabled branch of ktzf, but with operation set to close.
     */
    private void gbzf() {
        Intent intent = new Intent(context, EtcXezfPwdActivity.class);
        intent.putExtra("ecarno",eCar.ecardNo);
        intent.putExtra("phoneNumber",eCar.phoneNumber);
        intent.putExtra("ecardVehplate",eCar.ecardVehplate);
        intent.putExtra("isFristOpen",false);
        intent.putExtra("operation", "close");
        startActivity(intent);
    }

    /**
     * 小额支付状态变更后刷新账户信息
     * @param event
     */
    public void onEventMainThread(VlifeEvent event) {
        if(event.isXezfState){
            getEtcAccountInfo(cardvehplate,ecardno);
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ghclCode:
                // When the selection screen returns no data, the current car stays as it is.
                if (data != null) {
                    cardvehplate=data.getStringExtra("cardvehplate");
                    ecardno=data.getStringExtra("cardno");
                    cphTv.setText(cardvehplate);
                    setCpys();
                    getEtcAccountInfo(cardvehplate,ecardno);
                }
                break;
            default:
        }

    }
    /**
     * Picks the plate background by the plate's first character. For example, "黄A12345" has length
     * greater than 1 and starts with 黄, so it gets the yellow background, while "A12345" gets
     * blue. A plate of one character or fewer leaves the background unchanged.
     */
    private void setCpys() {
        if(!cardvehplate.equals("")&&cardvehplate.length()>1){
            if(cardvehplate.substring(0,1).equals("黄")){
                cphLy.setBackgroundResource(R.drawable.service_over_bg_yellow);
            }else{
                cphLy.setBackgroundResource(R.drawable.service_over_bg_blue);
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Page tracking under the title is started here and ended in onPause, so each visible
        // period is counted once.
        MobclickAgent.onPageStart("小额支付");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("小额支付");
        MobclickAgent.onPause(this);
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}
