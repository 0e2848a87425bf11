/*
 * Checks the road-report ("fact") screens under Robolectric against StandInServer, with the user
 * logged in through LoggedInJobs. Each test builds a screen, waits for the server's answer on it,
 * acts through its views, then checks the screen, the next started intent or the server's records.
 * publish fills AddFactActivity as the tag dialog would, and the tests that need a fresh report
 * reuse it. allTab, row and comment read list rows while skipping the pull-to-refresh list's
 * header and footer views. pull and loading drive and watch the list's loading rows with raw touch
 * events, and waitFor is the shared wait that the ETC card and bill tests import too. Several
 * tests that change seed records or system properties restore them in finally.
 */
package com.dranevo.env.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.media.AudioRecord;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.bean.FactSp3;
import com.dranevo.env.bean.KVBean;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.volley.service.RepositoryService;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * User road reports ("facts"): publishing one with its tags and the place where the user stands, the
 * user's own list opening a report, a comment on a report and reloading its comments, a like and a comment
 * counted in the list, the list's 最热 and 附近 orders, the highway
 * reports (home menu 随手拍) with their report page, the tags chosen for a new report, against the
 * server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FactJobsTest extends LoggedInJobs {

    @Test
    public void publishedFactIsStoredWithItsTagsAndPlaceAndOpensTheShareScreen() {
        // Each tag is passed as a "tag,group" string; "施工,路况" and "事故,路况" share the group 路况, so
        // the stored report has tagGroupName 路况 and tagName "施工,事故", as asserted below.
        AddFactActivity add = publish("G3 肥西段两车追尾", "施工,路况", "事故,路况");

        // Index 0 is read as the report just published.
        JSONObject fact = StandInServer.records("facts").getJSONObject(0);
        assertEquals("G3 肥西段两车追尾", fact.getString("content"));
        assertEquals("路况", fact.getString("tagGroupName"));
        assertEquals("施工,事故", fact.getString("tagName"));
        assertEquals("ts-demo-1", fact.getString("tokenServer"));
        assertEquals("安徽省合肥市肥西县G3京台高速肥西段", fact.getString("location"));
        // The form starts the share screen as it finishes, so the intent is already recorded by
        // the time publish returns.
        Intent share = shadowOf(add).getNextStartedActivity();
        assertEquals(FactShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals(fact.getString("blid"), share.getStringExtra("blid"));
        assertEquals(Arrays.asList("施工", "事故"), share.getStringArrayListExtra("tagList"));
    }

    /** Publishes a report of the picked tags from 肥西服务区, as TagBlDialog starts the form; returns the closed form. */
    private static AddFactActivity publish(String content, String... tags) {
        // Builds the two extras the tag dialog sends: the picked "tag,group" strings, and every
        // factTags record as JSON.
        Intent start = new Intent().putStringArrayListExtra("selectList", new ArrayList<>(Arrays.asList(tags)))
                .putExtra("tagJson", JSON.toJSONString(StandInServer.records("factTags")));
        // the user stands at 肥西服务区: the form shows that place
        System.setProperty("vlife.location", "31.70,117.16");
        AddFactActivity add;
        // The location property is cleared right after setup, even if setup throws, so later tests
        // start with no place set.
        try {
            add = Robolectric.buildActivity(AddFactActivity.class, start).setup().get();
        } finally {
            System.clearProperty("vlife.location");
        }
        TextView place = add.findViewById(R.id.location_tv);
        // The address comes back after setup from the coordinates, so the content is typed and
        // sent only once the address text matches.
        waitFor(() -> "安徽省合肥市肥西县G3京台高速肥西段".equals(place.getText().toString()));
        ((EditText) add.findViewById(R.id.content_et)).setText(content);
        // title_left_tv sends the report; the form finishing is what marks the post as answered.
        add.findViewById(R.id.title_left_tv).performClick();
        waitFor(add::isFinishing);
        return add;
    }

    /** Hold-to-talk on the report form, with a microphone that won't start (as without its permission), says so and shows no voice clip. */
    @Test
    @Config(shadows = MicrophoneRefused.class)
    public void aVoiceClipWhoseRecordingCouldNotStartIsNotShown() {
        FactActivity fact = Robolectric.buildActivity(FactActivity.class).setup().get();
        View talk = fact.findViewById(R.id.fact_sound);
        // The click switches the form to voice input; the down and up touches that follow are the
        // press and the release of hold-to-talk.
        talk.performClick();
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        // A grid with no adapter means no voice clip item was added for the failed recording.
        assertNull(((GridView) fact.findViewById(R.id.fact_content_gridview)).getAdapter());
        assertEquals("录音失败", ShadowToast.getTextOfLatestToast());
    }

    /** A microphone that can't be opened: its capture doesn't start. */
    @Implements(AudioRecord.class)
    public static class MicrophoneRefused {
        @Implementation
        protected static int getMinBufferSize(int sampleRate, int channels, int format) {
            // A positive size keeps the recording setup from stopping at the error values
            // getMinBufferSize can return, so it goes on to startRecording.
            return 1280;
        }

        @Implementation
        protected void startRecording() {
            // Throws the IllegalStateException type the platform uses for an AudioRecord that was
            // not initialised, which the form must turn into its toast.
            throw new IllegalStateException("startRecording() called on an uninitialized AudioRecord.");
        }
    }

    @Test
    public void myReportsListTheUsersFactsAndOpenOne() {
        MyBrokeNewsActivity mine = Robolectric.buildActivity(MyBrokeNewsActivity.class).setup().get();
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.plistview)).getRefreshableView();
        // Headers and footers are counted once; the list holds data once its count is greater than
        // them.
        int extra = list.getHeaderViewsCount() + list.getFooterViewsCount();
        waitFor(() -> list.getAdapter().getCount() > extra);
        // The position is the first data row; performItemClick is given no view, which is enough
        // to reach the list's item click listener.
        list.performItemClick(null, list.getHeaderViewsCount(), 0);
        Intent view = shadowOf(mine).getNextStartedActivity();
        assertEquals(FactViewActivity.class.getName(), view.getComponent().getClassName());
        // The opened report is the seed's f1, passed as a Serializable FactSp3 under factSp3.
        assertEquals("f1", ((FactSp3) view.getSerializableExtra("factSp3")).blid);
    }

    @Test
    public void aPullOnMyReportsWithoutTheServerEndsAndSaysSo() {
        MyBrokeNewsActivity mine = Robolectric.buildActivity(MyBrokeNewsActivity.class).setup().get();
        PullToRefreshListView pull = mine.findViewById(R.id.plistview);
        ListView list = pull.getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // the server can't be reached (nothing listens on port 1)
        HttpClientConfig.SERVER_URL = "http://127.0.0.1:1/vlife-api/services/";
        // Re-initialises RepositoryService so that the changed SERVER_URL is taken up by the next
        // requests.
        RepositoryService.init();
        pull(pull, true);
        // The loading row must show right after the pull, so the test proves that a refresh began
        // before it waits for the refresh to end.
        assertTrue(loading(pull));
        waitFor(() -> !loading(pull));
        // The refresh ending with the failure toast shows the error path closes the loading row
        // instead of leaving it open.
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The user's own report is deleted from 我的爆料, opened from the road reports list: gone from the list and the server. */
    @Test
    public void anOwnReportIsDeletedFromMyReports() {
        publish("肥西服务区门口积水", "事故,路况");
        // Index 0 holds the report just published.
        String blid = StandInServer.records("facts").getJSONObject(0).getString("blid");
        StandInServer.records("facts").getJSONObject(0).put("hasNew", 1); // news on it, as the seed's f2 has
        FactNewListActivity news = Robolectric.buildActivity(FactNewListActivity.class).setup().get();
        // 我的爆料 opens from the badge that shows while the user's reports have news not yet seen there
        waitFor(() -> news.findViewById(R.id.unread_tv).getVisibility() == View.VISIBLE);
        news.findViewById(R.id.unread_tv).performClick();
        // The started intent from the badge click is used to build MyBrokeNewsActivity, as if the
        // user had gone there.
        MyBrokeNewsActivity mine = Robolectric.buildActivity(MyBrokeNewsActivity.class, shadowOf(news).getNextStartedActivity()).setup().get();
        ListView list = ((PullToRefreshListView) mine.findViewById(R.id.plistview)).getRefreshableView();
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + list.getFooterViewsCount());
        // The row is found by blid because the seed reports are listed too; getView builds that
        // row, and its delete button acts on the row's item.
        list.getAdapter().getView(row(list, blid), null, list).findViewById(R.id.delete_iv).performClick();
        // Confirms the delete in the dialog the button opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_tv).performClick();
        // Waits until no item carrying this blid is left; items that are not FactSp3 are skipped
        // by the instanceof test.
        waitFor(() -> java.util.stream.IntStream.range(0, list.getAdapter().getCount()).noneMatch(i -> list.getAdapter().getItem(i) instanceof FactSp3 && blid.equals(((FactSp3) list.getAdapter().getItem(i)).blid)));
        // The server list is checked too, so a row hidden only on the screen does not pass.
        assertFalse(StandInServer.records("facts").stream().anyMatch(f -> blid.equals(((JSONObject) f).getString("blid"))));
    }

    @Test
    public void commentOnAFactIsStoredForThatFact() {
        // Only blid and content are set; blid f2 is what the comment must be stored against.
        FactSp3 fact = JSON.parseObject("{\"blid\":\"f2\",\"content\":\"沪渝高速六安方向车多缓行\"}", FactSp3.class);
        // Counted before sending, so a stored comment is seen as the size going up by one or more.
        int before = StandInServer.records("comments").size();
        FactViewActivity view = Robolectric.buildActivity(FactViewActivity.class, new Intent().putExtra("factSp3", fact)).setup().get();
        view.findViewById(R.id.m_comment_rl).performClick();
        ((EditText) view.findViewById(R.id.input_et)).setText("已通过，正常");
        view.findViewById(R.id.send_tv).performClick();
        waitFor(() -> StandInServer.records("comments").size() > before);
        // Index 0 is taken as the newest comment.
        JSONObject comment = StandInServer.records("comments").getJSONObject(0);
        assertEquals("f2", comment.getString("refId"));
        assertEquals("已通过，正常", comment.getString("content"));
        // Revelation is the module code the fact page sends with its comments, as this assert
        // requires.
        assertEquals("Revelation", comment.getString("moduleCd"));
        // shown with the commenter's name; a reply to it names whom it answers
        ListView list = ((PullToRefreshListView) view.findViewById(R.id.plistview)).getRefreshableView();
        // comment swaps no-break spaces for plain ones so the text can be matched here; startsWith
        // ignores whatever follows the content.
        waitFor(() -> comment(list).startsWith("示例用户 : 已通过，正常 "));
        // Position header + 1 is the first comment row, after the fact's own row; clicking its
        // text sets up a reply to that comment.
        list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list).findViewById(R.id.c_comment_tv).performClick();
        ((EditText) view.findViewById(R.id.input_et)).setText("谢谢");
        view.findViewById(R.id.send_tv).performClick();
        waitFor(() -> comment(list).startsWith("示例用户 回复 示例用户 : 谢谢 "));
    }

    @Test
    public void theAllTabListsTheReportsOfEveryGroup() {
        // A report of the group 服务 is put first, so the all tab has to list it along with the seed
        // reports.
        StandInServer.records("facts").add(0, JSON.parseObject("{\"blid\":\"f3\",\"content\":\"肥西服务区加油排队\",\"tagGroupName\":\"服务\",\"tagName\":\"服务区\"}"));
        FactNewListActivity news = Robolectric.buildActivity(FactNewListActivity.class).setup().get();
        // A tab's view exists only after the pager attaches the fragment, so both are waited for
        // before the list is read.
        waitFor(() -> !news.getSupportFragmentManager().getFragments().isEmpty() && news.getSupportFragmentManager().getFragments().get(0).getView() != null);
        ListView all = ((PullToRefreshListView) news.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.plistview)).getRefreshableView();
        // The tab's data rows must equal the whole facts list, every group included.
        waitFor(() -> all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() == StandInServer.records("facts").size());
    }

    /** The 全部 tab of the road reports, rebuilt by the system (as after a rotation), still lists the reports of every group. */
    @Test
    public void theAllTabOfRecreatedRoadReportsListsTheReportsOfEveryGroup() {
        org.robolectric.android.controller.ActivityController<FactNewListActivity> screen = Robolectric.buildActivity(FactNewListActivity.class).setup();
        waitFor(() -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
        Wait.answered();
        // recreate destroys the activity and builds it again; the tab fragments are restored by
        // the fragment manager, not made anew by the test.
        screen.recreate();
        // FragmentPagerAdapter tags its fragments android:switcher:<pager id>:<position>, so
        // position 0 finds the rebuilt 全部 tab.
        ListView all = ((PullToRefreshListView) screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewpager + ":0")
                .getView().findViewById(R.id.plistview)).getRefreshableView();
        Wait.answered();
        // The count is taken after the answers are in, so it holds what the rebuilt tab loaded.
        assertEquals(StandInServer.records("facts").size(), all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount());
    }

    /** A tab picked in the road reports rebuilt by the system (as after a rotation) lists its group's reports. */
    @Test
    public void aTabPickedInRecreatedRoadReportsListsItsGroup() {
        org.robolectric.android.controller.ActivityController<FactNewListActivity> screen = Robolectric.buildActivity(FactNewListActivity.class).setup();
        waitFor(() -> !screen.get().getSupportFragmentManager().getFragments().isEmpty());
        Wait.answered();
        screen.recreate();
        Wait.answered();
        ((ViewGroup) screen.get().findViewById(R.id.rg_nav_content)).getChildAt(1).performClick();
        Wait.answered();
        ListView road = ((PullToRefreshListView) screen.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.mViewpager + ":1")
                .getView().findViewById(R.id.plistview)).getRefreshableView();
        // The expected count is the facts with tagGroupName 路况, the group the second tab must
        // show.
        assertEquals(StandInServer.records("facts").stream().filter(f -> "路况".equals(((JSONObject) f).getString("tagGroupName"))).count(),
                road.getAdapter().getCount() - road.getHeaderViewsCount() - road.getFooterViewsCount());
    }

    /** A new report shows under its group's tab, not the other group's reports, with its poster's name and time. */
    @Test
    public void aNewReportShowsUnderItsGroupWithItsPosterAndTime() {
        // A report of the group 服务 gives the third tab a row to list.
        publish("肥西服务区加油排队", "服务区,服务");

        FactNewListActivity news = Robolectric.buildActivity(FactNewListActivity.class).setup().get();
        // fList holds one fragment for each tab; 3 tabs come from the seed header's groups.
        waitFor(() -> news.fList.size() == 3);
        ((ViewGroup) news.findViewById(R.id.rg_nav_content)).getChildAt(2).performClick();
        waitFor(() -> news.fList.get(2).getView() != null);
        ListView service = ((PullToRefreshListView) news.fList.get(2).getView().findViewById(R.id.plistview)).getRefreshableView();
        int first = service.getHeaderViewsCount();
        waitFor(() -> service.getAdapter().getCount() - first - service.getFooterViewsCount() > 0);
        List<String> shown = new ArrayList<>();
        // Collects the content of every data row, between the headers and the footers, so that the
        // message shows what was listed if the assert fails.
        for (int i = first; i < service.getAdapter().getCount() - service.getFooterViewsCount(); i++) shown.add(((FactSp3) service.getAdapter().getItem(i)).content);
        // Seed reports of other groups named here must not appear under 服务.
        assertFalse(shown.toString(), shown.contains("G3 京台高速合肥段施工，请减速慢行") || shown.contains("沪渝高速六安方向车多缓行"));
        View row = service.getAdapter().getView(first, null, service);
        assertEquals("肥西服务区加油排队", ((TextView) row.findViewById(R.id.content_tv)).getText().toString());
        assertEquals("示例用户", ((TextView) row.findViewById(R.id.username_tv)).getText().toString());
        // The creation time must begin with today's date in yyyy-MM-dd form.
        assertTrue(((TextView) row.findViewById(R.id.createtime_tv)).getText().toString().startsWith(new SimpleDateFormat("yyyy-MM-dd").format(new Date())));
    }

    /** A list header with two tag groups opens the road reports with two tabs. */
    @Test
    public void roadReportsOpenWithTwoTagGroups() {
        // The first factHeaders record is changed in place and written back in finally; the number
        // of tabs follows its tagGroupNames.
        JSONObject header = StandInServer.records("factHeaders").getJSONObject(0);
        Object groups = header.get("tagGroupNames");
        // Two entries, an empty key for 全部 and 路况, so two radio buttons are expected.
        header.put("tagGroupNames", JSON.parseArray("[{\"key\":\"\",\"value\":\"全部\"},{\"key\":\"路况\",\"value\":\"路况\"}]"));
        try {
            FactNewListActivity news = Robolectric.buildActivity(FactNewListActivity.class).setup().get();
            waitFor(() -> !news.getSupportFragmentManager().getFragments().isEmpty() && news.getSupportFragmentManager().getFragments().get(0).getView() != null);
            assertEquals(2, ((RadioGroup) news.findViewById(R.id.rg_nav_content)).getChildCount());
        } finally {
            header.put("tagGroupNames", groups);
        }
    }

    /** A list header with one sort type opens the highway reports with one tab. */
    @Test
    public void highwayReportsOpenWithOneSortType() {
        JSONObject header = StandInServer.records("factHeaders").getJSONObject(0);
        Object sorts = header.get("sortTypes");
        // A single sort type, 最新, so the highway screen must build one tab.
        header.put("sortTypes", JSON.parseArray("[{\"key\":\"1\",\"value\":\"最新\"}]"));
        try {
            HighSpeedReportActivity reports = Robolectric.buildActivity(HighSpeedReportActivity.class).setup().get();
            waitFor(() -> !reports.getSupportFragmentManager().getFragments().isEmpty() && reports.getSupportFragmentManager().getFragments().get(0).getView() != null);
            assertEquals(1, ((RadioGroup) reports.findViewById(R.id.rg_nav_content)).getChildCount());
        } finally {
            header.put("sortTypes", sorts);
        }
    }

    @Test
    public void highwayReportsListTheFactsAndTheReportButtonOpensTheReportPage() {
        // a highway report (group 高速举报) beside the road reports of the other groups
        StandInServer.records("facts").add(0, JSON.parseObject("{\"blid\":\"f4\",\"content\":\"应急车道有车停靠\",\"tagGroupName\":\"高速举报\"}"));
        HighSpeedReportActivity reports = Robolectric.buildActivity(HighSpeedReportActivity.class).setup().get();
        // The test waits for the first tab's view, as the pager attaches it after setup.
        waitFor(() -> !reports.getSupportFragmentManager().getFragments().isEmpty() && reports.getSupportFragmentManager().getFragments().get(0).getView() != null);
        ListView newest = ((PullToRefreshListView) reports.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.plistview)).getRefreshableView();
        // Only f4 is in the group 高速举报, so the newest tab lists exactly 1 row, the other groups'
        // reports left out.
        waitFor(() -> newest.getAdapter().getCount() - newest.getHeaderViewsCount() - newest.getFooterViewsCount() == 1);
        assertEquals("应急车道有车停靠", ((FactSp3) newest.getAdapter().getItem(newest.getHeaderViewsCount())).content);
        // The title's right icon settles into WebViewActivity, whose url must end in the report
        // path.
        reports.findViewById(R.id.title_right_iv).performClick();
        Intent page = Wait.settle(reports, null);
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("url").endsWith("/vlife-api/roadvio/report"));
    }

    /** After a pull-up for the second page, a swipe to another tab and back lists each highway report once. */
    @Test
    public void highwayReportsShowEachReportOnceAfterASwipeAwayFromTheSecondPage() throws Exception {
        List<Object> added = new ArrayList<>();
        // 11 reports, one more than the 10 rows of a first page as the wait below shows, so the
        // pull-up has a second page to load.
        for (int i = 0; i < 11; i++) added.add(JSON.parseObject("{\"blid\":\"g" + i + "\",\"content\":\"应急车道停车" + i + "\",\"tagGroupName\":\"高速举报\"}"));
        StandInServer.records("facts").addAll(0, added);
        try {
            HighSpeedReportActivity reports = Robolectric.buildActivity(HighSpeedReportActivity.class).setup().get();
            waitFor(() -> !reports.getSupportFragmentManager().getFragments().isEmpty() && reports.getSupportFragmentManager().getFragments().get(0).getView() != null);
            PullToRefreshListView pull = reports.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.plistview);
            ListView newest = pull.getRefreshableView();
            waitFor(() -> newest.getAdapter().getCount() - newest.getHeaderViewsCount() - newest.getFooterViewsCount() == 10);
            // the user pulls up for the second page
            java.lang.reflect.Field listener = com.handmark.pulltorefresh.library.PullToRefreshBase.class.getDeclaredField("mOnRefreshListener2");
            // The listener is read from PullToRefreshBase's private mOnRefreshListener2 field by
            // reflection and called directly, which loads the next page as the pull-up gesture
            // would.
            listener.setAccessible(true);
            ((com.handmark.pulltorefresh.library.PullToRefreshBase.OnRefreshListener2) listener.get(pull)).onPullUpToRefresh(pull);
            // More than 10 rows means the second page was appended to the first.
            waitFor(() -> newest.getAdapter().getCount() - newest.getHeaderViewsCount() - newest.getFooterViewsCount() > 10);
            ((ViewGroup) reports.findViewById(R.id.rg_nav_content)).getChildAt(1).performClick();
            // Tab 1 and then back to tab 0, each with its answers waited out, stands for the swipe
            // away and back.
            Wait.answered();
            ((ViewGroup) reports.findViewById(R.id.rg_nav_content)).getChildAt(0).performClick();
            Wait.answered();
            java.util.Set<String> shown = new java.util.HashSet<>();
            for (int i = newest.getHeaderViewsCount(); i < newest.getAdapter().getCount() - newest.getFooterViewsCount(); i++) {
                // Set.add returns false for a blid already present, so any report listed twice
                // fails here.
                assertTrue(shown.add(((FactSp3) newest.getAdapter().getItem(i)).blid));
            }
        } finally {
            // Removes the 11 added reports even if an assert failed.
            StandInServer.records("facts").removeAll(added);
        }
    }

    @Test
    public void tagsChosenForANewReportOpenTheReportForm() {
        FactSelectTypeActivity type = Robolectric.buildActivity(FactSelectTypeActivity.class).setup().get();
        // wmcx_ly opens the tag dialog, whose list of groups fills from the server.
        type.findViewById(R.id.wmcx_ly).performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        ListView groups = tags.findViewById(R.id.listview);
        // Two groups are expected from the seed tags.
        waitFor(() -> groups.getAdapter().getCount() == 2);
        GridView roadTags = groups.getAdapter().getView(0, null, groups).findViewById(R.id.tag_gv);
        // Item 1 of the first group's grid; the intent asserted below shows it is 事故 of 路况.
        roadTags.getAdapter().getView(1, null, roadTags).findViewById(R.id.tag_tv).performClick();
        tags.findViewById(R.id.next_tv).performClick();
        // next_tv starts the form with the pick as a "tag,group" string, the same format publish
        // passes.
        Intent form = shadowOf(type).getNextStartedActivity();
        assertEquals(AddFactActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(Arrays.asList("事故,路况"), form.getStringArrayListExtra("selectList"));
    }

    /** A like from the list and a comment on the fact count in the list opened again, the like as the user's. */
    @Test
    public void aLikeAndACommentCountInTheListOpenedAgain() {
        // Rebuilds seed f2 from its JSON, so praiseNum and commentNum before the test are known.
        FactSp3 seed = JSON.parseObject(StandInServer.records("facts").stream().filter(f -> "f2".equals(((JSONObject) f).getString("blid"))).findFirst().get().toString(), FactSp3.class);
        // the page counts on the fact it is given (here the same object: Robolectric passes extras as they are)
        int comments = seed.commentNum;
        // A newly built 全部 tab, so the like is made on data as the server holds it now.
        ListView list = allTab();
        list.getAdapter().getView(row(list, "f2"), null, list).findViewById(R.id.zan_cb).performClick();
        // The like is stored as a praises record with refId f2.
        waitFor(() -> StandInServer.records("praises").stream().anyMatch(z -> "f2".equals(((JSONObject) z).getString("refId"))));
        FactViewActivity view = Robolectric.buildActivity(FactViewActivity.class, new Intent().putExtra("factSp3", seed)).setup().get();
        view.findViewById(R.id.m_comment_rl).performClick();
        ((EditText) view.findViewById(R.id.input_et)).setText("已经通了");
        view.findViewById(R.id.send_tv).performClick();
        waitFor(() -> StandInServer.records("comments").stream().anyMatch(c -> "已经通了".equals(((JSONObject) c).getString("content"))));
        // the fact's page counts it
        ListView shown = ((PullToRefreshListView) view.findViewById(R.id.plistview)).getRefreshableView();
        // With 3 comments before, for example, the page must show 评论(4) on the fact's own row.
        Wait.waitFor("the page counting the comment", () -> ("评论(" + (comments + 1) + ")").equals(((TextView) shown.getAdapter().getView(shown.getHeaderViewsCount(), null, shown).findViewById(R.id.comment_tv)).getText().toString()));
        ListView again = allTab();
        View row = again.getAdapter().getView(row(again, "f2"), null, again);
        // The rebuilt list takes the counts from the server: praiseNum + 1 and commentNum + 1,
        // with the box checked as the user's like.
        assertEquals(String.valueOf(seed.praiseNum + 1), ((TextView) row.findViewById(R.id.zan_cb)).getText().toString());
        assertTrue(((CheckBox) row.findViewById(R.id.zan_cb)).isChecked());
        assertEquals(String.valueOf(comments + 1), ((TextView) row.findViewById(R.id.comment_tv)).getText().toString());
    }

    /** 最热 from the sort picker lists the most liked report first (f2), 附近 the one nearest the user in Hefei (f1). */
    @Test
    public void theSortPickerOrdersTheReportsByLikesOrByDistance() {
        FactNewListActivity news = Robolectric.buildActivity(FactNewListActivity.class).setup().get();
        waitFor(() -> !news.getSupportFragmentManager().getFragments().isEmpty() && news.getSupportFragmentManager().getFragments().get(0).getView() != null);
        ListView all = ((PullToRefreshListView) news.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.plistview)).getRefreshableView();
        // the first load (newest first) is in before a sort is picked, so it can't arrive after the sorted one
        waitFor(() -> all.getAdapter().getCount() > all.getHeaderViewsCount() + all.getFooterViewsCount());
        // Each pair is a sort's label and the blid expected first under it.
        for (String[] sort : new String[][]{{"最热", "f2"}, {"附近", "f1"}}) {
            news.findViewById(R.id.sortType_tv).performClick();
            ListView picker = ShadowDialog.getLatestDialog().findViewById(R.id.listview);
            // The sort is picked by its KVBean label, not its position in the picker.
            for (int i = 0; i < picker.getAdapter().getCount(); i++) if (sort[0].equals(((KVBean) picker.getAdapter().getItem(i)).value)) picker.performItemClick(null, i, 0);
            // The first data row is read only once the list holds data, so the check waits through
            // a reload.
            Wait.waitFor(sort[0] + " listing " + sort[1] + " first", () -> all.getAdapter().getCount() > all.getHeaderViewsCount() + all.getFooterViewsCount()
                    && sort[1].equals(((FactSp3) all.getAdapter().getItem(all.getHeaderViewsCount())).blid));
        }
    }

    /** The 全部 tab of the road reports, loaded. */
    private static ListView allTab() {
        FactNewListActivity news = Robolectric.buildActivity(FactNewListActivity.class).setup().get();
        waitFor(() -> !news.getSupportFragmentManager().getFragments().isEmpty() && news.getSupportFragmentManager().getFragments().get(0).getView() != null);
        ListView all = ((PullToRefreshListView) news.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.plistview)).getRefreshableView();
        // Returns the tab only once it lists at least one report.
        waitFor(() -> all.getAdapter().getCount() - all.getHeaderViewsCount() - all.getFooterViewsCount() > 0);
        return all;
    }

    private static int row(ListView list, String blid) {
        // Scans only data rows; a blid not listed fails the test instead of giving a position.
        for (int i = list.getHeaderViewsCount(); i < list.getAdapter().getCount() - list.getFooterViewsCount(); i++) if (blid.equals(((FactSp3) list.getAdapter().getItem(i)).blid)) return i;
        throw new AssertionError(blid + " not listed");
    }

    /** The text of the newest comment under the fact. */
    private static String comment(ListView list) {
        // Needs the fact's row plus at least one comment: with 1 header, the count less the
        // footers must reach 3; otherwise it returns "", so a startsWith wait keeps polling.
        if (list.getAdapter().getCount() - list.getFooterViewsCount() < list.getHeaderViewsCount() + 2) return "";
        // Position header + 1 is the row right under the fact, the newest comment.
        View row = list.getAdapter().getView(list.getHeaderViewsCount() + 1, null, list);
        return ((TextView) row.findViewById(R.id.c_comment_tv)).getText().toString().replace('\u00A0', ' ');
    }

    @Test
    public void pullingDownAFactReloadsItsComments() {
        FactSp3 fact = JSON.parseObject("{\"blid\":\"f2\",\"content\":\"沪渝高速六安方向车多缓行\"}", FactSp3.class);
        // a finger on the screen: touch mode, where the list shows its first row
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        try {
            // Run inside try so touch mode is turned off again even if the reload fails.
            pullDownReloads(fact);
        } finally {
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        }
    }

    private void pullDownReloads(FactSp3 fact) {
        FactViewActivity view = Robolectric.buildActivity(FactViewActivity.class, new Intent().putExtra("factSp3", fact)).setup().get();
        PullToRefreshListView pull = view.findViewById(R.id.plistview);
        ListView list = pull.getRefreshableView();
        // The fact's row and at least one comment must be listed before the pull.
        waitFor(() -> list.getAdapter().getCount() > list.getHeaderViewsCount() + 1 + list.getFooterViewsCount());
        int shown = list.getAdapter().getCount();
        // another user comments meanwhile
        JSONObject other = StandInServer.records("comments").getJSONObject(0).clone();
        other.put("commentId", "m9");
        other.put("content", "前方已畅通");
        StandInServer.records("comments").add(other);

        long t = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 50, 0));
        // A drag from y 50 to 650 in steps of 30, each event timed by its distance, takes the top
        // far enough that letting go reloads.
        for (int y = 80; y <= 650; y += 30) {
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, 650, 0));
        // Exactly one row more: the reload brings in the added comment and lists nothing twice.
        waitFor(() -> list.getAdapter().getCount() == shown + 1);
    }

    /** A finger pulls the list's top down (or its end up) past its loading row and lets go, in touch mode as above. */
    public static void pull(PullToRefreshBase<?> pull, boolean down) {
        // Touch mode is set for the gesture and reset in finally, as in
        // pullingDownAFactReloadsItsComments.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        try {
            long t = SystemClock.uptimeMillis();
            // Down goes from 50 to 650 in steps of +30, and up from 650 to 50 in steps of −30; to
            // = 700 − from mirrors the two.
            int from = down ? 50 : 650, to = 700 - from, step = down ? 30 : -30;
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, from, 0));
            // The moves are 80, 110 … 650 going down, or 620, 590 … 50 going up; the loop
            // condition switches with the direction.
            for (int y = from + step; down ? y <= to : y >= to; y += step) {
                // The event time grows with the distance moved, so the drag has a steady speed.
                pull.dispatchTouchEvent(MotionEvent.obtain(t, t + Math.abs(y - from), MotionEvent.ACTION_MOVE, 100, y, 0));
            }
            pull.dispatchTouchEvent(MotionEvent.obtain(t, t + 700, MotionEvent.ACTION_UP, 100, to, 0));
        } finally {
            InstrumentationRegistry.getInstrumentation().setInTouchMode(false);
        }
    }

    /** Whether the list's loading row (above or below the rows) shows. */
    public static boolean loading(PullToRefreshBase<?> pull) {
        // Children 0 and 2 are taken as the loading rows above and below the list; a positive
        // height means that row is showing, and height 0 for both means no load is in progress.
        return pull.getChildAt(0).getLayoutParams().height > 0 || pull.getChildAt(2).getLayoutParams().height > 0;
    }

    static void waitFor(BooleanSupplier done) {
        // Passes a generic description to Wait.waitFor; the ETC card and bill tests use this
        // helper through a static import.
        Wait.waitFor("the condition", done);
    }
}
