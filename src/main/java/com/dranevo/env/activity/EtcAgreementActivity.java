/*
 * Shows an agreement page in a WebView and sets the title and button text from the "type" extra.
 * onCreate copies all the extras into fields, which onClick uses later. For the opening agreement
 * without noJump, the button passes the card number, phone, plate and url on to EtcXezfPwdActivity
 * and closes this screen. ButterKnife must bind the view fields before their listeners are set.
 */
package com.dranevo.env.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;

/**
 * 协议页面
 *
 */

public class EtcAgreementActivity extends BaseActivity implements View.OnClickListener {


    Context context;

    /**
     * 返回按钮
     */
    @Bind(R.id.title_back_img)
    ImageView title_back_img;


    /**
     * 标题
     */
    @Bind(R.id.title_text)
    TextView textView;
    //加载页面
    @Bind(R.id.webview)
    WebView webview;

    String url = "";

    String type="";

    @Bind(R.id.submitTv)
    TextView submitTv;

    String ecarno = "";
    String phoneNumber = "";
    String ecardVehplate = "";
    /**
     * Overwritten in onCreate from the intent; onClick sends the literal "open" rather than this
     * field.
     */
    String operation = "open";
    /**
     * When true, confirming the opening agreement only closes the page instead of moving on to
     * EtcXezfPwdActivity.
     */
    boolean noJump = false;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agreement);
        this.context = this;
        // Must come before the listener calls below, since the generated binder fills
        // title_back_img and submitTv.
        ButterKnife.bind(this);

        title_back_img.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        type = StringUtil.removeNull(getIntent().getStringExtra("type"));
        url = StringUtil.removeNull(getIntent().getStringExtra("url"));
        ecarno = StringUtil.removeNull(getIntent().getStringExtra("ecarno"));
        phoneNumber = StringUtil.removeNull(getIntent().getStringExtra("phoneNumber"));
        ecardVehplate = StringUtil.removeNull(getIntent().getStringExtra("ecardVehplate"));
        operation = StringUtil.removeNull(getIntent().getStringExtra("operation"));
        noJump = getIntent().getBooleanExtra("noJump",false);

        webview.loadUrl(url);
        // type must match one of these two strings exactly; any other value keeps the layout's own
        // title and button text.
        if (type.equals("使用协议")){
            submitTv.setText("确定");
            textView.setText("安徽省高速公路电子收费安徽交通卡使用协议");
        }else if (type.equals("开通协议")){
            submitTv.setText("同意开通小额支付功能");
            textView.setText("安徽交通卡(储值卡)小额支付开通服务协议");
            // noJump overrides the button text set just above.
            if (noJump){
                submitTv.setText("确定");
            }else {
                submitTv.setText("同意开通小额支付功能");
            }
        }
    }




    @Override
    public void onClick(View v) {
        Intent intent;
        switch (v.getId()) {
            case R.id.submitTv:
                // The usage agreement needs no further step, so confirming just closes it.
                if (type.equals("使用协议")){
                    finish();
                }else if (type.equals("开通协议")){
                    if (noJump){
                        finish();
                    }else {
                        // isFristOpen and operation mark this as a first-time opening for the
                        // password screen.
                        intent = new Intent(context, EtcXezfPwdActivity.class);
                        intent.putExtra("isFristOpen", true);
                        intent.putExtra("phoneNumber",phoneNumber);
                        intent.putExtra("ecarno",ecarno);
                        intent.putExtra("url", url);
                        intent.putExtra("ecardVehplate", ecardVehplate);
                        intent.putExtra("operation", "open");
                        startActivity(intent);
                        // Finishing after the start means back from the password screen skips this
                        // page.
                        finish();
                    }

                }

                break;
            case R.id.title_back_img:
                finish();
                break;
            default:
                break;
        }
    }
}
