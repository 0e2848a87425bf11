/*
 * Drives the app's travel screens under Robolectric against a local StandInServer, one user job
 * per test, and checks both what the screens show and the records the server kept. The server
 * starts once for the class on a free port, and its address goes into the vlife.server system
 * property; tests read and change its record lists through StandInServer.records, and those lists
 * are shared by every test in the class, so many tests take their additions off again in finally
 * blocks. settle lets server answers and timers run until an activity starts or a condition holds;
 * logIn makes the seeded demo user the app's user, activity copies the first seeded trip activity
 * under a new id, and openSignUp, organized, texts and list find screens and views. Screens are
 * built with Robolectric.buildActivity and each started intent is followed to the next screen by
 * hand.
 */
package com.travel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.dranevo.env.activity.SplashActivity;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.ralravel.audio.Mp3Record;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.TripNotes;
import com.ralravel.storge.UserProfileManagement;
import com.ralravel.utils.PreferenceUtils;
import com.travel.BillDetaialActivity;
import com.travel.MyWalletActivity;
import com.travel.OilBillDetaialActivity;
import com.travel.OilExchangeActivity;
import com.travel.TravelWalletActivity;
import com.travel.TripRankingListActivity;
import com.travel.WithdrawalsActivity;
import com.travel.adapter.TripNoteAdapter;
import com.travel.config.TravelCommonConfig;
import com.travel.fragment.TravelActivityinteractionFragment;
import com.travel.utils.MyConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;

import standin.StandInServer;

