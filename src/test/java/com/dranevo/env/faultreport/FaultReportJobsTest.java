/*
 * Runs the 96369 fault-report screens against work-sheet and blacklist records kept by
 * StandInServer. Each test starts with no work sheets. A test then fills in or opens a sheet
 * through WorkReportActivity, FaultReportViewActivity, MySubmitMainActivity or BlacklistActivity,
 * and reads back what the server stored or what the screen showed. blacklistForm builds the
 * blacklist form up to a picked toll station and a ticked crossing, and waitFor waits for
 * asynchronous answers.
 */
package com.dranevo.env.faultreport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.CheckBox;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SearchFacilitiesActivity;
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
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * 96369 fault reports: a toll-station blacklist report filled in on WorkReportActivity (as
 * FaultReportMainActivity starts it) is stored on the server stand-in and opens "my submissions".
 */
@RunWith(RobolectricTestRunner.class)
public class FaultReportJobsTest extends LoggedInJobs {

    @Before
    public void noWorkSheets() {
        // Sheets from earlier tests would shift index 0 and the counts that the tests check.
        StandInServer.records("workSheets").clear();
    }

    @Test
    public void blacklistReportIsStoredAndOpensMySubmissions() {
        FaultReportMainActivity main = Robolectric.buildActivity(FaultReportMainActivity.class).setup().get();
        main.findViewById(R.id.hmdjcLy).performClick();
        // The blacklist entry on the main screen opens BlacklistActivity, and the report form
        // itself is then built directly.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BlacklistActivity.class.getName(), next.getComponent().getClassName());

        // reportType 0 gives the form titled 黑名单解除, with plate and card number filled in from the
        // extras.
        Intent start = new Intent().putExtra("reportType", 0).putExtra("plate_code", "皖A12345D")
                .putExtra("cardno", "34011234567890123456");
        WorkReportActivity report = blacklistForm(start);
        ((CheckBox) report.findViewById(R.id.hmd_etcCb)).setChecked(true);
        report.findViewById(R.id.submitTv).performClick();
        // Submitting is asynchronous, and the form finishes once the server has answered.
        waitFor(() -> report.isFinishing());

        JSONObject sheet = StandInServer.records("workSheets").getJSONObject(0);
        // The sheet carries the user's token, which the submissions list below uses to pick out
        // the user's sheets.
        assertEquals("ts-demo-1", sheet.getString("tokenServer"));
        // The station name comes from the result that blacklistForm feeds back from the picker.
        assertEquals("合肥南收费站", sheet.getString("location_name"));
        assertEquals("皖A12345D", sheet.getString("plate_code"));
        // This is 1 because blacklistForm ticks hmd_sdkCb.
        assertEquals("1", sheet.getString("crossing_up"));
        // only the ETC lane was ticked
        assertEquals("1", sheet.getString("way_etc"));
        assertEquals("0", sheet.getString("way_mtc"));
        // After a successful submit the form opens my submissions.
        assertEquals(MySubmitMainActivity.class.getName(), shadowOf(report).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void blacklistReportNeedsALaneAndAValidPlate() {
        WorkReportActivity report = blacklistForm(new Intent().putExtra("reportType", 0)
                .putExtra("plate_code", "皖A12345D").putExtra("cardno", "34011234567890123456"));
        report.findViewById(R.id.submitTv).performClick();
        // With no lane ticked, the form refuses before anything is sent.
        assertEquals("请选择至少一个车道类型!", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.cphEt)).setText("皖A123");
        ((CheckBox) report.findViewById(R.id.hmd_mtcCb)).setChecked(true);
        report.findViewById(R.id.submitTv).performClick();
        // 皖A123 is refused as a plate, even with a lane ticked.
        assertEquals("请输入正确的车牌号!", ShadowToast.getTextOfLatestToast());
        assertFalse(report.isFinishing());
        // Neither refusal closed the form or stored a sheet.
        assertTrue(StandInServer.records("workSheets").isEmpty());
    }

    @Test
    public void mySubmissionsListTheUsersSheetsAndOpenTheirDetail() {
        JSONObject mine = new JSONObject();
        mine.put("tokenServer", "ts-demo-1");
        mine.put("trouble_id", "T77");
        mine.put("type_name", "黑名单解除");
        mine.put("trouble_time", "2024-05-01 08:00");
        // A copy with another token and id; only the user's T77 may be listed.
        JSONObject other = mine.clone();
        other.put("tokenServer", "ts-other");
        other.put("trouble_id", "T78");
        StandInServer.records("workSheets").add(mine);
        StandInServer.records("workSheets").add(other);

        MySubmitMainActivity list = Robolectric.buildActivity(MySubmitMainActivity.class).setup().get();
        // The list sits in the first fragment the manager holds.
        ListView all = ((PullToRefreshListView) list.getSupportFragmentManager().getFragments().get(0)
                .getView().findViewById(R.id.plistview)).getRefreshableView();
        // Exactly one row beyond the header and footer views, so the sheet under ts-other is left
        // out.
        waitFor(() -> all.getAdapter().getCount() == 1 + all.getHeaderViewsCount() + all.getFooterViewsCount());
        View row = all.getAdapter().getView(all.getHeaderViewsCount(), null, all);
        assertEquals("受理件编号：T77", ((TextView) row.findViewById(R.id.sljbhTv)).getText().toString());
        row.findViewById(R.id.item).performClick();
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals(FaultReportViewActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen gets the sheet's trouble_id and loads the sheet from it.
        assertEquals("T77", detail.getStringExtra("trouble_id"));
    }

    @Test
    public void aTurnedDownSheetIsEditedAndSentAgainInItsPlace() {
        // Status 1 with a failure_reason is the turned-down sheet that the test edits.
        StandInServer.records("workSheets").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"trouble_id\":\"T900\",\"type\":0,\"status\":1,"
                + "\"failure_reason\":\"车牌不符\",\"user_name\":\"张三\",\"user_mobile\":\"13800000001\",\"eacrd_no\":\"34011234567890123456\",\"plate_code\":\"皖A12345D\",\"location_name\":\"合肥南收费站\",\"trouble_time\":\"2024-05-01 08:00\",\"crossing_up\":1,\"way_etc\":1}"));
        FaultReportViewActivity sheet = Robolectric.buildActivity(FaultReportViewActivity.class, new Intent().putExtra("trouble_id", "T900")).setup().get();
        // The number field filling in shows that the sheet has loaded.
        waitFor(() -> "T900".contentEquals(((TextView) sheet.findViewById(R.id.bhTv)).getText()));
        // The left title button is shown for this turned-down sheet and opens the form filled in
        // with it.
        assertEquals(View.VISIBLE, sheet.findViewById(R.id.title_left_tv).getVisibility());
        sheet.findViewById(R.id.title_left_tv).performClick();
        WorkReportActivity report = Robolectric.buildActivity(WorkReportActivity.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        ((EditText) report.findViewById(R.id.cphEt)).setText("皖A54321D");
        report.findViewById(R.id.submitTv).performClick();
        waitFor(report::isFinishing);
        // Still one sheet: resending replaces T900 instead of adding one, and it now has the new
        // plate and status 0.
        assertEquals(1, StandInServer.records("workSheets").size());
        JSONObject sent = StandInServer.records("workSheets").getJSONObject(0);
        assertEquals("T900 皖A54321D 0", sent.getString("trouble_id") + " " + sent.getString("plate_code") + " " + sent.getString("status"));
    }

    @Test
    public void theTollStationPickerOfTheBlacklistFormListsTheTollStations() {
        WorkReportActivity report = Robolectric.buildActivity(WorkReportActivity.class, new Intent().putExtra("reportType", 0)).setup().get();
        // The toll-station field opens SearchFacilitiesActivity, with sType 1 as blacklistForm
        // checks.
        report.findViewById(R.id.hmd_sfzTv).performClick();
        SearchFacilitiesActivity search = Robolectric.buildActivity(SearchFacilitiesActivity.class, shadowOf(report).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) search.findViewById(R.id.plistview)).getRefreshableView();
        // Taken once, before the answer, to subtract the header and footer views from the count.
        int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
        // The server lists exactly two toll stations.
        waitFor(() -> list.getAdapter().getCount() - extra == 2);
        View row = list.getAdapter().getView(list.getHeaderViewsCount(), null, list);
        assertEquals("合肥南收费站", ((TextView) row.findViewById(R.id.s_name_iv)).getText().toString());
    }

