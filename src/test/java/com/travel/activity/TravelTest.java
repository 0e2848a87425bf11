package com.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;

/**
 * The trips list (轻游-列表): opened from a travel home item (module LightTravel, TripPlanHome), it
 * loads the travel home page and the trip plans from the travel server.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelTest {

    @BeforeClass
    public static void server() throws Exception {
        // The value returned by start is used as the port, and JUnit runs this method before any
        // test, so every activity built later sees the address.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        JSONObject module = new JSONObject();
        module.put("moduleCd", "LightTravel");
        module.put("refType", "TripPlanHome");
        module.put("refId", "");
        // openTripsList expects this record to make a LightTravel/TripPlanHome home item open
        // TravelListActivity.
        StandInServer.records("moduleDetails").add(module);
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    private Application app;

    /** The app's start sets the server addresses; a later run skips the guide. */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes synchronously, unlike apply, so the flag is stored before HomeActivity is
        // built on the next line.
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no condition, settle returns the intent of a started activity, so null means the
        // start led nowhere.
        assertNotNull("the start opened nothing", settle(home, null));
    }

    @Test
    public void tripsListLoadsTheTravelHomePageAndTheNewestPlans() {
        TravelListActivity list = openTripsList();
        // Loading is asynchronous, so the list is only read once it has rows.
        settle(null, () -> list.list.size() > 0);
        assertEquals("合肥—黄山", list.list.get(0).getTitle());
        // its row shows the day the plan was made
        RecyclerView rows = list.findViewById(R.id.listview);
        // The first row's holder is created and bound by hand, so its text can be read without
        // depending on layout.
        RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(0));
        rows.getAdapter().bindViewHolder(row, 0);
        // The creation time 1764900000000 is in epoch milliseconds; formatting it here uses the
        // JVM's default zone.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date(1764900000000L)), ((TextView) row.itemView.findViewById(R.id.tv_create_time)).getText().toString());
        assertTrue(list.broadcast_tv.getText().toString().startsWith("欢迎来到自驾路书"));

        // the "newest" tab reloads the list from tripplans/list
        list.list.clear();
        // The list was cleared just before, so the wait below ends only after this reload refills
        // it, not on the old rows.
        list.zx_tv.performClick();
        settle(null, () -> list.list.size() > 0);
        // The newest tab leaves hotOrNew at 2.
        assertEquals(2, list.hotOrNew);
        assertEquals("tp1", list.list.get(0).getId());
    }

    @Test
    public void withoutNetworkTheListOnlyReadsTheCacheAndStaysEmpty() {
        ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is how the screen is made to see no connection.
        shadowOf(cm).setActiveNetworkInfo(null);
        TravelListActivity list = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        // Nothing is expected to arrive, so there is no condition to wait on; the test idles for a
        // fixed ten seconds instead.
        Wait.idleFor(null, 10000);
        assertEquals(0, list.list.size());
    }

    @Test
    public void scenicSearchListsTheSpotsOfTheCityThatMatchTheKeyword() {
        SearchMainScenicActivity scenic = Robolectric.buildActivity(SearchMainScenicActivity.class).setup().get();
        scenic.findViewById(R.id.search_et).performClick();
        Intent next = shadowOf(scenic).getNextStartedActivity();
        // No city has been picked yet, so this is the default area code.
        assertEquals("340100", next.getStringExtra("areaCode"));
        SearchScenicActivity search = Robolectric.buildActivity(SearchScenicActivity.class, next).setup().get();

        search.searchEt.setText("充电桩");
        search.findViewById(R.id.search_tv).performClick();
        settle(null, () -> search.list.size() > 0);
        // Only one spot matches the keyword, so the list holds exactly s2.
        assertEquals(1, search.list.size());
        assertEquals("s2", search.list.get(0).getId());
        assertEquals(View.GONE, search.tvDataEmpty.getVisibility());

        search.searchEt.setText("没有这个景点");
        search.findViewById(R.id.search_tv).performClick();
        // The list still holds the earlier match until the reload, so the wait keys on the empty
        // label instead of the list size.
        settle(null, () -> search.tvDataEmpty.getVisibility() == View.VISIBLE);
        assertEquals(0, search.list.size());
    }

    @Test
    public void scenicSearchTakesTheCityPickedFromTheProvinceCities() {
        SearchMainScenicActivity scenic = Robolectric.buildActivity(SearchMainScenicActivity.class).setup().get();
        scenic.findViewById(R.id.tv_selected_city).performClick();
        Intent pick = shadowOf(scenic).getNextStartedActivity();
        AnhuiCityActivity city = Robolectric.buildActivity(AnhuiCityActivity.class, pick).setup().get();
        android.widget.GridView cities = city.findViewById(R.id.pgridview);
        settle(null, () -> cities.getAdapter().getCount() > 0);
        assertEquals(4, cities.getAdapter().getCount());
        // Clicks position 1 of the four cities; the view argument may be null here.
        cities.performItemClick(null, 1, 1);
        // a scenic spot of 芜湖 with a sense: the list shows it, and not Hefei's
        StandInServer.records("channels").add(JSONObject.parseObject("{\"id\":\"c18\",\"category\":16,\"name\":\"芜湖古城\",\"channelConfig\":{\"scenic\":{\"cityCode\":\"340200\"}}}"));
        StandInServer.records("senses").add(JSONObject.parseObject("{\"id\":\"s18\",\"channelId\":\"c18\",\"channel\":{\"id\":\"c18\",\"name\":\"芜湖古城\",\"category\":16},\"content\":{\"txt\":\"古城夜景\"}}"));
        // Replays the city screen's result into the scenic screen, as if the picker had returned.
        shadowOf(scenic).receiveResult(pick, shadowOf(city).getResultCode(), shadowOf(city).getResultIntent());
        settle(null, () -> scenic.list.size() > 0);
        assertEquals(1, scenic.list.size());
        assertEquals("芜湖古城", scenic.list.get(0).channel.getName());
        scenic.findViewById(R.id.btn_map).performClick();
        Intent map = shadowOf(scenic).getNextStartedActivity();
        assertEquals("芜湖", map.getStringExtra("areaName"));
        assertEquals("340200", map.getStringExtra("areaCode"));
    }

    /** As a travel home item does: the module detail from the server decides the screen. */
    private TravelListActivity openTripsList() {
        HomePageItem item = new HomePageItem();
        item.clickable = true;
        item.moduleCd = "LightTravel";
        item.refType = "TripPlanHome";
        item.refId = "";
        ModuleManager.homeJump(item, app);
        // peek leaves the intent queued, so getNextStartedActivity below can still take it.
        settle(null, () -> shadowOf(app).peekNextStartedActivity() != null);
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(TravelListActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TravelListActivity.class, next).setup().get();
    }

    /**
     * A condition that settle polls until it holds.
     */
    interface Done {
        boolean done();
    }

    /** Lets the server answers and the app's timers run, until an activity starts or done holds. */
    private static Intent settle(Activity a, Done done) {
        // A null condition is passed on as null, so Wait waits only for an activity start.
        return Wait.settle(a, done == null ? null : done::done);
    }
}
