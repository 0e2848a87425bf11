/*
 * Settings screen that shows the app cache size, clears that cache and opens the subscription
 * settings. Its bottom button switches between login and logout. Views come from the ButterKnife
 * binding in onCreate. checkLogin reads MyApplication.user to pick the button's text and click
 * action, and runs again in onResume and after logout. This keeps the button in step with the
 * login state when the user returns from LoginActivity or confirms logout.
 */
package com.dranevo.env.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.DataCleanManager;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;

public class SysSetUpActivity extends BaseActivity {
    Context context;
    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before that call.
     */
    @Bind(R.id.title_text)
    TextView titleTv;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.sys_dysz_layout)
    RelativeLayout dyszLy;
    @Bind(R.id.sys_qchc_layout)
    RelativeLayout sys_qchc_layout;
    @Bind(R.id.logout_bt)
    Button logout_bt;
    @Bind(R.id.cachesize_tv)
    TextView cachesize_tv;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_syssetup);
        // Must follow setContentView, since binding looks up the views it inflated. It must also
        // come before initView, which writes to titleTv.
        ButterKnife.bind(this);
        context = this;
        initView();
        initData();
        bindListener();
        checkLogin();
    }

    private void initView() {
        titleTv.setText("设置");
    }

    private void initData() {
        // Measures the app's cache directory; the value is shown through StringUtil's shared
        // number format with an MB suffix.
        double cacheSize = DataCleanManager.getDirSize(getCacheDir());
        cachesize_tv.setText(StringUtil.getDoubleFormat().format(cacheSize) + "MB");
    }


    private void bindListener() {
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        dyszLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SysSetUpActivity.this, SysSetUpDyszActivity.class);
                startActivity(intent);
            }
        });
        sys_qchc_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The size is measured again after cleaning instead of being set to zero, so the
                // label shows whatever the cache directory still holds.
                DataCleanManager.cleanInternalCache(SysSetUpActivity.this);
                double cacheSize = DataCleanManager.getDirSize(getCacheDir());
                ToastUtil.showToast(SysSetUpActivity.this, "成功清除缓存");
                cachesize_tv.setText(StringUtil.getDoubleFormat().format(cacheSize) + "MB");
            }
        });
    }

    /*切换账号或注销*/
    private void logout(){
        AlertDialog.Builder builders = new AlertDialog.Builder(this);
        builders.setTitle("退出登录？");
        // Only the confirm button logs out. The cancel listener is empty, so that button just
        // closes the dialog.
        builders.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                SharedPreferences sp = getSharedPreferences("wt",
                        Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                // Blanks the stored phone number in the wt preferences rather than removing the
                // key.
                editor.putString("phoneNumber", "");
                editor.commit();
                MyApplication.unBindAliAccount();
                // Cleared before checkLogin so the button switches back to its login text and
                // action.
                MyApplication.user = null;
                checkLogin();
                // Creates the cookie sync manager before getting the CookieManager, then removes
                // every WebView cookie.
                CookieSyncManager.createInstance(context);
                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.removeAllCookie();//清除所有cookie
            }
        });
        builders.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builders.show();
    }
    private void checkLogin(){
        if(MyApplication.user == null){
            logout_bt.setText("立即登录");
            // setOnClickListener replaces the previous listener, so repeated checkLogin calls
            // leave just one action on the button.
            logout_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context,LoginActivity.class);
                    startActivity(intent);
                }
            });

        }else{
            logout_bt.setText("退出登录");
            logout_bt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    logout();
                }
            });
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Checked again here so the button updates when the user returns from LoginActivity.
        checkLogin();
        // Paired with MobclickAgent.onPause below for Umeng page statistics.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
