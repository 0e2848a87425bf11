/*
 * Drives the travel screens through Robolectric against the local StandInServer, and checks both
 * what the screens show and the records the server keeps. The server starts once for the whole
 * class, seeded with two extra trip plans. Its record lists (tripPlans, replies, certifications,
 * tripActivities and others) therefore carry over from one test to the next, so tests compare
 * sizes before and after an action and read the record they just caused at index 0. Before each
 * test, the app is launched through HomeActivity and the seed user is copied into
 * MyApplication.user, whose account_id keys the drafts that several tests write into preferences.
 * The helpers openDetail, pickPlace, titles and settle chain the activities by hand: they read the
 * Intent one screen started, build the next screen from it, and feed its result back with
 * receiveResult.
 */
package com.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.mapapi.search.core.PoiInfo;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.FactJobsTest;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.TripActivity;
import com.ralravel.trip.model.protobuf.composite.nano.TripPlan;
import com.travel.MyTravelPlanTabActivity;
import com.travel.SearchTravelPlanActivity;
import com.travel.config.TravelHttpClinetConfig;
import com.travel.fragment.MyTravelPlanFragment;
import com.travel.fragment.TravelFragment;
import com.ralravel.utils.PreferenceUtils;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import standin.StandInServer;

/**
 * 轻游 jobs: a trip plan's detail (like, reply), a refused plan sent again from its detail
 * (tripplan/v3/create), a new plan sent with its destination chosen on the map, a travel activity
 * published from the activity list's add button, its places chosen on the map, and then shown under
 * 我的活动 - 组织的; a promoted plan's certification, an activity's details written in their editor, and
 * the plans list's 最热 and 最新 tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelPlanJobsTest {

    /**
     * Runs once before any test builds an activity, so the vlife.server property already names the
     * port the server returned from start(0) when HomeActivity first comes up.
     */
    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
        // tp9 is an owned plan in state 1 with an auditComment; the refused-plan test expects its
        // detail to show 前往修改 and that comment. tp8 (state 3) carries a certification whose
        // expireAtPB is in epoch seconds, two days (2 × 86400) after class start.
        StandInServer.records("tripPlans").add(JSON.parseObject("{\"id\": \"tp9\", \"state\": 1, \"isOwner\": 1, \"title\": \"巢湖环线\","
                + " \"auditComment\": \"图片不清晰\", \"owner\": {\"id\": \"1\", \"userName\": \"示例用户\"}}"));
        // promoted to the ranking (state 3): its certification expires in two days
        StandInServer.records("tripPlans").add(JSON.parseObject("{\"id\": \"tp8\", \"state\": 3, \"isOwner\": 1, \"title\": \"黄山晋级\", \"owner\": {\"id\": \"1\"},"
                + " \"certification\": {\"expireAtPB\": " + (System.currentTimeMillis() / 1000 + 2 * 86400) + "}}"));
    }

    /**
     * Shuts the class-wide server down after the last test, so its records live for the whole
     * class and no longer.
     */
    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    /**
     * Set afresh in each start(); drafts, cache files and permissions are all tied to this
     * application.
     */
    private Application app;

    /** The app's start sets the server addresses; the seed user is logged in. */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Grants storage, location and camera up front, so the screens under test never stop at a
        // runtime permission request.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CAMERA);
        // Stores false under ISFRIST in the wt preferences before HomeActivity is built, so the
        // start below runs with that flag already set.
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        // setup() takes HomeActivity through create, start and resume. settle(home, null) then
        // waits until it starts another activity, and returns that Intent or null.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull("the start opened nothing", settle(home, null));
        // Scans the server's users for the one matching phone number. It round-trips the JSON text
        // into a User so MyApplication.user is a real bean. If nothing matches, the field keeps
        // whatever it held before.
        for (Object o : StandInServer.records("users")) {
            if ("13800000001".equals(((JSONObject) o).getString("phoneNumber"))) MyApplication.user = JSON.parseObject(((JSONObject) o).toJSONString(), User.class);
        }
    }

    @Test
    public void planDetailShowsThePlanAndTakesOneLikeAndAReply() {
        // openDetail returns only once the title is filled, so the plan's server answer has
        // already been applied.
        TravelDetailsActivity detail = openDetail("tp1");
        assertEquals("合肥—黄山", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        // Taken before the tap because the likes list is shared with every other test that has
        // run.
        int likes = StandInServer.records("tripPlanLikes").size();

        TextView praise = detail.findViewById(R.id.tv_praise_nums);
        praise.performClick();
        // Waits for the shown count to reach 6 rather than for a fixed time. The record count is
        // checked only after that point, once the like request has been answered.
        settle(null, () -> praise.getText().toString().equals("6"));
        assertEquals("6", praise.getText().toString());
        assertEquals(likes + 1, StandInServer.records("tripPlanLikes").size());
        // A second tap must be refused locally: it shows the toast and adds no record, so the size
        // stays at likes + 1.
        praise.performClick();
        assertEquals("您已点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals(likes + 1, StandInServer.records("tripPlanLikes").size());
        // the plan opened again shows the stored like, as the user's
        TextView again = openDetail("tp1").findViewById(R.id.tv_praise_nums);
        assertEquals("6", again.getText().toString());
        ShadowToast.reset();
        again.performClick();
        assertEquals("您已点过赞了", ShadowToast.getTextOfLatestToast());
        assertEquals("6", again.getText().toString());

        EditText comment = detail.findViewById(R.id.et_comment_submit);
        // Runs queued main-thread work before typing, so the length counter reflects this text
        // once the detail's setup has run.
        shadowOf(Looper.getMainLooper()).idle();
        comment.setText("路线不错");
        // 路线不错 is four characters against a limit of 100, hence 4/100.
        assertEquals("4/100", ((TextView) detail.findViewById(R.id.tv_comment_length)).getText().toString());
        detail.findViewById(R.id.btn_send).performClick();
        // A cleared input is the sign that the reply went out and was accepted.
        settle(null, () -> comment.getText().length() == 0);
        JSONArray replies = StandInServer.records("replies");
        JSONObject reply = replies.getJSONObject(0);
        assertEquals("tp1", reply.getString("targetId"));
        assertEquals("路线不错", reply.getString("content"));
        // counted beside the list
        assertEquals("1 评论", ((TextView) detail.findViewById(R.id.tv_reply_nums)).getText().toString());
        // listed with the time it was written
        ListView shown = detail.findViewById(R.id.listview);
        settle(null, () -> shown.getAdapter().getCount() > 0);
        TextView at = shown.getAdapter().getView(0, null, shown).findViewById(R.id.tv_create_time);
        // Only the date prefix is compared: the current time formatted as MM-dd followed by a
        // space. The hour and minute shown would make a full match depend on the clock.
        assertTrue(at.getText().toString(), at.getText().toString().startsWith(new java.text.SimpleDateFormat("MM-dd ").format(new java.util.Date())));
    }

    @Test
    public void aRefusedPlanIsSentAgainFromItsDetail() {
        TravelDetailsActivity detail = openDetail("tp9");
        TextView go = detail.findViewById(R.id.tv_goto);
        assertEquals("前往修改", go.getText().toString());
        assertEquals("图片不清晰", ((TextView) detail.findViewById(R.id.tv_state_con)).getText().toString());
        // Tapping the state row of a refused plan must open ReleasePlanActivity. The Intent is
        // read from the shadow, because Robolectric does not start the next activity by itself.
        detail.findViewById(R.id.ll_state).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(ReleasePlanActivity.class.getName(), next.getComponent().getClassName());

        // Built from that very Intent, so the release form opens on tp9's data. It is sent with no
        // edits.
        ReleasePlanActivity release = Robolectric.buildActivity(ReleasePlanActivity.class, next).setup().get();
        int before = StandInServer.records("tripPlans").size();
        release.findViewById(R.id.title_submit_img).performClick();
        // isFinishing is the only completion signal the release screen gives; settle polls it
        // while server answers are delivered.
        settle(null, release::isFinishing);
        assertTrue("the plan was not sent", release.isFinishing());
        JSONArray plans = StandInServer.records("tripPlans");
        assertEquals(before + 1, plans.size());
        // the newest record comes first
        assertEquals("巢湖环线", plans.getJSONObject(0).getString("title"));
        // The title comes from tp9, while the mobile comes from the logged-in seed user, so the
        // resend carries the current account.
        assertEquals("13800000001", plans.getJSONObject(0).getString("mobile"));
    }

    @Test
    public void aPromotedPlanIsCertifiedWithItsPhotosBeforeItExpires() {
        TravelDetailsActivity detail = openDetail("tp8");
        assertEquals("前往认证", ((TextView) detail.findViewById(R.id.tv_goto)).getText().toString());
        detail.findViewById(R.id.ll_state).performClick();
        // The certification form is built from the Intent the detail started, so it knows which
        // plan it certifies.
        AttestationPlanActivity form = Robolectric.buildActivity(AttestationPlanActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        TextView left = form.findViewById(R.id.tv_atestation_time);
        // The expiry set at class start is 172800 seconds ahead; a few seconds later about 47 h 59
        // min remain, which the form shows as 1天23时 followed by minutes.
        settle(null, () -> left.getText().toString().startsWith("距离认证失效还有1天23时"));
        // the departure and destination photos are taken with the camera
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        for (int id : new int[]{R.id.img_send_location, R.id.img_accept_location}) {
            shadowOf(Looper.getMainLooper()).idle();
            form.findViewById(id).performClick();
            // The photo sheet is the first child of the dialog's content; its first row's first
            // child is the 拍照 option, checked by its text before it is tapped.
            ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            TextView shoot = (TextView) ((ViewGroup) sheet.getChildAt(0)).getChildAt(0);
            assertEquals("拍照", shoot.getText().toString());
            shoot.performClick();
            // Answers the camera request with RESULT_OK and a 40×30 bitmap under "data", the extra
            // a camera thumbnail comes back in. This is done once for the departure photo and once
            // for the destination photo.
            Intent camera = shadowOf(form).getNextStartedActivityForResult().intent;
            shadowOf(form).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        }
        ((EditText) form.findViewById(R.id.et_travels)).setText("黄山两日");
        ((EditText) form.findViewById(R.id.et_travels_feel)).setText("云海很美");
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.tv_submit).performClick();
        settle(null, form::isFinishing);
        JSONObject sent = StandInServer.records("certifications").getJSONObject(0);
        assertEquals("tp8", sent.getString("planId"));
        assertEquals("云海很美", sent.getString("feelDescription"));
        // A photo/ prefix shows the bitmap was uploaded and the record holds the storage key, not
        // a local file path.
        assertTrue(sent.getJSONObject("destPhoto").getString("photo").startsWith("photo/"));
        // opened again, the certification holds what was sent
        TravelDetailsActivity again = openDetail("tp8");
        again.findViewById(R.id.ll_state).performClick();
        // The form is rebuilt from the server's copy. It must show the sent feeling text and keep
        // the already-sent departure photo view disabled.
        AttestationPlanActivity held = Robolectric.buildActivity(AttestationPlanActivity.class, shadowOf(again).getNextStartedActivity()).setup().get();
        assertEquals("云海很美", ((TextView) held.findViewById(R.id.et_travels_feel)).getText().toString());
        assertFalse("the sent departure photo can be taken again", held.findViewById(R.id.img_send_location).isEnabled());
    }

    @Test
    public void activityDetailsWrittenInTheEditorComeBackToTheForm() {
        AddTripActivity add = Robolectric.buildActivity(AddTripActivity.class).setup().get();
        add.findViewById(R.id.ll_add_actions).performClick();
        // The editor is opened for a result; keeping this Intent lets receiveResult below match
        // the same request.
        Intent ask = shadowOf(add).getNextStartedActivityForResult().intent;
        TravelActivityDetailEditActivity edit = Robolectric.buildActivity(TravelActivityDetailEditActivity.class, ask).setup().get();
        edit.findViewById(R.id.addText_tv).performClick();
        // Adding text opens a dialog; the idle after setText lets its input settle before submit
        // is tapped.
        Dialog text = ShadowDialog.getLatestDialog();
        ((EditText) text.findViewById(R.id.et_content)).setText("环湖一圈");
        shadowOf(Looper.getMainLooper()).idle();
        text.findViewById(R.id.title_submit_img).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        edit.findViewById(R.id.addImage_tv).performClick();
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        // Answers the image picker with a one-item "result" list holding a single path, the only
        // photo the editor should add.
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", new ArrayList<>(Collections.singletonList("/sdcard/lake.jpg"))));
        // The back button closes the editor and sets its result. That result code and Intent are
        // then handed to AddTripActivity as the answer to ask.
        edit.findViewById(R.id.title_left_tv).performClick();
        shadowOf(add).receiveResult(ask, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        assertEquals(View.VISIBLE, add.findViewById(R.id.ll_activity_details).getVisibility());
        ListView details = add.findViewById(R.id.listview);
        // The editor's order survives the round trip: the text at position 0, the photo at
        // position 1.
        assertEquals("环湖一圈", ((Content) details.getAdapter().getItem(0)).getTxt());
        assertEquals("/sdcard/lake.jpg", ((Content) details.getAdapter().getItem(1)).photo.getPhoto());
    }

    @Test
    public void activityPublishedFromTheListShowsUnderMyOrganizedActivities() throws Exception {
        TravelActivityListActivity list = Robolectric.buildActivity(TravelActivityListActivity.class).setup().get();
        list.findViewById(R.id.title_right_iv).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(AddTripActivity.class.getName(), next.getComponent().getClassName());
        AddTripActivity add = Robolectric.buildActivity(AddTripActivity.class, next).setup().get();
        TextView submit = add.findViewById(R.id.tv_submit);
        // The submit button must start disabled for an empty form; the string is the failure
        // message.
        assertTrue("an empty form can be published", !submit.isEnabled());
        // its tag dialog offers the server's tags
        add.findViewById(R.id.ll_icon).performClick();
        RecyclerView tags = ShadowDialog.getLatestDialog().findViewById(R.id.activity_tag_rv);
        settle(null, () -> tags.getAdapter() != null);
        assertEquals(6, tags.getAdapter().getItemCount());
        // Closes the first form before a draft is written, so the second form built below reads
        // that draft on create.
        add.finish();

        // the form comes back from the account's draft, complete but for its places (its photo not yet uploaded)
        File jpg = new File(app.getCacheDir(), "trip.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // TripActivity times are epoch seconds: it begins one day ahead (now + 86400) and ends two
        // days ahead, with room for 8 people.
        int now = (int) (System.currentTimeMillis() / 1000);
        TripActivity draft = new TripActivity().setTitle("巢湖骑行").setPhoto(jpg.getPath()).setBeginAt(now + 86400).setEndAt(now + 2 * 86400).setPeopleLimitation(8);
        draft.tags = new String[]{"骑行"};
        draft.contents = new Content[]{new Content().setMediaType(0).setTxt("环湖一圈")};
        // The draft is stored under account_id + tripactivityKey, the key the rebuilt form reads,
        // so it opens complete except for its places.
        PreferenceUtils.setPrefString(app, MyApplication.user.account_id + "tripactivityKey", PreferenceUtils.toJsonObject(draft));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        add = Robolectric.buildActivity(AddTripActivity.class, next).setup().get();
        // the meeting and destination places are chosen on the map picker
        add.findViewById(R.id.tv_aggregate_location).performClick();
        // Each tap on a place field starts the map picker, which pickPlace reads from the shadow
        // and completes.
        pickPlace(add, "合肥南站");
        add.findViewById(R.id.tv_desc_location).performClick();
        pickPlace(add, "巢湖中庙");
        TextView publish = add.findViewById(R.id.tv_submit);
        // Waits for the button to turn on, since the chosen points are looked up before the form
        // counts as complete.
        settle(null, publish::isEnabled);
        assertTrue("the complete draft cannot be published", publish.isEnabled());
        int before = StandInServer.records("tripActivities").size();
        publish.performClick();
        // Publishing ends by starting the user's activity list. settle(add, null) returns that
        // Intent, and it is null if nothing started.
        Intent mine = settle(add, null);
        assertNotNull("the activity was not published", mine);
        assertEquals(TravelMyActivityActivity.class.getName(), mine.getComponent().getClassName());
        assertEquals(before + 1, StandInServer.records("tripActivities").size());
        JSONObject sent = StandInServer.records("tripActivities").getJSONObject(0);
        assertEquals("巢湖骑行", sent.getString("title"));
        // the photo went up to OSS first: the record holds its key, not the phone's path
        assertEquals("photo/trip.jpg", sent.getString("photo"));
        assertEquals("合肥南站", sent.getJSONObject("fromPlace").getString("name"));
        // specificAddress is not typed anywhere; it comes from the lookup of the destination point
        // picked on the map.
        assertEquals("安徽省合肥市巢湖市中庙街道", sent.getJSONObject("destPlace").getString("specificAddress"));

        TravelMyActivityActivity my = Robolectric.buildActivity(TravelMyActivityActivity.class, mine).setup().get();
        ViewPager pager = my.findViewById(R.id.mViewpager);
        // The list opens on page 1, the 组织的 tab, so the new activity should show among those the
        // user organizes.
        settle(null, () -> pager.getCurrentItem() == 1);
        assertEquals(1, pager.getCurrentItem());
        // 组织的: the new activity beside the seed's shared one
        RecyclerView rows = my.myCreateActivityFragment.getView().findViewById(R.id.m_listview);
        settle(null, () -> rows.getAdapter().getItemCount() > 1);
        // Exactly two rows: one seed activity and the one just published.
        assertEquals(2, rows.getAdapter().getItemCount());
    }

    @Test
    public void aNewPlanIsSentWithItsChosenDestination() throws Exception {
        // the account's working draft holds title, story and six photos, but no destination yet
        String photos = "";
        for (int i = 0; i < 6; i++) {
            File jpg = new File(app.getCacheDir(), "plan" + i + ".jpg");
            try (FileOutputStream out = new FileOutputStream(jpg)) {
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            photos += jpg.getPath() + ",";
        }
        // State −2 with id draft1 marks the working draft, stored as a one-item list under
        // account_id + objTripPlanList.
        TripPlan draft = new TripPlan().setId("draft1").setState(-2).setTitle("芜湖一日").setDesc("古城老街").setPhoto(photos);
        PreferenceUtils.setPrefString(app, MyApplication.user.account_id + "objTripPlanList", PreferenceUtils.toJson(Collections.singletonList(draft)));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        MyTravelPlanTabActivity mine = Robolectric.buildActivity(MyTravelPlanTabActivity.class).setup().get();
        mine.findViewById(R.id.btn_release).performClick();
        ReleasePlanActivity release = Robolectric.buildActivity(ReleasePlanActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        TextView submit = release.findViewById(R.id.title_submit_img);
        // With no destination the send button must be off; the message describes the failure.
        assertTrue("a plan without destination can be sent", !submit.isEnabled());
        release.findViewById(R.id.tv_desc_location).performClick();
        // The release button on MyTravelPlanTabActivity opened ReleasePlanActivity; pickPlace
        // completes the destination chosen on that screen.
        pickPlace(release, "芜湖古城");
        assertEquals("芜湖古城", ((TextView) release.findViewById(R.id.tv_desc_location)).getText().toString());
        assertTrue("the plan with its destination cannot be sent", submit.isEnabled());
        int before = StandInServer.records("tripPlans").size();
        submit.performClick();
        settle(null, release::isFinishing);
        assertEquals(before + 1, StandInServer.records("tripPlans").size());
        JSONObject sent = StandInServer.records("tripPlans").getJSONObject(0);
        assertEquals("芜湖一日", sent.getString("title"));
        // The city 芜湖市 comes from the map lookup, not from the draft.
        assertEquals("芜湖市", sent.getJSONObject("destPlace").getString("city"));
        assertEquals("芜湖古城", sent.getJSONObject("destPlace").getString("name"));
        // the draft's photos keep their order: its first is the cover
        assertEquals("photo/plan0.jpg", sent.getString("coverPic"));
    }

    @Test
    public void planSearchFindsAPlanByItsNumber() {
        SearchTravelPlanActivity search = Robolectric.buildActivity(SearchTravelPlanActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("87301");
        // The search is by plan number; only tp1 is expected to match 87301.
        search.findViewById(R.id.search_tv).performClick();
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.plistview)).getRefreshableView();
        // A PullToRefreshListView adds header and footer rows, so real results are counted by
        // subtracting them.
        settle(null, () -> found.getAdapter().getCount() > found.getHeaderViewsCount() + found.getFooterViewsCount());
        assertEquals(1, found.getAdapter().getCount() - found.getHeaderViewsCount() - found.getFooterViewsCount());
        View row = found.getAdapter().getView(found.getHeaderViewsCount(), null, found);
        row.findViewById(R.id.ll_parent).performClick();
        // Tapping the result opens the detail with travelId tp1.
        assertEquals("tp1", shadowOf(search).getNextStartedActivity().getStringExtra("travelId"));
    }

    @Test
    public void plansListShowsTheHotTabByLikesAndTheNewTabByTime() {
        // Two extra plans: tp7 with 1 like stamped now, and tp6 with 9 likes and a fixed older
        // createAtPB. 合肥—黄山 is expected between them in both orders.
        StandInServer.records("tripPlans").add(JSON.parseObject("{\"id\": \"tp7\", \"title\": \"巢湖一圈\", \"praiseTotal\": 1, \"createAtPB\": " + System.currentTimeMillis() / 1000 + "}"));
        StandInServer.records("tripPlans").add(JSON.parseObject("{\"id\": \"tp6\", \"title\": \"大别山\", \"praiseTotal\": 9, \"createAtPB\": 1765000000}"));
        TravelListActivity plans = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        RecyclerView rows = plans.findViewById(R.id.listview);
        // Waits for the first load before switching tabs, so a tab's answer cannot be overwritten
        // by the initial one.
        settle(null, () -> rows.getAdapter().getItemCount() > 0);
        plans.findViewById(R.id.zr_tv).performClick();
        settle(null, () -> rows.getAdapter().getItemCount() > 2);
        List<String> hot = titles(rows);
        // 最热 orders by likes, highest first: tp6 (9) before tp1 before tp7 (1).
        assertTrue(hot.toString(), hot.indexOf("大别山") < hot.indexOf("合肥—黄山") && hot.indexOf("合肥—黄山") < hot.indexOf("巢湖一圈"));
        plans.findViewById(R.id.zx_tv).performClick();
        settle(null, () -> rows.getAdapter().getItemCount() > 2);
        List<String> news = titles(rows);
        // 最新 orders by creation time, newest first, which puts tp7 first.
        assertTrue(news.toString(), news.indexOf("巢湖一圈") < news.indexOf("大别山") && news.indexOf("大别山") < news.indexOf("合肥—黄山"));
    }

    /** On the travel home, a tap on the 最新 tab takes the home page's rows off at once: none is left to tap while the newest plans load. */
    @Test
    public void theTravelHomesNewTabTakesTheShownPlansOffWhileItsPlansLoad() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TravelFragment home = new TravelFragment();
        // commitNow attaches TravelFragment at once, so its view can be searched right away.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ListView rows = home.getView().findViewById(R.id.listview);
        settle(null, () -> rows.getChildCount() > 0);
        // the newest plans don't come (nothing listens on port 1)
        TravelHttpClinetConfig.SERVER_URL = "http://127.0.0.1:1/vlife-trip/services/";
        home.getView().findViewById(R.id.zx_tv).performClick();
        Wait.idleFor(null, 1000);
        // Any row still attached is tapped, to show nothing acts on it; the list must then have no
        // children at all.
        for (int i = 0; i < rows.getChildCount(); i++) rows.getChildAt(i).findViewById(R.id.ll_parent).performClick();
        assertEquals(0, rows.getChildCount());
    }

    /** On the travel home, 最热 and then 最新 tapped quickly: the list shows each plan once, from the last tab's answer. */
    @Test
    public void twoQuickTabTapsOnTheTravelHomeListEachPlanOnce() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TravelFragment home = new TravelFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        ListView rows = home.getView().findViewById(R.id.listview);
        // Waits for the initial rows before the two quick taps.
        settle(null, () -> rows.getAdapter().getCount() > 0);
        home.getView().findViewById(R.id.zr_tv).performClick();
        home.getView().findViewById(R.id.zx_tv).performClick();
        settle(null, () -> rows.getAdapter().getCount() > 0);
        // The extra second lets the 最热 answer arrive too, so a late answer appended after 最新 would
        // show up as duplicates.
        Wait.idleFor(null, 1000);
        java.util.Set<String> shown = new java.util.HashSet<>();
        for (int i = 0; i < rows.getAdapter().getCount(); i++) {
            // Set.add returns false for an id already seen, which fails the check at the first
            // plan listed twice.
            assertTrue("a plan shows twice", shown.add(((TripPlan) rows.getAdapter().getItem(i)).getId()));
        }
    }

    /** The travel home's reward pages stop turning once the home is gone. */
    @Test
    public void theTravelHomesRewardPagesStopTurningWhenItIsGone() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TravelFragment home = new TravelFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        android.support.v4.view.ViewPager rewards = home.getView().findViewById(R.id.reward_viewpager);
        // Waits for the reward adapter, the point at which the page timer is running.
        settle(null, () -> rewards.getAdapter() != null);
        host.get().getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // Reads the private timersHandler and runnable by reflection; hasCallbacks must be false
        // once the fragment is removed.
        java.lang.reflect.Field handler = TravelFragment.class.getDeclaredField("timersHandler"), timer = TravelFragment.class.getDeclaredField("runnable");
        handler.setAccessible(true);
        timer.setAccessible(true);
        assertFalse(((android.os.Handler) handler.get(home)).hasCallbacks((Runnable) timer.get(home)));
    }

    /** The travel home pulled down and left within the refresh's two seconds: the app goes on. */
    @Test
    public void theTravelHomeLeftRightAfterAPullDownLetsTheAppGoOn() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        TravelFragment home = new TravelFragment();
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // Starts the refresh directly on the refresh view, then removes the fragment before its
        // delay ends.
        home.onRefresh(home.getView().findViewById(R.id.refresh_view));
        host.get().getSupportFragmentManager().beginTransaction().remove(home).commitNow();
        // Idles three seconds, past the refresh's two; the test passes if nothing throws.
        Wait.idleFor(null, 3000);
    }

    /** 我的行程 for one state, rebuilt by the system (as after a rotation), lists the user's plans again. */
    @Test
    public void myPlansRecreatedBySystemListThePlansAgain() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // The tag plans lets the fragment be found again after recreate, since recreate builds a
        // new activity and the system restores a new fragment instance.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MyTravelPlanFragment("tripplans/user"), "plans").commitNow();
        host.recreate();
        ListView rows = ((PullToRefreshListView) host.get().getSupportFragmentManager().findFragmentByTag("plans").getView().findViewById(R.id.plistview)).getRefreshableView();
        // Passes once the restored fragment has listed rows beyond the pull list's header and
        // footer.
        settle(null, () -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
    }

    @Test
    public void aPullUpOnMyPlansWithoutTheServerEndsAndSaysSo() throws Exception {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        MyTravelPlanFragment plans = new MyTravelPlanFragment("tripplans/user");
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, plans).commitNow();
        PullToRefreshListView pull = plans.getView().findViewById(R.id.plistview);
        ListView rows = pull.getRefreshableView();
        settle(null, () -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // a next page is due, and the server can't be reached (nothing listens on port 1)
        java.lang.reflect.Field next = MyTravelPlanFragment.class.getDeclaredField("nextPageUrl");
        next.setAccessible(true);
        next.set(plans, "tripplans/user?pageNo=2");
        TravelHttpClinetConfig.SERVER_URL = "http://127.0.0.1:1/vlife-trip/services/";
        // the finger first scrolls to the list's end
        while (rows.canScrollVertically(1)) rows.scrollListBy(200);
        FactJobsTest.pull(pull, false);
        // The pull must start loading; the request to port 1 then fails, and loading must stop and
        // show the failure toast.
        assertTrue(FactJobsTest.loading(pull));
        settle(null, () -> !FactJobsTest.loading(pull));
        assertEquals("加载失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    /** The titles the list's rows show, top down. */
    private static List<String> titles(RecyclerView rows) {
        // Creates and binds a fresh holder for each position, so every item is read, including
        // those not on screen.
        List<String> t = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            t.add(((TextView) row.itemView.findViewById(R.id.tv_trip_title)).getText().toString());
        }
        return t;
    }

    private TravelDetailsActivity openDetail(String id) {
        // The detail screen reads the plan id from the travelId extra.
        Intent intent = new Intent(app, TravelDetailsActivity.class).putExtra("travelId", id);
        TravelDetailsActivity detail = Robolectric.buildActivity(TravelDetailsActivity.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_title);
        // A non-empty title is the sign that the server's answer for this plan has been applied.
        settle(null, () -> title.getText().length() > 0);
        return detail;
    }

    /** Chooses a place on the map picker that from opened: its search finds the keyword, and the place is confirmed. */
    static void pickPlace(Activity from, String keyword) {
        // Precondition: from has just started the map picker, and that Intent is its next started
        // activity.
        Intent pick = shadowOf(from).getNextStartedActivity();
        SelectAreaPositionActivity map = Robolectric.buildActivity(SelectAreaPositionActivity.class, pick).setup().get();
        // Tapping the map's search field starts SearchAreaPostionActivity, which is built from its
        // Intent.
        map.findViewById(R.id.search_et).performClick();
        Intent find = shadowOf(map).getNextStartedActivity();
        SearchAreaPostionActivity search = Robolectric.buildActivity(SearchAreaPostionActivity.class, find).setup().get();
        ((EditText) search.findViewById(R.id.sh)).setText(keyword);
        ListView found = ((PullToRefreshListView) search.findViewById(R.id.m_listview)).getRefreshableView();
        settle(null, () -> found.getAdapter().getCount() > found.getHeaderViewsCount() + found.getFooterViewsCount());
        // Picks the first real result, the one right after the header rows.
        found.performItemClick(null, found.getHeaderViewsCount(), 0);
        // The search's result goes back to the map under the find request, and the map then lists
        // nearby points.
        shadowOf(map).receiveResult(find, Activity.RESULT_OK, shadowOf(search).getResultIntent());
        ListView near = map.findViewById(R.id.lv_poi);
        // Waits until the map's first nearby point is named after the keyword, so the confirmed
        // place is the searched one.
        settle(null, () -> near.getAdapter() != null && keyword.equals(((PoiInfo) near.getAdapter().getItem(0)).name));
        // Back on the map confirms the place; its result is then delivered to from under the
        // original pick request.
        map.findViewById(R.id.title_left_tv).performClick();
        shadowOf(from).receiveResult(pick, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        // the app looks the chosen point up before the user goes on
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * A single-method condition that tests pass as a lambda or method reference.
     */
    interface Done {
        boolean done();
    }

    /** Lets the server answers and the app's timers run, until an activity starts or done holds. */
    private static Intent settle(Activity a, Done done) {
        // Adapts Done to the form Wait.settle takes; a null condition means waiting only for an
        // activity to start.
        return Wait.settle(a, done == null ? null : done::done);
    }

    @Test
    public void aDraftReleasedFromMyPlansLeavesTheDrafts() throws Exception {
        // the working draft and one saved draft, with one photo of the phone
        File jpg = new File(app.getCacheDir(), "hs.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        TripPlan draft = new TripPlan().setId("draft2").setState(-1).setTitle("黄山两日").setDesc("云海").setPhoto(jpg.getPath() + ",").setCoverPic(jpg.getPath());
        String key = MyApplication.user.account_id + "objTripPlanList";
        // The list holds a working draft w1 (state −2) and a saved draft draft2 (state −1) with
        // one local photo and the same cover path.
        PreferenceUtils.setPrefString(app, key, PreferenceUtils.toJson(Arrays.asList(new TripPlan().setId("w1").setState(-2), draft)));
        ActivityController<MyTravelPlanTabActivity> screen = Robolectric.buildActivity(MyTravelPlanTabActivity.class).setup();
        MyTravelPlanTabActivity mine = screen.get();
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.plistview)).getRefreshableView();
        // Taps the release button on the first row below the headers, the row the test expects to
        // show the saved draft.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_release_btn).performClick();
        // the user looks away and back while the release is sent: the list reloads its drafts
        screen.pause().resume();
        settle(null, mine::isFinishing);
        assertFalse("the released draft is still stored", PreferenceUtils.getPrefString(app, key, "").contains("黄山两日"));
    }

    /** A draft holding one photo of the phone is released with that photo uploaded: the plan holds its key, not the phone's path. */
    @Test
    public void aDraftWithOnePhotoIsReleasedWithThePhotoUploaded() throws Exception {
        File jpg = new File(app.getCacheDir(), "hs1.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // A single path with a trailing comma in photo, and the same path as coverPic.
        TripPlan draft = new TripPlan().setId("draft3").setState(-1).setTitle("黄山一日").setDesc("云海").setPhoto(jpg.getPath() + ",").setCoverPic(jpg.getPath());
        PreferenceUtils.setPrefString(app, MyApplication.user.account_id + "objTripPlanList", PreferenceUtils.toJson(Arrays.asList(new TripPlan().setId("w1").setState(-2), draft)));
        MyTravelPlanTabActivity mine = Robolectric.buildActivity(MyTravelPlanTabActivity.class).setup().get();
        ListView rows = ((PullToRefreshListView) mine.findViewById(R.id.plistview)).getRefreshableView();
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tv_release_btn).performClick();
        settle(null, mine::isFinishing);
        JSONObject sent = StandInServer.records("tripPlans").getJSONObject(0);
        // Both photo and coverPic must hold the upload key photo/hs1.jpg rather than the local
        // path.
        assertEquals("photo/hs1.jpg", sent.getString("photo"));
        assertEquals("photo/hs1.jpg", sent.getString("coverPic"));
    }
}
