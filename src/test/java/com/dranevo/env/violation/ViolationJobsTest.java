/*
 * Drives ViolationActivity against StandInServer in four cases. It is opened with a plate extra,
 * or with no plate for a user whose token has no vehicle. It is reached from the home grid and
 * then given a newly typed plate, or it goes on to the list of processing places.
 * MyApplication.user is static, so each test sets it before building a screen. Every wait goes
 * through waitFor, which polls until the screen's asynchronous answers show.
 */
package com.dranevo.env.violation;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.custom.homepage.HomeGridView;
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
 * Violations: the query for a plate (as ModuleManager opens it for "ViolationQuery"/"Query") shows
 * the totals and the violations, and goes on to paying them; with no plate and no bound car the
 * query asks for a vehicle first; a plate typed on the plate screen is queried and shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ViolationJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Port 0 lets StandInServer pick a free port, and the address reaches the app through
        // vlife.server.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        // The bound car belongs to token ts-demo-1. The no-car test uses ts-nocar, which matches
        // no vehicle record here.
        StandInServer.records("vehicles").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"蓝皖A12345\"}"));
        // The totals of 200 fine, 6 points and 2 untreated cover two details. The screen shows the
        // untreated count and the points as "2\n未处理" and "6\n扣分".
        StandInServer.records("violations").add(0, JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"蓝皖A12345\","
                + "\"totalFine\":\"200\",\"totalPoints\":6,\"untreated\":2,\"vioValtionDetails\":["
                + "{\"reason\":\"超速行驶\",\"fine\":\"200\",\"point\":6,\"address\":\"G3 合肥段\",\"processStatus\":0},"
                + "{\"reason\":\"违法停车\",\"fine\":\"0\",\"point\":0,\"address\":\"合肥市长江路\",\"processStatus\":0}]}"));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void addresses() {
        HttpClientConfig.setRelease();
        // SERVER_URL is rebuilt from SERVER_IP before RepositoryService.init runs, so the
        // repository is set up with this base address.
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
    }

    @Test
    public void queryShowsThePlatesViolationsAndGoesOnToPay() {
        // Round-tripping the first seeded user through JSON gives each test its own User object,
        // separate from the server's record.
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
        ViolationActivity query = Robolectric.buildActivity(ViolationActivity.class,
                new Intent().putExtra("cardvehplate", "蓝皖A12345")).setup().get();
        ListView list = query.findViewById(R.id.listview);
        // The list has two rows for the two details, the one with a zero fine included.
        waitFor(() -> list.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals("2\n未处理", ((TextView) query.findViewById(R.id.wcl_tv)).getText().toString());
        assertEquals("6\n扣分", ((TextView) query.findViewById(R.id.kf_tv)).getText().toString());
        // cph_tv drops the leading "蓝" of the plate, while the pay intent below still carries the
        // full plate.
        assertEquals("皖A12345", ((TextView) query.findViewById(R.id.cph_tv)).getText().toString());

        query.findViewById(R.id.ljdz_iv).performClick();
        Intent pay = shadowOf(query).getNextStartedActivity();
        assertEquals(ViolationPayActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals("蓝皖A12345", pay.getStringExtra("cardvehplate"));
    }

    @Test
    public void queryWithoutABoundCarAsksForOne() {
        MyApplication.user = JSON.parseObject("{\"account_id\":\"9\",\"tokenServer\":\"ts-nocar\"}", User.class);
        ViolationActivity query = Robolectric.buildActivity(ViolationActivity.class).setup().get();
        // With no plate and no bound car, VehicleOperationActivity is started for a result. The
        // start can follow a server answer, so the test waits for it.
        waitFor(() -> shadowOf(query).peekNextStartedActivityForResult() != null);
        Intent add = shadowOf(query).getNextStartedActivityForResult().intent;
        assertEquals(VehicleOperationActivity.class.getName(), add.getComponent().getClassName());
        assertEquals("search", add.getStringExtra("operation"));
    }

    @Test
    public void aPlateTypedOnThePlateScreenIsQueriedAndShown() {
        // This record for 蓝皖A88888 is inserted at the front, ahead of the A12345 record.
        StandInServer.records("violations").add(0, JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"cardvehplate\":\"蓝皖A88888\",\"totalFine\":\"100\","
                + "\"totalPoints\":3,\"untreated\":1,\"vioValtionDetails\":[{\"reason\":\"闯红灯\",\"fine\":\"100\",\"point\":3,\"address\":\"合肥市金寨路\",\"processStatus\":0}]}"));
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
        SplashActivity main = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The menu item is used only once both the home grid and MyApplication.applyCard are
        // present.
        waitFor(() -> main.findViewById(R.id.item_gv) != null && MyApplication.applyCard != null);
        HomeGridView menu = main.findViewById(R.id.item_gv);
        // Position 6 of the home grid is expected to be 违章查询, and the label check catches a
        // reordered menu.
        View item = menu.getAdapter().getView(6, null, menu);
        assertEquals("违章查询", ((TextView) item.findViewById(R.id.label_tv)).getText().toString());
        item.findViewById(R.id.item_ly).performClick();
        Intent[] opened = new Intent[1];
        waitFor(() -> (opened[0] = shadowOf(main).getNextStartedActivity()) != null);
        ViolationActivity query = Robolectric.buildActivity(ViolationActivity.class, opened[0]).setup().get();
        TextView untreated = query.findViewById(R.id.wcl_tv);
        // the bound car's violations are in before another plate is asked for
        waitFor(() -> untreated.getText().toString().equals("2\n未处理"));
        // xccx_iv asks for another plate by starting VehicleOperationActivity for a result.
        query.findViewById(R.id.xccx_iv).performClick();
        Intent ask = shadowOf(query).getNextStartedActivityForResult().intent;
        VehicleOperationActivity plate = Robolectric.buildActivity(VehicleOperationActivity.class, ask).setup().get();
        // The plate screen already shows the abbreviation 皖, so only "A88888" is typed.
        assertEquals("皖", ((TextView) plate.findViewById(R.id.sjc_tv)).getText().toString());
        ((EditText) plate.findViewById(R.id.cph_et)).setText("A88888");
        plate.findViewById(R.id.ok_bt).performClick();
        // The plate screen's result intent is handed to the query through receiveResult, with the
        // same request intent that opened it.
        shadowOf(query).receiveResult(ask, Activity.RESULT_OK, shadowOf(plate).getResultIntent());
        // An untreated count of 1 comes only from the A88888 record, so this marks the new answer.
        waitFor(() -> untreated.getText().toString().equals("1\n未处理"));
        assertEquals("皖A88888", ((TextView) query.findViewById(R.id.cph_tv)).getText().toString());
        ListView list = query.findViewById(R.id.listview);
        assertEquals("闯红灯", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.wzxx_tv)).getText().toString());
        Wait.answered();
    }

    @Test
    public void theQueryListsTheProcessingPlaces() {
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
        ViolationActivity query = Robolectric.buildActivity(ViolationActivity.class,
                new Intent().putExtra("cardvehplate", "蓝皖A12345")).setup().get();
        // the plate's violations are shown (their answer hides the shared loading dialog)
        waitFor(() -> "2\n未处理".equals(((TextView) query.findViewById(R.id.wcl_tv)).getText().toString()));
        query.findViewById(R.id.title_left_tv).performClick();
        ViolationProcessingListActivity places = Robolectric.buildActivity(ViolationProcessingListActivity.class,
                shadowOf(query).getNextStartedActivity()).setup().get();
        ListView list = ((com.handmark.pulltorefresh.library.PullToRefreshListView) places.findViewById(R.id.plistview)).getRefreshableView();
        // The pull-to-refresh list's adapter counts its header and footer views, so a data row
        // exists only once the count passes them.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The first data row sits right after the header views.
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("合肥市公安局交警支队违法处理中心", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals("3.1km", ((TextView) row.findViewById(R.id.distance_tv)).getText().toString());
    }

    /**
     * Every wait in this class goes through Wait.waitFor with one fixed description.
     */
    static void waitFor(BooleanSupplier done) {
        Wait.waitFor("the condition", done);
    }
}
