/*
 * Runs the home screen: a title bar, three shortcut buttons, a grid of feature entries and a
 * slideshow. Clicking an entry opens another activity, and the login-gated entries send users with
 * no logged-in user to LoginActivity instead. onCreate builds the views, the grid items and the
 * listeners in that order. It then either routes a pending push message or checks for an app
 * update, and in both cases starts background fetches for the carousel and the app configuration.
 * Each fetch pairs a call method with a _callback method on an anonymous object that is handed to
 * MyAsyncTask by name, and the callback reads the call's result from p_result. The config callback
 * can chain a splash-image download, and while the screen is resumed a handler re-runs a spoken
 * broadcast fetch every two minutes.
 */
package com.dranevo.env.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dranevo.env.activity.AddFactActivity;
import com.umeng.analytics.MobclickAgent;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.AppConfig;
import com.dranevo.env.bean.BroadCast;
import com.dranevo.env.bean.Carousel;
import com.dranevo.env.bean.GridItemBean;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.custom.CMenu;
import com.dranevo.env.custom.CustomTTS;
import com.dranevo.env.custom.SlideShowView;
import com.dranevo.env.gslk.activity.ETMainActivity;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.pf.activity.ProfessionalFactTabActivity;
import com.dranevo.env.recharge.SelectRechargeTypeActivity;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.utils.DensityUtil;
import com.dranevo.env.utils.FileUtil;
import com.dranevo.env.utils.PushUtil;
import com.dranevo.env.utils.StringUtil;
import com.dranevo.env.utils.UpdateUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面
 * 
 */
public class HomeNewActivity extends BaseActivity {

	// 标题
	private TextView title_View;
	// 返回键
	private ImageView title_back_img;

	private ImageView title_left_img;
	private GridView menu_gridview;

	/**
	 * Grid model read by the adapter built in initItems; it is filled once there and not changed
	 * afterwards, so the adapter's count stays at 12.
	 */
	private List<GridItemBean> itemList;

	private CMenu home_t_cz, home_t_bl, home_t_fj;

	// 声明对象
	private CustomTTS mCustomTTS;

	/**
	 * Drives the repeating broadcast runnable; it is posted in onResume and cleared in onPause and
	 * in stop.
	 */
	Handler handler = new Handler();

