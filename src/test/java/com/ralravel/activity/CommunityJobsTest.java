package com.ralravel.activity;

import java.lang.reflect.Field;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.activity.SplashActivity;
import com.dranevo.env.bean.User;
import com.ralravel.adapter.FindNewAdapter;
import com.ralravel.custom.PunchView;
import com.ralravel.fragment.FindFragment;
import com.ralravel.model.protobuf.composite.nano.Reply;
import com.ralravel.utils.ZingSystemUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The community (互动 tab): the discovery feed, creating channels (public, habit, attitude) and their
 * media settings, the liked senses, replying
 * to a sense (and its reply count), the blacklist, and the punch strip's day labels.
 */
@RunWith(RobolectricTestRunner.class)
public class CommunityJobsTest {

    private static Intent main;

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    /** The app's start sets the server addresses and leads to the main screen; the seed user is logged in. */
    @Before
    public void start() throws ReflectiveOperationException {
        // ButterKnife's click listeners wait for a posted re-enable; a test that ended before it ran leaves them off
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        main = next(home, null);
        assertNotNull("the start opened nothing", main);
        for (Object o : StandInServer.records("users")) {
            if ("13800000001".equals(((JSONObject) o).getString("phoneNumber"))) {
                MyApplication.user = JSON.parseObject(((JSONObject) o).toJSONString(), User.class);
            }
        }
    }

    /** 互动 on the main screen shows the discovery feed's senses. */
    @Test
    public void findTabShowsTheFeed() {
        assertEquals(SplashActivity.class.getName(), main.getComponent().getClassName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        splash.findViewById(R.id.cyhd_rb).performClick();
        next(null, () -> feed(splash) != null && feed(splash).getAdapter().getItemCount() > 0);
        RecyclerView feed = feed(splash);
        assertNotNull("no feed", feed);
        feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        feed.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        texts(feed, texts);
        assertTrue(texts.toString(), texts.contains("今天 G3 一路畅通"));
        // with the day it was posted
        assertTrue(texts.toString(), texts.contains("2025-12-06"));
        // and its views and likes, as its page counts them
        assertEquals("30", ((TextView) feed.findViewById(R.id.tv_look_nums)).getText().toString());
        assertEquals("3", ((TextView) feed.findViewById(R.id.tv_praise_nums)).getText().toString());
        // the feed's banner heads it
        assertEquals(View.VISIBLE, feed.findViewById(R.id.banner).getVisibility());
        Wait.answered();
    }

    /** 我的内容 (from the find tab's menu) lists the senses the user posted. */
    @Test
    public void mySensesList() {
        MySenseCreateActivity mine = Robolectric.buildActivity(MySenseCreateActivity.class).setup().get();
        next(null, () -> mine.mlist.size() >= 2);
        assertEquals("s1", mine.mlist.get(0).getId());
        assertEquals(2, feed(mine).getAdapter().getItemCount());
    }

    /** A like on a sense's page counts when it is opened again, and 我的收藏 (from the find tab's menu) lists it; a tap on the page opened again takes it back. */
    @Test
    public void likedSensesList() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s2");
        assertEquals("2", praises(intent, true));
        assertEquals("2", praises(intent, false));
        SenseLikeActivity liked = Robolectric.buildActivity(SenseLikeActivity.class).setup().get();
        next(null, () -> liked.mlist.size() > 0);
        assertEquals(1, liked.mlist.size());
        assertEquals("巢湖服务区新开了充电桩", liked.mlist.get(0).content.getTxt());
        // opened again the page knows the like: a tap takes it back
        assertEquals("1", praises(intent, true));
        assertEquals("1", praises(intent, false));
    }

