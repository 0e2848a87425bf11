/*
 * Builds the "My ETC" menu of seven ItemMyEtc rows and routes each tap to a screen. Five rows
 * require a signed-in user, meaning getUser_2() is non-null, and otherwise open LoginActivity. Two
 * rows open their screens directly. The consumption-record and card-status rows do not navigate
 * straight away. They record their choice in moduleType and fetch the user's car list through
 * MyAsyncTask. obj's callback then picks the destination from moduleType and from how many cars
 * came back.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.Car;
import com.dranevo.env.custom.ItemMyEtc;
import com.dranevo.env.recharge.SelectRechargeTypeActivity;

import java.util.List;

/**
 * 我的ETC
 */
public class MyetcActivity extends BaseActivity {
    private ImageView title_back_img;
    private TextView title_text;
    private ItemMyEtc item_czk, item_cz, item_czjl, item_kyc, item_cjwt, item_fwwd,item_ztcx;
    /**
     * Holds "xfjl" or "kzt". The consumption-record and card-status clicks set it just before
     * starting the car-list fetch, and the callback reads it to choose the target screen and
     * title.
     */
    private String moduleType="";//车辆查询模块

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myetc_new);
        initViews();
        bindListener();

    }
    private void initViews() {
        title_back_img = (ImageView) findViewById(R.id.title_back_img);
        title_text = (TextView) findViewById(R.id.title_text);
        title_text.setText("我的ETC");
        // these rows are this screen's: MyetcNewActivity, on the same layout, leaves them hidden
        findViewById(R.id.items_ly).setVisibility(View.VISIBLE);
        item_czk = (ItemMyEtc) findViewById(R.id.item_czk);
        item_czk.setIconResource(R.drawable.icon_cards);
        item_czk.setTitle("消费记录");
        item_czk.setDesc("查看详情");
        item_cz = (ItemMyEtc) findViewById(R.id.item_cz);
        item_cz.setIconResource(R.drawable.icon_top_up);
        item_cz.setTitle("充值");
        // Only the recharge row gets a colored description, a green of RGB 57, 204, 126.
        item_cz.setDescColor(Color.rgb(57, 204, 126));
        item_cz.setDesc("立即充值");
        item_czjl = (ItemMyEtc) findViewById(R.id.item_czjl);
        item_czjl.setIconResource(R.drawable.icon_record);
        item_czjl.setTitle("充值记录");
        item_czjl.setDesc("查看详情");
        item_kyc = (ItemMyEtc) findViewById(R.id.item_kyc);
        item_kyc.setIconResource(R.drawable.icon_abnormal);
        item_kyc.setTitle("卡异常    ");
        item_kyc.setDesc("查看详情");
        item_cjwt = (ItemMyEtc) findViewById(R.id.item_cjwt);
        item_cjwt.setIconResource(R.drawable.icon_problems);
        item_cjwt.setTitle("常见问题");
        item_cjwt.setDesc("如何购买充值设备");
        item_fwwd = (ItemMyEtc) findViewById(R.id.item_fwwd);
        item_fwwd.setIconResource(R.drawable.icon_service_outlets);
        item_fwwd.setTitle("服务网点");
        item_fwwd.setDesc("查看详情");
        item_ztcx = (ItemMyEtc) findViewById(R.id.item_ztcx);
        item_ztcx.setIconResource(R.drawable.etc_icon_ztcx);
        item_ztcx.setTitle("卡状态");
        item_ztcx.setDesc("查询黑名单");
    }

    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        item_czk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // A signed-in user triggers the car-list fetch; otherwise this opens the login
                // screen.
                if (getMyApplication().getUser_2() != null) {
                    moduleType="xfjl";
                    // Nothing opens here. _getCarListByParam decides where to go once the cars
                    // arrive.
                    new MyAsyncTask(obj,"getCarListByParam","_getCarListByParam").execute();
                } else {
                    intent = new Intent(MyetcActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        item_cz.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Recharge, recharge history and card-abnormal follow the same rule: open the
                // screen if signed in, otherwise open login.
                if (getMyApplication().getUser_2() != null) {
                    intent = new Intent(MyetcActivity.this, SelectRechargeTypeActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(MyetcActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        item_czjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (getMyApplication().getUser_2() != null) {
                    intent = new Intent(MyetcActivity.this, ETCRechargeTabActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(MyetcActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        item_kyc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (getMyApplication().getUser_2() != null) {
                    intent = new Intent(MyetcActivity.this, CardAbnormalActivity.class);
                    startActivity(intent);
                } else {
                    intent = new Intent(MyetcActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        item_cjwt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                // Common problems and service outlets open without checking sign-in.
                intent = new Intent(MyetcActivity.this, CommonProblemActivity.class);
                startActivity(intent);
            }
        });
        item_fwwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyetcActivity.this, CustomerServiceActivity.class);
                startActivity(intent);
            }
        });
        item_ztcx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent;
                if (getMyApplication().getUser_2() != null) {
                    //已登录
                    moduleType="kzt";
                    new MyAsyncTask(obj,"getCarListByParam","_getCarListByParam").execute();
                } else {
                    //未登录
                    intent = new Intent(MyetcActivity.this, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
    }
    /**
     * MyAsyncTask looks these two methods up by the names passed in the click handlers, so
     * renaming either breaks both fetches.
     */
    private Object obj=new Object(){

        public List<Car> getCarListByParam(String params) {
            // Fetches the current account's cars with a second argument of "1". The click handlers
            // only start this after checking that a user is signed in.
            return getService().getCarListByParam(getMyApplication().getUser_2().getAccount_id(), "1");
        }

        public void _getCarListByParam(String params) {
            List<Car> list=(List<Car>) p_result;
            String targetName="消费记录";
            // Both paths that start this fetch set moduleType to "xfjl" or "kzt", so one of the
            // two ifs below always assigns a target class.
            Class targetIntent=null;
            if (moduleType.equals("xfjl")){
                targetName="消费记录";
                targetIntent=TravelrecordActivity.class;
            }
            if (moduleType.equals("kzt")){
                targetName="卡状态";
                targetIntent=BlackStateActivity.class;
            }
            // Opens the target directly only when exactly one car comes back and its
            // getIsValidate() is 1. Every other case opens SysSetUpWdclActivity with just the
            // title: a null list, no cars, several cars, or one car that is not validated. For
            // example, two validated cars still go to SysSetUpWdclActivity.
            if (list!=null&&list.size()==1){
                if (list.get(0).getIsValidate()==1) {
                    Intent intent=new Intent(MyetcActivity.this,targetIntent);
                    // The Car object is passed as an extra, which requires Car to be Serializable
                    // or Parcelable.
                    intent.putExtra("car",list.get(0));
                    intent.putExtra("targetName", targetName);
                    startActivity(intent);
                }else{
                    Intent intent = new Intent(MyetcActivity.this, SysSetUpWdclActivity.class);
                    intent.putExtra("targetName", targetName);
                    startActivity(intent);
                }
            }else{
                Intent intent = new Intent(MyetcActivity.this, SysSetUpWdclActivity.class);
                intent.putExtra("targetName", targetName);
                startActivity(intent);
            }
        }

    };
}
