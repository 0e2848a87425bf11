package com.dranevo.env.gslk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.FacilitiesInfoActivity;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.gslk.activity.ANTrafficListActivity;
import com.dranevo.env.gslk.activity.ETMainActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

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
 * Expressway traffic (ModuleManager "Traffic"/"Highway"): the roads with their traffic counts; a
 * road opens its facilities, the "附近路况" row opens the nearby traffic list.
 */
@RunWith(RobolectricTestRunner.class)
public class ExpresswayJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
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
    public void roadsOpenTheirFacilitiesAndNearbyOpensTheNearbyList() {
        ETMainActivity roads = Robolectric.buildActivity(ETMainActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) roads.findViewById(R.id.plistview)).getRefreshableView();
        int head = list.getHeaderViewsCount();
        waitFor(() -> list.getAdapter().getCount() == 2 + head + list.getFooterViewsCount());

        list.performItemClick(null, head + 1, 0);
        Intent road = shadowOf(roads).getNextStartedActivity();
        assertEquals(FacilitiesInfoActivity.class.getName(), road.getComponent().getClassName());
        assertEquals("G3", road.getStringExtra("roadId"));
        assertEquals("G3 京台高速", road.getStringExtra("roadName"));

        list.performItemClick(null, head, 0);
        assertEquals(ANTrafficListActivity.class.getName(), shadowOf(roads).getNextStartedActivity().getComponent().getClassName());
    }

    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
