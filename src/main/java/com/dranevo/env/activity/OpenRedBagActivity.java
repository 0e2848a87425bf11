/*
 * Shows the user's red packet screen. After the layout is inflated and the views are bound, it
 * asks the red bag service for the count of unopened packets, sending the app's token, and opens
 * one of two dialogs from the reply. A positive count opens RedBagDialog; otherwise a message
 * dialog appears, and clicking it closes the screen. The back arrow also closes the screen, and
 * onResume and onPause report the screen to MobclickAgent as a pair.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.RedBag;
import com.dranevo.env.custom.VlifeDialog;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.RedBagDialog;

public class OpenRedBagActivity extends BaseActivity {
    @Bind(R.id.title_back_img)
    ImageView title_back_img;
    @Bind(R.id.title_text)
    TextView title_text;
    Context context;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_redbag);
        // Kept so the response callback can build its dialogs with the activity as their context.
        context = this;
        // Must follow setContentView so the bound views exist, and must come before initView and
        // bindListener, which use title_text and title_back_img.
        ButterKnife.bind(this);
        initView();
        bindListener();
    }

    private void initView(){
        title_text.setText("我的红包");
        RepositoryService.redBagService.getRedPacketNum(MyApplication.getTokenServer(), new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                // The reply can arrive after the user has left the screen, so this return keeps a
                // dialog from opening on a finishing activity.
                if (OpenRedBagActivity.this.isFinishing()) {
                    return;
                }
                ResultBean rb = JSON.parseObject(response, ResultBean.class);
                // Any status other than "200" opens no dialog at all.
                if (rb != null&&rb.status.equals("200")){
                    RedBag redBag = JSON.parseObject(rb.result,RedBag.class);
                    // A missing body or an unopened count of zero takes the else branch, so a
                    // successful reply on an open screen always shows one of the two dialogs.
                    if (redBag != null&&redBag.unDrawTotalNum>0){
                        RedBagDialog rbd = new RedBagDialog(context);
                        rbd.show();
                    }else {
                        final VlifeDialog vDialog = new VlifeDialog(context, R.style.BaseDialogStyle,"您还没有未拆的红包");
                        vDialog.show();
                        vDialog.setVlifeOnClickListener(new VlifeDialog.VlifeOnClickListener() {
                            @Override
                            public void onClick() {
                                finish();
                            }
                        });
                    }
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
    }

    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }
}
