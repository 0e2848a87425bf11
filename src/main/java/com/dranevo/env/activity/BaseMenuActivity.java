/*
 * Base for screens that carry a ResideMenu side menu showing the user's avatar and name. onCreate
 * stores the push token in MyApplication, builds six menu items and attaches them. Five items open
 * their screen and finish this one, while tapping the avatar opens login and keeps this screen.
 * checkUser runs on create and again on every resume, so a login made meanwhile shows up on
 * return.
 */
package com.dranevo.env.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;

import com.special.ResideMenu.ResideMenu;
import com.special.ResideMenu.ResideMenuItem;
import com.squareup.picasso.Picasso;
import com.tencent.android.tpush.XGPushConfig;
import com.dranevo.env.R;
import com.dranevo.env.base.BaseActivity;
import com.dranevo.env.bean.User;

import java.util.Timer;
import java.util.TimerTask;

public class BaseMenuActivity extends BaseActivity {
	MyApplication MyApp;
	ResideMenu resideMenu;
	ResideMenuItem aboutMenu;
	ResideMenuItem feedbackMenu;
	ResideMenuItem settingMenu;
	ResideMenuItem myETCMenu;
	ResideMenuItem roadInfoMenu;
	ResideMenuItem expresswayMenu;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApp = (MyApplication) getApplication();
		// Stored so screens without a logged-in user still have an id to send; AlertMsgActivity
		// uses it as its account id fallback.
		MyApp.setToken(XGPushConfig.getToken(this));
		DisplayMetrics metric = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metric);
		resideMenu = new ResideMenu(this);
		resideMenu.setBackground(R.drawable.base_menu_bg);
		resideMenu.attachToActivity(this);
		resideMenu.setScaleValue(0.8f);
		resideMenu.setSwipeDirectionDisable(1);
		myETCMenu = new ResideMenuItem(this,R.drawable.menu_icon_myetc,"我的ETC");
		roadInfoMenu = new ResideMenuItem(this,R.drawable.menu_icon_roadinfo,"路况地图");
		expresswayMenu = new ResideMenuItem(this,R.drawable.menu_icon_expressway,"高速路况");
		settingMenu = new ResideMenuItem(this,R.drawable.menu_icon_setting,"设置");
		feedbackMenu = new ResideMenuItem(this,R.drawable.menu_icon_feedback,"意见反馈");
		aboutMenu = new ResideMenuItem(this,R.drawable.menu_icon_about,"关于");
		// The avatar opens login without finishing, so returning from it resumes this screen and
		// triggers checkUser.
		resideMenu.getMenu_user_head_img().setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent;
				intent = new Intent(BaseMenuActivity.this, LoginActivity.class);
		        startActivity(intent);
			}});
		
		
		myETCMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent;
				intent = new Intent(BaseMenuActivity.this, MyetcActivity.class);
		        startActivity(intent);
		        // Finishing here means that back from the new screen does not return to this one.
		        finish();
			}});
		roadInfoMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent;
				intent = new Intent(BaseMenuActivity.this, RoadinfoActivity.class);
		        startActivity(intent);
		        finish();
			}});
		
		expresswayMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent;
				intent = new Intent(BaseMenuActivity.this, ExpresswayTrafficActivity.class);
		        startActivity(intent);
		        finish();
			}});
		settingMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent;
				intent = new Intent(BaseMenuActivity.this, SysSetUpActivity.class);
		        startActivity(intent);
		        finish();
			}});
		aboutMenu.setOnClickListener(new View.OnClickListener(){
			@Override
			public void onClick(View v) {
				final Intent intent;
				intent = new Intent(BaseMenuActivity.this, AboutActivity.class);
		        startActivity(intent);
		        finish();
			}});

		resideMenu.addMenuItem(roadInfoMenu, 0);
		resideMenu.addMenuItem(myETCMenu, 0);
		resideMenu.addMenuItem(expresswayMenu, 0);
		resideMenu.addMenuItem(settingMenu, 0);
		resideMenu.addMenuItem(feedbackMenu, 0);
		resideMenu.addMenuItem(aboutMenu, 0);


		checkUser();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the first press of the back key finishes; held-key repeats are ignored. Returning
		// false leaves every key event, back included, unconsumed here.
		if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0){
			finish();
		}
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkUser();
	}

	@Override
	protected void onDestroy() {
		// Cancelling stops the Timer's background thread, which would otherwise outlive the
		// activity.
		timer.cancel();
		super.onDestroy();
	}

	private void checkUser() {
		User user = MyApp.getUser_2();

		// With no user, the menu keeps whatever avatar and name it already shows.
		if (user != null) {
			addUserMessage(user.getImage(), user.getName());

		}
	}

	private void addUserMessage(String user_photo_url, String user_nickname) {
		// Each part is set only when present, so a user with a name but no photo keeps the current
		// image.
		if (user_photo_url != null) {
			System.out.println("url" + user_photo_url);
			Picasso.with(this).load(user_photo_url).into(resideMenu.getMenu_user_head_img());
		}
		if (user_nickname != null) {
			resideMenu.getMenu_user_name_text().setText(user_nickname);
		}

	}

	private boolean isFirst = false;
	/**
	 * Created with the activity and cancelled in onDestroy.
	 */
	private Timer timer = new Timer();

	class MyTask extends TimerTask {
		@Override
		public void run() {
			isFirst = false;
		}
	}

}
