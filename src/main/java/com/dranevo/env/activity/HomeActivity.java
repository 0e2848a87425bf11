/*
 * Runs the launch screen. It first fetches server addresses and stores them in static config; on
 * API 23+ it then asks for storage and location before calling init. init shows a cached or
 * bundled splash image and copies deep-link values into MyApplication.hpi. A first-time user is
 * sent to GuideActivity; otherwise the screen logs in, anonymously or with the stored token, and
 * counts down to SplashActivity. The timed exit (handler message 1), the skip label, the ad tap
 * and gohome either remove message 1 or check isFinishing, so the timed exit does not start
 * SplashActivity a second time.
 */
package com.dranevo.env.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.travel.config.InitLeanCloud;
import com.travel.config.TravelHttpClinetConfig;
import com.ralravel.leancloud.MessageHandler;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.alipush.PushUtil;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.StartImg;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.utils.FileUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.ralravel.config.ZingHttpClientConfig;
import com.ralravel.model.protobuf.composite.nano.AppConfiguration;
import com.ralravel.model.protobuf.response.nano.ZingResponse;
import com.ralravel.storge.AppConfigManagement;
import com.ralravel.storge.LocalProfileManagement;
import com.ralravel.utils.ZingFastJsonUtil;
import com.ralravel.utils.ZingSystemUtils;
import com.ralravel.utils.http.BaseSubscriber;
import com.ralravel.utils.http.HttpUtils;
import com.ralravel.utils.http.RestClient;
import com.zxinsight.MLink;
import com.zxinsight.MWConfiguration;
import com.zxinsight.MagicWindowSDK;
import com.zxinsight.mlink.MLinkCallback;
import com.zxinsight.mlink.YYBCallback;

import java.io.File;
import java.util.Map;

import okhttp3.ResponseBody;

public class HomeActivity extends BaseActivity{

	@Bind(R.id.splash) ImageView splash;
	@Bind(R.id.pass) TextView pass;
	Context context;
	/**
	 * Created only on the non-first-run path of initData, so it stays null after a first launch;
	 * the skip handler checks for that.
	 */
	TimeCount time ;
	/**
	 * Read from the "phoneNumber" preference. Empty selects anonymous login; any other value is
	 * sent as the login token.
	 */
	String tokenServer = "";
	/**
	 * Countdown length in ms. initView cuts it to 2000 when no cached splash image is usable, so
	 * initView must run before initData builds the timer from it.
	 */
	long millisInFuture = 5000;
	long countDownInterval = 1000;
	final String TAG = "HomeActivity";