    @Test
    public void aTurnedDownSheetIsSentAgainWithItsFaultTime() {
        StandInServer.records("workSheets").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"trouble_id\":\"T901\",\"type\":0,\"status\":1,"
                + "\"failure_reason\":\"车牌不符\",\"user_name\":\"张三\",\"user_mobile\":\"13800000001\",\"eacrd_no\":\"34011234567890123456\",\"plate_code\":\"皖A12345D\",\"location_name\":\"合肥南收费站\",\"trouble_time\":\"2024-05-01 08:00\",\"crossing_up\":1,\"way_etc\":1}"));
        FaultReportViewActivity sheet = Robolectric.buildActivity(FaultReportViewActivity.class, new Intent().putExtra("trouble_id", "T901")).setup().get();
        waitFor(() -> "T901".contentEquals(((TextView) sheet.findViewById(R.id.bhTv)).getText()));
        sheet.findViewById(R.id.title_left_tv).performClick();
        WorkReportActivity report = Robolectric.buildActivity(WorkReportActivity.class, shadowOf(sheet).getNextStartedActivity()).setup().get();
        // Sent unchanged, so the stored fault time must come from the loaded sheet and not from
        // the time of sending.
        report.findViewById(R.id.submitTv).performClick();
        waitFor(report::isFinishing);
        assertEquals("2024-05-01 08:00", StandInServer.records("workSheets").getJSONObject(0).getString("trouble_time"));
    }

    @Test
    public void aPlateTypedInLowercaseIsFoundOnTheBlacklist() {
        JSONObject black = JSON.parseObject("{\"plateCode\":\"蓝皖B54321\",\"black\":true,\"reason\":\"欠费\",\"desc\":\"该车辆在黑名单中\"}");
        // Put first among the blacklist records, and removed again in finally.
        StandInServer.records("blackInfos").add(0, black);
        try {
            BlacklistActivity check = Robolectric.buildActivity(BlacklistActivity.class).setup().get();
            EditText plate = check.findViewById(R.id.cphEt);
            // Waits for the form's own prefill, so it cannot overwrite the plate typed next.
            waitFor(() -> plate.getText().toString().equals("A12345"));
            // Typed in lowercase, while the stored plateCode has an uppercase B after its 蓝皖
            // prefix.
            plate.setText("b54321");
            check.findViewById(R.id.submitTv).performClick();
            // Either outcome ends the wait, so a wrong path fails on the assertions instead of
            // timing out.
            waitFor(() -> check.findViewById(R.id.tableLy).getVisibility() == View.VISIBLE || shadowOf(check).peekNextStartedActivity() != null);
            assertEquals("黑名单", ((TextView) check.findViewById(R.id.stateTv)).getText().toString());
            // A blacklisted plate shows its state on this screen and starts no other screen.
            assertEquals(null, shadowOf(check).peekNextStartedActivity());
        } finally {
            StandInServer.records("blackInfos").remove(black);
        }
    }

    /** The 全部 tab of my submissions, rebuilt by the system (as after a rotation), still lists a sheet of every status. */
    @Test
    public void theAllTabOfRecreatedMySubmissionsListsATurnedDownSheet() {
        StandInServer.records("workSheets").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"trouble_id\":\"T902\",\"type_name\":\"黑名单解除\",\"status\":1,\"trouble_time\":\"2024-05-01 08:00\"}"));
        org.robolectric.android.controller.ActivityController<MySubmitMainActivity> screen = Robolectric.buildActivity(MySubmitMainActivity.class).setup();
        Wait.answered();
        // recreate destroys and rebuilds the activity the way the system does on rotation,
        // restoring its fragments from saved state.
        screen.recreate();
        // android:switcher:<pager id>:0 is the tag FragmentPagerAdapter gives its first page, the
        // 全部 tab, so the restored fragment is found by that tag.
        ListView all = ((PullToRefreshListView) screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewpager + ":0")
                .getView().findViewById(R.id.plistview)).getRefreshableView();
        Wait.answered();
        // One row beyond the header and footer views: T902, with status 1, is still listed on 全部.
        assertEquals(1, all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount());
    }

    /** The blacklist form with name, phone, the toll station picked and the upper crossing ticked. */
    private static WorkReportActivity blacklistForm(Intent start) {
        WorkReportActivity report = Robolectric.buildActivity(WorkReportActivity.class, start).setup().get();
        // The title confirms that the extras gave the blacklist form.
        assertEquals("黑名单解除", ((TextView) report.findViewById(R.id.title_text)).getText().toString());
        // The contact phone comes filled in with the user's number.
        assertEquals("13800000001", ((EditText) report.findViewById(R.id.lxdhEt)).getText().toString());
        report.findViewById(R.id.hmd_sfzTv).performClick();
        Intent pick = shadowOf(report).getNextStartedActivity();
        // sType 1 is the picker mode the toll-station list test also starts with.
        assertEquals(1, pick.getIntExtra("sType", 0));
        // Plays the user's pick: the picker's result carries the station as JSON under facilities.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK,
                new Intent().putExtra("facilities", "{\"name\":\"合肥南收费站\",\"lxbm\":\"G3\"}"));
        ((CheckBox) report.findViewById(R.id.hmd_sdkCb)).setChecked(true);
        return report;
    }

    static void waitFor(BooleanSupplier done) {
        // One shared description for every wait in this class.
        Wait.waitFor("the condition", done);
    }
}
