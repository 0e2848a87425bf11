/*
 * Lets the user pick a device type and opens the matching next screen. The type extra decides
 * where each choice leads. With type 1, the first and third choices open BlueToothReadCardActivity
 * and the second opens BlueToothReadCardWQActivity. With type 2, the third choice is hidden and
 * the first two open OBUActivationActivity with the applyId. Click listeners are attached only by
 * bindListener, which runs at once below API 23 and otherwise after coarse location permission is
 * granted under request code 7.
 */
package com.dranevo.env.obuactivation;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.recharge.BlueToothReadCardActivity;
import com.dranevo.env.recharge.BlueToothReadCardWQActivity;
import com.dranevo.env.utils.StringUtil;

/**
 * 选择设备类型
 */
public class SelectDeviceActivity extends BaseActivity{
    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    @Bind(R.id.jy_tv)
    TextView jy_tv;
    @Bind(R.id.wq_tv)
    TextView wq_tv;
    @Bind(R.id.jyhz_tv)
    TextView jyhz_tv;
    String applyId="";
    /**
     * Only 1 and 2 lead anywhere; for any other value the choices do nothing when tapped.
     */
    int type=1;//进来方式
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.obu_select_device);
        this.context = this;
        ButterKnife.bind(this);
        initView();
        initData();
        // On API 23 and above no view has a listener, the back icon included, until
        // permissionSuccess receives code 7.
        if (Build.VERSION.SDK_INT>=23) {
            requestPermission(new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 7);
        }else{
            bindListener();
        }
    }

    private void initView() {
        title_text.setText("选择设备类型");
    }

    private void initData() {
        type= getIntent().getIntExtra("type",1);
        applyId= StringUtil.removeNull(getIntent().getStringExtra("applyId"));
        // For a type other than 1 or 2, the third choice keeps the visibility set in the layout.
        if(type==1){
            jyhz_tv.setVisibility(View.VISIBLE);
        }else if(type==2){
            jyhz_tv.setVisibility(View.GONE);
        }
    }

    private void bindListener() {

        jy_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 2 sends obuType 0 from this choice and obuType 1 from the second choice,
                // both with the same applyId.
                if(type==1){
                    Intent intent = new Intent(context, BlueToothReadCardActivity.class);
                    startActivity(intent);
                }else  if (type==2){
                    Intent intent=new Intent(context,OBUActivationActivity.class);
                    intent.putExtra("obuType",0);
                    intent.putExtra("applyId",applyId);
                    startActivity(intent);
                }
            }
        });
        jyhz_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // In type 1 this goes to the same screen as the first choice. In type 2 the view
                // is hidden and its click does nothing.
                if(type==1){
                    Intent intent = new Intent(context, BlueToothReadCardActivity.class);
                    startActivity(intent);
                }
            }
        });

        wq_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(type==1){
                    Intent intent = new Intent(context, BlueToothReadCardWQActivity.class);
                    startActivity(intent);
                }else if(type==2) {
                    Intent intent = new Intent(context, OBUActivationActivity.class);
                    intent.putExtra("applyId", applyId);
                    intent.putExtra("obuType", 1);
                    startActivity(intent);
                }
            }
        });

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void permissionSuccess(int requestCode){
        super.permissionSuccess(requestCode);
        // Code 7 is the location request made in onCreate; any other code is ignored here.
        switch (requestCode){
            case 7:{
                bindListener();
                break;
            }
        }
    }
    @Override
    public void onResume() {
        super.onResume();
        // Reports the page's resume and pause to the Umeng analytics agent.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
