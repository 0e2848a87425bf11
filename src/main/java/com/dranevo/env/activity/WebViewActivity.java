/*
 * Shows a web page in a WebView using values from the launch intent. onCreate reads the url,
 * title, share fields and two flags, builds the views in initView, wires the title-bar buttons in
 * bindListener, then loads the url. While a page loads, the chrome client drives the progress bar
 * and, when no title was passed in, fills the title bar from the page's own title. The hardware
 * back key and the title-bar arrow both go through goBack, which steps back in the page history
 * only when isLocalBack is set.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.utils.StringUtil;

/**
 * 网页页面。参数：url 地址，title 标题（空时取网页标题），
 * isLocalBack 返回时先在网页内后退，isShare 显示分享（moduleCd、refType、refId 为分享内容）
 */
@SuppressLint("SetJavaScriptEnabled")
public class WebViewActivity extends BaseActivity {

	private WebView webview;
	private TextView title_text;
	private ImageView title_back_img, title_share_img;
	private ProgressBar web_progress;
	/**
	 * title is compared with "" in onReceivedTitle, so an empty title from the intent is what lets
	 * the page title replace it.
	 */
	private String url, title, moduleCd, refType, refId;
	private boolean isLocalBack, isShare;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		Intent intent = getIntent();
		url = StringUtil.removeNull(intent.getStringExtra("url"));
		title = StringUtil.removeNull(intent.getStringExtra("title"));
		moduleCd = StringUtil.removeNull(intent.getStringExtra("moduleCd"));
		refType = StringUtil.removeNull(intent.getStringExtra("refType"));
		refId = StringUtil.removeNull(intent.getStringExtra("refId"));
		isLocalBack = intent.getBooleanExtra("isLocalBack", false);
		isShare = intent.getBooleanExtra("isShare", false);
		// initView must run before bindListener and loadUrl, because both use the views it looks
		// up.
		initView();
		bindListener();
		webview.loadUrl(url);
	}

	private void initView() {
		title_text = (TextView) findViewById(R.id.title_text);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_share_img = (ImageView) findViewById(R.id.title_share_img);
		web_progress = (ProgressBar) findViewById(R.id.web_progress);
		webview = (WebView) findViewById(R.id.webview);
		title_text.setText(title);
		title_share_img.setVisibility(isShare ? View.VISIBLE : View.GONE);
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		// Wide viewport with overview mode lays the page out at its own width and then zooms it
		// out to fit the screen.
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webview.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// 网页地址在本页打开，其他（电话、QQ等）交给系统
				if (url.startsWith("http://") || url.startsWith("https://")) {
					// Returning false lets the WebView load http and https links itself, inside
					// this page.
					return false;
				}
				try {
					// Any other scheme, such as tel:, is handed to the system. If no app can take
					// it, the exception is caught and printed. True is returned either way, so the
					// WebView never tries to load that scheme itself.
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				} catch (Exception e) {
					e.printStackTrace();
				}
				return true;
			}
		});
		webview.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				web_progress.setProgress(newProgress);
				// The bar hides once progress reaches 100 and shows again when the next load
				// reports lower progress.
				web_progress.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
			}

			@Override
			public void onReceivedTitle(WebView view, String t) {
				// Only an empty title from the intent lets the page title show; a title that was
				// passed in stays fixed.
				if (title.equals("")) {
					title_text.setText(StringUtil.removeNull(t));
				}
			}
		});
	}

	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				goBack();
			}
		});
		title_share_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				UMConfig.getInstance().openShare(WebViewActivity.this, moduleCd, refType, refId, null);
			}
		});
	}

	private void goBack() {
		// With isLocalBack set, back walks the page history until it is empty and then closes the
		// screen; without it, back closes the screen at once.
		if (isLocalBack && webview.canGoBack()) {
			webview.goBack();
		} else {
			finish();
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first event of a back press is handled, so holding the key does not step back
		// through several pages. Other keys get the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			goBack();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
}