/**
 * 轻游 jobs: a travel activity's detail and the free sign-up from it, the ranking list, the trip
 * notes list and its new note with a place chosen on the map, a paid sign-up paid from 参加的, a note found by the travel search and
 * a reply to it, the wallet's withdrawals in its statement, its WeChat binding, the oil card's exchange in its records and in the 路书 home's offers, and an organized activity
 * marked complete, against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class TravelJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        // Port 0 lets the server take any free port; start returns the port it got, which goes
        // into the address here.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    private Application app;

    /** The app's start sets the server addresses; a later run skips the guide. */
    @Before
    public void start() {
        app = RuntimeEnvironment.getApplication();
        // Storage, location and phone are granted before every test; single tests grant or deny
        // more on top of these.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE);
        // commit writes the flag at once, so it is in place before HomeActivity is built on the
        // next line.
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no condition, settle waits for the start to open another screen; its intent is null
        // when none was opened.
        assertNotNull("the start opened nothing", settle(home, null));
    }

    @Test
    public void activityDetailSignsUpForFreeAndStoresTheOrder() {
        logIn();
        // A copy of the seeded activity under a3 keeps this test's sign-up apart from the seeded
        // a1 that other tests open.
        activity("a3");
        TravelActivitySignUpActivity signUp = openSignUp("a3");
        int before = StandInServer.records("tripActivityOrders").size();

        // add_ly opens the participant dialog, taken here as the latest dialog shown.
        signUp.findViewById(R.id.add_ly).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.name_et)).setText("张三");
        ((EditText) contact.findViewById(R.id.phone_et)).setText("13800000002");
        contact.findViewById(R.id.confirm_tv).performClick();
        // After one participant is added the count of places that can still be taken is shown from
        // the activity's figures.
        assertEquals("当前可报名人数：4", signUp.add_tv.getText().toString());

        signUp.contact_name_et.setText("李四");
        signUp.contact_phone_et.setText("13800000003");
        // The copied activity keeps the seed's fee settings, so the free sign-up button is the one
        // that sends the order.
        signUp.free_sign_tv.performClick();
        // settle(signUp, null) returns the intent of the screen the sign-up starts once the order
        // is made.
        Intent next = settle(signUp, null);
        assertNotNull("the sign-up did not finish", next);
        assertEquals(TravelActivityPayComplete.class.getName(), next.getComponent().getClassName());
        // Index 0 of the order records is read as the order just made; the pay-complete screen
        // must get that same order's id.
        JSONObject order = StandInServer.records("tripActivityOrders").getJSONObject(0);
        assertEquals("a3", order.getString("tripActivityId"));
        assertEquals("李四", order.getString("urgentContact"));
        assertEquals(order.getString("id"), next.getStringExtra("tripActivityOrderId"));

        // the detail now leads to the sign-up's own details, and counts its participant
        TravelActivityDetailActivity detail = Robolectric.buildActivity(TravelActivityDetailActivity.class, new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a3")).setup().get();
        TextView submit = detail.findViewById(R.id.submit_tv);
        // Once the user has signed up, the detail's button reads 我的报名, which is the condition
        // waited for.
        settle(null, () -> submit.getText().toString().equals("我的报名"));
        assertEquals("4 / 20", ((TextView) detail.findViewById(R.id.percent_tv)).getText().toString());
        submit.performClick();
        // The screen is built from the intent the detail started when its button was tapped.
        TravelActivitySignUpDetailsActivity mine = Robolectric.buildActivity(TravelActivitySignUpDetailsActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        settle(null, () -> mine.tvUrgmentName.getText().length() > 0);
        // The emergency contact shown is the name typed on the sign-up, read back from the
        // server's order.
        assertEquals("李四", mine.tvUrgmentName.getText().toString());
        // dated the day it was made
        assertTrue(texts(mine.findViewById(R.id.tv_create_time)).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date())));
    }

    @Test
    public void organizerManagesTheSignUpsByState() {
        logIn();
        activity("a4");
        // a4 keeps these sign-ups apart from those of the other tests.
        TravelActivitySignUpActivity signUp = openSignUp("a4");
        signUp.findViewById(R.id.add_ly).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.name_et)).setText("张三");
        ((EditText) contact.findViewById(R.id.phone_et)).setText("13800000002");
        contact.findViewById(R.id.confirm_tv).performClick();
        signUp.contact_name_et.setText("李四");
        signUp.contact_phone_et.setText("13800000003");
        signUp.free_sign_tv.performClick();
        assertNotNull("the sign-up did not finish", settle(signUp, null));

        // as 我的活动 - 组织的's 管理 opens it
        Intent intent = new Intent(app, TravelActivitySignUpManagementActivity.class).putExtra("tripActivityId", "a4");
        TravelActivitySignUpManagementActivity manage = Robolectric.buildActivity(TravelActivitySignUpManagementActivity.class, intent).setup().get();
        // The wait ends only when both tab fragments exist and the first tab's list has rows;
        // reading the second tab earlier could see a list not yet loaded.
        settle(null, () -> manage.getSupportFragmentManager().getFragments().size() > 1 && ((RecyclerView) manage.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.m_listview)).getAdapter().getItemCount() > 0);
        java.util.List<android.support.v4.app.Fragment> tabs = manage.getSupportFragmentManager().getFragments();
        // 已报名 holds the sign-up, 已取消 nothing
        assertEquals(1, ((RecyclerView) tabs.get(0).getView().findViewById(R.id.m_listview)).getAdapter().getItemCount());
        // Fragment 0 is 已报名 and fragment 1 is 已取消, in the order the management screen adds them.
        assertEquals(0, ((RecyclerView) tabs.get(1).getView().findViewById(R.id.m_listview)).getAdapter().getItemCount());
    }

    @Test
    public void discussionShowsOnlyTheActivitysOwnSenses() {
        Intent intent = new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a1");
        logIn();
        TravelActivityDetailActivity detail = Robolectric.buildActivity(TravelActivityDetailActivity.class, intent).setup().get();
        // The detail's data has arrived once the submit button shows any text.
        settle(null, () -> ((TextView) detail.findViewById(R.id.submit_tv)).getText().length() > 0);
        ((ViewPager) detail.findViewById(R.id.viewpager)).setCurrentItem(1);
        // Idling after the pager moves to page 1 lets that page's content load before the post
        // field is used.
        Wait.idleFor(null, 1000);
        ((EditText) detail.findViewById(R.id.post_et)).setText("黄山见");
        // Running the looper lets the work posted by the text change finish before send is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_send).performClick();
        // The newest sense must carry the activity's id, which is what ties it to the activity and
        // not only to its channel.
        settle(null, () -> StandInServer.records("senses").getJSONObject(0).containsKey("tripActivityId"));

        // opened again, the discussion lists the new sense and none of the channel's other senses
        TravelActivityDetailActivity again = Robolectric.buildActivity(TravelActivityDetailActivity.class, intent).setup().get();
        settle(null, () -> ((TextView) again.findViewById(R.id.submit_tv)).getText().length() > 0 && again.findViewById(R.id.sense_recyclerview) != null);
        RecyclerView senses = again.findViewById(R.id.sense_recyclerview);
        // A further idle lets the reopened discussion finish loading before its rows are counted.
        Wait.idleFor(null, 2000);
        // Exactly one row: the sense posted above and none of the channel's other senses.
        assertEquals(1, senses.getAdapter().getItemCount());
        // Measuring and laying out the list makes it create its row views, which texts then reads.
        senses.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        senses.layout(0, 0, 720, 1280);
        assertTrue("the sense is not shown", texts(senses.getChildAt(0)).contains("黄山见"));
    }

    /** A voice recording in an activity's discussion that runs to its time limit stops by itself, and 确定 attaches it. */
    @Test
    public void aRecordingStoppedByItsTimeLimitIsAttached() throws Exception {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a1");
        TravelActivityDetailActivity detail = Robolectric.buildActivity(TravelActivityDetailActivity.class, intent).setup().get();
        settle(null, () -> ((TextView) detail.findViewById(R.id.submit_tv)).getText().length() > 0);
        // a limit of 2 s instead of 15 min
        Field limit = TravelActivityDetailActivity.class.getDeclaredField("maxVedio");
        limit.setAccessible(true);
        limit.set(detail, 2f);
        // The recording is started and the pause button pressed, then nothing more is done until
        // 确定 becomes clickable, which only the limit can bring about here.
        detail.findViewById(R.id.tv_click_tape).performClick();
        detail.findViewById(R.id.btn_tape_pause).performClick();
        View sure = detail.findViewById(R.id.btn_sure);
        // The wait ends when the time limit has stopped the recording and 确定 takes clicks.
        settle(null, sure::isClickable);
        sure.performClick();
        // The attached length reads 00:0 followed by a digit, under ten seconds, in line with the
        // 2 s limit.
        assertTrue(((TextView) detail.findViewById(R.id.tv_time_length)).getText().toString().startsWith("00:0"));
    }

    /** An activity's detail left while recording stops the recording and its timer. */
    @Test
    public void leavingAnActivitysDetailWhileRecordingStopsTheRecording() throws Exception {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Intent intent = new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a1");
        org.robolectric.android.controller.ActivityController<TravelActivityDetailActivity> screen = Robolectric.buildActivity(TravelActivityDetailActivity.class, intent).setup();
        TravelActivityDetailActivity detail = screen.get();
        settle(null, () -> ((TextView) detail.findViewById(R.id.submit_tv)).getText().length() > 0);
        detail.findViewById(R.id.tv_click_tape).performClick();
        detail.findViewById(R.id.btn_tape_pause).performClick();
        // The controller runs the full teardown in order: pause, stop and destroy.
        screen.pause().stop().destroy();
        // The recorder, its handler and the timer runnable are all private, so they are read by
        // reflection after the teardown.
        Field recorder = TravelActivityDetailActivity.class.getDeclaredField("mp3Record"), handler = TravelActivityDetailActivity.class.getDeclaredField("myHandler"), timer = TravelActivityDetailActivity.class.getDeclaredField("updateRunnable");
        for (Field f : new Field[]{recorder, handler, timer}) f.setAccessible(true);
        assertFalse("still recording", ((Mp3Record) recorder.get(detail)).isRecording());
        // Handler.hasCallbacks tells whether the timer runnable is still queued on the handler.
        assertFalse("the timer still runs", ((android.os.Handler) handler.get(detail)).hasCallbacks((Runnable) timer.get(detail)));
    }

    @Test
    public void anActivitysDetailRecreatedBySystemShowsItsDetailsAgain() {
        Intent intent = new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a1");
        org.robolectric.android.controller.ActivityController<TravelActivityDetailActivity> detail = Robolectric.buildActivity(TravelActivityDetailActivity.class, intent).setup();
        settle(null, () -> ((TextView) detail.get().findViewById(R.id.submit_tv)).getText().length() > 0);
        // recreate destroys the activity and builds a new one from the same intent, and
        // detail.get() then returns the new instance, so the wait below reads the rebuilt screen.
        detail.recreate();
        settle(null, () -> ((TextView) detail.get().findViewById(R.id.submit_tv)).getText().length() > 0);
    }

    /** An activity whose detail comes without a channel shows its two tabs, opens the attach menu and posts a text to its discussion. */
    @Test
    public void anActivityWithoutAChannelShowsItsTabsAndTakesAPost() throws Exception {
        logIn();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        TravelActivityDetailActivity detail = Robolectric.buildActivity(TravelActivityDetailActivity.class, new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a12")).setup().get();
        com.ralravel.model.protobuf.response.nano.ZingResponse answer = new com.ralravel.model.protobuf.response.nano.ZingResponse();
        answer.tripActivity = new com.ralravel.model.protobuf.composite.nano.TripActivity().setTitle("无频道的活动");
        // setData is private and takes the raw response body, so the test hands it a ZingResponse
        // built here instead of one from the server.
        java.lang.reflect.Method setData = TravelActivityDetailActivity.class.getDeclaredMethod("setData", okhttp3.ResponseBody.class);
        setData.setAccessible(true);
        // ResponseBody.create with a null media type just wraps the bytes; the answer holds a
        // titled activity and no channel.
        setData.invoke(detail, okhttp3.ResponseBody.create(null, com.google.protobuf.nano.MessageNano.toByteArray(answer)));
        shadowOf(Looper.getMainLooper()).idle();
        // Both tabs are there even though the activity has no channel.
        assertEquals(2, ((ViewPager) detail.findViewById(R.id.viewpager)).getAdapter().getCount());
        // post_img opens the attach panel, ll_click_plus, whose visibility is checked next.
        detail.findViewById(R.id.post_img).performClick();
        assertEquals(View.VISIBLE, detail.findViewById(R.id.ll_click_plus).getVisibility());
        ((EditText) detail.findViewById(R.id.post_et)).setText("集合地点见");
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_send).performClick();
        // The sense sent from a12's detail is found among the records by its activity id.
        settle(null, () -> StandInServer.records("senses").stream().anyMatch(o -> "a12".equals(((JSONObject) o).getString("tripActivityId"))));
        // It is removed at once so later tests that count senses don't see it.
        StandInServer.records("senses").removeIf(o -> "a12".equals(((JSONObject) o).getString("tripActivityId")));
    }

    /** An activity's detail rebuilt by the system (as after a rotation) lists a text posted there in the discussion it shows. */
    @Test
    public void anActivitysDetailRecreatedBySystemListsAPostInItsDiscussion() throws Exception {
        logIn();
        JSONObject act = activity("a13");
        org.robolectric.android.controller.ActivityController<TravelActivityDetailActivity> screen = Robolectric.buildActivity(TravelActivityDetailActivity.class, new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", "a13")).setup();
        settle(null, () -> ((TextView) screen.get().findViewById(R.id.submit_tv)).getText().length() > 0);
        // Recreated before posting, so the post goes through the rebuilt activity and its rebuilt
        // discussion list.
        screen.recreate();
        TravelActivityDetailActivity detail = screen.get();
        settle(null, () -> ((TextView) detail.findViewById(R.id.submit_tv)).getText().length() > 0 && detail.findViewById(R.id.sense_recyclerview) != null);
        ((EditText) detail.findViewById(R.id.post_et)).setText("雨天改期");
        shadowOf(Looper.getMainLooper()).idle();
        detail.findViewById(R.id.tv_send).performClick();
        // The list is taken from the rebuilt activity, the one that sent the post.
        RecyclerView senses = detail.findViewById(R.id.sense_recyclerview);
        try {
            settle(null, () -> StandInServer.records("senses").stream().anyMatch(o -> "a13".equals(((JSONObject) o).getString("tripActivityId"))));
            Wait.idleFor(null, 1000);
            senses.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            senses.layout(0, 0, 720, 1280);
            // texts on the list itself reads the text of every row laid out.
            assertTrue("the post is not listed", texts(senses).contains("雨天改期"));
        } finally {
            // Both the sense and the activity copy come off even when a check above fails.
            StandInServer.records("senses").removeIf(o -> "a13".equals(((JSONObject) o).getString("tripActivityId")));
            StandInServer.records("tripActivities").remove(act);
        }
    }

    /** An activity's interaction list, rebuilt by the system (as after a rotation), lists that activity's senses again. */
    @Test
    public void anActivitysInteractionRecreatedBySystemListsItsSensesAgain() {
        // The sense is written straight into the server's records, tied to a1, without going
        // through the app.
        JSONObject sense = JSON.parseObject("{\"id\":\"sa1\",\"tripActivityId\":\"a1\",\"content\":{\"txt\":\"集合地点见\"}}");
        StandInServer.records("senses").add(sense);
        try {
            org.robolectric.android.controller.ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
            // The fragment is added under the tag senses so that, after the recreate, the copy the
            // fragment manager rebuilt in the new host can be found by that tag.
            host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new TravelActivityinteractionFragment("a1"), "senses").commitNow();
            host.recreate();
            // host.get() is now the recreated activity, and the fragment found by tag lives in it.
            RecyclerView senses = host.get().getSupportFragmentManager().findFragmentByTag("senses").getView().findViewById(R.id.m_listview);
            settle(null, () -> senses.getAdapter().getItemCount() > 0);
            Wait.answered();
            // The list must hold as many rows as the server has senses for a1, this one included.
            assertEquals(StandInServer.records("senses").stream().filter(o -> "a1".equals(((JSONObject) o).getString("tripActivityId"))).count(), senses.getAdapter().getItemCount());
        } finally {
            StandInServer.records("senses").remove(sense);
        }
    }

    @Test
    public void chatRoomSendsATextAndAPickedTripPlan() {
        logIn();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.post_et)).setText("你好");
        chat.findViewById(R.id.tv_send).performClick();
        // The chat starts with no talk message records, so one record means the text was posted.
        settle(null, () -> StandInServer.records("talkMessages").size() == 1);
        // In the chat room tv_click_tape opens the trip plan picker, whose intent is taken next.
        chat.findViewById(R.id.tv_click_tape).performClick();
        Intent pick = shadowOf(chat).getNextStartedActivity();
        ChatTravelPlanActivity plans = Robolectric.buildActivity(ChatTravelPlanActivity.class, pick).setup().get();
        ListView rows = plans.findViewById(R.id.plistview).findViewById(android.R.id.list);
        // The list's count includes header and footer views, so rows have loaded only when the
        // count is larger than those.
        settle(null, () -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // The first row after the headers is built and clicked, which picks that plan and sets the
        // picker's result.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.ll_parent).performClick();
        // The picker's result code and intent go back to the chat as the system would deliver
        // them.
        shadowOf(chat).receiveResult(pick, shadowOf(plans).getResultCode(), shadowOf(plans).getResultIntent());
        RecyclerView talk = chat.findViewById(R.id.recycleview_chat);
        settle(null, () -> talk.getAdapter().getItemCount() == 2);
        // Index 0 of the records is the plan message, the newer of the two.
        assertEquals("tp1", StandInServer.records("talkMessages").getJSONObject(0).getJSONObject("domain").getString("url"));
        // The whole window is measured and laid out so the chat list creates row views for texts
        // to read.
        View d = chat.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 1280);
        assertTrue(texts(talk).contains("你好") && texts(talk).contains("合肥—黄山"));
        // the plan's card shows its departure and its distance
        String begins = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1765065600000L));
        assertTrue(texts(talk), texts(talk).contains(begins) && texts(talk).contains(" 290 "));
    }

    /** A pull in the chat room puts the older page's message above the latest one, both shown. */
    @Test
    public void aPullInTheChatRoomShowsTheOlderMessageAboveTheLatest() throws Exception {
        logIn();
        // The first chatConfigs record is changed in place; the finally block takes all three
        // additions off again.
        JSONObject room = StandInServer.records("chatConfigs").getJSONObject(0);
        // Inside chatConfig goes the latest page, a single message, which the room shows when it
        // opens.
        room.getJSONObject("chatConfig").put("talkMessages", JSON.parseArray("[{\"id\": \"m2\", \"userId\": \"u9\", \"userNickName\": \"王五\", \"txt\": \"今天到了黄山\"}]"));
        // At the top level go a next address and the older page, which a pull loads.
        room.fluentPut("next", "chatroom/vlifetrip/config").put("talkMessages", JSON.parseArray("[{\"id\": \"m1\", \"userId\": \"u9\", \"userNickName\": \"王五\", \"txt\": \"明天出发\"}]"));
        try {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
            RecyclerView talk = chat.findViewById(R.id.recycleview_chat);
            View d = chat.getWindow().getDecorView();
            // The first load shows only the latest page.
            settle(null, () -> talk.getAdapter().getItemCount() == 1);
            d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 720, 1280);
            assertTrue(texts(talk), texts(talk).contains("今天到了黄山"));
            // a pull down (its spinner's animation, which calls the listener at its end, doesn't run here)
            Field pulled = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
            pulled.setAccessible(true);
            ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(chat.findViewById(R.id.swipe_chat))).onRefresh();
            settle(null, () -> talk.getAdapter().getItemCount() == 2);
            d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            d.layout(0, 0, 720, 1280);
            String shown = texts(talk);
            // The older text comes before the latest in the rows' text, so it is shown above it.
            assertTrue(shown, shown.contains("明天出发") && shown.indexOf("明天出发") < shown.indexOf("今天到了黄山"));
        } finally {
            room.getJSONObject("chatConfig").remove("talkMessages");
            room.remove("next");
            room.remove("talkMessages");
        }
    }

    /** Send tapped twice in the chat room while the text is being posted posts it once, and send works again after. */
    @Test
    public void sendTappedTwiceInTheChatRoomPostsTheTextOnce() {
        logIn();
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        ((EditText) chat.findViewById(R.id.post_et)).setText("到了");
        View send = chat.findViewById(R.id.tv_send);
        int before = StandInServer.records("talkMessages").size();
        // the server holds its answer while the finger taps twice
        synchronized (StandInServer.class) {
            // Two taps, each a DOWN then an UP on the send view, with the looper idled after each
            // so each tap's click is handled before the next.
            for (int i = 0; i < 2; i++) {
                for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                    send.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
                }
                shadowOf(Looper.getMainLooper()).idle();
            }
        }
        // send is enabled again once the post has been answered, which ends the wait.
        settle(null, send::isEnabled);
        // A further second gives any second post time to arrive before the records are counted.
        Wait.idleFor(null, 1000);
        assertEquals(before + 1, StandInServer.records("talkMessages").size());
        // The one new record, at index 0, is taken off for later tests.
        StandInServer.records("talkMessages").remove(0);
    }

    /** A closed chat room no longer listens for the room's messages. */
    @Test
    public void aClosedChatRoomNoLongerListensForMessages() {
        logIn();
        // setup and destroy in one chain: the activity is closed before the check.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().destroy().get();
        assertFalse("the closed chat room still listens", de.greenrobot.event.EventBus.getDefault().isRegistered(chat));
    }

    /** A recorded video whose first frame can't be read (sound only) is still sent, with its length and no cover. */
    @Test
    public void aVideoWithoutAFrameIsSentWithItsLengthAndNoCover() throws Exception {
        logIn();
        // The clip is a file of a few bytes, too short to hold a frame.
        File clip = new File(TravelCommonConfig.TEMP_BASE_FOLDER, "sound-only.mp4");
        clip.getParentFile().mkdirs();
        java.nio.file.Files.write(clip.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        // Robolectric's metadata retriever is given only a duration for this path, so the duration
        // is all the app can read from the clip.
        org.robolectric.shadows.ShadowMediaMetadataRetriever.addMetadata(clip.getPath(), android.media.MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
        chat.findViewById(R.id.tv_click_vedio).performClick();
        // The recorder screen's result comes back carrying the clip's path under mediaPath.
        shadowOf(chat).receiveResult(shadowOf(chat).getNextStartedActivityForResult().intent, 4, new Intent().putExtra("mediaPath", clip.getPath()));
        // Wait for a talk message with a video field; it is taken out of the records right after
        // it is read.
        settle(null, () -> StandInServer.records("talkMessages").stream().anyMatch(m -> ((JSONObject) m).containsKey("video")));
        JSONObject sent = (JSONObject) StandInServer.records("talkMessages").stream().filter(m -> ((JSONObject) m).containsKey("video")).findFirst().get();
        StandInServer.records("talkMessages").remove(sent);
        JSONObject video = sent.getJSONObject("video");
        // The duration sent is the 3000 given to the metadata retriever.
        assertEquals(3000, video.getIntValue("duration"));
        assertEquals("", video.getString("img"));
    }

    private static void logIn() {
        // Looks through the seeded users for the demo phone number and sets the match as the app's
        // user; with no match the user is left as it was.
        for (Object o : StandInServer.records("users")) {
            // The record is written out as JSON and parsed into a User, so the app gets an object
            // of its own and not the server's record.
            if ("13800000001".equals(((JSONObject) o).getString("phoneNumber"))) MyApplication.user = JSON.parseObject(((JSONObject) o).toJSONString(), User.class);
        }
    }

    /** A copy of the seed's activity a1 under another id. */
    private static JSONObject activity(String id) {
        // Index 0 of tripActivities is the seed's a1; copies are appended, so later copies still
        // start from a1.
        JSONObject a = StandInServer.records("tripActivities").getJSONObject(0).clone().fluentPut("id", id);
        StandInServer.records("tripActivities").add(a);
        // The returned object is the one in the server's list, so fields put on it afterwards are
        // what the server serves.
        return a;
    }

    private static String texts(View v) {
        // A TextView gives its own text, with no space after it.
        if (v instanceof TextView) return ((TextView) v).getText().toString();
        String all = "";
        // Each child's text is followed by a space, depth first: a group holding TextViews reading
        // a and b gives "a b "; a view that is neither gives "".
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) all += texts(((ViewGroup) v).getChildAt(i)) + " ";
        return all;
    }

    @Test
    public void signUpWithoutParticipantsOrEmergencyContactSendsNothing() {
        // openSignUp with no id opens the seeded a1.
        TravelActivitySignUpActivity signUp = openSignUp();
        int before = StandInServer.records("tripActivityOrders").size();
        // With no participant the free sign-up refuses before anything else is checked.
        signUp.free_sign_tv.performClick();
        assertEquals("请添加报名人信息", ShadowToast.getTextOfLatestToast());

        signUp.findViewById(R.id.add_ly).performClick();
        Dialog contact = ShadowDialog.getLatestDialog();
        ((EditText) contact.findViewById(R.id.name_et)).setText("张三");
        ((EditText) contact.findViewById(R.id.phone_et)).setText("1380000");
        // A seven-digit participant phone is refused.
        contact.findViewById(R.id.confirm_tv).performClick();
        assertEquals("请填写报名人手机号", ShadowToast.getTextOfLatestToast());
        ((EditText) contact.findViewById(R.id.phone_et)).setText("13800000002");
        contact.findViewById(R.id.confirm_tv).performClick();

        signUp.free_sign_tv.performClick();
        // With a participant but no emergency contact, the contact's name is asked for first.
        assertEquals("请填写紧急联系人姓名", ShadowToast.getTextOfLatestToast());
        signUp.contact_name_et.setText("李四");
        // A four-digit emergency phone is refused next.
        signUp.contact_phone_et.setText("1380");
        signUp.free_sign_tv.performClick();
        assertEquals("请填写紧急联系人手机号", ShadowToast.getTextOfLatestToast());
        // idleFor(signUp, 10000) returns no intent, so the sign-up started no screen in that time.
        assertNull(Wait.idleFor(signUp, 10000));
        // And no order reached the server.
        assertEquals(before, StandInServer.records("tripActivityOrders").size());
    }

    @Test
    public void paidSignUpRefusedThenCorrectedBuysOnePlacePerParticipant() {
        // expenseType 1 makes a2 a paid activity; the price is in fen, as 6275 showing 62.75
        // elsewhere in this class bears out, so 5000 is 50 yuan per place.
        activity("a2").fluentPut("expenseType", 1).put("expensePrice", 5000);
        TravelActivitySignUpActivity signUp = openSignUp("a2");
        int before = StandInServer.records("orders").size();
        // Two participants are added, so two places are bought.
        for (String phone : new String[]{"13800000002", "13800000004"}) {
            signUp.findViewById(R.id.add_ly).performClick();
            Dialog contact = ShadowDialog.getLatestDialog();
            ((EditText) contact.findViewById(R.id.name_et)).setText("张三");
            ((EditText) contact.findViewById(R.id.phone_et)).setText(phone);
            contact.findViewById(R.id.confirm_tv).performClick();
        }
        signUp.contact_name_et.setText("李四");
        // A ten-digit emergency phone, one digit short.
        signUp.contact_phone_et.setText("1380000000");
        // checkedPerformClick fails the test if the pay button can't take a click.
        shadowOf(signUp.pay_tv).checkedPerformClick();
        assertEquals("请填写紧急联系人手机号", ShadowToast.getTextOfLatestToast());
        signUp.contact_phone_et.setText("13800000003");
        shadowOf(signUp.pay_tv).checkedPerformClick();
        // Wait for the payment order to reach the server.
        settle(null, () -> StandInServer.records("orders").size() > before);
        // 支付取消, and 支付确认中 gone: the app has handled the payment's answers
        settle(null, () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        JSONObject order = StandInServer.records("orders").getJSONObject(0);
        // commodityCnt 2: one place for each participant.
        assertEquals("2", order.getString("commodityCnt"));
    }

    @Test
    public void aPaidSignUpAwaitingPaymentIsPaidFromMyJoinedActivities() {
        logIn();
        JSONObject act = activity("a5").fluentPut("expenseType", 1).fluentPut("expensePrice", 5000);
        // The order is put first, in state 0, with 10000 fen for two places, so 参加的 lists it first
        // with a pay button.
        StandInServer.records("tripActivityOrders").add(0, JSON.parseObject("{\"id\": \"o5\", \"tokenServer\": \"ts-demo-1\", \"tripActivityId\": \"a5\", \"state\": 0, \"costTotal\": 10000,"
                + " \"participantTotal\": 2, \"participants\": [{\"name\": \"张三\"}, {\"name\": \"王五\"}]}").fluentPut("tripActivity", act));
        TravelMyActivityActivity my = Robolectric.buildActivity(TravelMyActivityActivity.class).setup().get();
        RecyclerView rows = my.myJoinActivityFragment.getView().findViewById(R.id.m_listview);
        settle(null, () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.pay_tv).performClick();
        TravelContionuePayActivity pay = Robolectric.buildActivity(TravelContionuePayActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        assertEquals("周末黄山自驾", ((TextView) pay.findViewById(R.id.activity_name_tv)).getText().toString());
        // 10000 fen shows as ¥100.
        assertEquals("¥100", ((TextView) pay.findViewById(R.id.pay_price_tv)).getText().toString());
        // One row for each of the order's participants.
        assertEquals(2, ((ListView) pay.findViewById(R.id.listview)).getAdapter().getCount());
        pay.findViewById(R.id.pay_tv).performClick();
        // the order for both places goes to payment, which the payment stand-in answers cancelled
        settle(null, () -> "支付取消".equals(ShadowToast.getTextOfLatestToast()) && !ShadowDialog.getLatestDialog().isShowing());
        // Index 0 is the payment order just sent, referring to o5.
        JSONObject order = StandInServer.records("orders").getJSONObject(0);
        assertEquals("o5", order.getString("bizRefId"));
        assertEquals("2", order.getString("commodityCnt"));
    }

    /** An ended activity marked 完成 under 组织的 still reads 已完成 when the list is opened again. */
    @Test
    public void anEndedActivityMarkedCompleteStaysCompleted() {
        logIn();
        // The copy is given state 4 and a title to find its row by; state 4 shows as 已结束.
        activity("a7").fluentPut("state", 4).put("title", "巢湖徒步");
        assertEquals("已结束", texts(organized("巢湖徒步").findViewById(R.id.state_tv)));
        // organized builds the list anew on each call, so each check reads a freshly loaded
        // screen.
        organized("巢湖徒步").findViewById(R.id.complete_tv).performClick();
        settle(null, () -> "活动完成".equals(ShadowToast.getTextOfLatestToast()));
        // The list opened once more still reads 已完成.
        assertEquals("已完成", texts(organized("巢湖徒步").findViewById(R.id.state_tv)));
    }

    /** The row of the user's organized activity with this title, in 我的活动 - 组织的 opened anew. */
    private static View organized(String title) {
        TravelMyActivityActivity my = Robolectric.buildActivity(TravelMyActivityActivity.class).setup().get();
        RecyclerView rows = my.myCreateActivityFragment.getView().findViewById(R.id.m_listview);
        settle(null, () -> rows.getAdapter().getItemCount() > 0);
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            // Each row is bound into a new view holder, so rows off screen are checked too and no
            // layout is needed.
            RecyclerView.ViewHolder row = rows.getAdapter().createViewHolder(rows, rows.getAdapter().getItemViewType(i));
            rows.getAdapter().bindViewHolder(row, i);
            if (title.equals(texts(row.itemView.findViewById(R.id.name_tv)))) return row.itemView;
        }
        // No row with the title means the activity is not listed under 组织的.
        throw new AssertionError(title + " not under 组织的");
    }

    @Test
    public void rankingListShowsTheRoundsWinnersAndSwitchesToTheLuckyList() {
        JSONObject page = StandInServer.records("awardPages").getJSONObject(0);
        // One winner is put in the top list of the first award page.
        page.put("topList", JSON.parseArray("[{\"id\": \"tp1\", \"title\": \"合肥—黄山\", \"owner\": {\"id\": \"z1\"}}]"));
        TripRankingListActivity ranking = Robolectric.buildActivity(TripRankingListActivity.class).setup().get();
        TextView round = ranking.findViewById(R.id.qh_tv);
        ListView rows = ranking.findViewById(R.id.listview);
        settle(null, () -> rows.getAdapter().getCount() > 0);
        assertEquals("第1期获奖名单", round.getText().toString());
        assertEquals(1, rows.getAdapter().getCount());

        // the lucky tab shows the round's empty lucky list as "no data"
        ranking.findViewById(R.id.gwxy_tv).performClick();
        // The lucky tab reads the round's lucky list, which is empty.
        assertEquals(0, rows.getAdapter().getCount());
        assertEquals(View.VISIBLE, ranking.findViewById(R.id.noDataTv).getVisibility());
        // The empty list is hidden and the notice shown in its place.
        assertEquals(View.GONE, rows.getVisibility());
    }

    @Test
    public void tripNotesListLoadsTheNotesAndItsAddButtonSendsANoteWithItsPlace() throws Exception {
        logIn();
        TripNoteListActivity notes = Robolectric.buildActivity(TripNoteListActivity.class).setup().get();
        settle(null, () -> notes.viewContainer.getChildCount() > 0);
        assertTrue("the notes list stayed empty", notes.viewContainer.getChildCount() > 0);

        // the draft holds the title, the story and six photos
        File jpg = new File(app.getCacheDir(), "note.jpg");
        // A small JPEG is written so the draft's photos are real image files.
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Six copies of the same path joined with commas give the draft six photos.
        TripNotes draft = new TripNotes().setTitle("黄山一日").setDesc("云海日出").setPhoto(String.join(",", Collections.nCopies(6, jpg.getPath())));
        // The draft is stored as JSON under tripnoteKey, where the add screen picks it up.
        PreferenceUtils.setPrefString(app, "tripnoteKey", PreferenceUtils.toJsonObject(draft));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        notes.findViewById(R.id.btn_add_tripnots).performClick();
        Intent next = shadowOf(notes).getNextStartedActivity();
        assertEquals(AddTripNoteActivity.class.getName(), next.getComponent().getClassName());
        AddTripNoteActivity add = Robolectric.buildActivity(AddTripNoteActivity.class, next).setup().get();
        View submit = add.findViewById(R.id.title_submit_img);
        // Submit starts disabled: the draft has everything but the place.
        assertTrue("a note without its place can be sent", !submit.isEnabled());

        // the place field opens the map picker, where the place is searched and chosen
        add.findViewById(R.id.tv_desc_location).performClick();
        // pickPlace, shared with TravelPlanJobsTest, searches for the place on the map picker and
        // chooses it.
        TravelPlanJobsTest.pickPlace(add, "黄山风景区");
        settle(null, submit::isEnabled);
        // The field shows the city and the place name, separated by a space.
        assertEquals("黄山市 黄山风景区", ((TextView) add.findViewById(R.id.tv_desc_location)).getText().toString());
        submit.performClick();
        // settle(add, null) returns the screen the add screen starts after the note is sent.
        Intent mine = settle(add, null);
        assertEquals(TravelMyContentActivity.class.getName(), mine.getComponent().getClassName());
        // Index 0 is the note just sent.
        JSONObject sent = StandInServer.records("tripNotes").getJSONObject(0);
        assertEquals("黄山一日", sent.getString("title"));
        assertEquals("黄山风景区", sent.getJSONObject("destPlace").getString("name"));
        // the new note's page names its writer and the day it was written
        TripNotesDetailsActivity note = Robolectric.buildActivity(TripNotesDetailsActivity.class, new Intent(app, TripNotesDetailsActivity.class).putExtra("tripNoteId", sent.getString("id"))).setup().get();
        settle(null, () -> ((TextView) note.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("示例用户", texts(note.findViewById(R.id.tv_username)));
        // The note's date is today's, after the 写于 label.
        assertEquals("写于 " + new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date()), texts(note.findViewById(R.id.tv_create_time)));
    }

    @Test
    public void searchFindsANoteWhoseDetailTakesAReply() {
        logIn();
        TravelSearchMainActivity search = Robolectric.buildActivity(TravelSearchMainActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.search_et)).setText("黄山");
        // The typed search text is given a short idle before the notes tab is picked.
        Wait.idleFor(null, 300);
        ((RadioGroup) search.findViewById(R.id.rg_nav_content)).getChildAt(2).performClick();
        // A one-element array lets the lambda keep the list it found.
        RecyclerView[] notes = new RecyclerView[1];
        // The notes list is found by its adapter class rather than by id; the wait ends when it
        // holds exactly one note.
        settle(null, () -> (notes[0] = list(search.getWindow().getDecorView(), TripNoteAdapter.class)) != null && notes[0].getAdapter().getItemCount() == 1);
        notes[0].measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        notes[0].layout(0, 0, 720, 1280);
        assertEquals("2025-12-08", ((TextView) notes[0].getChildAt(0).findViewById(R.id.tv_create_time)).getText().toString());
        notes[0].getChildAt(0).findViewById(R.id.ll_parent).performClick();
        Intent opened = shadowOf(search).getNextStartedActivity();
        TripNotesDetailsActivity note = Robolectric.buildActivity(TripNotesDetailsActivity.class, opened).setup().get();
        settle(null, () -> ((TextView) note.findViewById(R.id.tv_title)).getText().length() > 0);
        assertEquals("黄山自驾两日游", ((TextView) note.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("1 评论", ((TextView) note.findViewById(R.id.tv_reply_nums)).getText().toString());
        // the reply it counts is listed
        ListView replies = note.findViewById(R.id.listview);
        // The one reply the count speaks of is listed.
        settle(null, () -> replies.getAdapter().getCount() == 1);
        assertEquals("上周刚走过，云海很壮观", texts(replies.getAdapter().getView(0, null, replies).findViewById(R.id.tv_txt)));

        note.findViewById(R.id.tv_comment).performClick();
        ((EditText) note.findViewById(R.id.et_comment_submit)).setText("云海真美");
        shadowOf(Looper.getMainLooper()).idle();
        note.findViewById(R.id.btn_send).performClick();
        settle(null, () -> replies.getAdapter().getCount() == 2);
        // The new reply lists first, at index 0.
        assertEquals("云海真美", texts(replies.getAdapter().getView(0, null, replies).findViewById(R.id.tv_txt)));
        assertEquals("2 评论", ((TextView) note.findViewById(R.id.tv_reply_nums)).getText().toString());
        JSONObject sent = StandInServer.records("replies").getJSONObject(0);
        // The reply targets the note n1.
        assertEquals("n1", sent.getString("targetId"));
        assertEquals("云海真美", sent.getString("content"));
        // the note opened again counts the reply
        TripNotesDetailsActivity again = Robolectric.buildActivity(TripNotesDetailsActivity.class, opened).setup().get();
        // The same intent opens the note again; its count must now include the new reply.
        TextView count = again.findViewById(R.id.tv_reply_nums);
        settle(null, () -> count.getText().length() > 0);
        assertEquals("2 评论", count.getText().toString());
    }

    @Test
    public void withdrawalsFromTheWalletShowInItsStatement() {
        logIn();
        // 2000 fen with a bound openid shows as 20.00 元.
        StandInServer.records("wallets").add(JSON.parseObject("{\"tokenServer\": \"ts-demo-1\", \"cashAmount\": 2000, \"hasWxOpenId\": 1}"));
        MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
        TextView sum = wallet.findViewById(R.id.je_tv);
        settle(null, () -> sum.getText().toString().equals("20.00 元"));
        // First 12.5 is typed; null means qbtx_tv is tapped instead, which takes what is left: 20
        // - 12.5 = 7.5.
        for (String amount : new String[]{"12.5", null}) {
            wallet.findViewById(R.id.tx_iv).performClick();
            WithdrawalsActivity out = Robolectric.buildActivity(WithdrawalsActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
            settle(null, () -> ((TextView) out.findViewById(R.id.qbye_tv)).getText().length() > 0);
            if (amount == null) out.findViewById(R.id.qbtx_tv).performClick();
            else ((EditText) out.findViewById(R.id.txje_et)).setText(amount);
            out.findViewById(R.id.tx_iv).performClick();
            // The withdrawal screen finishes once the withdrawal goes through.
            settle(null, out::isFinishing);
        }
        // title_left_tv opens the statement.
        wallet.findViewById(R.id.title_left_tv).performClick();
        BillDetaialActivity bill = Robolectric.buildActivity(BillDetaialActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) bill.findViewById(R.id.plistview)).getRefreshableView();
        // The adapter counts header and footer views too, so those are subtracted.
        int extra = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        settle(null, () -> rows.getAdapter().getCount() > extra);
        assertEquals(2, rows.getAdapter().getCount() - extra);
        // Newest first: the 7.50 that emptied the wallet, then the 12.50.
        assertEquals("-7.50元", texts(rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.money_tv)));
        assertEquals("-12.50元", texts(rows.getAdapter().getView(rows.getHeaderViewsCount() + 1, null, rows).findViewById(R.id.money_tv)));
    }

    @Test
    public void bindingWeChatFromTheWalletLeadsToWithdrawal() throws Exception {
        logIn();
        // Any wallet of the demo user's token is taken off, so the one added next, with 1000 fen
        // and no openid, is the one read.
        StandInServer.records("wallets").removeIf(w -> "ts-demo-1".equals(((JSONObject) w).getString("tokenServer")));
        StandInServer.records("wallets").add(JSON.parseObject("{\"tokenServer\": \"ts-demo-1\", \"cashAmount\": 1000}"));
        // WeChat, were it on the device, answers the sign-in with the user's openid
        Field api = UMShareAPI.class.getDeclaredField("sInstance");
        api.setAccessible(true);
        // UMShareAPI's singleton field is replaced by a subclass whose getPlatformInfo answers at
        // once with an openid.
        api.set(null, new UMShareAPI() {
            @Override
            public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
                listener.onComplete(platform, 2, Collections.singletonMap("openid", "wx-open-1"));
            }
        });
        try {
            MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
            TextView button = wallet.findViewById(R.id.tx_iv);
            // With no openid the button asks for binding first.
            settle(null, () -> button.getText().toString().equals("请绑定微信进行提现"));
            button.performClick();
            // After the binding the wallet opens the withdrawal screen.
            Intent out = settle(wallet, null);
            assertEquals(WithdrawalsActivity.class.getName(), out.getComponent().getClassName());
            // the wallet opened again reads bound
            TextView again = Robolectric.buildActivity(MyWalletActivity.class).setup().get().findViewById(R.id.tx_iv);
            settle(null, () -> again.getText().toString().startsWith("提现"));
            assertEquals("提现到微信钱包", again.getText().toString());
        } finally {
            // The singleton field is cleared and the test's wallet removed whatever the outcome.
            api.set(null, null);
            StandInServer.records("wallets").removeIf(w -> "ts-demo-1".equals(((JSONObject) w).getString("tokenServer")));
        }
    }

    @Test
    public void oilCardExchangeShowsInItsRecords() {
        logIn();
        // 5000 fen available, with a phone number, shows as 50 元; it is put first so it is the
        // card read.
        StandInServer.records("oilCards").add(0, JSON.parseObject("{\"tokenServer\": \"ts-demo-1\", \"availableAmount\": 5000, \"hasPhoneNum\": 1}"));
        OilExchangeActivity oil = Robolectric.buildActivity(OilExchangeActivity.class).setup().get();
        TextView sum = oil.findViewById(R.id.je_tv);
        settle(null, () -> sum.getText().toString().equals("50 元"));
        oil.findViewById(R.id.tx_iv).performClick();
        // The exchange screen finishes once the exchange goes through.
        settle(null, oil::isFinishing);
        oil.findViewById(R.id.title_left_tv).performClick();
        OilBillDetaialActivity bill = Robolectric.buildActivity(OilBillDetaialActivity.class, shadowOf(oil).getNextStartedActivity()).setup().get();
        ListView rows = ((PullToRefreshListView) bill.findViewById(R.id.plistview)).getRefreshableView();
        int extra = rows.getHeaderViewsCount() + rows.getFooterViewsCount();
        settle(null, () -> rows.getAdapter().getCount() > extra);
        // One exchange row.
        assertEquals(1, rows.getAdapter().getCount() - extra);
        View row = rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows);
        assertEquals("兑换油卡", texts(row.findViewById(R.id.name_tv)));
        assertEquals("-50元", texts(row.findViewById(R.id.money_tv)));
        // dated as a date, today
        assertTrue(texts(row.findViewById(R.id.time_tv)), texts(row.findViewById(R.id.time_tv)).startsWith(new java.text.SimpleDateFormat("yyyy-MM-dd ").format(new java.util.Date())));
    }

    /** From a fresh start the 路书 home offers the demo user's cash and oil card; once the oil card is exchanged from its banner, the home and the trip wallet read what is left. */
    @Test
    public void theTripHomeOffersTheUsersOilCardUntilItIsExchanged() throws Exception {
        // The server is started once more before this test's screens open.
        StandInServer.start(0);
        logIn();
        TravelListActivity home = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        ViewPager banners = home.findViewById(R.id.reward_viewpager);
        settle(null, () -> banners.getAdapter() != null);
        // Two banners: cash first, the oil card second.
        assertEquals(2, banners.getAdapter().getCount());
        // instantiateItem builds the second page's view so its title can be read without swiping.
        View oil = (View) banners.getAdapter().instantiateItem(banners, 1);
        assertEquals("您有50元油卡可兑换", texts(oil.findViewById(R.id.tv_title)));
        oil.findViewById(R.id.ll_parent).performClick();
        OilExchangeActivity exchange = Robolectric.buildActivity(OilExchangeActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        TextView button = exchange.findViewById(R.id.tx_iv);
        settle(null, () -> button.getText().toString().equals("兑换"));
        button.performClick();
        settle(null, exchange::isFinishing);

        TravelListActivity again = Robolectric.buildActivity(TravelListActivity.class).setup().get();
        ViewPager left = again.findViewById(R.id.reward_viewpager);
        settle(null, () -> left.getAdapter() != null);
        // Only the cash banner is left after the exchange.
        assertEquals(1, left.getAdapter().getCount());
        assertEquals("您有20元现金可提取", texts(((View) left.getAdapter().instantiateItem(left, 0)).findViewById(R.id.tv_title)));
        TravelWalletActivity wallet = Robolectric.buildActivity(TravelWalletActivity.class).setup().get();
        TextView cash = wallet.findViewById(R.id.xj_tv);
        settle(null, () -> cash.getText().toString().equals("20"));
        // The oil card reads 0 in the trip wallet.
        assertEquals("0", texts(wallet.findViewById(R.id.yk_tv)));
    }

    private static RecyclerView list(View v, Class<?> adapter) {
        // Depth first: this view if it is a RecyclerView whose adapter is of the class, else the
        // first match among its children, else null.
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) return (RecyclerView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            RecyclerView r = list(((ViewGroup) v).getChildAt(i), adapter);
            if (r != null) return r;
        }
        return null;
    }

    /** As a LightTravel TripActivityDetail item does; an approved activity not yet joined offers the sign-up. */
    private TravelActivitySignUpActivity openSignUp() {
        return openSignUp("a1");
    }

    private TravelActivitySignUpActivity openSignUp(String id) {
        Intent intent = new Intent(app, TravelActivityDetailActivity.class).putExtra("tripActivityId", id);
        TravelActivityDetailActivity detail = Robolectric.buildActivity(TravelActivityDetailActivity.class, intent).setup().get();
        TextView submit = detail.findViewById(R.id.submit_tv);
        // 立即报名 shows only once the detail has loaded an activity the user can still join.
        settle(null, () -> submit.getText().toString().equals("立即报名"));
        assertEquals("周末黄山自驾", ((TextView) detail.findViewById(R.id.name_tv)).getText().toString());
        submit.performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(TravelActivitySignUpActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(TravelActivitySignUpActivity.class, next).setup().get();
    }

    /**
     * A plain no-argument check, so tests can pass lambdas and method references here.
     */
    interface Done {
        boolean done();
    }

    /** Lets the server answers and the app's timers run, until an activity starts or done holds. */
    private static Intent settle(Activity a, Done done) {
        // A null done passes null, so Wait.settle then waits for a started activity alone.
        return Wait.settle(a, done == null ? null : done::done);
    }

    /** A fee with fen, 62.75 元, shows in full on the sign-up and when its order is paid later from 参加的. */
    @Test
    public void aFeeWithFenShowsInFullWhenSigningUpAndPayingLater() {
        logIn();
        // 6275 fen is 62.75 元.
        JSONObject act = activity("a8").fluentPut("expenseType", 1).fluentPut("expensePrice", 6275);
        TravelActivitySignUpActivity signUp = openSignUp("a8");
        assertEquals("报名费用：62.75元 / 人", signUp.activity_signup_cost_tv.getText().toString());
        for (String phone : new String[]{"13800000002", "13800000004"}) {
            signUp.findViewById(R.id.add_ly).performClick();
            Dialog contact = ShadowDialog.getLatestDialog();
            ((EditText) contact.findViewById(R.id.name_et)).setText("张三");
            ((EditText) contact.findViewById(R.id.phone_et)).setText(phone);
            contact.findViewById(R.id.confirm_tv).performClick();
        }
        // Two participants at 6275 fen make 12550 fen, shown as ¥125.5 with its trailing zero
        // dropped.
        assertEquals("¥125.5", signUp.pay_price_tv.getText().toString());

        // An order with the same total, waiting for payment, checks the later payment screen.
        StandInServer.records("tripActivityOrders").add(0, JSON.parseObject("{\"id\": \"o8\", \"tokenServer\": \"ts-demo-1\", \"tripActivityId\": \"a8\", \"state\": 0, \"costTotal\": 12550,"
                + " \"participantTotal\": 2, \"participants\": [{\"name\": \"张三\"}, {\"name\": \"王五\"}]}").fluentPut("tripActivity", act));
        TravelMyActivityActivity my = Robolectric.buildActivity(TravelMyActivityActivity.class).setup().get();
        RecyclerView rows = my.myJoinActivityFragment.getView().findViewById(R.id.m_listview);
        settle(null, () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.pay_tv).performClick();
        TravelContionuePayActivity pay = Robolectric.buildActivity(TravelContionuePayActivity.class, shadowOf(my).getNextStartedActivity()).setup().get();
        assertEquals("¥125.5", ((TextView) pay.findViewById(R.id.pay_price_tv)).getText().toString());
    }

    /** A user who refuses the phone still sees a sign-up's details and its management: the permission is only for dialing. */
    @Test
    public void withoutThePhonePermissionASignUpsDetailsAndManagementStillLoad() {
        logIn();
        // CALL_PHONE is denied after start() granted it.
        shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
        JSONObject act = activity("a9");
        // An order in state 2 with an emergency contact, for the copy a9.
        StandInServer.records("tripActivityOrders").add(0, JSON.parseObject("{\"id\": \"o9\", \"tokenServer\": \"ts-demo-1\", \"tripActivityId\": \"a9\", \"state\": 2, \"costTotal\": 0,"
                + " \"participantTotal\": 1, \"urgentContact\": \"李四\", \"participants\": [{\"name\": \"张三\"}]}").fluentPut("tripActivity", act));
        Intent details = new Intent(app, TravelActivitySignUpDetailsActivity.class).putExtra("tripActivityOrderId", "o9");
        TravelActivitySignUpDetailsActivity mine = Robolectric.buildActivity(TravelActivitySignUpDetailsActivity.class, details).setup().get();
        settle(null, () -> mine.tvUrgmentName.getText().length() > 0);
        assertEquals("李四", mine.tvUrgmentName.getText().toString());

        Intent intent = new Intent(app, TravelActivitySignUpManagementActivity.class).putExtra("tripActivityId", "a9");
        TravelActivitySignUpManagementActivity manage = Robolectric.buildActivity(TravelActivitySignUpManagementActivity.class, intent).setup().get();
        settle(null, () -> manage.getSupportFragmentManager().getFragments().size() > 1 && ((RecyclerView) manage.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.m_listview)).getAdapter().getItemCount() > 0);
        // 已报名 holds the sign-up
        assertEquals(1, ((RecyclerView) manage.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.m_listview)).getAdapter().getItemCount());
    }

    /** A joined order whose activity is gone shows in 参加的, and a tap on it opens nothing. */
    @Test
    public void aJoinedOrderWithoutItsActivityStaysInTheListWhenTapped() {
        logIn();
        // The order names a10, for which no activity exists, and carries no tripActivity.
        StandInServer.records("tripActivityOrders").add(0, JSON.parseObject("{\"id\": \"o10\", \"tokenServer\": \"ts-demo-1\", \"tripActivityId\": \"a10\", \"state\": 2, \"participantTotal\": 1}"));
        TravelMyActivityActivity my = Robolectric.buildActivity(TravelMyActivityActivity.class).setup().get();
        RecyclerView rows = my.myJoinActivityFragment.getView().findViewById(R.id.m_listview);
        settle(null, () -> rows.getAdapter().getItemCount() > 0);
        rows.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 720, 1280);
        rows.getChildAt(0).findViewById(R.id.item_ly).performClick();
        // The tap started no screen.
        assertNull(shadowOf(my).getNextStartedActivity());
    }

    @Test
    public void theWholeBalanceOfTwoYuanTenIsWithdrawnToTheCent() {
        logIn();
        StandInServer.records("wallets").removeIf(w -> "ts-demo-1".equals(((JSONObject) w).getString("tokenServer")));
        // 210 fen is 2.10 元.
        JSONObject purse = JSON.parseObject("{\"tokenServer\": \"ts-demo-1\", \"cashAmount\": 210, \"hasWxOpenId\": 1}");
        StandInServer.records("wallets").add(purse);
        // The count of bills is noted so the bills the withdrawal adds can be taken off.
        int bills = StandInServer.records("walletBills").size();
        try {
            MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
            settle(null, () -> ((TextView) wallet.findViewById(R.id.je_tv)).getText().toString().equals("2.10 元"));
            wallet.findViewById(R.id.tx_iv).performClick();
            WithdrawalsActivity out = Robolectric.buildActivity(WithdrawalsActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
            settle(null, () -> ((TextView) out.findViewById(R.id.qbye_tv)).getText().length() > 0);
            // qbtx_tv takes the whole balance.
            out.findViewById(R.id.qbtx_tv).performClick();
            out.findViewById(R.id.tx_iv).performClick();
            settle(null, out::isFinishing);
            // 2.10 as a float times 100 is 209.99998: the whole 210 fen goes, not 209
            assertEquals(0, purse.getIntValue("cashAmount"));
        } finally {
            // The purse is removed and the bills at the head of the list are taken off until the
            // old count is back.
            StandInServer.records("wallets").remove(purse);
            while (StandInServer.records("walletBills").size() > bills) StandInServer.records("walletBills").remove(0);
        }
    }

    /** A channel photo kept in a folder whose name holds "_p" opens in both photo galleries. */
    @Test
    public void aPhotoInAFolderNamedWithPOpensInThePhotoGalleries() {
        // The folder my_photos holds "_p" in its name; the file name carries the photo's size as
        // _w400_h300.
        String[] photos = {"http://127.0.0.1/my_photos/a_w400_h300.jpg"};
        // Both galleries get the same photos extra.
        for (Class<? extends Activity> gallery : Arrays.asList(PhotosWaterfallActivity.class, PhotosBusinessWaterfallActivity.class)) {
            Activity shown = Robolectric.buildActivity(gallery, new Intent(app, gallery).putExtra("photos", photos)).setup().get();
            View screen = shown.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            // The one photo lands in the left column.
            assertEquals(1, ((ListView) shown.findViewById(R.id.list_waterfall_left)).getChildCount());
        }
    }

    /** A photo for the shop's album whose upload can't reach the storage ends the progress and says so. */
    @Test
    public void aPhotoUploadThatFailsInTheShopsAlbumEndsItsProgressAndSaysSo() throws Exception {
        logIn();
        File jpg = new File(app.getCacheDir(), "shop.jpg");
        try (FileOutputStream out = new FileOutputStream(jpg)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // the storage is out of reach: nothing listens on its port
        com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain storage = com.ralravel.storge.ApplicationProfileContext.getInstance().appConfig.urlDomain;
        String was = storage.getBucketEndPoint();
        // Port 1 on the local machine, where nothing listens, so the upload fails.
        storage.setBucketEndPoint("http://127.0.0.1:1");
        try {
            Intent intent = new Intent(app, PhotosBusinessWaterfallActivity.class).putExtra("photos", new String[0]).putExtra("channel", new Channel().setId("c1"));
            PhotosBusinessWaterfallActivity album = Robolectric.buildActivity(PhotosBusinessWaterfallActivity.class, intent).setup().get();
            album.findViewById(R.id.ll_upload_img).performClick();
            // The chooser dialog's content is walked by position: the content's first child, then
            // that child's first child, whose second entry is 相册选择.
            ViewGroup sheet = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
            TextView pick = (TextView) ((ViewGroup) sheet.getChildAt(0)).getChildAt(1);
            assertEquals("相册选择", pick.getText().toString());
            pick.performClick();
            // The picker's result carries the JPEG's path in the result list.
            shadowOf(album).receiveResult(shadowOf(album).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                    new Intent().putStringArrayListExtra("result", new java.util.ArrayList<>(Collections.singletonList(jpg.getPath()))));
            View progress = album.findViewById(R.id.ll_progress);
            // Progress shows as soon as the photo is picked.
            assertEquals(View.VISIBLE, progress.getVisibility());
            settle(null, () -> progress.getVisibility() == View.GONE);
            assertEquals("图片上传失败，请稍后重试", ShadowToast.getTextOfLatestToast());
        } finally {
            // The endpoint is restored for later tests.
            storage.setBucketEndPoint(was);
        }
    }

    /** Photos marked in the shop's album and let go with 取消 stay when another photo is deleted later. */
    @Test
    public void photosLetGoWithCancelInTheShopsAlbumStayWhenAnotherIsDeleted() {
        logIn();
        // A copy of the first channel under c-album, so the deletion is recorded on this copy
        // only.
        JSONObject shop = StandInServer.records("channels").getJSONObject(0).clone().fluentPut("id", "c-album");
        StandInServer.records("channels").add(shop);
        // With two photos the first goes to the left column and the second to the right, as the
        // lookups below expect.
        String[] photos = {"http://127.0.0.1/album/a_w400_h300.jpg", "http://127.0.0.1/album/b_w400_h300.jpg"};
        try {
            Intent intent = new Intent(app, PhotosBusinessWaterfallActivity.class).putExtra("photos", photos).putExtra("channel", new Channel().setId("c-album"));
            PhotosBusinessWaterfallActivity album = Robolectric.buildActivity(PhotosBusinessWaterfallActivity.class, intent).setup().get();
            View screen = album.getWindow().getDecorView();
            screen.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            screen.layout(0, 0, 720, 1280);
            View select = album.findViewById(R.id.tv_selected_img), delete = album.findViewById(R.id.img_del);
            // the first photo is marked, then 取消 lets it go (the screen's buttons take a next click once the looper has run)
            select.performClick();
            // Idling runs the posted work, after which the buttons take the next click.
            shadowOf(Looper.getMainLooper()).idle();
            ((ListView) album.findViewById(R.id.list_waterfall_left)).getChildAt(0).findViewById(R.id.img_photo_item).performClick();
            // One marked photo shows the delete button.
            assertEquals(View.VISIBLE, delete.getVisibility());
            select.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // 取消 lets the mark go and hides delete again.
            assertEquals(View.GONE, delete.getVisibility());
            // the second one alone is marked and deleted
            select.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            ((ListView) album.findViewById(R.id.list_waterfall_right)).getChildAt(0).findViewById(R.id.img_photo_item).performClick();
            delete.performClick();
            // The wait ends when the deleted photos field appears on the channel record.
            settle(null, () -> shop.containsKey("deletedBizTenantPhotos"));
            // Only b was deleted; a, let go with 取消, stays.
            assertEquals(photos[1], shop.getString("deletedBizTenantPhotos"));
        } finally {
            StandInServer.records("channels").remove(shop);
        }
    }

    /** A sign-up that arrives after 管理 showed none is listed on a pull down, and the empty notice goes. */
    @Test
    public void aSignUpListedOnAPullDownHidesTheEmptyNotice() throws Exception {
        logIn();
        JSONObject act = activity("a11");
        Intent intent = new Intent(app, TravelActivitySignUpManagementActivity.class).putExtra("tripActivityId", "a11");
        TravelActivitySignUpManagementActivity manage = Robolectric.buildActivity(TravelActivitySignUpManagementActivity.class, intent).setup().get();
        // Wait until both tabs exist and 已报名 shows its empty notice.
        settle(null, () -> manage.getSupportFragmentManager().getFragments().size() > 1 && manage.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.tv_data_empty).getVisibility() == View.VISIBLE);
        View signed = manage.getSupportFragmentManager().getFragments().get(0).getView();
        // The order arrives after the list showed empty.
        StandInServer.records("tripActivityOrders").add(0, JSON.parseObject("{\"id\": \"o11\", \"tokenServer\": \"ts-demo-1\", \"tripActivityId\": \"a11\", \"state\": 2,"
                + " \"participantTotal\": 1, \"urgentContact\": \"李四\", \"participants\": [{\"name\": \"张三\"}]}").fluentPut("tripActivity", act));
        // a pull down on 已报名 (its spinner's animation, which calls the listener at its end, doesn't run here)
        Field pulled = android.support.v4.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        // As in the chat room test, onRefresh is called directly in place of the pull.
        pulled.setAccessible(true);
        ((android.support.v4.widget.SwipeRefreshLayout.OnRefreshListener) pulled.get(signed.findViewById(R.id.m_swiperelayout))).onRefresh();
        RecyclerView rows = signed.findViewById(R.id.m_listview);
        settle(null, () -> rows.getAdapter().getItemCount() == 1);
        // The row came in and the empty notice is gone.
        assertEquals(View.GONE, signed.findViewById(R.id.tv_data_empty).getVisibility());
    }

    /** An organized activity of 62.75 元 opened to edit keeps its fen in the fee field and in the preview. */
    @Test
    public void anOrganizedActivityWithFenKeepsItsFeeWhenEdited() {
        logIn();
        // a11 gets a fee of 6275 fen and a title to find its row by.
        activity("a11").fluentPut("expenseType", 1).fluentPut("expensePrice", 6275).put("title", "巢湖夜骑");
        // only a business account charges a fee: the app takes the account anew as one
        JSONObject me = StandInServer.records("zingUsers").getJSONObject(0).fluentPut("isBizTenant", 1);
        // getUserHttp fetches the user again, now with the business flag; the wait below ends once
        // the app holds it.
        new MyConfig().getUserHttp(app);
        settle(null, () -> UserProfileManagement.getInstance().getUser() != null && UserProfileManagement.getInstance().getUser().getIsBizTenant() == 1);
        try {
            organized("巢湖夜骑").findViewById(R.id.edit_tv).performClick();
            // The edit screen is started through the application, so its intent is taken from
            // there.
            AddTripActivity edit = Robolectric.buildActivity(AddTripActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
            // 6275 fen shows as 62.75 in the fee field.
            assertEquals("62.75", ((EditText) edit.findViewById(R.id.et_money_nums)).getText().toString());
            edit.findViewById(R.id.title_submit_img).performClick();
            // The preview dialog keeps the fen too.
            assertEquals("62.75", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.price_tv)).getText().toString());
        } finally {
            // The business flag comes off and the user is fetched again, so later tests see a
            // plain account.
            me.remove("isBizTenant");
            new MyConfig().getUserHttp(app);
            settle(null, () -> UserProfileManagement.getInstance().getUser().getIsBizTenant() != 1);
        }
    }

    /** A voice message whose upload fails leaves no length behind: a tap right after is too short to send. */
    @Test
    public void aVoiceMessageWhoseUploadFailedDoesNotLengthenTheNext() throws Exception {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the storage is out of reach: nothing listens on its port
        com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain storage = com.ralravel.storge.ApplicationProfileContext.getInstance().appConfig.urlDomain;
        String was = storage.getBucketEndPoint();
        storage.setBucketEndPoint("http://127.0.0.1:1");
        try {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
            View talk = chat.findViewById(R.id.tv_audio), progress = chat.findViewById(R.id.ll_progress);
            // Wait for the chat's first load to end.
            settle(null, () -> progress.getVisibility() == View.GONE);
            // A press on tv_audio starts the recording.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            Field recorder = ChatActivity.class.getDeclaredField("mp3Record");
            recorder.setAccessible(true);
            Mp3Record mp3 = (Mp3Record) recorder.get(chat);
            // allDuration is read straight from the recorder; past 1.5 s the recording is long
            // enough to send.
            settle(null, () -> mp3.allDuration > 1.5f);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            settle(null, () -> progress.getVisibility() == View.GONE);
            assertEquals("当前网络异常，请稍后重试！", ShadowToast.getTextOfLatestToast());
            // A tap right after: had the failed message's length stayed counted, this tap would
            // pass the one-second check.
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            assertEquals("时间不大于1秒", ShadowToast.getTextOfLatestToast());
        } finally {
            storage.setBucketEndPoint(was);
        }
    }

    /** A voice message whose recording can't be saved (the temp folder can't be made) is not sent, and the chat says so. */
    @Test
    public void aVoiceMessageThatCannotBeSavedIsNotSent() throws Exception {
        logIn();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // aside is the temp folder's path with .aside added.
        File temp = new File(TravelCommonConfig.TEMP_BASE_FOLDER), aside = new File(temp.getPath() + ".aside");
        // a file stands where the temp folder goes; the folder is put back after
        temp.getParentFile().mkdirs();
        // The real folder, if there is one, is moved aside.
        temp.renameTo(aside);
        // A plain file now holds the folder's path, so the folder can't be made.
        assertTrue(temp.createNewFile());
        try {
            ChatActivity chat = Robolectric.buildActivity(ChatActivity.class).setup().get();
            View talk = chat.findViewById(R.id.tv_audio);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
            Field recorder = ChatActivity.class.getDeclaredField("mp3Record");
            recorder.setAccessible(true);
            Mp3Record mp3 = (Mp3Record) recorder.get(chat);
            settle(null, () -> mp3.allDuration > 1.5f);
            talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
            assertEquals("录音保存失败", ShadowToast.getTextOfLatestToast());
        } finally {
            // The file goes and the folder comes back.
            temp.delete();
            aside.renameTo(temp);
        }
    }
}
