/*
 * Shows a web page in a WebView under a title bar. The page address and the title come from the
 * "loadUrl" and "title" intent extras, and the back image closes the activity.
 */
package com.travel;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;

/**
 * 规则、协议页：打开传入的 loadUrl，标题为传入的 title
 */
@SuppressLint("SetJavaScriptEnabled")
public class TravelAgreementWebViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.travel_activity_agreement_webview);
        TextView title_text = (TextView) findViewById(R.id.title_text);
        ImageView title_back_img = (ImageView) findViewById(R.id.title_back_img);
        WebView webview = (WebView) findViewById(R.id.webview);
        title_text.setText(StringUtil.removeNull(getIntent().getStringExtra("title")));
        title_back_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The SuppressLint annotation on the class silences the lint warning that this call
        // raises.
        webview.getSettings().setJavaScriptEnabled(true);
        // 页面内的链接仍在本页打开
        webview.setWebViewClient(new WebViewClient());
        webview.loadUrl(StringUtil.removeNull(getIntent().getStringExtra("loadUrl")));
    }
}
