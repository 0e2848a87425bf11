/*
 * Main tabbed screen. It keeps four fragments in one container and switches between them from
 * bottom radio buttons, while the Mall button opens its module through ModuleManager instead.
 * onCreate runs several steps in order: it shows a one-time tip, creates or recovers the
 * fragments, starts location updates, checks the app version, fires the config and unread-count
 * requests, binds the buttons, then handles any pending push or link jump. Tab jumps and red-dot
 * refreshes also arrive as VlifeEvent posts on EventBus, handled by onEventMainThread. Pressing
 * back twice within two seconds exits the whole process.
 */
package com.dranevo.env.activity;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.system.version.ApkUpdateUtils;
import com.travel.fragment.TravelMainFragment;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.bean.ApplyCard;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.RedPoint;
import com.dranevo.env.bean.StartImg;
import com.dranevo.env.bean.UpdateBean;
import com.dranevo.env.bluetooth.BlueToothUtil;
import com.dranevo.env.bluetooth.BlueToothWQUtil;
import com.dranevo.env.configs.UMConfig;
import com.dranevo.env.fragment.HomeFragment;
import com.dranevo.env.fragment.PcFragment;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.inspection.bean.PayWayConfig;
import com.dranevo.env.utils.ActivityManagerUtils;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.FileUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.ToastUtil;
import com.dranevo.env.utils.VlifeEvent;
import com.dranevo.env.utils.VlifeUtil;
import com.dranevo.env.volley.FastJsonUtil;
import com.dranevo.env.volley.ResultBean;
import com.dranevo.env.volley.service.RepositoryService;
import com.ralravel.fragment.FindFragment;
import com.zxinsight.Session;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Needed because the update dialog layout is inflated with a null parent in isUpdate.
 */
@SuppressLint("InflateParams")
public class SplashActivity extends AppCompatActivity implements BDLocationListener{
	/**
	 * Assigned to this in onCreate; the anonymous listeners and dialogs use it as their Context.
	 */
	Context context;
	@Bind(R.id.home_progressBar)
	ProgressBar home_progressBar;
	@Bind(R.id.sy_rb)
	RadioButton sy_rb;// 首页
	@Bind(R.id.zx_rb)
	RadioButton zx_rb;// 资讯
	@Bind(R.id.xyyp_rb)
	RadioButton xyyp_rb;// 商城
	@Bind(R.id.cyhd_rb)
	RadioButton cyhd_rb;// 互动
	@Bind(R.id.wd_rb)
	RadioButton wd_rb;// 我的
	/**
	 * First-run tip image, shown only while the "ishp" preference is still at its default of true.
	 */
	@Bind(R.id.hp_tip)
	ImageView hp_tip;
	// 首页
	HomeFragment home_fragment;
	// 互动
	com.ralravel.fragment.FindFragment find_fragment;
	// 我的
	PcFragment pc_fragment;
	// 资讯
	TravelMainFragment travelMainFragment;

	/**
	 * Red-dot badges on the tabs, made visible or hidden when a VlifeEvent with isUpdateRedPoint
	 * arrives.
	 */
	@Bind(R.id.wd_rp_v)
	View wd_rp_v;
	@Bind(R.id.xyyp_rp_v)
	View xyyp_rp_v;
	@Bind(R.id.cyhd_rp_v)
	View cyhd_rp_v;
	@Bind(R.id.zx_rp_v)
	View zx_rp_v;
	
