/*
 * Robolectric tests that tap tiles on the main SplashActivity's tabs with touch events dispatched
 * to the window, so the event reaches whichever view lies under that point. Setup and teardown
 * match HomeJobsTest, and next and waitFor come from it. label waits for a shown text view with
 * the given text and a nonzero height, using find to walk the view tree, and tap scrolls that view
 * on screen and sends a down and up at its centre. page builds a WebViewActivity from an intent
 * and returns the URL its WebView last loaded. Tests on the travel tab first start HomeActivity
 * with ISFRIST set to false and build SplashActivity from the intent it starts.
 */
package com.dranevo.env.fragment;

import static com.dranevo.env.fragment.HomeJobsTest.next;
import static com.dranevo.env.fragment.HomeJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import java.lang.reflect.Field;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;
import com.travel.MyWalletActivity;
import com.travel.activity.SearchMainScenicActivity;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.activity.TravelHotAdviceListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import standin.StandInServer;

/**
 * Tiles of the main screen's tabs, tapped on their label as a finger does: the "me" tab's 我的钱包
 * and a tool of the travel tab's tool bar, and the 更多 of its 热门推荐.
 */
@RunWith(RobolectricTestRunner.class)
public class TabTilesTest {

	@Before
	public void server() throws Exception {
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
		HttpClientConfig.setRelease();
		HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
		RepositoryService.init();
		MyApplication.user = JSON.parseObject(((JSONObject) StandInServer.records("users").get(0)).toJSONString(), User.class);
	}

	@After
	public void down() {
		// the app's answers are handled before the stand-in stops, so none is left for the next test
		Wait.answered();
		StandInServer.stop();
	}

	@Test
	public void walletTileOfTheMeTabOpensTheWallet() {
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// wd_rb switches to the me tab; label then waits until the tab has laid out the wallet
		// tile.
		main.findViewById(R.id.wd_rb).performClick();
		tap(main, label(main, "我的钱包"));
		Intent wallet = next(main);
		assertEquals(MyWalletActivity.class.getName(), wallet.getComponent().getClassName());
		// the demo user's wallet holds its cash, to withdraw to WeChat
		MyWalletActivity mine = Robolectric.buildActivity(MyWalletActivity.class, wallet).setup().get();
		TextView sum = mine.findViewById(R.id.je_tv);
		waitFor(() -> sum.getText().length() > 0);
		// The amount is shown with two decimals and the 元 unit, and tx_iv must be enabled once it
		// shows.
		assertEquals("20.00 元", sum.getText().toString());
		assertTrue(mine.findViewById(R.id.tx_iv).isEnabled());
	}