	private SlideShowView slideShowView;
	/**
	 * Target of the splash download, assigned each time getSplash runs.
	 */
	private File file;
	/**
	 * Startup image id from the latest config. It is set in objConfig's callback before objSplash
	 * starts, and getSplash writes it to SPLASH_TAG only after a successful download.
	 */
	private int splashId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home);
		// initView must run first, because initItems, initOther and bindListener all use the views
		// it looks up.
		initView();
		initItems();
		initOther();
		bindListener();
		// MyApplication.isPush is a static flag; clearing it before routing means a later creation
		// of this screen goes through the update check instead.
		if (MyApplication.isPush) {
			MyApplication.isPush = false;
			String customContent = StringUtil.removeNull(getIntent()
					.getStringExtra("customContent"));
			// Empty content skips parsing and opens the message list with bid "0"; a parse failure
			// or a missing key falls into the catch and does the same.
			if (!customContent.equals("")) {
				try {
					JSONObject json = new JSONObject(customContent);
					String custom_app_category = json
							.getString("custom_app_category");
					String custom_app_bid = json.getString("custom_app_bid");
					// PushUtil maps the category to the activity class to open; the bid and a
					// push=true flag are passed along as extras.
					Class<?> clazz = PushUtil
							.getPushIntent(custom_app_category);
					Intent intent = new Intent(HomeNewActivity.this, clazz);
					intent.putExtra("custom_app_bid", custom_app_bid);
					intent.putExtra("push", true);
					startActivity(intent);
				} catch (JSONException e) {
					e.printStackTrace();
					Intent intent = new Intent(HomeNewActivity.this,
							PushMsgListActivity.class);
					intent.putExtra("custom_app_bid", "0");
					startActivity(intent);
				}
			} else {
				Intent intent = new Intent(HomeNewActivity.this,
						PushMsgListActivity.class);
				intent.putExtra("custom_app_bid", "0");
				startActivity(intent);
			}
		} else {
			// The update check runs only when the screen was not opened from a push.
			checkUpdate();
		}
		// Both fetches start on every creation, push or not; their results arrive in the objects'
		// _callback methods.
		new MyAsyncTask(objCarousel, "call", "_callback").execute();
		new MyAsyncTask(objConfig, "call", "_callback").execute();
	}

	/**
	 * 初始化布局元素
	 */
	private void initView() {
		// 初始化TTS对象
		mCustomTTS = new CustomTTS(HomeNewActivity.this);

		title_back_img = (ImageView) findViewById(R.id.title_back_img);
		title_back_img.setImageResource(R.drawable.login1);

		title_left_img = (ImageView) findViewById(R.id.title_left_img);
		title_left_img.setVisibility(View.VISIBLE);
		title_left_img.setImageResource(R.drawable.icon_message_nomal);

		title_View = (TextView) findViewById(R.id.title_text);
		menu_gridview = (GridView) findViewById(R.id.menu_gv);
		home_t_cz = (CMenu) findViewById(R.id.home_t_cz);
		home_t_bl = (CMenu) findViewById(R.id.home_t_bl);
		home_t_fj = (CMenu) findViewById(R.id.home_t_fj);
		slideShowView = (SlideShowView) findViewById(R.id.home_slideshow);
	}

	/**
	 * 加载布局数据
	 */
	private void initOther() {
		title_View.setText("行云天下");
		home_t_cz.setButtonImageResource(R.drawable.sy_icon_etcchongzhi);
		home_t_cz.setTextViewText("充值");
		home_t_bl.setButtonImageResource(R.drawable.sy_icon_dudian);
		home_t_bl.setTextViewText("堵点");
		home_t_bl.status = true;
		home_t_fj.setButtonImageResource(R.drawable.sy_icon_fact);
		home_t_fj.setTextViewText("爆料");
	}

	/**
	 * 重写onKeyDown
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returns false without calling super, so none of Activity's default handling in onKeyDown
		// runs for any key.
		return false;
	}

	/**
	 * 初始化监听器
	 */
	private void bindListener() {
		title_back_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeNewActivity.this,
						PersonalCenterActivity.class);
				startActivity(intent);
			}
		});
		title_left_img.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeNewActivity.this,
						PushMsgListActivity.class);
				startActivity(intent);
			}
		});

		// 充值、堵点、爆料
		home_t_cz.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Recharge needs a logged-in user; without one the login screen opens instead.
				if (getMyApplication().getUser_2() != null) {
					// 有
					Intent intent = new Intent(HomeNewActivity.this,
							SelectRechargeTypeActivity.class);
					startActivity(intent);
				} else {
					// 无
					Intent intent = new Intent(HomeNewActivity.this,
							LoginActivity.class);
					startActivity(intent);				}
			}
		});
		home_t_bl.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(HomeNewActivity.this,
						ETComPlugPointActivity.class);
				startActivity(intent);
			}
		});
		home_t_fj.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only users with isSbry get the professional tab; all others, including
				// logged-out users, go to AddFactActivity.
				if (getMyApplication().getUser_2() != null) {
					// 有
					if (getMyApplication().getUser_2().isSbry()) {
						Intent intent = new Intent(HomeNewActivity.this,
								ProfessionalFactTabActivity.class);
						startActivity(intent);
					} else {
						Intent intent = new Intent(HomeNewActivity.this,
								AddFactActivity.class);
						startActivity(intent);
					}
				} else {
					// 无
					Intent intent = new Intent(HomeNewActivity.this,
							AddFactActivity.class);
					startActivity(intent);				}
			}
		});
	}

	/**
	 * 初始化主界面Item
	 */
	private void initItems() {
		// Eight feature entries, one "more" placeholder and three fillers are built in display
		// order; the list order is the grid order.
		itemList = new ArrayList<GridItemBean>();
		GridItemBean home_etc = new GridItemBean();
		home_etc.setImgId(R.drawable.home_etc);
		home_etc.setMenuName("我的ETC");
		home_etc.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						MyetcActivity.class);
				startActivity(intent);
			}
		});
		itemList.add(home_etc);

		GridItemBean home_gslk = new GridItemBean();
		home_gslk.setImgId(R.drawable.home_gslk);
		home_gslk.setMenuName("高速路况");
		home_gslk.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						ETMainActivity.class);
				startActivity(intent);
			}
		});
		itemList.add(home_gslk);

		GridItemBean home_lkdt = new GridItemBean();
		home_lkdt.setImgId(R.drawable.home_lkdt);
		home_lkdt.setMenuName("路况地图");
		home_lkdt.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						MapActivity.class);
				startActivity(intent);
			}
		});
		itemList.add(home_lkdt);

		GridItemBean home_lkbl = new GridItemBean();
		home_lkbl.setImgId(R.drawable.home_cybl);
		home_lkbl.setMenuName("车友路况");
		home_lkbl.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						FactListActivity.class);
				startActivity(intent);
			}
		});
		itemList.add(home_lkbl);

		GridItemBean home_jy = new GridItemBean();
		home_jy.setImgId(R.drawable.sy_icon_jiuyuan);
		home_jy.setMenuName("救援");
		home_jy.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						HelpPhoneActivity.class);
				startActivity(intent);
			}
		});
		itemList.add(home_jy);
		GridItemBean home_czx = new GridItemBean();
		home_czx.setImgId(R.drawable.sy_icon_zx);
		home_czx.setMenuName("资讯");
		home_czx.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						DranevoInformationActivity.class);
				startActivity(intent);
			}
		});
		itemList.add(home_czx);
		GridItemBean home_jfsc = new GridItemBean();
		home_jfsc.setImgId(R.drawable.sy_icon_mall);
		home_jfsc.setMenuName("积分商城");
		home_jfsc.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				if (getMyApplication().getUser_2() != null) {
					String accountId = "";
					// Any exception while reading the account id falls back to an empty string, so
					// the mall still opens.
					try {
						accountId = getMyApplication().getUser_2()
								.getAccount_id();
					} catch (Exception e) {
						accountId = "";
					}
					Intent m = new Intent(HomeNewActivity.this,
							CardMsgViewActivity.class);
					// MALL_URL is a static that objConfig's callback overwrites with the server's
					// integral URL, so the page opened depends on whether that fetch has finished.
					m.putExtra("url", HttpClientConfig.MALL_URL);
					m.putExtra("title", "积分商城");
					m.putExtra("accountId", accountId);
					m.putExtra("flag", true);
					m.putExtra("jf", "jf");
					startActivity(m);
				} else {
					Intent intent = new Intent(HomeNewActivity.this,
							LoginActivity.class);
					startActivity(intent);
				}
			}
		});
		itemList.add(home_jfsc);
		GridItemBean home_yjfk = new GridItemBean();
		home_yjfk.setImgId(R.drawable.sy_icon_yjfk);
		home_yjfk.setMenuName("意见反馈");
		home_yjfk.setListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(HomeNewActivity.this,
						HelpAndFeedbackTabActivity.class);
				intent.putExtra("ishome", true);
				startActivity(intent);
			}
		});
		itemList.add(home_yjfk);
		// 加号
		GridItemBean home_add = new GridItemBean();
		home_add.setImgId(R.drawable.home_add);
		home_add.setMenuName("");
		home_add.setIsTitleShow(View.GONE);
		home_add.setListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				Toast.makeText(HomeNewActivity.this, "更多功能，敬请期待!",
						Toast.LENGTH_SHORT).show();
			}
		});
		itemList.add(home_add);
		// 仅用于填充空白布局
		GridItemBean home_blabk = new GridItemBean();
		home_blabk.setImgId(R.drawable.home_add);
		home_blabk.setMenuName("");
		home_blabk.setIsTitleShow(View.GONE);
		home_blabk.setIsImgShow(View.GONE);
		// The same filler bean is added three times, bringing the list to 12 entries; no listener
		// is set on it, and both its image and its title are hidden.
		itemList.add(home_blabk);
		itemList.add(home_blabk);
		itemList.add(home_blabk);
		menu_gridview.setAdapter(new BaseAdapter() {
			@Override
			public int getCount() {
				return itemList.size();
			}

			@Override
			public Object getItem(int position) {
				return itemList.get(position);
			}

			@Override
			public long getItemId(int position) {
				return position;
			}

			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// Cells are recycled, so a view is inflated only when none is offered for reuse.
				if (convertView == null) {
					convertView = LayoutInflater.from(HomeNewActivity.this).inflate(
							R.layout.view_home_item_vertical, parent, false);
				}
				GridItemBean item = itemList.get(position);
				ImageView item_icon_img = (ImageView) convertView.findViewById(R.id.item_icon_img);
				item_icon_img.setImageResource(item.getImgId());
				// Visibility and listener are set on every bind, so a recycled cell that last
				// showed a filler does not keep its hidden state when it shows a real entry, and
				// vice versa.
				item_icon_img.setVisibility(item.getIsImgShow());
				TextView item_name_text = (TextView) convertView.findViewById(R.id.item_name_text);
				item_name_text.setText(item.getMenuName());
				item_name_text.setVisibility(item.getIsTitleShow());
				convertView.setOnClickListener(item.getListener());
				return convertView;
			}
		});
	}

	/**
	 * 请求语音广播
	 */
	private Object objFun = new Object() {

		public List<BroadCast> call(String str) {
			// Reads the token and the current location through MyApplication and asks the service
			// for broadcasts; the "20" argument is passed as is.
			String token = StringUtil.removeNull(getMyApplication().getToken());
			String lng = StringUtil.removeNull(getMyApplication()
					.getMyLocationData().longitude);
			String lat = StringUtil.removeNull(getMyApplication()
					.getMyLocationData().latitude);
			List<BroadCast> broadCasts = getService().broadcast(token, lng,
					lat, "20");
			return broadCasts;

		}

		public void _callback(String str) {
			@SuppressWarnings("unchecked")
			List<BroadCast> broadCasts = (List<BroadCast>) p_result;
			// 判断如果该条广播中存在消息则进行播报
			if (broadCasts != null && broadCasts.size() > 0) {
				// Only the first broadcast is spoken; the rest are ignored.
				mCustomTTS.speek(broadCasts.get(0).getContent());
			}
		}
	};

	private Object objCarousel = new Object() {

		public List<Carousel> call(String param) {
			// Returns only the result list from the service's carousel response.
			return getService().getCarouselList().getResult();
		}

		@SuppressWarnings("unchecked")
		public void _callback(String param) {
			List<Carousel> carousels = (List<Carousel>) p_result;
			// A null or empty list leaves the slideshow untouched.
			if (carousels != null && carousels.size() > 0) {
				slideShowView.initData(carousels);
			}
		}
	};

	private Object objConfig = new Object() {

		public AppConfig call(String param) {
			// Takes the first value of each share property into static fields of MyApplication and
			// keeps the whole AV_LK_TRAFTYPE array, then returns the app config for the callback.
			String[] allroad = getService().getPropertiesByKey(
					"SV_SHARE_ALLROAD");
			String[] nearby = getService().getPropertiesByKey("SV_SHARE_NEARBY");
			String[] detail = getService().getPropertiesByKey("SV_SHARE_DETAIL");
			MyApplication.allroad = allroad[0];
			MyApplication.nearby = nearby[0];
			MyApplication.detail = detail[0];
			MyApplication.cylk_type_arr = getService().getPropertiesByKey(
					"AV_LK_TRAFTYPE");
			return getService().getAppConfig(0);
		}

		public void _callback(String param) {
			AppConfig ac = (AppConfig) p_result;
			if (ac != null) {
				// Both tags default to -1 when absent, so on a first run any real version or image
				// id differs and triggers the write and the download.
				int appConfigVersion = getSharedPreferences("wt",
						Activity.MODE_PRIVATE).getInt("APP_CONFIG_TAG", -1);
				int appConfigSplash = getSharedPreferences("wt",
						Activity.MODE_PRIVATE).getInt("SPLASH_TAG", -1);
				// The version tag is stored only when it differs from the stored one; the URLs are set every time.
				if (appConfigVersion != ac.getVerId()) {
					SharedPreferences.Editor editor = getSharedPreferences("wt",
							Activity.MODE_PRIVATE).edit();
					editor.putInt("APP_CONFIG_TAG", ac.getVerId());
					editor.commit();
				}
				// These statics are replaced on every successful config fetch, so later screens
				// read the server's values.
				HttpClientConfig.MALL_URL = ac.getIntegralUrl();
				HttpClientConfig.SERVICE_URL = ac.getServiceNoteUrl();
				HttpClientConfig.LK_SHARE_URL = ac.getTrafficShareUrl();
				// 这里读取到启动图片的id，如果已经下载过图片，则不再重新加载，如果没用下载过，或id改变则，下载图片并保存
				if (appConfigSplash != ac.getStartupImgId()) {
					// splashId must be set before objSplash starts, because getSplash stores it as
					// the new tag.
					splashId = ac.getStartupImgId();
					new MyAsyncTask(objSplash, "call", "_callback").execute();
				}
			}
		}

	};

	private Object objSplash = new Object() {

		public String call(String param) {
			// 这里获取启动图的大小，根据屏幕的大小
			int[] wh = DensityUtil.getDimension(HomeNewActivity.this);
			String splashUrl = getService().getAppStartupImgUrl(0, wh[0],
					wh[1]);
			// The download happens inside call, so the callback has nothing left to do.
			getSplash(splashUrl);
			return splashUrl;
		}

		public void _callback(String param) {

		}
	};

	/**
	 * Downloads the image at splashUrl into splash.png under the splash folder of BASE_FOLDER,
	 * overwriting any earlier file, and records splashId as the stored splash tag on success.
	 */
	public void getSplash(String splashUrl) {
		String lpath = CommonConfig.BASE_FOLDER + "splash/";
		FileUtil.getDir(lpath);
		file = new File(lpath, "splash.png");
		HttpURLConnection conn = null;
		InputStream is = null;
		FileOutputStream fos = null;
		try {
			URL url = new URL(splashUrl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setConnectTimeout(5000);
			conn.setRequestMethod("GET");
			conn.setDoInput(true);
			// Any status other than 200 writes nothing and leaves SPLASH_TAG unchanged, so the
			// download is attempted again on the next config fetch.
			if (conn.getResponseCode() == 200) {
				is = conn.getInputStream();
				fos = new FileOutputStream(file);
				// Copies the body in 1024-byte chunks until read returns -1.
				byte[] buffer = new byte[1024];
				int len = 0;
				while ((len = is.read(buffer)) != -1) {
					fos.write(buffer, 0, len);
				}
				is.close();
				fos.close();
				// The tag is recorded only after the whole body is copied; an exception during the
				// copy skips this, so a later config fetch downloads the image again.
				SharedPreferences.Editor editor = getSharedPreferences("wt",
						Activity.MODE_PRIVATE).edit();
				editor.putInt("SPLASH_TAG", splashId);
				editor.commit();
			}
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			// Closes whatever was opened if an exception came before the normal closes; errors
			// from closing are ignored.
			try {
				if (is != null) {
					is.close();
				}
			} catch (IOException e) {
			}
			try {
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
			}
			if (conn != null) {
				conn.disconnect();
			}
		}

	}

	/**
	 * Cancels any speech and the pending broadcast runnable; exceptions are swallowed so teardown
	 * continues.
	 */
	public void stop() {
		try {
			if (mCustomTTS != null) {
				mCustomTTS.cancel();
				handler.removeCallbacks(runnable);

			}
		} catch (Exception e) {
		}
	}

	Runnable runnable = new Runnable() {
		// Each run starts one broadcast fetch and reposts itself 120000 ms (2 × 60 × 1000) later,
		// so the cycle continues until removeCallbacks stops it.
		public void run() {
			new MyAsyncTask(objFun, "call", "_callback").execute();
			handler.postDelayed(this, 2 * 60 * 1000);// 每2分钟进行语音播报
		}
	};

	/**
	 * 执行更新
	 */
	private void checkUpdate() {
		UpdateUtil updateUtil = new UpdateUtil(HomeNewActivity.this,
				CommonConfig.UPDATE_APK_URL, CommonConfig.UPDATE_XML_URL,
				"vlife.apk", getService());
		updateUtil.upDateVersion();
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Posting immediately starts a broadcast fetch on every resume, then one every two minutes
		// while the screen stays in front.
		handler.post(runnable);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		// Removing the callback here stops the cycle while the screen is hidden; onResume starts
		// it again.
		handler.removeCallbacks(runnable);
	}

	@Override
	protected void onDestroy() {
		// stop runs before the base teardown so speech and the runnable are cancelled first.
		stop();
		super.onDestroy();
	}

}
