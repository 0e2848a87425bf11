/*
 * Drives the road staff's traffic incident screens under Robolectric, against a StandInServer
 * started once for the class and named in the "vlife.server" system property. Each test builds
 * ProfessionalFactTabActivity and clicks its first radio button to pick the incident tab. It then
 * starts that tab's activity by hand, with the host as parent, and waits for the road section to
 * load. Clicking the host's title button sends the report, and the test reads what the server
 * recorded. Server records are shared by all tests of the class, so a test that adds or removes
 * records takes them away or puts them back.
 */
package com.dranevo.env.pf;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.EditText;
import android.widget.TabHost;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.map.MyLocationData;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.pf.activity.MyReportActivity;
import com.dranevo.env.pf.activity.ProfessionalFactTabActivity;
import com.dranevo.env.pf.activity.TrafficIncidentActivity;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowTabHost;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * Traffic incidents of the road staff (HomeNewActivity opens ProfessionalFactTabActivity for a
 * reporting user): the incident tab loads the road sections and reasons and sends the report.
 */
@RunWith(RobolectricTestRunner.class)
public class TrafficReportJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // The port that start returns is put into the property before reporter builds the HTTP
        // configuration of any test.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        // This single road section is what every test waits for: its start name must reach
        // start_tv, its id rs1 must appear in the sent report, and its name must appear in the
        // 我的上报 row.
        StandInServer.records("roadSections").add(JSON.parseObject("{\"roadSectionId\":\"rs1\",\"roadSectionName\":\"G3 合肥-舒城\",\"startName\":\"合肥\",\"endName\":\"舒城\"}"));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Before
    public void reporter() {
        HttpClientConfig.setRelease();
        // SERVER_URL is rebuilt from SERVER_IP after setRelease, and RepositoryService.init must
        // follow so the service is built on that address.
        HttpClientConfig.SERVER_URL = "http://" + HttpClientConfig.SERVER_IP + "/vlife-api/services/";
        RepositoryService.init();
        // The user is the first of the server's "users" records, parsed into a User; the reports
        // are expected to carry account_id "1" from it.
        MyApplication.user = JSON.parseObject(StandInServer.records("users").getJSONObject(0).toJSONString(), User.class);
        // Set on every run, so the reporter role doesn't hang on the server record.
        MyApplication.user.sbry = true;
        ((MyApplication) RuntimeEnvironment.getApplication()).setMyLocationData(new MyLocationData.Builder().longitude(117.2).latitude(31.8).build());
    }

    @Test
    public void incidentReportIsSentForTheChosenSection() {
        // setup() takes the host through create, start and resume, so its tab widgets exist before
        // the click.
        ProfessionalFactTabActivity tabs = Robolectric.buildActivity(ProfessionalFactTabActivity.class).setup().get();
        tabs.findViewById(R.id.facilities_radio_button1).performClick();
        // Robolectric's TabHost keeps the tab's intent without starting it: the test starts it inside its host
        TabHost.TabSpec spec = shadowOf(tabs.getTabHost()).getCurrentTabSpec();
        ActivityController<TrafficIncidentActivity> tab = Robolectric.buildActivity(TrafficIncidentActivity.class,
                ((ShadowTabHost.ShadowTabSpec) Shadow.extract(spec)).getContentAsIntent());
        shadowOf(tab.get()).setParent(tabs);
        TrafficIncidentActivity incident = tab.setup().get();
        TextView start = incident.findViewById(R.id.start_tv);
        // The section arrives asynchronously from the server; filling the form before start_tv
        // shows it could race the load.
        waitFor(() -> "合肥".equals(start.getText().toString()));
        ((EditText) incident.findViewById(R.id.qdzh1_et)).setText("K120");
        ((CheckBox) incident.findViewById(R.id.left_cb)).setChecked(true);
        ((CheckBox) incident.findViewById(R.id.yzyd_cb)).setChecked(true);
        // The send button belongs to the host, not the tab, so the click goes through tabs and
        // sends the report of the current tab.
        tabs.findViewById(R.id.title_left_tv0).performClick();
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));

        // Index 0 holds the newest report, so this is the one just sent.
        JSONObject report = StandInServer.records("facts").getJSONObject(0);
        assertEquals("rs1", report.getString("roadSectionId"));
        // No reason was picked, so the report is expected to carry the first reason the server
        // lists.
        assertEquals(StandInServer.records("reasons").getString(0), report.getString("reason"));
        assertEquals("K120", report.getString("startStakeK"));
        // With only left_cb ticked, the lane field is expected as "100"; with yzyd_cb ticked,
        // congestion is expected as "2".
        assertEquals("100", report.getString("lane"));
        assertEquals("2", report.getString("congestion"));
        assertEquals("1", report.getString("account_id"));
        // x carries the longitude 117.2 set in reporter.
        assertEquals("117.2", report.getString("x"));

        // 我的上报 lists the report (not the user's road photos) by its section and reason; 撤销 marks it 已撤销
        tabs.findViewById(R.id.facilities_radio_button2).performClick();
        // The 我的上报 tab is started by hand in the same way as the incident tab.
        ActivityController<MyReportActivity> mine = Robolectric.buildActivity(MyReportActivity.class,
                ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec())).getContentAsIntent());
        shadowOf(mine.get()).setParent(tabs);
        ListView rows = ((PullToRefreshListView) mine.setup().get().findViewById(R.id.plistview)).getRefreshableView();
        // The adapter count includes the pull-to-refresh header and footer views, so they are
        // subtracted: the wait ends at the first data row, and the assertion asks for exactly one.
        waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        assertEquals(1, rows.getAdapter().getCount() - rows.getHeaderViewsCount() - rows.getFooterViewsCount());
        // The first position past the headers is the sent report's row.
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("G3 合肥-舒城", ((TextView) row.findViewById(R.id.name_tv)).getText().toString());
        assertEquals(report.getString("reason"), ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
        row.findViewById(R.id.cx_cb).performClick();
        // Each poll builds the row again from the adapter, so it sees the row's state after the
        // cancel rather than the view clicked.
        waitFor(() -> "已撤销".contentEquals(((TextView) rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.cx_cb)).getText()));
        // report was fetched before the cancel; the test expects status "1" on that same object.
        assertEquals("1", report.getString("status"));
    }

    @Test
    public void anIncidentReportWithoutALocationFixIsSentForTheUsersAccount() {
        ((MyApplication) RuntimeEnvironment.getApplication()).setMyLocationData(null);
        ProfessionalFactTabActivity tabs = Robolectric.buildActivity(ProfessionalFactTabActivity.class).setup().get();
        TrafficIncidentActivity incident = incidentTab(tabs);
        waitFor(() -> "合肥".equals(((TextView) incident.findViewById(R.id.start_tv)).getText().toString()));
        tabs.findViewById(R.id.title_left_tv0).performClick();
        waitFor(() -> "上报成功".equals(ShadowToast.getTextOfLatestToast()));
        // the newest report comes first; taken away, it leaves 我的上报 as the other cases see it
        JSONObject report = (JSONObject) StandInServer.records("facts").remove(0);
        assertEquals("1", report.getString("account_id"));
        assertEquals("rs1", report.getString("roadSectionId"));
    }

    @Test
    public void savingAnIncidentWithoutAnyReasonSaysToChooseOne() {
        // A copy of the reasons, taken before clearing, lets the finally block put them back for
        // the other tests.
        JSONArray reasons = (JSONArray) StandInServer.records("reasons").clone();
        StandInServer.records("reasons").clear();
        try {
            ProfessionalFactTabActivity tabs = Robolectric.buildActivity(ProfessionalFactTabActivity.class).setup().get();
            TrafficIncidentActivity incident = incidentTab(tabs);
            waitFor(() -> "合肥".equals(((TextView) incident.findViewById(R.id.start_tv)).getText().toString()));
            // Counting before the click lets the test show that no report reached the server.
            int sent = StandInServer.records("facts").size();
            tabs.findViewById(R.id.title_left_tv0).performClick();
            // The refusal toast is read at once, without waiting: it is expected to appear during
            // the click itself.
            assertEquals("请选择路线和管制原因!", ShadowToast.getTextOfLatestToast());
            assertEquals(sent, StandInServer.records("facts").size());
        } finally {
            StandInServer.records("reasons").addAll(reasons);
        }
    }

    /** Robolectric's TabHost keeps the tab's intent without starting it: starts the 交通事件 tab inside its host. */
    static TrafficIncidentActivity incidentTab(ProfessionalFactTabActivity tabs) {
        tabs.findViewById(R.id.facilities_radio_button1).performClick();
        ActivityController<TrafficIncidentActivity> tab = Robolectric.buildActivity(TrafficIncidentActivity.class,
                ((ShadowTabHost.ShadowTabSpec) Shadow.extract(shadowOf(tabs.getTabHost()).getCurrentTabSpec())).getContentAsIntent());
        shadowOf(tab.get()).setParent(tabs);
        // setParent comes before setup, so the tab already has its host when it is created.
        return tab.setup().get();
    }

    static void waitFor(BooleanSupplier done) {
        // Gives Wait.waitFor a fixed description, so each call site passes only the condition.
        Wait.waitFor("the condition", done);
    }
}
