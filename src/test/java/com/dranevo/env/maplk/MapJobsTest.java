/*
 * Drives the road map, its search screen and its route screen under Robolectric. search() opens
 * the map, types a keyword into the search screen and waits for results; the tests then follow a
 * chosen result, or a route plan that the route screen settles into an Intent, back into a
 * MapActivity. Taps on subscribe and collect are checked through StandInServer's subscriptions and
 * collections lists, and map points are seeded into mapPoints. markerAt inspects the map's
 * overlays by reflection. Many tests end with Wait.answered so that no request is still open when
 * the next test starts.
 */
package com.dranevo.env.maplk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.android.volley.RequestQueue;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.Overlay;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.HomePageItem;
import com.dranevo.env.fragment.manager.ModuleManager;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.maplk.activity.MapRouteSearchActivity;
import com.dranevo.env.maplk.activity.MapSearchActivity;
import com.dranevo.env.maplk.bean.MapPoint;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.stream.Collectors;

import standin.StandInServer;

/**
 * Road map: the map's search box opens the search screen; a keyword asks the server, and the chosen
 * station goes back to the map, which shows it by name with its subscription and collection; a searched place's
 * "go" plans the route from the user's position, which the map shows as three plans with the
 * stations along it, and subscribes to.
 */
@RunWith(RobolectricTestRunner.class)
public class MapJobsTest extends LoggedInJobs {