	@SuppressLint("HandlerLeak")
	private Handler  mandler = new Handler() {
		public void dispatchMessage(Message msg) {
			switch (msg.what) {
				case 0://显示跳过
					pass.setVisibility(View.VISIBLE);
					break;
				case 1://进入主页
					// A skip or ad tap may have left already, before the login answer posted this.
					if (isFinishing()) {
						break;
					}
					Intent intent = new Intent(context,SplashActivity.class);
					startActivity(intent);
					finish();
					break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_splash);
		ButterKnife.bind(this);
		context = this;

		// An activity that is not its task's root closes at once, without fetching addresses or
		// running init.
		if (!this.isTaskRoot()) {
			finish();
		}else {
			HttpClientConfig.setRelease();
			// Everything after this point, including init(), runs only once the address response
			// passes checkResultBean. Without that answer no server is known, so the screen says so
			// and closes.
			RepositoryService.sysService.getVlifeAddress(StringUtil.removeNull(MyApplication.version), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					ResultBean rb = JSON.parseObject(response, ResultBean.class);
					if (VlifeUtil.checkResultBean(rb)) {
						// The result is a JSON object of service roots. Each of the three keys is
						// optional, and a missing key leaves the earlier static value unchanged.
						Map<String, String> map = JSON.parseObject(rb.result, Map.class);
						if (map.containsKey("vlife-api")) {
							String path = map.get("vlife-api");
							// Example: a vlife-api value P gives SERVER_URL P/services/, deposit
							// P/deposit/cxfw and recharge P/recharge/cxfw. RepositoryService.init
							// is called after all three are assigned.
							HttpClientConfig.SERVER_URL = path + "/services/";
							HttpClientConfig.SERVER_URL_CZ = path + "/deposit/cxfw";
							HttpClientConfig.SERVER_URL_YL = path + "/recharge/cxfw";
							RepositoryService.init();
						}

						if (map.containsKey("vlife-zing")) {
							String zing_path = map.get("vlife-zing");
							TravelHttpClinetConfig.ZING_SERVER_URL = zing_path + "/services/";
							ZingHttpClientConfig.SERVER_URL = TravelHttpClinetConfig.ZING_SERVER_URL;
						}

						if (map.containsKey("vlife-trip")) {
							String trip_path = map.get("vlife-trip");
							TravelHttpClinetConfig.SERVER_URL = trip_path + "/services/";
							// Each rule page URL is built from the trip SERVER_URL set on the line
							// above, so that assignment has to come first.
							TravelHttpClinetConfig.rule_certificate = TravelHttpClinetConfig.SERVER_URL + "rule/certificate";
							TravelHttpClinetConfig.rule_guide = TravelHttpClinetConfig.SERVER_URL + "rule/guide";
							TravelHttpClinetConfig.rule_oilcardExchange = TravelHttpClinetConfig.SERVER_URL + "rule/oilcardExchange";
							TravelHttpClinetConfig.rule_oilcardReward = TravelHttpClinetConfig.SERVER_URL + "rule/oilcardReward";
							TravelHttpClinetConfig.rule_pkwin = TravelHttpClinetConfig.SERVER_URL + "rule/pkwin";
							TravelHttpClinetConfig.rule_wallet = TravelHttpClinetConfig.SERVER_URL + "rule/wallet";
						}

						// On API 23+, init waits for permissionSuccess with request code 0; on
						// older versions it runs at once.
						if (Build.VERSION.SDK_INT >= 23) {
							requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.ACCESS_FINE_LOCATION}, 0);
						} else {
							init();
						}
					} else {
						ToastUtil.showToast(HomeActivity.this, "加载失败，请稍后重试");
						finish();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					ToastUtil.showToast(HomeActivity.this, "加载失败，请稍后重试");
					finish();
				}
			});
		}
	}

	@Override
	public void permissionSuccess(int requestCode) {
		super.permissionSuccess(requestCode);
		switch (requestCode){
			case 0://访问手机存储
				// Request code 0 is the storage and location request made in onCreate.
				init();
				break;

		}
	}

	private void init() {
		// Creates the splash cache folder and ignores any failure. If the folder is missing,
		// initView finds no file and uses the bundled image.
		try{
			FileUtil.getDir(CommonConfig.BASE_FOLDER+ "splash/");
		}catch (Exception e){

		}
		initTableRedPoint();
		initView();
		initMagic();
		initData();
		bindListner();
		zingInitConfig();
	}

	/**
	 *  初始化MagicWindow
	 */
	private void initMagic(){
		MWConfiguration config = new MWConfiguration(this);
		config.setDebugModel(false)
				.setPageTrackWithFragment(true)
				.setSharePlatform(0);
		MagicWindowSDK.initSDK(config);
		mwRegister();
		Uri uri = getIntent().getData();
		// A launch URI carries routing values as query parameters. Each one is copied into
		// MyApplication.hpi and isMLink is set to true.
		if(null != uri){
			MyApplication.hpi.moduleCd=StringUtil.removeNull(uri.getQueryParameter("moduleCd"));
			MyApplication.hpi.refType=StringUtil.removeNull(uri.getQueryParameter("refType"));
			MyApplication.hpi.refId=StringUtil.removeNull(uri.getQueryParameter("refId"));
			MyApplication.hpi.activityCd=StringUtil.removeNull(uri.getQueryParameter("activityCd"));
			MyApplication.hpi.inviteCode=StringUtil.removeNull(uri.getQueryParameter("inviteCode"));
			MyApplication.customMsg.isMLink=true;
		}else{
			//检查应用宝
			MLink.getInstance(this).checkYYB(context, new YYBCallback() {
				@Override
				public void onFailed(final Context cxt) {

				}
			});
		}
	}

    /**
     *  注册MLink路由
     */
    private void mwRegister() {
        MLink mLink = MagicWindowSDK.getMLink();
        //默认处理
        mLink.registerDefault(new MLinkCallback() {
            @Override
            public void execute(Map<String, String> map, Uri uri, Context context) {
				if(map!=null){
                	if(map.containsKey("moduleCd")){
                		MyApplication.hpi.moduleCd=StringUtil.removeNull(map.get("moduleCd"));
					}
					if(map.containsKey("refType")){
						MyApplication.hpi.refType=StringUtil.removeNull(map.get("refType"));
					}
					if(map.containsKey("refId")){
						MyApplication.hpi.refId=StringUtil.removeNull(map.get("refId"));
					}
					if(map.containsKey("activityCd")){
						MyApplication.hpi.activityCd=StringUtil.removeNull(map.get("activityCd"));
					}
					if(map.containsKey("inviteCode")){
						MyApplication.hpi.inviteCode=StringUtil.removeNull(map.get("inviteCode"));
					}
					MyApplication.customMsg.isMLink=true;
				}
            }
        });
        // deferredRouter is called after registerDefault, so the default callback is already in
        // place when it runs.
        mLink.deferredRouter();
    }

	/**
	 * 清除小红点
	 */
	private void initTableRedPoint() {
		String manufacturer = StringUtil.removeNull(android.os.Build.MANUFACTURER);
		// Exact, case-sensitive match on the manufacturer string. On matching devices the launcher
		// badge count is set to 0.
		if(manufacturer.equals("HUAWEI")){
			PushUtil.setHuaWeiTableRedPoint(context,0);
		}
	}

	/**
	 * 获取splash
	 */
	private void initView() {
		try {
			String path = CommonConfig.BASE_FOLDER + "splash/" + "splash.png";
			File f = new File(path);
			// When the cached splash.png exists, it is shown with the full 5000 ms countdown and
			// the skip label is left as it is.
			if (f.exists()) {
				Bitmap bm = BitmapFactory.decodeFile(path);
				splash.setImageBitmap(bm);
			} else {
				// With no cached image, the skip label is hidden, the countdown drops to 2000 ms
				// and the bundled drawable is shown. A decode or file error takes the same path.
				pass.setVisibility(View.GONE);
				millisInFuture = 2000;
				splash.setImageResource(R.drawable.splash);
			}
		}catch (Exception e){
			pass.setVisibility(View.GONE);
			millisInFuture = 2000;
			splash.setImageResource(R.drawable.splash);
		}
	}

	/**
	 * 获取添加数据
	 */
	private void initData() {
		SharedPreferences setting = getSharedPreferences("wt", 0);
		Boolean user_first = setting.getBoolean("ISFRIST", true);
		if (user_first) {// 第一次
			// The flag is committed before leaving for GuideActivity, so the next launch takes the
			// login path. This run starts no timer and no login.
			setting.edit().putBoolean("ISFRIST", false).commit();
			Intent intent = new Intent(context, GuideActivity.class);
			startActivity(intent);
			finish();
		} else {
			// Example: with 5000 ms and a 1000 ms interval the label counts down and message 1
			// fires at 4000 ms; with 2000 ms it fires at 1000 ms.
			time = new TimeCount(millisInFuture, countDownInterval);
			tokenServer = getSharedPreferences("wt", 0).getString("phoneNumber", "");
			if (tokenServer.equals("")) {// 第一次
				/**
				 * 自动登陆机制
				 */
				RepositoryService.sysService.AccountAnonymousLogin(StringUtil.removeNull(MyApplication.deviceToken), new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						// A push launch (isPush) skips the countdown and leaves at once. Otherwise
						// the skip label is shown, message 1 is posted and the label timer starts.
						if(MyApplication.customMsg.isPush){
							gohome();
						}else {
							pass.setVisibility(View.VISIBLE);
							mandler.sendMessageDelayed(mandler.obtainMessage(1), millisInFuture-1000);
							time.start();//开始计时
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if(MyApplication.customMsg.isPush){
							gohome();
						}else {
							pass.setVisibility(View.VISIBLE);
							mandler.sendMessageDelayed(mandler.obtainMessage(1), millisInFuture-1000);
							time.start();//开始计时
						}
					}
				});
			} else {
				/**
				 * 自动登陆机制
				 */
				RepositoryService.sysService.AccountLogin("", StringUtil.removeNull(MyApplication.deviceToken), tokenServer,"", new Response.Listener<String>() {
					@Override
					public void onResponse(String response) {
						ResultBean rb = JSON.parseObject(response, ResultBean.class);
						if (rb.status.equals("200")){
							User	user = JSON.parseObject(rb.result, User.class);
							if (!StringUtil.removeNull(user.phoneNumber).equals("")){
								MyApplication.user = user;
								SharedPreferences.Editor editor = getSharedPreferences("wt", 0).edit();
								editor.putString("phoneNumber", user.tokenServer).commit();
								MyApplication.bindAliAccount(
										StringUtil.removeNull(user.account_id));
							}
						}

						// Same continuation as the anonymous path, whatever the login result was.
						if(MyApplication.customMsg.isPush){
							gohome();
						}else {
							pass.setVisibility(View.VISIBLE);
							mandler.sendMessageDelayed(mandler.obtainMessage(1), millisInFuture-1000);
							time.start();//开始计时
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						if(MyApplication.customMsg.isPush){
							gohome();
						}else {
							pass.setVisibility(View.VISIBLE);
							mandler.sendMessageDelayed(mandler.obtainMessage(1), millisInFuture-1000);
							time.start();//开始计时
						}
					}
				});
			}
		}
	}

	/**
	 * 绑定函数
	 */
	private void bindListner() {
		splash.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap does something only when an ad description is stored under
				// START_IMG_JSON; with none stored, taps on the image are ignored.
				String START_IMG_JSON = getSharedPreferences("wt", 0).getString("START_IMG_JSON", "");
				if(!START_IMG_JSON.equals("")){
					// Removing message 1 keeps the timed exit from starting SplashActivity again
					// after this tap has started it.
					mandler.removeMessages(1);//移除 广告
					StartImg si = JSON.parseObject(START_IMG_JSON,StartImg.class);
					// The ad's module, ref fields and redirect URL are placed in MyApplication,
					// with isSplashImage set, before SplashActivity starts.
					MyApplication.isSplashImage=true;
					MyApplication.hpi.moduleCd=si.moduleCd;
					MyApplication.hpi.refType=si.refType;
					MyApplication.hpi.refId=si.refId;
					MyApplication.hpi.h5Url=si.redirectContent;
					Intent intent = new Intent(context,SplashActivity.class);
					startActivity(intent);
					finish();
				}
			}
		});

		pass.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clears the pending timed exit and stops the countdown. time is null after the
				// first-run path, and any error from cancel is swallowed.
				mandler.removeMessages(1);//移除 广告
				try{
					if (time!=null)
						time.cancel();//停止计时
				}catch(Exception e){}

				Intent intent = new Intent(context,SplashActivity.class);
				startActivity(intent);
				finish();
			}
		});
	}

	// 计时器
	class TimeCount extends CountDownTimer {
		public TimeCount(long millisInFuture, long countDownInterval) {
			super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		}

		/**
		 * Empty because the timer only drives the label; leaving the screen is done by handler
		 * message 1.
		 */
		@Override
		public void onFinish() {// 计时完毕时触发
		}

		@Override
		public void onTick(long millisUntilFinished) {// 计时过程显示
			// Shows whole seconds left by integer division, for example 3999 ms reads 3秒 跳过.
			pass.setText(millisUntilFinished / 1000 + "秒 跳过");
		}
	}

	private void gohome() {
		// Prevents a second start when skip or the ad tap has already finished this activity
		// before the login answer arrived.
		if (isFinishing()) {
			return;
		}
		Intent intent = new Intent(context,SplashActivity.class);
		startActivity(intent);
		finish();
	}
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press (repeat count 0) is consumed, so back cannot leave the launch
		// screen. Every other key returns false without calling super.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0) {
			return true;

		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Analytics page "Splash" starts here and ends in onPause.
		MobclickAgent.onPageStart("Splash");
		MobclickAgent.onResume(this);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("Splash");
		MobclickAgent.onPause(this);
	}

	/**
	 * zing配置获取
	 */
	private void zingInitConfig(){
		// Fresco is initialised at the end of init, before the config request is sent.
		Fresco.initialize(this);
		HttpUtils.execute(RestClient.getApiService2(0).getAppConfig(), new BaseSubscriber<ResponseBody>(this,false) {
			@Override
			public void onError(Throwable e) {
				super.onError(e);
			}

			@Override
			public void onNext(ResponseBody body) {
				ZingResponse zingResponse = ZingFastJsonUtil.getDataForByte(body);
				// For code 0 with a config, the config is stored first because the LeanCloud id
				// and key are read back from AppConfigManagement; the app version is then
				// recorded. A non-zero code shows the server's error text, and a null parse result
				// does nothing.
				if (zingResponse!=null&&zingResponse.getCode()==0) {
					if (zingResponse.config!=null){
						AppConfiguration appConfiguration = zingResponse.config;
						AppConfigManagement.getInstance().update(appConfiguration);
						new InitLeanCloud(new MessageHandler()).initLC(AppConfigManagement.getInstance().getLeanCloudAppId(),
								AppConfigManagement.getInstance().getLeanCloudAppKey());
						int version= ZingSystemUtils.getVersion(HomeActivity.this);
						LocalProfileManagement.getInstance().recordLocalVersion(version);
					}
				}else if (zingResponse!=null){
					ToastUtil.showToast(HomeActivity.this,zingResponse.getError());
				}
			}
		});
	}
}
