package com.dranevo.env.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.fragment.HomeFragment;
import com.dranevo.env.utils.CommonConfig;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import standin.StandInServer;

/**
 * The app's start: HomeActivity asks the address server, then opens GuideActivity on the first
 * run (and SplashActivity after it), or SplashActivity after the countdown on later runs.
 * Run alone (mvn -q test -Dtest=AppStartTest) it is the README's start command: it prints what
 * the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

	@BeforeClass
	public static void server() throws Exception {
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
	}

	@AfterClass
	public static void down() {
		StandInServer.stop();
	}

	@Test
	public void firstRunGoesThroughTheGuideToTheMainScreen() {
		Intent next = startHome();
		assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
		GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
		guide.findViewById(R.id.guide_start).performClick();
		next = shadowOf(guide).getNextStartedActivity();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class, next).setup().get();
		Wait.idleFor(null, 15000);
		print(main);
		assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.framelayout_holder) instanceof HomeFragment);
	}

	@Test
	public void laterRunsLogInAnonymouslyAndOpenTheMainScreenAfterTheCountdown() {
		RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
		Intent next = startHome();
		assertEquals(SplashActivity.class.getName(), next.getComponent().getClassName());
	}

	@Test
	public void aStartWithoutTheAddressServerSaysSoAndCloses() {
		String server = System.getProperty("vlife.server");
		// nothing listens on port 1
		System.setProperty("vlife.server", "127.0.0.1:1");
		try {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.ACCESS_FINE_LOCATION);
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
			Wait.waitFor("the launch screen to close", home::isFinishing);
			assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
			assertNull(shadowOf(home).getNextStartedActivity());
		} finally {
			System.setProperty("vlife.server", server);
		}
	}

	@Test
	public void aSkipBeforeTheLoginAnswersOpensTheMainScreenOnce() throws Exception {
		RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
		// a splash picture kept from an earlier start: the skip shows from the start
		File splash = new File(CommonConfig.BASE_FOLDER + "splash/splash.png");
		splash.getParentFile().mkdirs();
		try (FileOutputStream out = new FileOutputStream(splash)) {
			Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		try {
			shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
					Manifest.permission.ACCESS_FINE_LOCATION);
			// without setup's last step, which lets the answers in; then one task at a time, so that
			// the skip comes between the address answer and the login answer
			HomeActivity home = Robolectric.buildActivity(HomeActivity.class).create().start().resume().get();
			ShadowLooper main = shadowOf(Looper.getMainLooper());
			for (long end = System.currentTimeMillis() + Wait.LIMIT_MS; home.time == null && System.currentTimeMillis() < end; ) {
				if (main.isIdle()) Thread.sleep(20); else main.runOneTask();
			}
			home.pass.performClick();
			assertEquals(SplashActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
			Wait.answered();
			assertNull("the main screen opened again", Wait.idleFor(home, 5000));
		} finally {
			splash.delete();
		}
	}

	/** Starts the launcher with its permissions granted and returns the activity it opens. */
	private static Intent startHome() {
		shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.ACCESS_FINE_LOCATION);
		HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
		Intent next = settle(home);
		assertNotNull("HomeActivity opened nothing", next);
		return next;
	}

	/** Lets the server answers (Volley threads) and the app's timers run; stops at a started activity. */
	private static Intent settle(Activity a) {
		return Wait.settle(a, null);
	}

	private static void print(Activity a) {
		System.out.println("== " + a.getClass().getName());
		printTexts(a.getWindow().getDecorView());
	}

	private static void printTexts(View v) {
		// a word pinned to a hidden button is laid out at no size
		if (v.getVisibility() != View.VISIBLE || v.isLaidOut() && v.getWidth() == 0 && v.getHeight() == 0) return;
		if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
			System.out.println("   " + ((TextView) v).getText());
		}
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) printTexts(((ViewGroup) v).getChildAt(i));
		}
	}
}
