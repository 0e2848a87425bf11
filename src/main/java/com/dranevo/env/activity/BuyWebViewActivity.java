/*
 * Opens the server's recharge page for a card in an in-app web view. onCreate reads the amount and
 * card number from the intent, takes the logged-in user's phone number and builds the URL. Only
 * then does it find the views, configure the web view and load the page. A JavaScript bridge is
 * exposed as "demo", links stay inside the view, and pages with certificate errors are not loaded.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.widget.MyWebView;

@SuppressLint("SetJavaScriptEnabled")
public class BuyWebViewActivity extends BaseActivity {
	private MyWebView webview;
	private String loadUrl = "";
	private String policyPrice="";
	private String ECardNo="";
	private String phoneNumber="";
	private String accountid="";
	private TextView titleTv;
	private ImageView title_back_img;
	private RelativeLayout rly;
	/**
	 * Created on the main thread with the activity, so work posted from the JavaScript bridge,
	 * which WebView calls on another thread, runs on the UI thread.
	 */
	Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etc_cardmsg);
		Intent intent = this.getIntent();
		policyPrice = intent.getStringExtra("policyPrice");
		ECardNo = intent.getStringExtra("ECardNo");
		// Needs a logged-in user, since getUser_2 is dereferenced without a check.
		phoneNumber= StringUtil.removeNull(getMyApplication().getUser_2().getPhoneNumber());

		// Each value is URI-encoded so characters like & or spaces cannot break the query. For
		// example, amount "50" and card "123" give ...policyPrice=50&ECardNo=123&phoneNumber=...
		loadUrl = "http://" + HttpClientConfig.SERVER_IP + "/ts-api/recharge/cxfw?type=unionPay4Etc&policyPrice="+Uri.encode(policyPrice)+"&ECardNo="+Uri.encode(ECardNo)+"&phoneNumber="+Uri.encode(phoneNumber);
		findViews();
		initViews();
		bindListener();
	}

	private void findViews() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText("银联转账");
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		rly=(RelativeLayout)findViewById(R.id.card_title);
		rly.setVisibility(View.GONE);
		webview = (MyWebView) findViewById(R.id.webview);

	}

	private void initViews() {
		WebSettings webSettings = webview.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setAllowFileAccess(true);
		webSettings.setBuiltInZoomControls(true);
		webSettings.setSupportZoom(true);
		webSettings.setUseWideViewPort(true);
		webSettings.setLoadWithOverviewMode(true);
		webview.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
					long contentLength) {
				// Only http and https downloads are handed to an external viewer; any other
				// scheme, or null, is dropped.
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
					startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
				}
			}
		});
		webview.addJavascriptInterface(new DemoJavaScriptInterface(), "demo");
		webview.setWebViewClient(new MyWebViewClient());
		webview.loadUrl(loadUrl);
	}


	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}


	final class DemoJavaScriptInterface {
		@JavascriptInterface
		public void clickOnAndroid() {
			mHandler.post(new Runnable() {
				public void run() {
				}
			});
		}
	}

	class MyWebViewClient extends WebViewClient {
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// Returning false lets this WebView load every clicked link itself instead of passing
			// it to another app.
			return false;
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
			// Cancelling aborts the load on any certificate error instead of continuing.
			handler.cancel();
		}
	}

}