    /** A sense liked on its page shows liked in the 互动 feed opened afterwards: a tap there takes the like back. */
    @Test
    public void feedKnowsTheLike() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s1");
        assertEquals("4", praises(intent, true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        splash.findViewById(R.id.cyhd_rb).performClick();
        // 精选 lists the most liked first
        TextView praise = (TextView) tab(splash, "hot", "4").findViewById(R.id.tv_praise_nums);
        praise.performClick();
        next(null, () -> !"4".equals(praise.getText().toString()));
        assertEquals("3", praise.getText().toString());
        Wait.answered();
    }

    /** A sense posted in a channel heads 最新 in the 互动 feed and is listed under 精选. */
    @Test
    public void newPostInTheFeed() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChanneDetailsActivity.class).putExtra("channelid", "c1");
        ChanneDetailsActivity details = Robolectric.buildActivity(ChanneDetailsActivity.class, intent).setup().get();
        RecyclerView[] senses = new RecyclerView[1];
        next(null, () -> (senses[0] = find(details.getWindow().getDecorView(), com.ralravel.adapter.ChannelSenseAdapter.class)) != null && senses[0].getAdapter().getItemCount() == 2);
        ((EditText) details.findViewById(R.id.post_et)).setText("合肥绕城新开通");
        Object draft = ChanneDetailsActivity.localSenseAccessor;
        details.findViewById(R.id.tv_send).performClick();
        next(null, () -> ChanneDetailsActivity.localSenseAccessor != draft);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, main).setup().get();
        splash.findViewById(R.id.cyhd_rb).performClick();
        List<String> newest = new ArrayList<>(), hot = new ArrayList<>();
        texts(tab(splash, "new", "0"), newest);
        texts(tab(splash, "hot", "3"), hot);
        // the other tests read the user's senses as seeded
        StandInServer.records("senses").remove(0);
        assertTrue(newest.toString(), newest.indexOf("合肥绕城新开通") >= 0 && newest.indexOf("合肥绕城新开通") < newest.indexOf("巢湖服务区新开了充电桩"));
        assertTrue(hot.toString(), hot.indexOf("今天 G3 一路畅通") < hot.indexOf("合肥绕城新开通"));
        Wait.answered();
    }

    /** The list of the 互动 tab whose address ends with tab (hot 精选, new 最新), laid out as shown, once its first sense counts likes. */
    private static RecyclerView tab(SplashActivity splash, String tab, String likes) {
        RecyclerView[] list = new RecyclerView[1];
        next(null, () -> {
            for (Fragment f : splash.getSupportFragmentManager().getFragments()) {
                for (Fragment t : f instanceof FindFragment ? f.getChildFragmentManager().getFragments() : new ArrayList<Fragment>()) {
                    if (t.getView() != null && t.getArguments().getString("url").endsWith(tab)) list[0] = find(t.getView(), RecyclerView.Adapter.class);
                }
            }
            if (list[0] == null) return false;
            list[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            list[0].layout(0, 0, 1080, 5000);
            View first = list[0].findViewById(R.id.tv_praise_nums);
            return first != null && likes.equals(((TextView) first).getText().toString());
        });
        return list[0];
    }

    /** The sense's like count as its page shows it, after a tap on it if asked. */
    private static String praises(Intent intent, boolean tap) {
        TextView praise = (TextView) shownSense(intent).findViewById(R.id.tv_praise_nums);
        String before = praise.getText().toString();
        if (tap) {
            praise.performClick();
            next(null, () -> !before.equals(praise.getText().toString()));
        }
        return praise.getText().toString();
    }

    /** A public channel is created with its name and summary, and its details open. */
    @Test
    public void createChannel() {
        Activity create = Robolectric.buildActivity(ChannelCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_name_et)).setText("巢湖环湖");
        ((EditText) create.findViewById(R.id.create_summary_et)).setText("环湖骑行 ");
        create.findViewById(R.id.create_commit_btn).performClick();
        Intent details = next(create, null);

        JSONObject channel = last("channels");
        assertEquals("巢湖环湖", channel.getString("name"));
        assertEquals("环湖骑行", channel.getString("description"));
        assertEquals("12", channel.getString("category"));
        assertEquals(ChanneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals(channel.getString("id"), details.getStringExtra("channelid"));
    }

    /** 频道设置 lifts the global limit and limits pictures; the channel goes out with that media type. */
    @Test
    public void channelSettingsGoWithTheChannel() {
        ChannelCreateActivity create = Robolectric.buildActivity(ChannelCreateActivity.class).setup().get();
        create.findViewById(R.id.ll_chanel_setting).performClick();
        Intent asked = shadowOf(create).getNextStartedActivity();
        ChannelCreateSettingActivity setting = Robolectric.buildActivity(ChannelCreateSettingActivity.class, asked).setup().get();
        setting.findViewById(R.id.btn_limit).performClick();
        setting.findViewById(R.id.btn_limit_img).performClick();
        setting.findViewById(R.id.left_tv).performClick();
        shadowOf(create).receiveResult(asked, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        ((EditText) create.findViewById(R.id.create_name_et)).setText("巢湖环湖");
        ((EditText) create.findViewById(R.id.create_summary_et)).setText("环湖骑行");
        create.findViewById(R.id.create_commit_btn).performClick();
        next(create, null);
        assertEquals(6, last("channels").getJSONObject("channelConfig").getIntValue("mediaType"));
    }

    /** Without a summary nothing is sent and the summary field takes the focus. */
    @Test
    public void channelNeedsASummary() {
        int before = StandInServer.records("channels").size();
        Activity create = Robolectric.buildActivity(ChannelCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_name_et)).setText("巢湖环湖");
        create.findViewById(R.id.create_commit_btn).performClick();
        assertNull(Wait.idleFor(create, 10000));
        assertEquals(before, StandInServer.records("channels").size());
        assertTrue(create.findViewById(R.id.create_summary_et).hasFocus());
    }

    /** A habit (打卡) channel goes out with category 7. */
    @Test
    public void createHabit() {
        Activity create = Robolectric.buildActivity(HabitCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_name_et)).setText("每天早起");
        ((EditText) create.findViewById(R.id.create_summary_et)).setText("七点前出门");
        create.findViewById(R.id.create_commit_btn).performClick();
        assertNotNull(next(create, null));
        assertEquals("每天早起", last("channels").getString("name"));
        assertEquals("7", last("channels").getString("category"));
    }

    /** A vote (态度) channel with two text sides goes out with category 6 and both choices. */
    @Test
    public void createAttitude() {
        Activity create = Robolectric.buildActivity(AttitudeCreateActivity.class).setup().get();
        ((EditText) create.findViewById(R.id.create_name_et)).setText("G3 该不该扩建");
        ((EditText) create.findViewById(R.id.et_red_text)).setText("该");
        ((EditText) create.findViewById(R.id.et_blue_text)).setText("不该");
        create.findViewById(R.id.create_commit_btn).performClick();
        Intent opened = next(create, null);
        assertNotNull(opened);
        assertEquals("6", last("channels").getString("category"));
        ChanneDetailsActivity details = Robolectric.buildActivity(ChanneDetailsActivity.class, opened).setup().get();
        TextView red = (TextView) details.findViewById(R.id.tv_att1);
        next(null, () -> "该".equals(red.getText().toString()));
        assertEquals("该", red.getText().toString());
        assertEquals("不该", ((TextView) details.findViewById(R.id.tv_att2)).getText().toString());
    }

    /** A voice reply whose upload can't reach the storage says so. */
    @Test
    public void aVoiceReplyWhoseUploadFailsSaysSo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain storage = com.ralravel.storge.ApplicationProfileContext.getInstance().appConfig.urlDomain;
        String was = storage.getBucketEndPoint();
        // nothing listens on port 1
        storage.setBucketEndPoint("http://127.0.0.1:1");
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s1");
            SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
            next(null, () -> sense.slist.size() > 0 && sense.layout != null);
            View talk = sense.findViewById(R.id.press_audio_tv);
            talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 10, 10, 0));
            Wait.idleFor(null, 1500);
            talk.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 10, 10, 0));
            assertEquals("正在发送", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
            next(null, () -> "当前网络异常，请稍后重试！".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        } finally {
            storage.setBucketEndPoint(was);
        }
    }

    /** A reply to a sense is stored on the server and shown at the top of the replies. */
    @Test
    public void replyToASense() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s1");
        SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
        next(null, () -> sense.slist.size() > 0 && sense.layout != null);
        ((EditText) sense.findViewById(R.id.reply_et)).setText("谢谢分享");
        sense.findViewById(R.id.reply_tv).performClick();
        next(null, () -> ((EditText) sense.findViewById(R.id.reply_et)).getText().length() == 0);

        JSONObject reply = last("replies");
        assertEquals("谢谢分享", reply.getString("content"));
        assertEquals("s1", reply.getString("targetId"));
        RecyclerView replies = sense.sense_recyclerview;
        replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        replies.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        texts(replies, texts);
        assertTrue(texts.toString(), texts.contains("示例用户"));
        assertTrue(texts.toString(), texts.contains("1楼"));
        assertTrue(texts.toString(), texts.contains("刚刚") || texts.stream().anyMatch(t -> t.endsWith("秒前")));

        // a reply to that reply names whom it answers
        for (int i = 0; i < replies.getChildCount(); i++) if (replies.getChildAt(i).getTag() instanceof Reply) replies.getChildAt(i).performClick();
        ((EditText) sense.findViewById(R.id.reply_et)).append("我也看到了");
        sense.findViewById(R.id.reply_tv).performClick();
        next(null, () -> ((EditText) sense.findViewById(R.id.reply_et)).getText().length() == 0);
        replies.layout(0, 0, 1080, 5000);
        texts.clear();
        texts(replies, texts);
        assertTrue(texts.toString(), texts.contains("@示例用户") && texts.contains("2楼"));
        assertEquals("2", ((TextView) replies.findViewById(R.id.tv_comment_nums)).getText().toString());

        // the sense opened again counts both replies
        assertEquals("2", ((TextView) shownSense(intent).findViewById(R.id.tv_comment_nums)).getText().toString());
    }

    /** The sense's details answered before its reply lists: taken as answered, not as a failed request, and the sense shows over its replies. */
    @Test
    public void detailsAnsweredBeforeTheReplies() {
        java.util.concurrent.ExecutorService one = java.util.concurrent.Executors.newSingleThreadExecutor();
        rx.functions.Func1<rx.Scheduler, rx.Scheduler> io = rx.plugins.RxJavaHooks.getOnIOScheduler();
        // the page's requests go out one after another, in the order sent: the details are answered first
        rx.plugins.RxJavaHooks.setOnIOScheduler(s -> rx.schedulers.Schedulers.from(one));
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s1");
            SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
            next(null, () -> sense.slist.size() > 0 && sense.layout != null);
            assertEquals(1, sense.adapter.getItemCount());
            List<org.robolectric.shadows.ShadowLog.LogItem> failed = org.robolectric.shadows.ShadowLog.getLogsForTag("BaseSubscriber");
            assertTrue(failed.isEmpty() ? "" : String.valueOf(failed.get(0).throwable), failed.isEmpty());
        } finally {
            rx.plugins.RxJavaHooks.setOnIOScheduler(io);
            one.shutdown();
        }
    }

    /** Scrolled down a sense's replies, the next page comes in below and the list stays where it was. */
    @Test
    public void theNextPageOfRepliesKeepsTheListWhereItWas() {
        List<Object> added = new ArrayList<>();
        for (int i = 0; i < 20; i++) added.add(new JSONObject().fluentPut("id", "rp" + i).fluentPut("targetId", "s2").fluentPut("content", "第" + i + "条").fluentPut("user", new JSONObject().fluentPut("id", "z4").fluentPut("userName", "黄山游客")));
        StandInServer.records("replies").addAll(added);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s2");
            SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
            next(null, () -> sense.layout != null);
            RecyclerView replies = sense.sense_recyclerview;
            replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            replies.layout(0, 0, 1080, 1920);
            // scrolled to the end, the list asks for the next page the server named
            sense.newrelaurl = "reply/sense/s2/detail";
            replies.scrollBy(0, 100000);
            int shown = sense.rylinearLayoutManager.findFirstVisibleItemPosition();
            assertTrue("not scrolled: " + shown, shown > 1);
            next(null, () -> sense.mlist.size() == 60);
            replies.layout(0, 0, 1080, 1920);
            assertEquals(shown, sense.rylinearLayoutManager.findFirstVisibleItemPosition());
        } finally {
            StandInServer.records("replies").removeAll(added);
        }
    }

    /** The hot replies' next page comes in under the hot replies, above the newest. */
    @Test
    public void theNextPageOfHotRepliesStaysInTheHotSection() {
        JSONObject added = new JSONObject().fluentPut("id", "rp").fluentPut("targetId", "s2").fluentPut("content", "热").fluentPut("user", new JSONObject().fluentPut("id", "z4").fluentPut("userName", "黄山游客"));
        StandInServer.records("replies").add(added);
        try {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s2");
            SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
            next(null, () -> sense.layout != null);
            RecyclerView replies = sense.sense_recyclerview;
            replies.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            replies.layout(0, 0, 1080, 1920);
            // the server named a next page of hot replies: 查看更多 under the hot ones
            sense.hotrelaurl = "reply/sense/s2/hot/detail";
            replies.findViewById(R.id.tv_loadmore).performClick();
            next(null, () -> sense.hotlist.size() == 2);
            assertEquals(sense.hotlist, sense.mlist.subList(0, 2));
        } finally {
            StandInServer.records("replies").remove(added);
        }
    }

    /** The sense's page opened with the intent, its details laid out as shown. */
    private static RecyclerView shownSense(Intent intent) {
        SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
        next(null, () -> sense.slist.size() > 0);
        RecyclerView shown = sense.sense_recyclerview;
        next(null, () -> {
            shown.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
            shown.layout(0, 0, 1080, 5000);
            return shown.findViewById(R.id.tv_praise_nums) != null;
        });
        return shown;
    }

    /** The blacklist lists the blocked users; 移除 takes one off on the server and in the list. */
    @Test
    public void blacklist() {
        MyChannelActivity black = Robolectric.buildActivity(MyChannelActivity.class).setup().get();
        next(null, () -> black.mlist.size() == 2);
        assertEquals("路过的车友", black.mlist.get(0).getUserName());
        ListView list = (ListView) black.findViewById(R.id.swipe_target);
        list.getAdapter().getView(0, null, list).findViewById(R.id.remove_black).performClick();
        next(null, () -> black.mlist.size() == 1);
        assertEquals("z3", black.mlist.get(0).getId());
        MyChannelActivity again = Robolectric.buildActivity(MyChannelActivity.class).setup().get();
        next(null, () -> again.mlist.size() > 0);
        assertEquals(1, again.mlist.size());
    }

    /** Replying logged out sends nothing and opens the login screen. */
    @Test
    public void replyNeedsLogin() {
        MyApplication.user = null;
        int before = StandInServer.records("replies").size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class).putExtra("senseId", "s1");
        SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
        ((EditText) sense.findViewById(R.id.reply_et)).setText("谢谢分享");
        sense.findViewById(R.id.reply_tv).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(sense).getNextStartedActivity().getComponent().getClassName());
        assertEquals(before, StandInServer.records("replies").size());
        // the sense and, under it, its replies are shown: their answers are handled
        next(null, () -> sense.slist.size() > 0 && sense.layout != null);
    }


    /** The punch strip marks today's label (ZingSystemUtils.getWeekDay) in red. */
    @Test
    public void punchMarksToday() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        PunchView punch = new PunchView(a);
        int[] ids = {R.id.tv_d1, R.id.tv_d2, R.id.tv_d3, R.id.tv_d4, R.id.tv_d5, R.id.tv_d6, R.id.tv_d7};
        punch.setData(new int[]{0, 0, 0, 0, 0, 0, 0}, 0);
        TextView today = (TextView) punch.findViewById(ids[ZingSystemUtils.getWeeknum()]);
        assertEquals(ZingSystemUtils.getWeekDay(), today.getText().toString());
        assertEquals(Color.RED, today.getCurrentTextColor());
        assertEquals(Color.BLACK, ((TextView) punch.findViewById(ids[(ZingSystemUtils.getWeeknum() + 1) % 7])).getCurrentTextColor());
    }

    /** The newest record (the stand-in puts new ones first). */
    private static JSONObject last(String records) {
        return (JSONObject) StandInServer.records(records).get(0);
    }

    private static void texts(View v, List<String> out) {
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    private static RecyclerView feed(Activity a) {
        // a feed headed by a banner wraps its adapter: it is the list that holds the banner
        View v = a.findViewById(R.id.banner);
        while (v != null && !(v instanceof RecyclerView)) v = v.getParent() instanceof View ? (View) v.getParent() : null;
        return v != null ? (RecyclerView) v : find(a.getWindow().getDecorView(), FindNewAdapter.class);
    }

    private static RecyclerView find(View v, Class<?> adapter) {
        if (v instanceof RecyclerView && adapter.isInstance(((RecyclerView) v).getAdapter())) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i), adapter);
                if (r != null) return r;
            }
        }
        return null;
    }

    /** Lets the server answers and the app's timers run, until an activity starts or done holds. */
    private static Intent next(Activity a, BooleanSupplier done) {
        return Wait.settle(a, done);
    }
}
