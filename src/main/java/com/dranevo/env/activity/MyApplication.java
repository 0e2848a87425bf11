/*
 * Keeps process-wide state in static fields that other screens read and write directly: the
 * signed-in user, location, push device id, payment and route settings, media players and a shared
 * wait dialog. onCreate stores the instance, the version name and two Volley queues before
 * registering for push, so deviceToken stays null until that registration succeeds. A few location
 * and route values live on the instance instead and are reached through getInstance or a cast of
 * the application object. Lazy getters create the media players and the HTTP client on first use.
 */
package com.dranevo.env.activity;

import etc.obu.application.GoetcApp;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.media.MediaPlayer;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.route.DrivingRouteLine;
import com.dranevo.env.alipush.CustomMsg;
import com.dranevo.env.bean.ApplyCard;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.PaySelect;
import com.dranevo.env.bean.RedPoint;
import com.dranevo.env.bean.User;
import com.dranevo.env.inspection.bean.PayWayConfig;
import com.dranevo.env.maplk.utils.MapRouteHistory;
import com.dranevo.env.utils.StringUtil;
import com.ralravel.audio.AudioPlayerManager;

import java.util.List;

import org.apache.http.client.HttpClient;
import org.apache.http.config.RegistryBuilder;
import org.apache.http.conn.socket.ConnectionSocketFactory;
import org.apache.http.conn.socket.PlainConnectionSocketFactory;
import org.apache.http.impl.client.HttpClients;
import org.apache.http.impl.conn.PoolingHttpClientConnectionManager;

/**
 * 应用入口：保存全局的登录用户、位置、推送、请求队列等状态
 */
public class MyApplication extends GoetcApp {

	/**
	 * Set at the start of onCreate; getInstance returns null before that.
	 */
	private static MyApplication instance;

	public static User user;//登录用户，未登录为null
	public static String version;//版本名
	public static String deviceToken;//推送设备号
	public static double lat;//当前纬度
	public static double lng;//当前经度
	public static String localCity;//当前城市

	public static RequestQueue mQueue;//请求队列
	public static RequestQueue uQueue;//上传队列

	public static CustomMsg customMsg = new CustomMsg();//推送/链接消息
	public static HomePageItem hpi = new HomePageItem();//待跳转的模块
	public static boolean isPush = false;
	public static boolean isSplashImage = false;

	public static ApplyCard applyCard;//ETC申办配置
	public static PayWayConfig pwConfig;//支付方式配置
	public static List<PaySelect> paySelect;//支付方式
	public static String[] ishow;//显示的支付方式
	public static List<RedPoint> rpList;//小红点

	public static boolean nfcState = false;
	public static boolean rechargeState = false;
	public static String blue_obu_type = "";//蓝牙OBU类型 JY/WQ

	public static String allroad;//分享文案
	public static String nearby;
	public static String detail;
	public static String[] cylk_type_arr;//路况类型

	public static List<DrivingRouteLine> routeResults;//路线规划结果
	public static MapRouteHistory routeStart2End;//最近一次路线的起终点

	public static String KFQQ = "";//客服QQ

	public static MediaPlayer mediaPlayer;
	public static MediaPlayer replymediaPlayer;
	public static AudioPlayerManager playerManager;
	public static int mposition = -1;

	private static ProgressDialog progressDialog;

	private HttpClient httpClient;
	private String token;
	private MyLocationData myLocationData;
	private PoiInfo pointPoiInfo, roadStartPoiInfo, roadEndPoiInfo;
	private DrivingRouteLine routeLine_good, routeLine_fast, routeLine_short;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		try {
			PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
			// If the package lookup fails, version stays null.
			version = info.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		mQueue = Volley.newRequestQueue(this);
		uQueue = Volley.newRequestQueue(this);
		// Push registration starts after the queues exist; its result arrives later through the
		// callback.
		initCloudChannel(this);
	}

	/**
	 * 注册阿里云推送，成功后得到设备号
	 */
	private void initCloudChannel(Context applicationContext) {
		PushServiceFactory.init(applicationContext);
		final CloudPushService pushService = PushServiceFactory.getCloudPushService();
		pushService.register(applicationContext, new CommonCallback() {
			@Override
			public void onSuccess(String response) {
				// Only a successful registration sets the id; on failure it keeps its previous
				// value, which is null on first start.
				deviceToken = pushService.getDeviceId();
			}

			@Override
			public void onFailed(String errorCode, String errorMessage) {
			}
		});
	}

	/**
	 * 推送绑定账号
	 */
	public static void bindAliAccount(String account) {
		// Both outcomes are ignored, so callers get no sign of whether binding worked; unbinding
		// below behaves the same way.
		PushServiceFactory.getCloudPushService().bindAccount(account, new CommonCallback() {
			@Override
			public void onSuccess(String response) {
			}

			@Override
			public void onFailed(String errorCode, String errorMessage) {
			}
		});
	}

