/*
 * Shows the about screen: it sets the title and version text and wires the back, share,
 * phone-number and version-note views. Tapping the phone number requests the call permission with
 * code 1. When permissionSuccess is called with that code, it starts a direct call. Activity
 * results go to the share library so a share can finish, and resume and pause are reported to the
 * analytics agent.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.configs.UMConfig;

public class AboutActivity extends BaseActivity {

    Context context;
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView textView;
    @Bind(R.id.share_iv)
    ImageView share_iv;
    @Bind(R.id.version_label)
    TextView version_label;
    @Bind(R.id.version_value)
    TextView version_value;
    @Bind(R.id.phonenumber_tv)
    TextView phonenumber_tv;

    final int requestCode = 20170809;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        context = this;
        // Binding must follow setContentView, because the views are looked up in the inflated
        // layout. initView and bindListener must come after binding, because they use the bound
        // fields.
        ButterKnife.bind(this);
        initView();
        bindListener();

    }



    private void initView() {
        textView.setText("关于");
        // The version text comes from the application class's static version field, so it reads
        // "版本：V" followed by that value.
        version_label.setText("版本：V" + MyApplication.version);
        version_value.setText("查看版本说明 >");
    }

    private void bindListener() {

        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        share_iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the share panel with this activity as host. The result comes back through
                // onActivityResult.
                UMConfig.getInstance().openShare(AboutActivity.this, "AppShare",
                        "", "", null);
            }
        });
        phonenumber_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String perms[] = {"android.permission.CALL_PHONE"};
                // The 1 here must match the case in permissionSuccess, or the call never starts.
                requestPermission(perms, 1);
            }
        });
        version_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Runs with the code that was passed to requestPermission. Only code 1 is handled; any other
     * code does nothing beyond the superclass call.
     */
    @Override
    public void permissionSuccess(int requestCode) {
        super.permissionSuccess(requestCode);
        switch (requestCode) {
            case 1:
                // If the system still refuses ACTION_CALL with a SecurityException, the exception
                // is caught and the tap has no visible effect.
                try {
                    Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:0555550100"));
                    startActivity(intent);
                } catch (SecurityException e) {

                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the share API so that a share started from share_iv can finish
        // its flow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume and onPause are reported in pairs so the analytics agent can time how long this
        // screen is shown.
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

}