	@Test
	public void toolOfTheTravelTabOpensItsScreen() {
		// A link item titled 自驾攻略 with linkType 1 and a URL is appended to the first part of the
		// first home page record before the app starts, so the travel tab lists it among its
		// tools.
		StandInServer.records("homepages").getJSONObject(0).getJSONArray("pagePartList").getJSONObject(0).getJSONArray("items").add(
				JSON.parseObject("{\"title\":\"自驾攻略\",\"linkType\":1,\"url\":\"https://example.invalid/guide.html\"}"));
		// the app's start sets the travel server's address
		RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
		// With ISFRIST false, HomeActivity starts another activity during setup, and that intent
		// is used to build SplashActivity.
		Intent start = next(Robolectric.buildActivity(HomeActivity.class).setup().get());
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
		// zx_rb switches to the travel tab.
		main.findViewById(R.id.zx_rb).performClick();
		tap(main, label(main, "自驾攻略"));
		Intent page = next(main);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		// The link item opens WebViewActivity with its url as an extra; the same screen then takes
		// a tap on 找景点, which opens the scenic search.
		assertEquals("https://example.invalid/guide.html", page.getStringExtra("url"));
		tap(main, label(main, "找景点"));
		assertEquals(SearchMainScenicActivity.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void hotAdviceOfTheTravelTabListsItsActivities() {
		RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
		Intent start = next(Robolectric.buildActivity(HomeActivity.class).setup().get());
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
		main.findViewById(R.id.zx_rb).performClick();
		// head_more is looked up under the 热门推荐 label's parent, so this section's more button is
		// tapped and not the first view with that id in the window.
		tap(main, ((View) label(main, "热门推荐").getParent()).findViewById(R.id.head_more));
		Intent list = next(main);
		assertEquals(TravelHotAdviceListActivity.class.getName(), list.getComponent().getClassName());
		TravelHotAdviceListActivity hot = Robolectric.buildActivity(TravelHotAdviceListActivity.class, list).setup().get();
		RecyclerView rows = hot.findViewById(R.id.m_listview);
		// One hot-advice row is expected; its image takes the click, and the activity id a1 comes
		// from the server's data.
		waitFor(() -> rows.getChildCount() == 1);
		rows.getChildAt(0).findViewById(R.id.hotadvise_iv).performClick();
		Intent activity = next(hot);
		assertEquals(TravelActivityDetailActivity.class.getName(), activity.getComponent().getClassName());
		assertEquals("a1", activity.getStringExtra("tripActivityId"));
	}

	@Test
	public void ownerServiceTileAndTheMeTabsCardLoadTheirPages() {
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// The null check comes first because m_tag_rv is absent until the page loads; two tiles
		// must be shown before the first is tapped.
		waitFor(() -> main.findViewById(R.id.m_tag_rv) != null && ((RecyclerView) main.findViewById(R.id.m_tag_rv)).getChildCount() == 2);
		// 车主服务's first tile is 加油
		tap(main, ((RecyclerView) main.findViewById(R.id.m_tag_rv)).getChildAt(0).findViewById(R.id.m_top_img));
		// page() asserts that the intent opens WebViewActivity; only a non-empty loaded URL is
		// required here.
		assertFalse(page(next(main)).isEmpty());
		main.findViewById(R.id.wd_rb).performClick();
		// qrcode_tv exists only once the me tab has loaded, so it is waited for before the tap.
		waitFor(() -> main.findViewById(R.id.qrcode_tv) != null);
		tap(main, main.findViewById(R.id.qrcode_tv));
		assertFalse(page(next(main)).isEmpty());
	}

	@Test
	public void aCityPickedOnTheTravelTabStaysOnRefresh() throws Exception {
		// fastjson's clone copies only the top-level map, so the note is cloned as well and put in
		// a new array. This leaves the original page's notes unchanged. The copy, with cityCode
		// 340200, goes to index 0 ahead of the original.
		JSONObject wuhu = StandInServer.records("homepages").getJSONObject(0).clone();
		JSONObject note = wuhu.getJSONArray("tripNotesList").getJSONObject(0).clone();
		note.put("title", "芜湖古城一日游");
		wuhu.put("tripNotesList", new com.alibaba.fastjson.JSONArray(java.util.Collections.singletonList(note)));
		wuhu.put("cityCode", "340200");
		StandInServer.records("homepages").add(0, wuhu);
		RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
		Intent start = next(Robolectric.buildActivity(HomeActivity.class).setup().get());
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
		main.findViewById(R.id.zx_rb).performClick();
		// Waits for the default city's note before another city is picked, so seeing the 芜湖 note
		// later proves the switch.
		label(main, "黄山自驾两日游");
		// Tapping the current city's label opens a dialog whose grid is searched by name for 芜湖市,
		// not at a fixed position.
		tap(main, label(main, "合肥"));
		android.widget.GridView cities = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.pgridview);
		waitFor(() -> cities.getAdapter().getCount() > 0);
		for (int i = 0; i < cities.getAdapter().getCount(); i++) {
			if ("芜湖市".equals(((com.dranevo.env.bean.Area) cities.getAdapter().getItem(i)).xzqhName)) cities.performItemClick(null, i, i);
		}
		label(main, "芜湖古城一日游");
		// a pull down on the page reloads it (its spinner's animation, which calls the page at its end, doesn't run here)
		Field pulled = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
		// mListener is a private field of SwipeRefreshLayout, so reflection is needed to reach the
		// listener the page registered.
		pulled.setAccessible(true);
		((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(main.findViewById(R.id.srf_ly))).onRefresh();
		// Waiting until refreshing ends, then idling the looper, lets the reloaded views be laid
		// out before they are searched.
		waitFor(() -> !((android.support.v4.widget.SwipeRefreshLayout) main.findViewById(R.id.srf_ly)).isRefreshing());
		shadowOf(Looper.getMainLooper()).idle();
		// find is used directly here: the views are already loaded, so no height check or wait is
		// needed.
		assertNotNull(find(main.getWindow().getDecorView(), "芜湖"));
		assertNotNull(find(main.getWindow().getDecorView(), "芜湖古城一日游"));
	}

	/** Recreated as on a rotation, the main screen still opens the me tab. */
	@Test
	public void theMeTabOpensOnTheRecreatedMainScreen() {
		ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
		// recreate() destroys and rebuilds the activity, and get() is called afterwards so main is
		// the new instance.
		controller.recreate();
		SplashActivity main = controller.get();
		main.findViewById(R.id.wd_rb).performClick();
		// The wait is this test's only check.
		waitFor(() -> main.findViewById(R.id.menu_gv) != null && main.findViewById(R.id.menu_gv).isShown());
	}

	/** The address the web page opened with this intent loads. */
	private static String page(Intent in) {
		assertEquals(WebViewActivity.class.getName(), in.getComponent().getClassName());
		WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, in).setup().get();
		// Robolectric's WebView shadow records the URL passed to loadUrl rather than fetching it.
		return String.valueOf(shadowOf((android.webkit.WebView) web.findViewById(R.id.webview)).getLastLoadedUrl());
	}

	/** The shown text view with this text, once the tab has loaded it. */
	private static View label(Activity a, String text) {
		View[] found = new View[1];
		// The height check keeps a view that is in the tree but not yet laid out from being tapped
		// at a zero-size spot.
		waitFor(() -> (found[0] = find(a.getWindow().getDecorView(), text)) != null && found[0].getHeight() > 0);
		return found[0];
	}

	private static View find(View v, String text) {
		// A view that is not VISIBLE is skipped with its whole subtree, so texts on hidden tabs
		// never match. The walk is depth-first and returns the first match in child order.
		// contentEquals compares characters, so styled text matches too.
		if (v.getVisibility() != View.VISIBLE) return null;
		if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
		if (v instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
				View f = find(((ViewGroup) v).getChildAt(i), text);
				if (f != null) return f;
			}
		}
		return null;
	}

