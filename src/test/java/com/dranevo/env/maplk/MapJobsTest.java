package com.dranevo.env.maplk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.maplk.activity.MapSearchActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.StandInServer;

/**
 * Road map search: the map's search box opens the search screen; a keyword asks the server, and the
 * chosen result goes back to the map, which shows that point by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        StandInServer.records("searchResults").add(JSON.parseObject("{\"type\":2,\"value\":{\"stationid\":\"st1\",\"name\":\"合肥南收费站\",\"lat\":\"31.75\",\"lng\":\"117.3\"}}"));
        StandInServer.records("searchResults").add(JSON.parseObject("{\"type\":3,\"value\":{\"id\":\"sa1\",\"name\":\"肥西服务区\",\"lat\":\"31.7\",\"lng\":\"117.1\"}}"));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void addresses() {
        HttpClientConfig.setRelease();
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
    }

    @Test
    public void searchedStationIsShownOnTheMap() {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.findViewById(R.id.search_tv).performClick();
        Intent open = shadowOf(map).getNextStartedActivity();
        MapSearchActivity search = Robolectric.buildActivity(MapSearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("合肥南");
        search.findViewById(R.id.search_bt).performClick();
        ExpandableListView results = ((PullToRefreshExpandableListView) search.findViewById(R.id.preListView)).getRefreshableView();
        waitFor(() -> results.getExpandableListAdapter().getGroupCount() > 0);
        assertEquals(1, results.getExpandableListAdapter().getGroupCount());

        results.performItemClick(null, results.getHeaderViewsCount(), 0);
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), back.getComponent().getClassName());
        MapActivity shown = Robolectric.buildActivity(MapActivity.class, back).setup().get();
        TextView name = shown.findViewById(R.id.search_tv);
        waitFor(() -> "合肥南收费站".equals(name.getText().toString()));
    }

    @Test
    public void subscribingAStationAgainOnTheMapKeepsOneSubscription() {
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
        String station = "{\"stationid\":\"st1\",\"name\":\"合肥南收费站\",\"lat\":\"31.75\",\"lng\":\"117.3\"}";
        StandInServer.records("mapPoints").add(JSON.parseObject("{\"id\":\"2:st1\",\"type\":2,\"value\":" + station + "}"));
        // as MapSearchActivity opens the map on a chosen station
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("fromModel", "MapSearch")
                .putExtra("bjbJson", "{\"type\":2,\"value\":" + station + "}")).setup().get();
        waitFor(() -> map.findViewById(R.id.dy_cb) != null);
        // subscribe, unsubscribe, subscribe: each tap after the app has its answer to the one before
        int[] answered = {0};
        RequestQueue.RequestFinishedListener<Object> counted = r -> answered[0] += r.getUrl().contains("addMySubscibe") ? 1 : 0;
        MyApplication.mQueue.addRequestFinishedListener(counted);
        for (int taps = 1; taps <= 3; taps++) {
            int before = answered[0];
            map.findViewById(R.id.dy_cb).performClick();
            waitFor(() -> answered[0] > before);
        }
        MyApplication.mQueue.removeRequestFinishedListener(counted);
        // one subscription of the station, on
        assertEquals("[1]", StandInServer.records("subscriptions").stream().filter(s -> "st1".equals(((JSONObject) s).getString("refid")))
                .map(s -> ((JSONObject) s).getString("isdy")).collect(Collectors.toList()).toString());
    }

    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
