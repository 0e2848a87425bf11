/*
 * Robolectric tests that drive the home screens against a local StandInServer. Each test builds an
 * activity and waits through Wait.waitFor until the data it loads shows in a list or grid. It then
 * clicks, reads the intent the activity asked to start, and often builds the next screen from that
 * intent. @Before points the app's HTTP client at the server and loads the first seeded user as
 * MyApplication.user. The static next and waitFor helpers are also used by TabTilesTest.
 */
package com.dranevo.env.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.AllMenuActivity;
import com.dranevo.env.activity.DranevoInformationActivity;
import com.dranevo.env.activity.HomeNewActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.MyPolicyDetailActivity;
import com.dranevo.env.activity.MyPolicyListActivity;
import com.dranevo.env.activity.MyetcActivity;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.activity.VInsuranceActivity;
import com.dranevo.env.activity.WebViewActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.custom.homepage.HomeGridView;
import com.dranevo.env.fissionshare.MyPosterActivity;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.recharge.SelectRechargeTypeActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The home page's module menu (a menu item opens its screen through ModuleManager), all menus and
 * editing the home menu, insurance, news and my share posters.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

	@Before
	public void server() throws Exception {
		// Publishes the port returned by StandInServer.start as the vlife.server property, before
		// the HTTP configuration below builds SERVER_URL from SERVER_IP.
		System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
		HttpClientConfig.setRelease();
		// SERVER_URL is rebuilt after setRelease, and RepositoryService.init runs only after that,
		// so the three steps must stay in this order.
		HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
		RepositoryService.init();
		// The first user record is turned back into JSON text and parsed into a User bean, so the
		// app runs each test as that user.
		MyApplication.user = JSON.parseObject(((JSONObject) StandInServer.records("users").get(0)).toJSONString(), User.class);
	}

	@After
	public void down() {
		// the app's answers are handled before the stand-in stops, so none is left for the next test
		Wait.answered();
		StandInServer.stop();
	}

	@Test
	public void aHomeMenuItemOpensItsScreen() {
		// setup() takes the activity through create, start and resume, so the page's requests are
		// sent before homeMenu waits for the grid.
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		HomeGridView menu = homeMenu(main);
		// Ten entries are expected: position 1 is the ETC recharge item and position 9 is the
		// entry that opens all menus.
		assertEquals(10, menu.getAdapter().getCount());
		View item = menu.getAdapter().getView(1, null, menu);
		assertEquals("ETC充值", ((TextView) item.findViewById(R.id.label_tv)).getText().toString());
		item.findViewById(R.id.item_ly).performClick();
		// next() waits for a started activity, so a navigation made on a later looper turn is
		// still caught.
		assertEquals(SelectRechargeTypeActivity.class.getName(), next(main).getComponent().getClassName());
		// getView gets a null convertView, so each call inflates a fresh row for the click.
		menu.getAdapter().getView(9, null, menu).findViewById(R.id.item_ly).performClick();
		assertEquals(AllMenuActivity.class.getName(), next(main).getComponent().getClassName());
	}

	@Test
	public void theOlderHomeScreensMenuOpensItsScreen() {
		HomeNewActivity home = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
		// The older screen uses a plain GridView of twelve entries with its own item layout
		// (item_name_text, not label_tv), and here the row itself takes the click.
		GridView menu = home.findViewById(R.id.menu_gv);
		assertEquals(12, menu.getAdapter().getCount());
		View etc = menu.getAdapter().getView(0, null, menu);
		assertEquals("我的ETC", ((TextView) etc.findViewById(R.id.item_name_text)).getText().toString());
		etc.performClick();
		assertEquals(MyetcActivity.class.getName(), next(home).getComponent().getClassName());
	}

	@Test
	public void anEditedMenuIsStoredAndShownOnTheHomePage() {
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// Waits until the home page has loaded; main is kept to check the edited menu at the end.
		homeMenu(main);
		AllMenuActivity all = Robolectric.buildActivity(AllMenuActivity.class).setup().get();
		RecyclerView mine = all.findViewById(R.id.sort_rv);
		// The user's own menu must show its nine rows before editing, since rows are then
		// addressed by child index.
		waitFor(() -> mine.getChildCount() == 9);
		// The first click on the title's left text comes before the delete icon of row 0 is
		// tapped, and the second click is what leads to a userMenus record on the server; the
		// looper is idled between them so each click is handled before the next.
		all.findViewById(R.id.title_left_tv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		mine.getChildAt(0).findViewById(R.id.deleteIv).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		all.findViewById(R.id.title_left_tv).performClick();
		waitFor(() -> !StandInServer.records("userMenus").isEmpty());
		// Removing the first of nine ids leaves eight, 2 through 9, joined by commas.
		assertEquals("2,3,4,5,6,7,8,9", StandInServer.records("userMenus").getJSONObject(0).getString("configItemIds"));
		// homeMenu is called inside the condition, so every poll reads the grid now in the layout,
		// not the one found before the edit.
		waitFor(() -> homeMenu(main).getAdapter().getCount() == 9);
		HomeGridView menu = homeMenu(main);
		assertEquals(9, menu.getAdapter().getCount());
		// Nine entries are the eight saved ids plus the ALL entry at position 8; the ETC recharge
		// item moves from position 1 to 0.
		assertEquals("ETC充值", ((HomePageItem) menu.getAdapter().getItem(0)).title);
		assertEquals("ALL", ((HomePageItem) menu.getAdapter().getItem(8)).moduleCd);
	}

	@Test
	public void insuranceShowsItsTypesAndMyPolicies() {
		// A policy for the current user's tokenServer is added before any screen loads; the policy
		// list below counts two rows with it.
		JSONObject policy = new JSONObject();
		policy.put("tokenServer", MyApplication.getTokenServer());
		policy.put("insuranceId", "ins1");
		policy.put("productName", "安心ETC险");
		policy.put("templateType", 2);
		policy.put("prizeStatus", 1);
		StandInServer.records("insurances").add(policy);
		HomePageItem hpi = new HomePageItem();
		hpi.moduleCd = "Insurance";
		SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
		// homeJump is called directly with a bare item whose moduleCd is Insurance, so the menu is
		// skipped.
		ModuleManager.homeJump(hpi, main);
		Intent types = next(main);
		VInsuranceActivity ins = Robolectric.buildActivity(VInsuranceActivity.class, types).setup().get();
		ListView tl = ((PullToRefreshListView) ins.findViewById(R.id.plistview)).getRefreshableView();
		// Rows are counted without the list's header and footer views.
		waitFor(() -> tl.getAdapter().getCount() - tl.getHeaderViewsCount() - tl.getFooterViewsCount() == 2);
		assertEquals(2, tl.getAdapter().getCount() - tl.getHeaderViewsCount() - tl.getFooterViewsCount());
		ins.findViewById(R.id.title_left_tv).performClick();
		// The intent is read once without waiting; the click on the title's left text starts the
		// policy list at once.
		MyPolicyListActivity pl = Robolectric.buildActivity(MyPolicyListActivity.class, shadowOf(ins).getNextStartedActivity()).setup().get();
		ListView list = ((PullToRefreshListView) pl.findViewById(R.id.plistview)).getRefreshableView();
		int head = list.getHeaderViewsCount();
		waitFor(() -> list.getAdapter().getCount() - head - list.getFooterViewsCount() == 2);
		assertEquals(View.GONE, pl.findViewById(R.id.nodata_rl).getVisibility());
		// Position head + 1 is the second data row, expected to be the added policy, whose extra
		// carries insuranceId ins1.
		list.getAdapter().getView(head + 1, null, list).findViewById(R.id.item).performClick();
		Intent detail = shadowOf(pl).getNextStartedActivity();
		assertEquals("ins1", detail.getStringExtra("insuranceId"));
		MyPolicyDetailActivity d = Robolectric.buildActivity(MyPolicyDetailActivity.class, detail).setup().get();
		TextView prize = d.findViewById(R.id.jpzt_tv);
		// The prize text is filled in when the detail request answers; prizeStatus 1 in the added
		// record is expected to read 已发放.
		waitFor(() -> prize.getText().toString().equals("已发放"));
		assertEquals("已发放", prize.getText().toString());
	}

	@Test
	public void noPoliciesShowTheEmptyView() {
		MyPolicyListActivity pl = Robolectric.buildActivity(MyPolicyListActivity.class).setup().get();
		View nodata = pl.findViewById(R.id.nodata_rl);
		waitFor(() -> nodata.getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, nodata.getVisibility());
	}

	@Test
	public void newsAreListedAndOpenTheirPage() {
		DranevoInformationActivity news = Robolectric.buildActivity(DranevoInformationActivity.class).setup().get();
		ListView list = ((PullToRefreshListView) news.findViewById(R.id.plistview)).getRefreshableView();
		// 第一行是轮播，其后两条资讯
		waitFor(() -> list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount() == 3);
		assertEquals(3, list.getAdapter().getCount() - list.getHeaderViewsCount() - list.getFooterViewsCount());
		list.performItemClick(null, 2, 0);
		Intent page = waitNext(news);
		assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
		assertEquals("i1", page.getStringExtra("refId"));
	}

	@Test
	public void myPostersAreShownOrTheEmptyView() {
		// This screen is built before any poster is added, so its answer is empty; a second screen
		// is built after adding one.
		MyPosterActivity none = Robolectric.buildActivity(MyPosterActivity.class).setup().get();
		waitFor(() -> none.findViewById(R.id.nodata).getVisibility() == View.VISIBLE);
		assertEquals(View.VISIBLE, none.findViewById(R.id.nodata).getVisibility());

		JSONObject poster = new JSONObject();
		poster.put("activityCd", "a1");
		poster.put("activityName", "邀请有礼");
		poster.put("posterUrl", "");
		StandInServer.records("posters").add(poster);
		MyPosterActivity mine = Robolectric.buildActivity(MyPosterActivity.class).setup().get();
		RecyclerView thumbs = mine.findViewById(R.id.thumbnailRv);
		// The adapter is null until the answer arrives, so the condition checks it first and a
		// poll never throws.
		waitFor(() -> thumbs.getAdapter() != null && thumbs.getAdapter().getItemCount() == 1);
		assertEquals(1, thumbs.getAdapter().getItemCount());
		assertEquals(View.GONE, mine.findViewById(R.id.nodata).getVisibility());
	}

	/** The home page's main menu, once the page has loaded. */
	static HomeGridView homeMenu(SplashActivity main) {
		// findViewById returns null until the grid is in the view tree; this waits only for the
		// grid to appear, not for its entries.
		waitFor(() -> main.findViewById(R.id.item_gv) != null);
		return main.findViewById(R.id.item_gv);
	}

	static Intent next(Activity a) {
		// Delegates to waitNext, so every next call waits as well.
		return waitNext(a);
	}

	static Intent waitNext(Activity a) {
		// A one-element array lets the lambda keep the intent it polled. getNextStartedActivity
		// removes the intent from Robolectric's queue, so it must be kept on the poll that finds
		// it.
		Intent[] got = new Intent[1];
		Wait.waitFor("a screen opened from " + a.getClass().getSimpleName(), () -> (got[0] = shadowOf(a).getNextStartedActivity()) != null);
		return got[0];
	}

	static void waitFor(BooleanSupplier done) {
		Wait.waitFor("the condition", done);
	}
}