	/**
	 * Request code used when opening LoginActivity from zx_rb; onActivityResult compares against
	 * it.
	 */
	final int QY_BACE_CODE = 99;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_new);
		context = this;
		ButterKnife.bind(this);
		// Registration pairs with the unregister call in onDestroy; until then, posted VlifeEvent
		// objects reach onEventMainThread.
		EventBus.getDefault().register(this);
		System.out.println("===================getAccountId===="+MyApplication.getAccountId());
		SharedPreferences setting = getSharedPreferences("wt", 0);
		Boolean user_first = setting.getBoolean("ishp", true);
		if (user_first) {// 第一次
			// The flag is written before the tip is shown, so the tip appears on one launch only,
			// even if the user never taps it.
			setting.edit().putBoolean("ishp", false).commit();
			hp_tip.setVisibility(View.VISIBLE);
			hp_tip.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					hp_tip.setVisibility(View.GONE);
				}
			});
		} else {
			hp_tip.setVisibility(View.GONE);
		}
		// initView must run before bindListener and the jump methods, because they pass these
		// fragment fields to switchContents.
		initView(savedInstanceState);
		// -----------location config ------------
		mLocationClient = new LocationClient(context);// 声明LocationClient类
		//--------------end location config------------------
		mLocationClient.registerLocationListener(this);// 注册监听函数
		//开启定位
		if (mLocationClient != null) {
			mLocationClient.start();
		}
		// isPush and isMlinkOrSplashImage run last, so any jump they trigger through homeJump
		// starts after the tabs and listeners are in place.
		isUpdate();// 检查更新
		initData();
		bindListener();
		isPush();
		isMlinkOrSplashImage();
	}

	/**
	 * EventBus calls this on the main thread for each posted VlifeEvent. The flags are checked one
	 * by one, so a single event can trigger several of these actions in order.
	 */
	public void onEventMainThread(VlifeEvent event){
		if(event.isJumpPc){
			// jumpPc is not run at once; it is posted to the main looper with a 100 ms delay.
			Handler handler = new Handler();
			handler.postDelayed(new Runnable() {
				@Override
				public void run() {
					jumpPc();
				}
			}, 100);
		}
		if(event.isJumpCyhd){
			jumpCyhd();
		}
		if(event.isJumpQy){
			jumpQy();
		}
		// This flag is posted by initData after the unread-count list is loaded into
		// MyApplication.rpList. Each badge follows findRedPointByModuleCd for its module code.
		if(event.isUpdateRedPoint){
			if(VlifeUtil.findRedPointByModuleCd("Information")){
				zx_rp_v.setVisibility(View.GONE);
			}else{
				zx_rp_v.setVisibility(View.GONE);//TODO:资讯消息隐藏
			}

			if(VlifeUtil.findRedPointByModuleCd("Mall")){
				xyyp_rp_v.setVisibility(View.VISIBLE);
			}else{
				xyyp_rp_v.setVisibility(View.GONE);
			}

			if(VlifeUtil.findRedPointByModuleCd("Revelation")){
				cyhd_rp_v.setVisibility(View.VISIBLE);
			}else{
				cyhd_rp_v.setVisibility(View.GONE);
			}

			if(VlifeUtil.findRedPointByModuleCd("Profile")){
				wd_rp_v.setVisibility(View.VISIBLE);
			}else{
				wd_rp_v.setVisibility(View.GONE);
			}
		}
	}
	/**
	 * 初始化页面
	 * @param savedInstanceState
	 */
	private void initView(Bundle savedInstanceState){
		// A null bundle means a fresh start: all four fragments are built and the home tab is
		// shown. On recreation the fragment manager has already restored the fragments, so they
		// are found by type rather than added a second time. Any type not found gets a new
		// instance; for example, if only HomeFragment and PcFragment come back, travelMainFragment
		// and find_fragment are created fresh.
		if (savedInstanceState == null) {
			home_fragment = new HomeFragment();
			travelMainFragment = new TravelMainFragment();
			find_fragment = new FindFragment();
			pc_fragment = new PcFragment();
			ModuleManager.switchContents(home_fragment, getSupportFragmentManager(), R.id.framelayout_holder, travelMainFragment, find_fragment, pc_fragment);
			sy_rb.setChecked(true);
		} else {
			// getFragments can return null here, hence the check before the loop.
			List<Fragment> list = getSupportFragmentManager().getFragments();
			if (list != null) {
				for (Fragment f : list) {
					if (f instanceof HomeFragment) {
						home_fragment = (HomeFragment) f;
					} else if (f instanceof TravelMainFragment) {
						travelMainFragment = (TravelMainFragment) f;
					} else if (f instanceof FindFragment) {
						find_fragment = (FindFragment) f;
					} else if (f instanceof PcFragment) {
						pc_fragment = (PcFragment) f;
					}
				}
			}
			if (home_fragment == null) home_fragment = new HomeFragment();
			if (travelMainFragment == null) travelMainFragment = new TravelMainFragment();
			if (find_fragment == null) find_fragment = new FindFragment();
			if (pc_fragment == null) pc_fragment = new PcFragment();
		}
	}
	/**
	 * Makes sure the vlife/photo folder exists under external storage; the result of mkdirs is not
	 * checked. It then starts the config requests and the unread-count request. On status "200"
	 * the count request fills rpList, calls listCmap, and posts the red-dot refresh event.
	 */
	private void initData() {
		// 创建vlife
		String vlifePath = Environment.getExternalStorageDirectory().getPath()
				+ "/vlife/photo/";
		File dir = new File(vlifePath);
		if (!dir.exists()) {
			dir.mkdirs();
		}
		getConfig();//获取配置参数
		RepositoryService.sysService.getMyUnreadPushMessageCnt(MyApplication.getTokenServer(), MyApplication.deviceToken, new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				ResultBean rb = JSON.parseObject(response,ResultBean.class);
				if(rb!=null && rb.status.equals("200")){
					MyApplication.rpList = JSON.parseArray(StringUtil.removeNull(rb.result), RedPoint.class);
					VlifeUtil.listCmap();
					VlifeEvent event = new VlifeEvent();
					event.isUpdateRedPoint = true;
					EventBus.getDefault().post(event);
				}
			}
		});
	}

	/**
	 * Each tab sets every button's checked state itself before switching content, so exactly one
	 * tab button ends up checked.
	 */
	private void bindListener() {
		sy_rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 首页
				sy_rb.setChecked(true);
				zx_rb.setChecked(false);
				xyyp_rb.setChecked(false);
				cyhd_rb.setChecked(false);
				wd_rb.setChecked(false);
				ModuleManager.switchContents(home_fragment,
						getSupportFragmentManager(), R.id.framelayout_holder, travelMainFragment, find_fragment,
						pc_fragment);
			}
		});
		zx_rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 资讯
				// This tab needs a logged-in user. Without one, LoginActivity is started for a
				// result with the isQy extra, and the tab is opened later in onActivityResult.
				if (MyApplication.user != null ) {//需要登录
					jumpQy();
				} else {
					Intent intent = new Intent(context,LoginActivity.class);
					intent.putExtra("isQy", true);
					startActivityForResult(intent, QY_BACE_CODE);
				}
			}
		});
		// The Mall button clears its red dot and opens the "Mall" module through homeJump. It does
		// not switch fragments, so the current fragment stays in the container.
		xyyp_rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 商城
				VlifeUtil.hideRedPoint("Mall");
				HomePageItem hpi = new HomePageItem();
				hpi.moduleCd = "Mall";
				ModuleManager.homeJump(hpi,context);
			}
		});
		cyhd_rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 互动
				jumpCyhd();
			}
		});
		wd_rb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {// 我的
				jumpPc();
			}
		});
	}

	/**
	 * Shared by the button click and by VlifeEvent.isJumpPc. It clears the "Profile" red dot,
	 * checks only wd_rb, and shows pc_fragment.
	 */
	private void jumpPc(){
		VlifeUtil.hideRedPoint("Profile");
		wd_rb.setChecked(true);
		sy_rb.setChecked(false);
		zx_rb.setChecked(false);
		xyyp_rb.setChecked(false);
		cyhd_rb.setChecked(false);
		ModuleManager.switchContents(pc_fragment,
				getSupportFragmentManager(), R.id.framelayout_holder, home_fragment, travelMainFragment, find_fragment);
	}
	/**
	 * Shared by the button click and by VlifeEvent.isJumpCyhd. It clears the "Revelation" red dot
	 * and shows find_fragment.
	 */
	private void jumpCyhd(){
		VlifeUtil.hideRedPoint("Revelation");
		cyhd_rb.setChecked(true);
		sy_rb.setChecked(false);
		zx_rb.setChecked(false);
		xyyp_rb.setChecked(false);
		wd_rb.setChecked(false);
		ModuleManager.switchContents(find_fragment, getSupportFragmentManager(), R.id.framelayout_holder, home_fragment, travelMainFragment, pc_fragment);
	}
	/**
	 * Shared by the logged-in click path, onActivityResult and VlifeEvent.isJumpQy. It shows
	 * travelMainFragment with only zx_rb checked.
	 */
	private void jumpQy(){
		VlifeUtil.hideRedPoint("Information");
		zx_rb.setChecked(true);
		sy_rb.setChecked(false);
		xyyp_rb.setChecked(false);
		cyhd_rb.setChecked(false);
		wd_rb.setChecked(false);
		ModuleManager.switchContents(travelMainFragment, getSupportFragmentManager(), R.id.framelayout_holder, home_fragment, find_fragment, pc_fragment);
		VlifeUtil.hideRedPoint("Information");
	}

	//-------------获取配置参数------------
		private void getConfig() {
			RepositoryService.sysService.getPropertiesByKey("SV_SHARE_ALLROAD", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						MyApplication.allroad = FastJsonUtil.getResult(response);
					}catch (Exception e){}
				}
			});
			RepositoryService.sysService.getPropertiesByKey("SV_SHARE_NEARBY", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						MyApplication.nearby = FastJsonUtil.getResult(response);
					}catch (Exception e){}
				}
			});
			RepositoryService.sysService.getPropertiesByKey("SV_SHARE_DETAIL", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						MyApplication.detail = FastJsonUtil.getResult(response);
					}catch (Exception e){}
				}
			});
			RepositoryService.sysService.getPropertiesByKey("AV_LK_TRAFTYPE", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						// The property value is a JSON array, parsed into a String array.
						MyApplication.cylk_type_arr = JSON.parseObject(FastJsonUtil.getResult(response),String[].class);
					}catch (Exception e){}
				}
			});
			RepositoryService.sysService.getPropertiesByKey("AV_ETC_RECHARGE_WAY_V2", new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					try {
						MyApplication.ishow = JSON.parseObject(FastJsonUtil.getResult(response),String[].class);
					}catch (Exception e){}
				}
			});
			// The result is parsed only when checkResultBean accepts the response; otherwise
			// applyCard is left unchanged.
			RepositoryService.etcService.getEtcApplyVechicleConfig(new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					ResultBean rb = JSON.parseObject(response,ResultBean.class);
					if(VlifeUtil.checkResultBean(rb)){
						MyApplication.applyCard = JSON.parseObject(rb.result,ApplyCard.class);
					}
				}
			});

	        RepositoryService.vhinspectService.getPayConfig(MyApplication.getTokenServer(), new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					ResultBean rb = JSON.parseObject(response,ResultBean.class);
					if(VlifeUtil.checkResultBean(rb)){
						MyApplication.pwConfig = JSON.parseObject(rb.result,PayWayConfig.class);
					}
				}
			});
			// The screen width and height, in that order, are sent so the server can return a
			// startup image sized for this device.
			int[] wh = DensityUtil.getDimension(context);
			RepositoryService.sysService.getAppStartupImgUrl(0, wh[0], wh[1], new Response.Listener<String>() {
				@SuppressLint("CommitPrefEdits")
				@Override
				public void onResponse(String response) {
					StartImg startImg = JSON.parseObject(FastJsonUtil.getResult(response),StartImg.class);
					// The image is downloaded only when its URL differs from SPLASH_PIC_URL.
					// getSplash blocks on network I/O, so it runs on a new thread. It writes
					// SPLASH_PIC_URL only after a complete download, so a failed download is tried
					// again on the next launch.
					if(startImg!=null){
						String url = getSharedPreferences("wt", 0).getString("SPLASH_PIC_URL", "");
						final String splashUrl = StringUtil.removeNull(startImg.imageUrl);
						if (!splashUrl.equals(url)) {
							new Thread(new Runnable() {
								@Override
								public void run() {
									getSplash(splashUrl);
								}
							}).start();
						}

						// The redirect is kept only when redirectType is 1. For any other type an
						// empty string is stored, which clears a redirect saved by an earlier
						// launch.
						String redirectContent = "";
						if(startImg.redirectType == 1){
							redirectContent = StringUtil.removeNull(startImg.redirectContent);
						}
						SharedPreferences.Editor editor = SplashActivity.this.getSharedPreferences("wt", 0).edit();
						editor.putString("SPURL", redirectContent);
						editor.putString("START_IMG_JSON",JSON.toJSONString(startImg));
						editor.commit();
					}else{
						try{
							String path = CommonConfig.BASE_FOLDER + "splash/splash.png";
							File file = new File(path);
							if (file.isFile()) {
								file.delete();
							}
						}catch (Exception e){}

					}
				}
			});
		}
	//-----------end获取配置参数-------------
	//----从登录页返回后进入资讯--------
		@Override
		protected void onActivityResult(int requestCode, int resultCode, Intent data) {
			// The tab opens only when the login screen returned data. Any other result unchecks
			// zx_rb, which the user's tap had already checked.
			if(requestCode == QY_BACE_CODE && data != null){
				jumpQy();
			}else{
				zx_rb.setChecked(false);
			}
		}
	//---------- 点击通知栏 跳到特定模块 -----
		@Override
		protected void onNewIntent(Intent intent) {
			// setIntent makes getIntent return the newest intent. isPush then handles a
			// notification tapped while this activity already exists.
			super.onNewIntent(intent);
			setIntent(intent);
			isPush();
		}

		/**
		 * Reads the notification state held in MyApplication.customMsg. The red dot for the
		 * message id is hidden only for push messages, not for browser ones. Both flags are
		 * cleared before the jump so the same message is not handled again.
		 */
		private void isPush() {
			if(MyApplication.customMsg.isPush || MyApplication.customMsg.isBrowser){
				//去掉红点
				if(MyApplication.customMsg.isPush){
					VlifeUtil.hideRedPointV2(MyApplication.customMsg.custom_app_mid);
				}
				MyApplication.customMsg.isPush = false;
				MyApplication.customMsg.isBrowser = false;
				HomePageItem hpi = new HomePageItem();
				hpi.moduleCd = StringUtil.removeNull(MyApplication.customMsg.custom_module_cd);
				hpi.refType = StringUtil.removeNull(MyApplication.customMsg.custom_ref_type);
				hpi.refId = StringUtil.removeNull(MyApplication.customMsg.custom_app_bid);
				ModuleManager.homeJump(hpi, context);
			}
		}

		/**
		 * Jumps to the item stored in MyApplication.hpi. isSplashImage is reset here so the jump
		 * happens once.
		 */
		private void isMlinkOrSplashImage(){
			if(MyApplication.customMsg.isMLink || MyApplication.isSplashImage){
				MyApplication.isSplashImage = false;
				ModuleManager.homeJump(MyApplication.hpi,context);
			}
		}
	//---------end 点击通知栏 跳到特定模块 -----
	// 检查更新
	Dialog updateDialog;
	/**
	 * Destination of the startup-image download; it is assigned inside getSplash.
	 */
	File file;

	/**
	 * Sends the current version string to the server. When needUpdate is set, it shows a dialog
	 * that cannot be cancelled by touch or back. The yes button starts a download through
	 * ApkUpdateUtils, unless external storage is not mounted. The no button dismisses the dialog,
	 * or, when isUpdate is set, shows a toast and calls exit after 2000 ms with the dialog still
	 * open.
	 */
	private void isUpdate() {
		RepositoryService.sysService.checkVersion(StringUtil.removeNull(MyApplication.version), new Response.Listener<String>() {
			@Override
			public void onResponse(String response) {
				final UpdateBean ub = JSON.parseObject(FastJsonUtil.getResult(response),UpdateBean.class);
				if(ub!=null && ub.needUpdate){
					String infuboStr = StringUtil.removeNull(ub.updateLog);
					View view = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
					updateDialog = new Dialog(context,R.style.BaseDialogStyle);
					updateDialog.setContentView(view);
					Window window = updateDialog.getWindow();
					WindowManager.LayoutParams lp = window.getAttributes();
					// 设置窗口的宽度
					lp.width = (int) (DensityUtil.getDimension(context)[0] * 0.8);
					window.setAttributes(lp);
					updateDialog.setCanceledOnTouchOutside(false);
					updateDialog.setCancelable(false);
					updateDialog.show();
					TextView info = (TextView) view.findViewById(R.id.info);
					info.setText(infuboStr);
					Button but_ok = (Button) view.findViewById(R.id.update_yes);
					but_ok.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							String info = "";
							if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
								info = "请检查您的SD卡是否有空间";
							} else {
								String  url = StringUtil.removeNull(ub.downloadUrl);
								ApkUpdateUtils.download(context,url, getResources().getString(R.string.app_name));
								info = "正在后台下载新的安装文件,完成后请在通知栏查看！";
							}
							updateDialog.dismiss();
							ToastUtil.showToast(context, info);
						}
					});

					Button but_no = (Button) view.findViewById(R.id.update_no);
					but_no.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							if(ub.isUpdate){
								ToastUtil.showToast(context, "此版本需要强制更新！不更新将无法时候后续功能！系统即将自动退出！");
								Handler handler = new Handler();
								handler.postDelayed(new Runnable() {
									@Override
									public void run() {
										exit();
									}
								}, 2000);
							}else{
								updateDialog.dismiss();
							}
						}
					});
				}
			}
		});
	}

	/**
	 * 获取启动图，保存至本地
	 * @param splashUrl
	 */
	public void getSplash(String splashUrl) {
		FileOutputStream fos = null;
		InputStream is = null;
		HttpURLConnection conn = null;
		boolean done = false;
		String lpath = CommonConfig.BASE_FOLDER + "splash/";
		FileUtil.getDir(lpath);
		file = new File(lpath, "splash.png");
		try {
			URL url = new URL(splashUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5 * 1000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				fos = new FileOutputStream(file);
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				is.close();
				fos.close();
				done = true;
				SharedPreferences.Editor editor = getSharedPreferences("wt", 0).edit();
				editor.putString("SPLASH_PIC_URL", splashUrl);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try { if (is != null) is.close(); } catch (Exception e) {}
			try { if (fos != null) fos.close(); } catch (Exception e) {}
			if (conn != null) conn.disconnect();
			// fos is non-null only once splash.png has been opened for writing. So a copy that
			// failed partway removes the partial file, while a non-200 reply never touches it.
			if (fos != null && !done) file.delete();
		}
	}
	
	/**
	 * State for the double-back exit: true means the next back press only warns the user.
	 */
	boolean isFirst = true;

	/**
	 * Each activity owns one Timer, cancelled in onDestroy. MyTask runs on the timer's own thread
	 * and resets isFirst after the window ends.
	 */
	Timer timer = new Timer();

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Key repeats are ignored. The first back press shows a toast and opens a 2000 ms window;
		// a second press inside that window calls exit. Other keys return false so normal handling
		// continues.
		if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
			if (isFirst) {
				isFirst = false;
				ToastUtil.showToast(context, "再次点击退出");
				timer.schedule(new MyTask(), 2000);
				return true;
			} else {
				exit();
			}
		}
		return false;
	}

	class MyTask extends TimerTask {

		@Override
		public void run() {
			isFirst = true;
		}
	}

	/**
	 * Closes both Bluetooth utilities on a separate thread, ignoring any errors. It then finishes
	 * every tracked activity and ends the process with System.exit(0).
	 */
	private void exit() {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					BlueToothWQUtil.closedSB();
					BlueToothUtil.closedSB();
				} catch (Exception e) {
				}
			}
		}).start();
		Session.onKillProcess();
		ActivityManagerUtils.getInstance().finishAllActivity();
		System.exit(0);
	}
	//-----------------------------location-----------
	LocationClient mLocationClient = null;
	/**
	 * 接收定位结果
	 */
	@Override
	public void onReceiveLocation(BDLocation bdLocation) {
		// Only GPS, network, offline, offline-network-fail and cache fixes are accepted. Any other
		// type returns early, leaving the stored coordinates unchanged.
		int locType = bdLocation.getLocType();
		if (locType != BDLocation.TypeGpsLocation && locType != BDLocation.TypeNetWorkLocation
				&& locType != BDLocation.TypeOffLineLocation
				&& locType != BDLocation.TypeOffLineLocationNetworkFail && locType != BDLocation.TypeCacheLocation) {
			return;
		}
		// The last accepted fix is kept in static fields of MyApplication for other screens to
		// read.
		MyApplication.lng = bdLocation.getLongitude();
		MyApplication.lat = bdLocation.getLatitude();
	}
	//-------------------------end location---------------------------
		@Override
		protected void onDestroy() {
			super.onDestroy();
			// This undoes the EventBus registration and the timer from creation, so neither keeps
			// calling into a destroyed activity.
			EventBus.getDefault().unregister(this);
			timer.cancel();
			//关闭定位
			if (mLocationClient != null) {
				mLocationClient.stop();
				mLocationClient.unRegisterLocationListener(this);
			}
		}

		@Override
		protected void onStart() {
			super.onStart();
			// Location updates start here and are stopped in onPause.
			UMConfig.isNeedRestart(context);
			//开启定位
			if (mLocationClient != null) {
				mLocationClient.start();
			}
		}

		@Override
		public void onResume() {
			super.onResume();
			// onResume and onPause are paired with the analytics agent's onResume and onPause
			// calls, so each visible period of this screen is reported.
			MobclickAgent.onResume(this);
		}

		@Override
		public void onPause() {
			super.onPause();
			MobclickAgent.onPause(this);
			//关闭定位
			if (mLocationClient != null) {
				mLocationClient.stop();
			}
		}
}