	/**
	 * 推送解绑账号
	 */
	public static void unBindAliAccount() {
		PushServiceFactory.getCloudPushService().unbindAccount(new CommonCallback() {
			@Override
			public void onSuccess(String response) {
			}

			@Override
			public void onFailed(String errorCode, String errorMessage) {
			}
		});
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public static String getTokenServer() {
		// Without a signed-in user, both this and getAccountId return an empty string, which
		// PublishedActivity sends as is.
		if (user == null) {
			return "";
		}
		return StringUtil.removeNull(user.tokenServer);
	}

	public static String getAccountId() {
		if (user == null) {
			return "";
		}
		return StringUtil.removeNull(user.account_id);
	}

	public static void showDialog(Context context) {
		showDialog(context, "加载中...");
	}

	/**
	 * 同一时间只显示一个等待框
	 */
	public static void showDialog(Context context, String msg) {
		// Dismissing first keeps one dialog on screen at a time; a second call replaces the first
		// dialog with a new one.
		hideDialog();
		try {
			// The context must be able to show a window, such as a running Activity. If show
			// throws, the error is printed and progressDialog still points at the dialog that
			// failed.
			progressDialog = new ProgressDialog(context);
			progressDialog.setMessage(msg);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.show();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public static void hideDialog() {
		try {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Cleared even when dismiss throws, so the next show starts fresh.
		progressDialog = null;
	}

	public static MediaPlayer getMediaPlayer() {
		// Created on the first request and shared after that; getReplyMediaPlayer keeps a separate
		// second player in the same way.
		if (mediaPlayer == null) {
			mediaPlayer = new MediaPlayer();
		}
		return mediaPlayer;
	}

	public static MediaPlayer getReplyMediaPlayer() {
		if (replymediaPlayer == null) {
			replymediaPlayer = new MediaPlayer();
		}
		return replymediaPlayer;
	}

	public HttpClient getHttpClient() {
		// Built on the first call. Only the http scheme is registered, so the pool has no socket
		// factory for https URLs.
		if (httpClient == null) {
			// 服务器地址为http，连接池可多线程共用
			httpClient = HttpClients.custom().setConnectionManager(new PoolingHttpClientConnectionManager(
					RegistryBuilder.<ConnectionSocketFactory>create()
							.register("http", PlainConnectionSocketFactory.getSocketFactory()).build())).build();
		}
		return httpClient;
	}

	/**
	 * Instance-style access to the static user; returns null when nobody is signed in.
	 */
	public User getUser_2() {
		return user;
	}

	public String getToken() {
		return token;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getLocalCity() {
		return localCity;
	}

	/**
	 * Writes the static field, so the city is shared by all callers rather than stored per
	 * instance.
	 */
	public void setLocalCity(String city) {
		localCity = city;
	}

	public MyLocationData getMyLocationData() {
		// Null until a location has been set; PublishedActivity checks this before reading
		// coordinates.
		return myLocationData;
	}

	public void setMyLocationData(MyLocationData myLocationData) {
		this.myLocationData = myLocationData;
	}

	public void setPointPoiInfo(PoiInfo pointPoiInfo) {
		this.pointPoiInfo = pointPoiInfo;
	}

	public PoiInfo getRoadStartPoiInfo() {
		return roadStartPoiInfo;
	}

	public void setRoadStartPoiInfo(PoiInfo roadStartPoiInfo) {
		this.roadStartPoiInfo = roadStartPoiInfo;
	}

	public PoiInfo getRoadEndPoiInfo() {
		return roadEndPoiInfo;
	}

	public void setRoadEndPoiInfo(PoiInfo roadEndPoiInfo) {
		this.roadEndPoiInfo = roadEndPoiInfo;
	}

	/**
	 * The three route getter and setter pairs each hold one line, for the good, fast and short
	 * options, and each set overwrites the previous line.
	 */
	public DrivingRouteLine getRouteLine_good() {
		return routeLine_good;
	}

	public void setRouteLine_good(DrivingRouteLine routeLine_good) {
		this.routeLine_good = routeLine_good;
	}

	public DrivingRouteLine getRouteLine_fast() {
		return routeLine_fast;
	}

	public void setRouteLine_fast(DrivingRouteLine routeLine_fast) {
		this.routeLine_fast = routeLine_fast;
	}

	public DrivingRouteLine getRouteLine_short() {
		return routeLine_short;
	}

	public void setRouteLine_short(DrivingRouteLine routeLine_short) {
		this.routeLine_short = routeLine_short;
	}
}
