/*
 * Runs the road-condition screens under Robolectric against StandInServer, which is started once
 * per class, given a port through the vlife.server property and seeded with two map points and
 * their traffic. Before each test the client address is rebuilt. Each test then builds one screen
 * and waits for its loads through Wait. It checks the list rows, the next started intent or
 * whether the screen is finishing.
 */
package com.dranevo.env.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Road conditions of the activity package: nearby traffic (map points around the user, then the
 * traffic of the "A" points), the expressway list and its way to a road's facilities.
 */
@RunWith(RobolectricTestRunner.class)
public class RoadJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // The port that StandInServer.start(0) returns becomes part of the vlife.server address,
        // so the server must be up before any screen loads.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        // The two points, a1 and b1, have different types and each has a traffic record below, so
        // the nearby test can show that b1's traffic is left out.
        StandInServer.records("mapPoints").addAll(JSON.parseArray("[{\"id\":\"a1\",\"type\":\"A1\",\"lng\":\"117.2\",\"lat\":\"31.8\"},"
                + "{\"id\":\"b1\",\"type\":\"B1\",\"lng\":\"117.3\",\"lat\":\"31.7\"}]"));
        StandInServer.records("traffic").addAll(JSON.parseArray("[{\"id\":\"a1\",\"lk_type\":1,\"lk_desc\":\"G3 合肥段施工\",\"location\":\"G3 合肥段\"},"
                + "{\"id\":\"b1\",\"lk_type\":2,\"lk_desc\":\"收费站拥堵\"}]"));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void addresses() {
        // Runs before each test, so every screen starts with SERVER_URL built on SERVER_IP under
        // the release settings, and RepositoryService.init is called after both are set.
        HttpClientConfig.setRelease();
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
    }

    @Test
    public void nearbyTrafficShowsTheTrafficOfTheNearbyAPoints() {
        NearbyTrafficActivity nearby = Robolectric.buildActivity(NearbyTrafficActivity.class).setup().get();
        ListView list = nearby.findViewById(R.id.traffic_info_listview);
        waitFor(() -> list.getAdapter() != null);
        // Two traffic records are seeded but one row is expected, and the row check below shows it
        // is a1's.
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("G3 合肥段施工", ((TextView) row.findViewById(R.id.message_content_text)).getText().toString());
    }

    @Test
    public void expresswayListOpensTheFacilitiesOfTheRoad() {
        ExpresswayTrafficActivity roads = Robolectric.buildActivity(ExpresswayTrafficActivity.class).setup().get();
        ListView list = roads.findViewById(R.id.expressway_traffic_listview);
        waitFor(() -> list.getAdapter().getCount() == 2);
        // Clicks the second row, at position 1 with id 1, as a tap on it would; the started intent
        // is read right after.
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        Intent road = shadowOf(roads).getNextStartedActivity();
        assertEquals(FacilitiesInfoActivity.class.getName(), road.getComponent().getClassName());
        assertEquals("G42", road.getStringExtra("roadId"));
        assertEquals("G42 沪渝高速", road.getStringExtra("roadName"));
    }

    @Test
    public void backLeavesTheRoadConditionsMap() {
        RoadinfoActivity map = Robolectric.buildActivity(RoadinfoActivity.class).setup().get();
        // the map's first loads answer
        Wait.idleFor(null, 2000);
        // Both halves of the key press are sent because Activity starts tracking back on the down
        // event and only acts on the matching up event; a lone down would not finish the screen.
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        map.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(map.isFinishing());
    }

    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
