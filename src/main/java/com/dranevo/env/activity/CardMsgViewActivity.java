/*
 * Shows a web page in a MyWebView, taking the URL, title and behaviour flags from the launching
 * Intent. JavaScript, file access, DOM storage, app cache and zoom are switched on before the URL
 * loads. Download links using http or https are handed to another app through ACTION_VIEW, and two
 * fixed URLs close the screen. After each page finishes, a JavaScript function in the page may be
 * called to pass account data, chosen by the jf extra first and the flag extra second; the
 * top-left image shares the URL through mUMController.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.socialize.media.UMImage;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.widget.MyWebView;

@SuppressLint("SetJavaScriptEnabled")
public class CardMsgViewActivity extends BaseActivity {
	private TextView titleTv;
	private ImageView title_back_img;
	private ImageView title_left_img;
	private MyWebView webview;
	private String loadUrl;
	private boolean flag;
	private String title;
	private String contentId = "";
	private String accountId = "";
	private String tokenServer = "";
	private String jf = "";
	private boolean isShowTitle = false;
	Handler mHandler = new Handler();
	private RelativeLayout title_ly;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_etc_cardmsg);
		Intent intent = getIntent();
		loadUrl = intent.getStringExtra("url");
		title = intent.getStringExtra("title");
		flag = intent.getBooleanExtra("flag", false);
		isShowTitle = intent.getBooleanExtra("isShowTitle", false);
		jf = StringUtil.removeNull(intent.getStringExtra("jf"));
		// findViews reads title and isShowTitle, so these extras must be read before it runs.
		findViews();
		initViews();
		bindListener();
	}
	private void findViews() {
		titleTv = (TextView) findViewById(R.id.title_text);
		titleTv.setText(title);
		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_left_img = (ImageView) findViewById(R.id.title_left_img);
		title_left_img.setImageResource(R.drawable.icon_share_top);
		title_left_img.setVisibility(View.VISIBLE);
		webview = (MyWebView) findViewById(R.id.webview);
		title_ly = (RelativeLayout) findViewById(R.id.card_title);
		// Despite its name, isShowTitle set to true hides the title bar; when it is false or
		// missing, the bar stays visible.
		if(isShowTitle){
			title_ly.setVisibility(View.GONE);
		}else{
			title_ly.setVisibility(View.VISIBLE);
		}
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void initViews() {
		WebSettings webSetting = webview.getSettings();
		webSetting.setJavaScriptEnabled(true);
		webSetting.setAllowFileAccess(true);
		webSetting.setDomStorageEnabled(true); //设置适应Html5
		webSetting.setAppCachePath(getApplicationContext().getCacheDir().getAbsolutePath());//设置缓存路径
		webSetting.setAppCacheEnabled(true);
		webSetting.setBuiltInZoomControls(true);//设置缩放工具
		webSetting.setSupportZoom(true);
		webSetting.setUseWideViewPort(true);
		webSetting.setLoadWithOverviewMode(true);
		webview.setDownloadListener(new DownloadListener() {
			
			@Override
			public void onDownloadStart(String url, String userAgent,
					String contentDisposition, String mimetype, long contentLength) {
				// Only absolute http and https URLs are passed on; any other download URL is
				// ignored.
				if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {  
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));  
                }
				
			}
		});
		
		webview.setWebViewClient(new WebViewClient(){
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(url.equals("dranevo://goback")){
					finish();
				}
				if(url.equals("http://close/")){
					finish();
				}
				return false;
			}
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
				// jf takes precedence: when it equals "jf", the flag branch is skipped. This runs
				// after every finished page, including pages reached by links inside the WebView.
				if(jf.equals("jf")){
					accountId = getIntent().getStringExtra("accountId");
					// This branch needs getUser_2() to return a user, since getTokenServer() is
					// called on it directly.
					tokenServer = StringUtil.removeNull(getMyApplication().getUser_2().getTokenServer());
					// The account id and token are placed, as given, inside single-quoted
					// JavaScript string literals in the URL.
					webview.loadUrl("javascript:setAccountId('"+accountId+"', '" + tokenServer + "')");
				}else if(flag){
					contentId = getIntent().getStringExtra("contentId");
					accountId = getIntent().getStringExtra("accountId");
					webview.loadUrl("javascript:setAccountIdAndContentId('"+accountId+"','"+contentId+"')");
				}
			}
		});
		webview.loadUrl(loadUrl);
	}
	
	private void bindListener() {
		title_back_img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v){
				CardMsgViewActivity.this.finish();
			}
		});
		title_left_img.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Shares loadUrl, after passing it through removeNull, as the media of a UMImage,
				// then opens the share panel.
				mUMController.setShareMedia(new UMImage(CardMsgViewActivity.this, StringUtil.removeNull(loadUrl)));
				mUMController.openShare(CardMsgViewActivity.this, false);
			}
		});
	}
}
