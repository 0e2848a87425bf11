/*
 * Robolectric tests of the expressway screens against a StandInServer that is started once for the
 * whole class. @Before rebuilds the HTTP configuration for each test, because some tests point
 * SERVER_URL at a failing address. Each screen is built from the intent the one before it started.
 * The tests wait for the pull-to-refresh lists to fill, then check row texts, intent extras and
 * tab contents. FactJobsTest.pull and FactJobsTest.loading drive the pull gestures and report the
 * loading state, and currentTab gives the intent behind a TabHost's shown tab so the test can
 * build that screen itself.
 */
package com.dranevo.env.gslk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.TabHost;
import android.widget.TextView;

import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.ETComPlugPointActivity;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.activity.FactJobsTest;
import com.dranevo.env.activity.PlugPointInfoActivity;
import com.dranevo.env.activity.PlugTrafficActivity;
import com.dranevo.env.activity.ServiceAreaActivity;
import com.dranevo.env.activity.TrafficInfoActivity;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.gslk.activity.ANTrafficListActivity;
import com.dranevo.env.gslk.activity.ETMainActivity;
import com.dranevo.env.gslk.activity.ETSearchActivity;
import com.dranevo.env.gslk.activity.ETSearchResultActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshExpandableListView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Expressway traffic (ModuleManager "Traffic"/"Highway"): the roads with their traffic counts; a
 * road (its row with its kind and traffic counts) opens its facilities, the "附近路况" row opens the nearby traffic list; a road found by the
 * search opens its facilities, whose traffic tab lists the road's traffic; a common plug point
 * (ModuleManager "PlugPoint") shows the traffic around it.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpresswayJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // The same server answers every test of the class and stops only after the last one.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void addresses() {
        // Reset before each test because some tests set a failing SERVER_URL and call init again;
        // without this the next test would use that address.
        HttpClientConfig.setRelease();
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
    }

    @Test
    public void roadsOpenTheirFacilitiesAndNearbyOpensTheNearbyList() {
        ETMainActivity roads = Robolectric.buildActivity(ETMainActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) roads.findViewById(R.id.plistview)).getRefreshableView();
        int head = list.getHeaderViewsCount();
        // Two rows are expected after the header views: position head opens the nearby traffic
        // list and head + 1 is G3.
        waitFor(() -> list.getAdapter().getCount() == 2 + head + list.getFooterViewsCount());
        // G3's row reads its kind and the seed's two G3 traffic items
        View g3 = list.getAdapter().getView(head + 1, null, list);
        assertEquals("(国家高速)", ((TextView) g3.findViewById(R.id.item_expressway_traffic_type)).getText().toString());
        // Each traffic kind is followed by its count and a semicolon, here one accident and one
        // construction item.
        assertEquals("交通事故:1起;施工:1处;", ((TextView) g3.findViewById(R.id.item_expressway_traffic_info)).getText().toString());

        list.performItemClick(null, head + 1, 0);
        Intent road = shadowOf(roads).getNextStartedActivity();
        assertEquals(FacilitiesInfoActivity.class.getName(), road.getComponent().getClassName());
        assertEquals("G3", road.getStringExtra("roadId"));
        // The road name extra joins the id and the name with a space.
        assertEquals("G3 京台高速", road.getStringExtra("roadName"));

        list.performItemClick(null, head, 0);
        assertEquals(ANTrafficListActivity.class.getName(), shadowOf(roads).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aSearchedRoadOpensItsFacilitiesWhoseTrafficTabListsTheRoadsTraffic() {
        ETMainActivity roads = Robolectric.buildActivity(ETMainActivity.class).setup().get();
        roads.findViewById(R.id.search_tv).performClick();
        ETSearchActivity search = Robolectric.buildActivity(ETSearchActivity.class, shadowOf(roads).getNextStartedActivity()).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("京台");
        search.findViewById(R.id.search_bt).performClick();
        // Wait.settle gives the intent the search screen started, which is used to build the
        // result screen.
        ETSearchResultActivity found = Robolectric.buildActivity(ETSearchResultActivity.class, Wait.settle(search, null)).setup().get();
        ExpandableListView list = found.getExpandableListView();
        // the road found reads its kind and its traffic counts, as in the roads list
        View g3 = list.getExpandableListAdapter().getGroupView(0, false, null, list);
        assertEquals("(国家高速)", ((TextView) g3.findViewById(R.id.item_expressway_traffic_type)).getText().toString());
        assertEquals("交通事故:1起;施工:1处;", ((TextView) g3.findViewById(R.id.item_expressway_traffic_info)).getText().toString());
        // An expandable list clicks by flat position, so group 0's packed position is converted
        // first.
        list.performItemClick(null, list.getFlatListPosition(ExpandableListView.getPackedPositionForGroup(0)), 0);
        Intent road = shadowOf(found).getNextStartedActivity();
        assertEquals("G3", road.getStringExtra("roadId"));
        FacilitiesInfoActivity facilities = Robolectric.buildActivity(FacilitiesInfoActivity.class, road).setup().get();
        ((RadioButton) facilities.findViewById(R.id.facilities_radio_button2)).setChecked(true);
        TrafficInfoActivity traffic = Robolectric.buildActivity(TrafficInfoActivity.class, currentTab(facilities.getTabHost())).setup().get();
        ListView rows = ((PullToRefreshListView) traffic.findViewById(R.id.traffic_info_listview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() == 2 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void aCommonPlugPointShowsTheTrafficAroundIt() {
        ETComPlugPointActivity points = Robolectric.buildActivity(ETComPlugPointActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) points.findViewById(R.id.pluglist)).getRefreshableView();
        // Waits for at least one data row, then clicks the first one, found at the header count.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        PlugPointInfoActivity point = Robolectric.buildActivity(PlugPointInfoActivity.class, shadowOf(points).getNextStartedActivity()).setup().get();
        RadioButton trafficTab = point.findViewById(R.id.facilities_radio_button1);
        // On the plug point screen the traffic tab is the first radio button, not the second as on
        // the road screen.
        assertEquals("路况", trafficTab.getText().toString());
        trafficTab.setChecked(true);
        PlugTrafficActivity traffic = Robolectric.buildActivity(PlugTrafficActivity.class, currentTab(point.getTabHost())).setup().get();
        ListView rows = ((PullToRefreshListView) traffic.findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> rows.getAdapter().getCount() == 2 + rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals(2, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
    }

    @Test
    public void aPullUpOnThePlugPointsThatTheServerRefusesEnds() {
        ETComPlugPointActivity points = Robolectric.buildActivity(ETComPlugPointActivity.class).setup().get();
        PullToRefreshListView pull = points.findViewById(R.id.pluglist);
        ListView list = pull.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // the server answers the next page with a failed result (it has no such route)
        HttpClientConfig.SERVER_URL += "gone/";
        // init runs again so RepositoryService takes the changed URL.
        RepositoryService.init();
        // With false the list is pulled up for its next page; loading must be true right after the
        // pull, and the test then waits for it to end.
        FactJobsTest.pull(pull, false);
        assertTrue(FactJobsTest.loading(pull));
        waitFor(() -> !FactJobsTest.loading(pull));
    }

    @Test
    public void aPullUpOnTheRoadsWithoutTheServerEndsAndSaysSo() {
        ETMainActivity roads = Robolectric.buildActivity(ETMainActivity.class).setup().get();
        PullToRefreshListView pull = roads.findViewById(R.id.plistview);
        ListView list = pull.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // the server can't be reached (nothing listens on port 1)
        HttpClientConfig.SERVER_URL = "http://127.0.0.1:1/vlife-api/services/";
        RepositoryService.init();
        // the finger first scrolls to the list's end (its two roads fill more than the screen)
        list.setSelection(list.getAdapter().getCount() - 1);
        // Idling applies the selection, so the list is at its end when the pull starts.
        shadowOf(Looper.getMainLooper()).idle();
        FactJobsTest.pull(pull, false);
        assertTrue(FactJobsTest.loading(pull));
        waitFor(() -> !FactJobsTest.loading(pull));
        // ShadowToast keeps the text of the latest toast for this check.
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aPullOnARoadsServiceAreasWithoutTheServerEndsAndSaysSo() {
        // Built directly with roadId G3 in its intent; one group of service areas is expected from
        // the server's data.
        ServiceAreaActivity areas = Robolectric.buildActivity(ServiceAreaActivity.class, new Intent().putExtra("roadId", "G3")).setup().get();
        PullToRefreshExpandableListView pull = areas.findViewById(R.id.service_area_expandableListView);
        ExpandableListView list = pull.getRefreshableView();
        waitFor(() -> list.getExpandableListAdapter().getGroupCount() == 1);
        // the server can't be reached (nothing listens on port 1)
        HttpClientConfig.SERVER_URL = "http://127.0.0.1:1/vlife-api/services/";
        RepositoryService.init();
        FactJobsTest.pull(pull, true);
        assertTrue(FactJobsTest.loading(pull));
        waitFor(() -> !FactJobsTest.loading(pull));
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aSearchWithoutHitsIsPulledToRefresh() {
        ETSearchActivity search = Robolectric.buildActivity(ETSearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("火星");
        search.findViewById(R.id.search_bt).performClick();
        ETSearchResultActivity found = Robolectric.buildActivity(ETSearchResultActivity.class, Wait.settle(search, null)).setup().get();
        PullToRefreshExpandableListView pull = found.findViewById(R.id.preListView);
        // With true the list is pulled down to refresh; a search for 火星 finds nothing, so once
        // loading ends the background is the zanwu drawable.
        FactJobsTest.pull(pull, true);
        assertTrue(FactJobsTest.loading(pull));
        waitFor(() -> !FactJobsTest.loading(pull));
        // getCreatedFromResId tells which resource the background drawable was created from.
        assertEquals(R.drawable.zanwu, shadowOf(pull.getBackground()).getCreatedFromResId());
    }

    /** Robolectric's TabHost keeps each tab's intent without starting it: the test starts the shown tab's screen. */
    static Intent currentTab(TabHost host) {
        return ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(host).getCurrentTabSpec())).getContentAsIntent();
    }

    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