    @Test
    public void searchedStationIsShownOnTheMapAndSubscribed() {
        // search() returns only once at least one result group is shown.
        MapSearchActivity search = search("合肥南");
        ExpandableListView results = ((PullToRefreshExpandableListView) search.findViewById(R.id.preListView)).getRefreshableView();
        assertEquals(1, results.getExpandableListAdapter().getGroupCount());

        // The first group sits after the list's header views, so its flat position is the header
        // count.
        results.performItemClick(null, results.getHeaderViewsCount(), 0);
        Intent back = shadowOf(search).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), back.getComponent().getClassName());
        // The map is built from the Intent the search screen started, which carries the chosen
        // station.
        MapActivity shown = Robolectric.buildActivity(MapActivity.class, back).setup().get();
        TextView name = shown.findViewById(R.id.search_tv);
        waitFor(() -> "合肥南收费站".equals(name.getText().toString()));
        ViewPager detail = shown.findViewById(R.id.overlay_info_viewpager);
        // The detail pager is filled after the station's answer arrives, so the subscribe box is
        // null until then.
        waitFor(() -> detail.findViewById(R.id.dy_cb) != null);
        detail.findViewById(R.id.dy_cb).performClick();
        detail.findViewById(R.id.sc_cb).performClick();
        waitFor(() -> StandInServer.records("subscriptions").stream().anyMatch(s -> "101".equals(((JSONObject) s).getString("refid"))));
        // The collection count of one assumes that collections held none before this tap.
        waitFor(() -> StandInServer.records("collections").size() == 1);
        // shown again, the station is subscribed and collected
        MapActivity again = Robolectric.buildActivity(MapActivity.class, back).setup().get();
        waitFor(() -> again.findViewById(R.id.dy_cb) != null);
        assertTrue(((CheckBox) again.findViewById(R.id.dy_cb)).isChecked() && ((CheckBox) again.findViewById(R.id.sc_cb)).isChecked());
    }

    @Test
    public void routeFromTheUsersPlaceShowsThreePlansWithTheStationsAlongAndIsSubscribed() {
        // The system property sets the user's position as "lat,lng"; it is cleared in the finally
        // block so that other tests do not start from it.
        System.setProperty("vlife.location", "31.75,117.3");
        try {
            MapSearchActivity search = search("黄山");
            ExpandableListView results = ((PullToRefreshExpandableListView) search.findViewById(R.id.preListView)).getRefreshableView();
            // Group 0's view is inflated fresh, and its go_rl tap starts the route planner to that
            // place.
            results.getExpandableListAdapter().getGroupView(0, false, null, results).findViewById(R.id.go_rl).performClick();
            Intent plan = shadowOf(search).getNextStartedActivity();
            assertEquals(MapRouteSearchActivity.class.getName(), plan.getComponent().getClassName());
            // Wait.settle returns the Intent the route screen started with its plans, and the map
            // is built from it.
            Intent route = Wait.settle(Robolectric.buildActivity(MapRouteSearchActivity.class, plan).setup().get(), null);
            MapActivity map = Robolectric.buildActivity(MapActivity.class, route).setup().get();
            ListView along = ((PullToRefreshListView) map.findViewById(R.id.sd_plistview)).getRefreshableView();
            // The list of stations along the route fills after the route's answers arrive.
            waitFor(() -> along.getAdapter().getCount() > along.getHeaderViewsCount() + along.getFooterViewsCount());
            // Each plan box shows its name and distance on two lines.
            assertEquals("方案一\n246公里", ((TextView) map.findViewById(R.id.fa1_cb)).getText().toString());
            assertEquals("方案三\n246公里", ((TextView) map.findViewById(R.id.fa3_cb)).getText().toString());
            List<String> shown = new ArrayList<>();
            // Each data row is a MapPoint whose text is its label in the list.
            for (int i = along.getHeaderViewsCount(); i < along.getAdapter().getCount() - along.getFooterViewsCount(); i++) shown.add(((MapPoint) along.getAdapter().getItem(i)).text);
            // the user stands at 合肥南: the start is named by its address
            assertEquals(Arrays.asList("起点(安徽省合肥市包河区繁华大道)", "合肥南收费站", "黄山收费站", "终点(黄山收费站)"), shown);
            // the toll between the two end stations, its discount and the vehicle class it is for
            assertEquals("129元", ((TextView) map.findViewById(R.id.txf_tv)).getText().toString());
            assertEquals("122.55元", ((TextView) map.findViewById(R.id.yh_tv)).getText().toString());
            assertEquals("客一类", ((TextView) map.findViewById(R.id.flms)).getText().toString());

            // sd_dy_cb subscribes to the whole route, which is saved as subs_type 1 and named by
            // start and end joined with "-".
            map.findViewById(R.id.sd_dy_cb).performClick();
            waitFor(() -> StandInServer.records("subscriptions").stream().anyMatch(s -> "1".equals(((JSONObject) s).getString("subs_type"))
                    && "安徽省合肥市包河区繁华大道-黄山收费站".equals(((JSONObject) s).getString("name"))));
            // Waits for the remaining answers before the finally block clears the position.
            Wait.answered();
        } finally {
            System.clearProperty("vlife.location");
        }
    }

    @Test
    public void aSearchThatFindsNothingShowsNoneOfTheSearchBefore() {
        MapSearchActivity search = search("合肥南");
        ExpandableListView results = ((PullToRefreshExpandableListView) search.findViewById(R.id.preListView)).getRefreshableView();
        // back_iv returns from the results to the search box on the same screen, and the results
        // view read above is kept and checked after the new search.
        search.findViewById(R.id.back_iv).performClick();
        ((EditText) search.findViewById(R.id.search_et)).setText("无此地名");
        search.findViewById(R.id.search_bt).performClick();
        Wait.answered();
        // The failed search leaves no group, so the earlier results were cleared and not kept.
        assertEquals(0, results.getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void clearingTheRouteHistoryBeforeAnyRouteKeepsTheScreen() {
        // Built without an Intent, the route screen has no searched route.
        MapRouteSearchActivity route = Robolectric.buildActivity(MapRouteSearchActivity.class).setup().get();
        ListView history = route.findViewById(R.id.route_search_listview);
        // no route searched yet: the list holds only 清空历史
        assertEquals(1, history.getAdapter().getCount());
        // Tapping the only row clears the history, and the screen stays open with an empty list.
        history.performItemClick(history.getAdapter().getView(0, null, history), 0, 0);
        assertEquals(0, history.getAdapter().getCount());
    }

    /** Opens the map, its search screen, and searches the keyword there. */
    private static MapSearchActivity search(String keyword) {
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        map.findViewById(R.id.search_tv).performClick();
        Intent open = shadowOf(map).getNextStartedActivity();
        MapSearchActivity search = Robolectric.buildActivity(MapSearchActivity.class, open).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText(keyword);
        search.findViewById(R.id.search_bt).performClick();
        ExpandableListView results = ((PullToRefreshExpandableListView) search.findViewById(R.id.preListView)).getRefreshableView();
        // The results come from the server, so the helper waits until the first group is shown.
        waitFor(() -> results.getExpandableListAdapter().getGroupCount() > 0);
        return search;
    }

    @Test
    public void subscribingAStationAgainOnTheMapKeepsOneSubscription() {
        String station = "{\"stationid\":\"st1\",\"name\":\"合肥南收费站\",\"lat\":\"31.75\",\"lng\":\"117.3\"}";
        // The record's id joins the type and the station id as "2:st1".
        StandInServer.records("mapPoints").add(JSON.parseObject("{\"id\":\"2:st1\",\"type\":2,\"value\":" + station + "}"));
        // as MapSearchActivity opens the map on a chosen station
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("fromModel", "MapSearch")
                .putExtra("bjbJson", "{\"type\":2,\"value\":" + station + "}")).setup().get();
        // The subscribe box exists only once the station's detail page has been built.
        waitFor(() -> map.findViewById(R.id.dy_cb) != null);
        // subscribe, unsubscribe, subscribe: each tap after the app has its answer to the one before
        int[] answered = {0};
        // Volley calls the listener as each request finishes, and only requests whose URL contains
        // addMySubscibe are counted.
        RequestQueue.RequestFinishedListener<Object> counted = r -> answered[0] += r.getUrl().contains("addMySubscibe") ? 1 : 0;
        MyApplication.mQueue.addRequestFinishedListener(counted);
        // Three taps, each waiting for its own request to finish, so the turns on, off and on
        // reach the server one after another.
        for (int taps = 1; taps <= 3; taps++) {
            int before = answered[0];
            map.findViewById(R.id.dy_cb).performClick();
            waitFor(() -> answered[0] > before);
        }
        // Removed again so that the shared queue does not keep calling it in later tests.
        MyApplication.mQueue.removeRequestFinishedListener(counted);
        // one subscription of the station, on
        assertEquals("[1]", StandInServer.records("subscriptions").stream().filter(s -> "st1".equals(((JSONObject) s).getString("refid")))
                .map(s -> ((JSONObject) s).getString("isdy")).collect(Collectors.toList()).toString());
    }

    @Test
    public void aCollectedStationIsUncollectedOnTheMap() {
        String station = "{\"stationid\":\"st2\",\"name\":\"黄山收费站\",\"lat\":\"29.72\",\"lng\":\"118.33\"}";
        // Here the id is the bare station id and the type a string, unlike the point seeded in the
        // test above.
        StandInServer.records("mapPoints").add(JSON.parseObject("{\"id\":\"st2\",\"type\":\"2\",\"value\":" + station + "}"));
        MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("fromModel", "MapSearch")
                .putExtra("bjbJson", "{\"type\":2,\"value\":" + station + "}")).setup().get();
        waitFor(() -> map.findViewById(R.id.sc_cb) != null);
        // The supplier queries the collections list anew on every call, so it can be waited on
        // both ways.
        BooleanSupplier collected = () -> StandInServer.records("collections").stream().anyMatch(c -> "st2".equals(((JSONObject) c).getString("refid")));
        map.findViewById(R.id.sc_cb).performClick();
        waitFor(collected);
        // The first answer is let in before the second tap, so the second tap acts on a box the
        // app has already updated.
        Wait.answered();
        map.findViewById(R.id.sc_cb).performClick();
        waitFor(() -> !collected.getAsBoolean());
        Wait.answered();
        // Once the uncollect is answered, the box is unticked.
        assertFalse(((CheckBox) map.findViewById(R.id.sc_cb)).isChecked());
    }

    @Test
    public void aServiceAreaAndAServiceNetworkWithoutAPictureShowTheirPage() {
        // a service area whose picture is an empty url, and the seed's service network, whose imageurl is ""
        String area = "{\"id\":\"sa9\",\"name\":\"肥东服务区\",\"url\":\"\",\"lat\":\"31.88\",\"lng\":\"117.47\",\"up_lat\":\"31.88\",\"up_lng\":\"117.47\"}";
        // The first kfStations record is reused as the network point's value.
        String network = StandInServer.records("kfStations").getJSONObject(0).toJSONString();
        StandInServer.records("mapPoints").add(JSON.parseObject("{\"id\":\"sa9\",\"type\":\"3\",\"value\":" + area + "}"));
        StandInServer.records("mapPoints").add(JSON.parseObject("{\"id\":\"k1\",\"type\":\"5\",\"value\":" + network + "}"));
        // Each row holds the point's type, its JSON and the title its page must show.
        String[][] shown = {{"3", area, "肥东服务区"}, {"5", network, "合肥蜀山服务网点"}};
        for (String[] point : shown) {
            MapActivity map = Robolectric.buildActivity(MapActivity.class, new Intent().putExtra("fromModel", "MapSearch")
                    .putExtra("bjbJson", "{\"type\":" + point[0] + ",\"value\":" + point[1] + "}")).setup().get();
            // The title view exists only once the point's page has been built.
            waitFor(() -> map.findViewById(R.id.overlay_type_title) != null);
            assertEquals(point[2], ((TextView) map.findViewById(R.id.overlay_type_title)).getText().toString());
            // Each map's answers are let in before the next map opens, so no answer reaches the
            // wrong screen.
            Wait.answered();
        }
    }

    @Test
    public void snapshotsWhoseFirstPhotoFailsAreAllShownOnTheMap() {
        // two snapshots (type 8) far apart: the first one's photo can't be had (nothing listens on port 1)
        JSONObject lost = JSON.parseObject("{\"id\":\"sk1\",\"type\":\"8\",\"lng\":117.3,\"lat\":31.75,\"imgUrl\":\"http://127.0.0.1:1/sk1.png\"}");
        JSONObject taken = JSON.parseObject("{\"id\":\"sk2\",\"type\":\"8\",\"lng\":118.33,\"lat\":29.72,\"imgUrl\":\"http://{host}/snapshots/sk2.png\"}");
        StandInServer.records("mapPoints").addAll(Arrays.asList(lost, taken));
        try {
            MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
            BaiduMap shown = ((MapView) map.findViewById(R.id.bmapView)).getMap();
            ((CheckBox) map.findViewById(R.id.map_cylk_cb)).setChecked(true);
            // Both markers are required, so a failed photo for the first must not stop the second
            // from being shown.
            waitFor(() -> markerAt(shown, 31.75, 117.3) && markerAt(shown, 29.72, 118.33));
            Wait.answered();
        } finally {
            StandInServer.records("mapPoints").removeAll(Arrays.asList(lost, taken));
        }
    }

    @Test
    public void aSnapshotWhosePhotoEndsAfterTheBoxIsUntickedStaysOff() throws Exception {
        // the photo's host takes the request and answers nothing until it is closed
        ServerSocket silent = new ServerSocket(0);
        JSONObject slow = JSON.parseObject("{\"id\":\"sk3\",\"type\":\"8\",\"lng\":117.81,\"lat\":30.95,\"imgUrl\":\"http://127.0.0.1:" + silent.getLocalPort() + "/sk3.png\"}");
        StandInServer.records("mapPoints").add(slow);
        try {
            MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
            CheckBox box = map.findViewById(R.id.map_cylk_cb);
            box.setChecked(true);
            Wait.answered();
            // Bounding accept by Wait.LIMIT_MS makes the test fail and not hang if the photo
            // request never comes.
            silent.setSoTimeout((int) Wait.LIMIT_MS);
            // accept returns once the photo request has connected, so the download is in flight
            // when the box is unticked.
            Socket taken = silent.accept();
            box.setChecked(false);
            // Closing the accepted connection and the server ends the pending download without any
            // photo.
            taken.close();
            silent.close();
            // Idling 2000 ms gives the download's late callback time to run before the map is
            // checked.
            Wait.idleFor(null, 2000);
            // A marker here would mean the late photo put the point back after the box was
            // unticked.
            assertFalse(markerAt(((MapView) map.findViewById(R.id.bmapView)).getMap(), 30.95, 117.81));
        } finally {
            StandInServer.records("mapPoints").remove(slow);
        }
    }

    /** Whether the map (a stand-in that holds what is put on it) has a marker at the place. */
    static boolean markerAt(BaiduMap map, double lat, double lng) {
        // The overlay list is read from the map's mOverlays field and copied, so the stream below
        // runs over a fixed snapshot.
        List<Overlay> overlays = new ArrayList<>(ReflectionHelpers.<List<Overlay>>getField(map, "mOverlays"));
        // Exact double equality works because the test compares against the same literals it
        // seeded.
        return overlays.stream().anyMatch(o -> o instanceof Marker && ((Marker) o).getPosition().latitude == lat && ((Marker) o).getPosition().longitude == lng);
    }

    @Test
    public void aSubscribedRoadNamedWithoutADashOpensTheRouteMap() {
        // Worked example: the location "117.3 31.75,117.16 31.70" is read as start lng lat, end
        // lng lat, so slng is 117.3 and elat is 31.70, with no dash in the name to split.
        StandInServer.records("subscriptions").add(JSON.parseObject("{\"id\":\"sub9\",\"account_id\":\"1\",\"subs_type\":\"1\",\"refid\":\"r9\","
                + "\"name\":\"合肥绕城高速\",\"location\":\"117.3 31.75,117.16 31.70\",\"isdy\":\"1\"}"));
        HomePageItem road = new HomePageItem();
        road.moduleCd = "Traffic";
        road.refType = "Route";
        road.refId = "sub9";
        MapActivity map = Robolectric.buildActivity(MapActivity.class).setup().get();
        // homeJump is called with the map as its context, so the started route Intent is recorded
        // on the map.
        ModuleManager.homeJump(road, map);
        Intent route = Wait.settle(map, null);
        assertEquals(MapRouteSearchActivity.class.getName(), route.getComponent().getClassName());
        assertEquals(117.3, route.getDoubleExtra("slng", 0), 0.0001);
        assertEquals(31.70, route.getDoubleExtra("elat", 0), 0.0001);
        Wait.answered();
    }

    @Test
    public void aPlanPickedAfterASecondRouteSearchIsTheMapsOwn() {
        // fromModel DY with start and end coordinates and names opens the route screen directly on
        // that route.
        Intent dy = new Intent().putExtra("fromModel", "DY").putExtra("slat", 31.75).putExtra("slng", 117.3).putExtra("sname", "合肥南收费站")
                .putExtra("elat", 29.72).putExtra("elng", 118.33).putExtra("ename", "黄山收费站");
        Intent route = Wait.settle(Robolectric.buildActivity(MapRouteSearchActivity.class, dy).setup().get(), null);
        MapActivity map = Robolectric.buildActivity(MapActivity.class, route).setup().get();
        // a second route screen (as the map's 去这里 opens) shows its plans to 铜陵, then searches again and is left before they come
        ActivityController<MapRouteSearchActivity> second = Robolectric.buildActivity(MapRouteSearchActivity.class,
                new Intent(dy).putExtra("elat", 30.95).putExtra("elng", 117.81).putExtra("ename", "铜陵")).setup();
        Wait.settle(second.get(), null);
        second.get().findViewById(R.id.title_search).performClick();
        second.pause().stop().destroy();
        // Picking plan two on the map must show the map's own 246 km route, not the destroyed
        // screen's route to the other destination.
        map.findViewById(R.id.fa2_cb).performClick();
        assertEquals("方案二\n246公里", ((TextView) map.findViewById(R.id.fa2_cb)).getText().toString());
        Wait.answered();
    }

    /**
     * Every wait in this class shares the same description, so a timeout says only that the
     * condition was not met.
     */
    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
