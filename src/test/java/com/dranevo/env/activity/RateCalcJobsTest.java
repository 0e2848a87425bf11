/*
 * Drives the toll-rate page under Robolectric as a logged-in user and checks what it shows. Each
 * test builds the page, waits for the start gate to load, sets an end gate and runs a query whose
 * reply comes from StandInServer. Results from the gate picker are handed back by hand through the
 * shadow activity, because Robolectric does not deliver them itself.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import standin.StandInServer;

/**
 * Rate calculation: the nearby toll gate is the start, the end is picked in the facility search,
 * and the query shows the distance and toll between the two, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class RateCalcJobsTest extends LoggedInJobs {

    @Test
    public void tollBetweenTheNearbyGateAndThePickedGateIsShown() {
        RateCalculationActivity rate = Robolectric.buildActivity(RateCalculationActivity.class).setup().get();
        // The first fragment the manager holds is taken as the car page, and every view the test
        // touches is looked up inside it.
        View car = rate.getSupportFragmentManager().getFragments().get(0).getView();
        TextView start = car.findViewById(R.id.spTv);
        // The start label fills in after setup, so nothing goes on until it names the nearby gate.
        waitFor(() -> "合肥南收费站".equals(start.getText().toString()));

        car.findViewById(R.id.epTv).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(rate).getNextStartedActivityForResult();
        assertEquals(SearchFacilitiesActivity.class.getName(), pick.intent.getComponent().getClassName());
        Activity search = Robolectric.buildActivity(SearchFacilitiesActivity.class, pick.intent).setup().get();
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.plistview)).getRefreshableView();
        // Header and footer rows share the adapter with the data rows. With one header and no
        // footer, extra is 1, so an adapter count of 3 means 2 data rows.
        int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
        waitFor(() -> list.getAdapter().getCount() - extra == 2);
        // Adding headerCount skips the headers and the +1 picks the second data row, which is
        // index 2 when there is one header.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        assertEquals("黄山收费站", ((TextView) row.findViewById(R.id.s_name_iv)).getText().toString());
        // Clicking the row is what sets the picker's result intent, which the next line reads.
        row.findViewById(R.id.sfz_ly).performClick();
        // The original request intent is passed so the page matches the result to its own request.
        shadowOf(rate).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        assertEquals("黄山收费站", ((TextView) car.findViewById(R.id.epTv)).getText().toString());

        // This picks the first vehicle class; the second test shows the toll is the same without
        // it.
        car.findViewById(R.id.rb1).performClick();
        car.findViewById(R.id.searchTv).performClick();
        TextView distance = car.findViewById(R.id.sjlcTv);
        // The query reply arrives later. Once the distance shows, the two fee labels are read at
        // once, on the view that they are set together.
        waitFor(() -> "258公里".equals(distance.getText().toString()));
        assertEquals("129元", ((TextView) car.findViewById(R.id.gstxfTv)).getText().toString());
        assertEquals("122.55元", ((TextView) car.findViewById(R.id.etczkTv)).getText().toString());
    }

    /** A query with no vehicle class picked reckons the first class, as the page opens with it chosen. */
    @Test
    public void aQueryWithNoClassPickedShowsTheFirstClassToll() {
        RateCalculationActivity rate = Robolectric.buildActivity(RateCalculationActivity.class).setup().get();
        View car = rate.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> "合肥南收费站".equals(((TextView) car.findViewById(R.id.spTv)).getText().toString()));
        car.findViewById(R.id.epTv).performClick();
        // The picker page is skipped and a hand-built result carries the end gate as JSON under
        // "facilities", which is the extra the page reads.
        shadowOf(rate).receiveResult(shadowOf(rate).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("facilities", "{\"stationid\":\"102\",\"name\":\"黄山收费站\"}"));
        car.findViewById(R.id.searchTv).performClick();
        waitFor(() -> "129元".equals(((TextView) car.findViewById(R.id.gstxfTv)).getText().toString()));
    }

    /** With start and end swapped, the route opened after the query runs from the end picked to the nearby gate. */
    @Test
    public void theRouteAfterASwapRunsTheWayTheTollWasReckoned() {
        // With this record, a query whose entry station is 102 reads 130元 instead of 129元, so the
        // result proves the swap reached the request.
        StandInServer.records("rates").add(JSON.parseObject("{\"inStationId\":\"102\",\"outStationId\":\"101\",\"totalMnyDesc\":\"130元\"}"));
        RateCalculationActivity rate = Robolectric.buildActivity(RateCalculationActivity.class).setup().get();
        View car = rate.getSupportFragmentManager().getFragments().get(0).getView();
        waitFor(() -> "合肥南收费站".equals(((TextView) car.findViewById(R.id.spTv)).getText().toString()));
        car.findViewById(R.id.epTv).performClick();
        shadowOf(rate).receiveResult(shadowOf(rate).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("facilities", "{\"stationid\":\"102\",\"name\":\"黄山收费站\"}"));
        car.findViewById(R.id.exchangeCb).performClick();
        car.findViewById(R.id.searchTv).performClick();
        waitFor(() -> "130元".equals(((TextView) car.findViewById(R.id.gstxfTv)).getText().toString()));
        car.findViewById(R.id.ckljTv).performClick();
        // The intent from clicking the route link carries the start and end names in the order the
        // query used.
        Intent route = shadowOf(rate).getNextStartedActivity();
        assertEquals("黄山收费站-合肥南收费站", route.getStringExtra("sname") + "-" + route.getStringExtra("ename"));
    }

    /** The truck page, rebuilt by the system (as after a rotation), still lists the truck classes. */
    @Test
    public void theTruckPageRecreatedBySystemStillShowsTruckClasses() {
        // The controller is kept so that recreate can tear the page down and rebuild it from saved
        // state.
        org.robolectric.android.controller.ActivityController<RateCalculationActivity> rate = Robolectric.buildActivity(RateCalculationActivity.class).setup();
        rate.recreate();
        // FragmentPagerAdapter tags each page as android:switcher:pagerId:position, so position 1
        // finds the restored second page.
        View truck = rate.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewpager + ":1").getView();
        assertEquals("货一类", ((TextView) truck.findViewById(R.id.rb1)).getText().toString());
        Wait.answered();
    }
}