	/** A finger's down and up on the middle of the view, sent to the window. */
	private static void tap(Activity a, View v) {
		// Asks the parents to scroll the whole view on screen at once, then idles so the scroll is
		// applied before the location is read.
		v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
		shadowOf(Looper.getMainLooper()).idle();
		int[] at = new int[2];
		v.getLocationInWindow(at);
		// Centre in window coordinates: a 200 by 80 view at (100, 400) is tapped at (200, 440).
		float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
		long t = SystemClock.uptimeMillis();
		a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// The up event keeps the down time and comes 50 ms later, well within a tap rather than a
		// long press.
		a.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Of the travel tab's 商家推荐, a post whose channel is missing opens nothing, not the details of the post after it. */
	@Test
	public void aBizPostWithoutItsChannelOpensNoOtherPost() {
		// A BizPost part gets post s9 of channel c2, then the first server sense as its second
		// post; tapping the first post must start nothing.
		JSONObject biz = JSON.parseObject("{\"style\":\"BizPost\",\"title\":\"商家推荐\",\"senses\":[{\"id\":\"s9\",\"channelId\":\"c2\",\"content\":{\"txt\":\"新店开张\"}}]}");
		biz.getJSONArray("senses").add(StandInServer.records("senses").get(0));
		StandInServer.records("homepages").getJSONObject(0).getJSONArray("pagePartList").add(biz);
		RuntimeEnvironment.getApplication().getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
		Intent start = next(Robolectric.buildActivity(HomeActivity.class).setup().get());
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class, start).setup().get();
		main.findViewById(R.id.zx_rb).performClick();
		View posts = ((View) label(main, "商家推荐").getParent()).findViewById(R.id.travel_biz_plistview);
		// Row 0 is the s9 post, the first child of the list found under the 商家推荐 label's parent.
		tap(main, ((ViewGroup) posts).getChildAt(0).findViewById(R.id.travel_biz_content));
		// getNextStartedActivity is null when no activity was started.
		assertNull(shadowOf(main).getNextStartedActivity());
	}
}
