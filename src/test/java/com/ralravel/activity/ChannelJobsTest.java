package com.ralravel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.LoginActivity;
import com.dranevo.env.activity.MyApplication;
import com.dranevo.env.bean.User;
import com.ralravel.adapter.Attitude4MeAdapter;
import com.ralravel.adapter.ChannelSenseAdapter;
import com.ralravel.adapter.ChannelVerifyAdapter;
import com.ralravel.adapter.Channel_ListAdapter;
import com.ralravel.adapter.FindNewAdapter;
import com.ralravel.event.HPEditorEvent;
import com.ralravel.fragment.SearchSenseFragment;
import com.ralravel.model.protobuf.composite.nano.Channel;
import com.ralravel.model.protobuf.composite.nano.Content;
import com.ralravel.model.protobuf.composite.nano.Sense;
import com.ralravel.model.protobuf.plain.nano.ChannelInSense;
import com.ralravel.model.protobuf.plain.nano.ConfigurationUrlDomain;
import com.ralravel.storge.ApplicationProfileContext;
import com.travel.activity.EditTextActivity;
import com.travel.activity.ScenicScoreActivity;
import com.travel.activity.VedioActivity;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import standin.StandInServer;

/**
 * The community's channels: my channels (followed, pinned, unfollowed) and those I created, following a channel from its
 * details, voting on an attitude channel and the list of those voted on, punching a habit channel, scoring a scenic one,
 * editing a business channel's summary, editing a picked photo for a post, recording a video for one, and the sense search tab.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    /** The app's start sets the server addresses; the seed user is logged in and follows c1 and c2. */
    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertNotNull("the start opened nothing", next(home, null));
        for (Object o : StandInServer.records("users")) {
            if ("13800000001".equals(((JSONObject) o).getString("phoneNumber"))) {
                MyApplication.user = JSON.parseObject(((JSONObject) o).toJSONString(), User.class);
            }
        }
        StandInServer.records("follows").clear();
        StandInServer.records("follows").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"channelId\":\"c1\"}"));
        // ButterKnife's click listeners wait for a posted re-enable; a test that ended before it ran leaves them off
        try {
            Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
            enabled.setAccessible(true);
            enabled.setBoolean(null, true);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        StandInServer.records("follows").add(JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"channelId\":\"c2\"}"));
    }

    /** 我的频道 lists the followed channels; a tap opens the channel's details with its id. */
    @Test
    public void myChannels() {
        ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        next(null, () -> mine.mlist.size() == 2);
        assertEquals(2, mine.madapter.getCount());
        assertEquals("c1", mine.mlist.get(0).getId());

        ListView list = mine.m_listview;
        list.performItemClick(null, 1, 0);
        Intent details = shadowOf(mine).getNextStartedActivity();
        assertEquals(ChanneDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("c2", details.getStringExtra("channelid"));
        assertEquals(7, details.getIntExtra("category", 0));
    }

    /** A long press offers 置顶: the channel moves first and the server keeps it; 取消关注 drops it. */
    @Test
    public void pinThenUnfollow() {
        ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        next(null, () -> mine.mlist.size() == 2);
        ListView list = mine.m_listview;

        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("置顶", ((TextView) dialog.findViewById(R.id.tv_top)).getText().toString());
        dialog.findViewById(R.id.tv_top).performClick();
        next(null, () -> StandInServer.records("tops").size() > 0);
        assertEquals("c2", mine.mlist.get(0).getId());
        assertEquals("c2", ((JSONObject) StandInServer.records("tops").get(0)).getString("channelId"));

        list.getOnItemLongClickListener().onItemLongClick(list, null, 0, 0);
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("取消置顶", ((TextView) dialog.findViewById(R.id.tv_top)).getText().toString());
        dialog.findViewById(R.id.tv_delete).performClick();
        next(null, () -> mine.mlist.size() == 1);
        assertEquals("c1", mine.mlist.get(0).getId());
        assertEquals(1, StandInServer.records("follows").size());
        assertEquals("c1", ((JSONObject) StandInServer.records("follows").get(0)).getString("channelId"));
    }

    /** + 关注 on a channel's details follows it on the server and hides the button. */
    @Test
    public void followFromDetails() {
        StandInServer.records("follows").clear();
        ChanneDetailsActivity details = open("c1");
        View follow = details.findViewById(R.id.right_tv1_tool);
        next(null, () -> "+ 关注".equals(((TextView) follow).getText().toString()));
        assertEquals("+ 关注", ((TextView) follow).getText().toString());
        follow.performClick();
        next(null, () -> follow.getVisibility() == View.GONE);
        JSONObject f = (JSONObject) StandInServer.records("follows").get(0);
        assertEquals("c1", f.getString("channelId"));
        assertEquals("ts-demo-1", f.getString("tokenServer"));
    }

    /** Following logged out sends nothing and opens the login screen. */
    @Test
    public void followNeedsLogin() {
        StandInServer.records("follows").clear();
        MyApplication.user = null;
        ChanneDetailsActivity details = open("c1");
        View follow = details.findViewById(R.id.right_tv1_tool);
        next(null, () -> follow.getVisibility() == View.VISIBLE);
        follow.performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(details).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, StandInServer.records("follows").size());
        // the channel's senses are listed: their answer is handled
        next(null, () -> senseList(details) != null && senseList(details).getAdapter().getItemCount() > 0);
    }

    /** On an attitude channel the results stay hidden until the user votes; a red vote counts on both; a sense posted there counts in 我的表态. */
    @Test
    public void voteOnAttitude() {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c6\",\"category\":6,\"name\":\"G3 该不该扩建\","
                + "\"channelConfig\":{\"mediaType\":7,\"vote\":{\"total\":10,\"choices\":[{\"title\":\"该\",\"votes\":6},{\"title\":\"不该\",\"votes\":4}]}},\"channelPermission\":{\"post\":1}}"));
        ChanneDetailsActivity details = open("c6");
        TextView red = (TextView) details.findViewById(R.id.tv_att1);
        next(null, () -> "该".equals(red.getText().toString()));
        assertEquals("10人参与", ((TextView) details.findViewById(R.id.tv_addperson)).getText().toString());
        assertEquals(View.GONE, details.findViewById(R.id.voteview1).getVisibility());

        details.findViewById(R.id.img_att1).performClick();
        next(null, () -> details.findViewById(R.id.voteview1).getVisibility() == View.VISIBLE);
        assertEquals("11人参与", ((TextView) details.findViewById(R.id.tv_addperson)).getText().toString());
        JSONObject vote = (JSONObject) StandInServer.records("votes").get(0);
        assertEquals("c6", vote.getString("channelId"));
        assertEquals("1", vote.getString("choise"));
        // opened again, the channel shows the results of the user's vote, counted
        ChanneDetailsActivity again = open("c6");
        next(null, () -> "该".equals(((TextView) again.findViewById(R.id.tv_att1)).getText().toString()) && again.findViewById(R.id.voteview1).getVisibility() == View.VISIBLE);
        assertEquals("11人参与", ((TextView) again.findViewById(R.id.tv_addperson)).getText().toString());
        // a sense posted there counts on the channel's row of 我的表态
        next(null, () -> ChanneDetailsActivity.localSenseAccessor != null && senseList(again) != null);
        assertEquals("该扩建了", post(again, "该扩建了"));
        ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        mine.findViewById(R.id.att_name).performClick();
        Channel4FCreateActivity votes = Robolectric.buildActivity(Channel4FCreateActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        next(null, () -> votes.mlist.size() > 0);
        layOut(votes);
        assertEquals("已产生1条内容", ((TextView) votes.m_listview.getChildAt(0).findViewById(R.id.tv_sensecount)).getText().toString());
    }

    /** 我的表态 lists the channels the user voted on. */
    @Test
    public void myAttitudes() {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c61\",\"category\":6,\"name\":\"限速该不该提高\"}"));
        StandInServer.records("votes").add(0, JSON.parseObject("{\"tokenServer\":\"ts-demo-1\",\"channelId\":\"c61\",\"choise\":\"1\"}"));
        ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        mine.findViewById(R.id.att_name).performClick();
        ActivityController<Channel4FCreateActivity> shown = Robolectric.buildActivity(Channel4FCreateActivity.class, shadowOf(mine).getNextStartedActivity()).create();
        Channel4FCreateActivity votes = shown.get();
        // a phone draws the screen once while its list is loading
        layOut(votes);
        shown.start().resume().visible();
        next(null, () -> votes.mlist.size() > 0);
        assertEquals("限速该不该提高", votes.mlist.get(0).getName());
        for (Channel c : votes.mlist) assertEquals(6, c.getCategory());
        layOut(votes);
        assertTrue("the loaded list shows no rows", votes.m_listview.getHeight() > 0 && votes.m_listview.getChildCount() > 0);
        // the row's flag is the one of the user's vote
        ImageView flag = votes.m_listview.getChildAt(0).findViewById(R.id.flag);
        assertEquals(R.mipmap.channel_create_type_blueflag, shadowOf(flag.getDrawable()).getCreatedFromResId());
    }

    /** A public channel of the seed offers its send bar: the user can post there. */
    @Test
    public void publicChannelOffersTheSendBar() {
        ChanneDetailsActivity details = open("c1");
        TextView title = (TextView) details.findViewById(R.id.header_title_tv_tool);
        next(null, () -> "合肥高速".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_post).getVisibility());
    }

    /** 我创建的 lists the channels the user created, not the seed's channels that nobody created. */
    @Test
    public void myCreatedChannels() {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c12\",\"category\":12,\"name\":\"巢湖环湖\",\"tokenServer\":\"ts-demo-1\",\"channelConfig\":{\"mediaType\":7}}"));
        ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        mine.findViewById(R.id.channel_name).performClick();
        Channel4FCreateActivity created = Robolectric.buildActivity(Channel4FCreateActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
        next(null, () -> created.mlist.size() > 0);
        assertEquals(1, created.mlist.size());
        assertEquals("巢湖环湖", created.mlist.get(0).getName());
    }

    /** A tap on a row of a channel tab, of 我创建的 or of 我的表态 hands the list's listener that row's sense or channel. */
    @Test
    public void aTappedChannelRowHandsItsListenerThatRow() {
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        Object[] tapped = {null};
        Sense sense = new Sense();
        sense.content = new Content();
        sense.content.channel = new ChannelInSense().setId("c1").setName("合肥高速");
        Channel_ListAdapter senses = new Channel_ListAdapter(a, new ArrayList<>(Arrays.asList(sense)));
        senses.setOnItemClickListener((v, data) -> tapped[0] = data);
        tapFirstRow(senses, a);
        assertSame(sense, tapped[0]);
        Channel channel = new Channel().setId("c12").setName("巢湖环湖");
        ChannelVerifyAdapter created = new ChannelVerifyAdapter(a, new ArrayList<>(Arrays.asList(channel)));
        created.setOnItemClickListener((v, data) -> tapped[0] = data);
        tapped[0] = null;
        tapFirstRow(created, a);
        assertSame(channel, tapped[0]);
        Attitude4MeAdapter voted = new Attitude4MeAdapter(a, new ArrayList<>(Arrays.asList(channel)));
        voted.setOnItemClickListener((v, data) -> tapped[0] = data);
        tapped[0] = null;
        tapFirstRow(voted, a);
        assertSame(channel, tapped[0]);
    }

    private static <H extends RecyclerView.ViewHolder> void tapFirstRow(RecyclerView.Adapter<H> adapter, Activity a) {
        H row = adapter.onCreateViewHolder(new FrameLayout(a), 0);
        adapter.onBindViewHolder(row, 0);
        row.itemView.performClick();
    }

    /** 信息编辑 of the owner's business channel: a new summary is saved and shown on the edit screen. */
    @Test
    public void editBusinessSummary() throws Exception {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c17\",\"category\":17,\"name\":\"巢湖农家乐\",\"userId\":\"1\",\"channelConfig\":{\"mediaType\":7,\"bizTenant\":{\"summary\":\"湖边农家菜\"}}}"));
        ChanneDetailsActivity details = open("c17");
        next(null, () -> details.findViewById(R.id.img_edit).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.img_edit).performClick();
        ActivityController<BusinessChanneUpdateInfoActivity> shown = Robolectric.buildActivity(BusinessChanneUpdateInfoActivity.class, shadowOf(details).getNextStartedActivity()).setup();
        TextView summary = (TextView) shown.get().findViewById(R.id.tv_desc);
        assertEquals("湖边农家菜", summary.getText().toString());
        shown.get().findViewById(R.id.ll_desc).performClick();
        EditTextActivity edit = Robolectric.buildActivity(EditTextActivity.class, shadowOf(shown.get()).getNextStartedActivity()).setup().get();
        ((EditText) edit.findViewById(R.id.et_content)).setText("湖边农家菜，可钓鱼");
        edit.findViewById(R.id.title_submit_img).performClick();
        Intent back = next(edit, null);
        // the edit screen is one task's single instance: the saved text comes to it as a new intent
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, shown.get().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        shown.newIntent(back);
        assertEquals("湖边农家菜，可钓鱼", summary.getText().toString());
        assertEquals("湖边农家菜，可钓鱼", StandInServer.records("channels").getJSONObject(StandInServer.records("channels").size() - 1).getJSONObject("channelConfig").getJSONObject("bizTenant").getString("summary"));
    }

    /** 信息编辑's icon: a photo picked for it that can't reach the storage is not kept, and the screen says so. */
    @Test
    public void aFailedIconUploadSaysSo() throws Exception {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c18\",\"category\":17,\"name\":\"巢湖渔家\",\"userId\":\"1\",\"channelConfig\":{\"mediaType\":7,\"bizTenant\":{\"summary\":\"湖鲜\"}}}"));
        ChanneDetailsActivity details = open("c18");
        next(null, () -> details.findViewById(R.id.img_edit).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.img_edit).performClick();
        BusinessChanneUpdateInfoActivity edit = Robolectric.buildActivity(BusinessChanneUpdateInfoActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        edit.findViewById(R.id.ll_icon).performClick();
        textView(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册选择").performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "shop.jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        ConfigurationUrlDomain storage = ApplicationProfileContext.getInstance().appConfig.urlDomain;
        String endPoint = storage.getBucketEndPoint();
        // the storage can't be reached
        storage.setBucketEndPoint("http://127.0.0.1:1");
        try {
            shadowOf(edit).receiveResult(shadowOf(edit).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
            next(null, () -> "图片上传失败，请稍后重试".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            storage.setBucketEndPoint(endPoint);
        }
        assertEquals("图片上传失败，请稍后重试", ShadowToast.getTextOfLatestToast());
    }

    private static TextView textView(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** 照片: the picked photo goes through the editor, whose 确定 puts the edited photo in the post's preview. */
    @Test
    public void editPickedPhoto() throws Exception {
        ChanneDetailsActivity details = open("c1");
        details.findViewById(R.id.tv_photo).performClick();
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "g3.jpg");
        try (FileOutputStream os = new FileOutputStream(photo)) {
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        ArrayList<String> picked = new ArrayList<>();
        picked.add(photo.getPath());
        shadowOf(details).receiveResult(shadowOf(details).getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putStringArrayListExtra("result", picked));
        HPEditorActivity editor = Robolectric.buildActivity(HPEditorActivity.class, shadowOf(details).getNextStartedActivity()).setup().get();
        editor.findViewById(R.id.btn_ok).performClick();
        assertTrue(editor.isFinishing());
        assertEquals(1, ((android.widget.GridView) details.findViewById(R.id.grid_preview_img)).getAdapter().getCount());
        assertEquals(View.VISIBLE, details.findViewById(R.id.scroll_preview_area).getVisibility());
    }

    /** 录视频: the shutter records a clip of over 3 s, its timer counting; stopped, it plays back and 确定 hands its file back to the channel. */
    @Test
    public void recordVideo() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ChanneDetailsActivity details = open("c1");
        details.findViewById(R.id.tv_click_vedio).performClick();
        Intent opened = shadowOf(details).getNextStartedActivityForResult().intent;
        VedioActivity video = Robolectric.buildActivity(VedioActivity.class, opened).setup().get();
        // the window shows the camera's surface, as Android reports it
        SurfaceView camera = video.findViewById(R.id.camera_preview);
        for (SurfaceHolder.Callback c : shadowOf(camera).getFakeSurfaceHolder().getCallbacks()) {
            c.surfaceCreated(camera.getHolder());
            c.surfaceChanged(camera.getHolder(), 0, 720, 640);
        }
        video.findViewById(R.id.record_shutter).performClick();
        // the recorder times its 3 s minimum by the wall clock
        long start = System.currentTimeMillis();
        TextView seconds = video.findViewById(R.id.timestamp_second_text);
        Wait.waitFor("3 s of recording", () -> System.currentTimeMillis() - start > 3200 && !"0".contentEquals(seconds.getText()));
        video.findViewById(R.id.record_shutter).performClick();
        assertEquals(View.VISIBLE, video.findViewById(R.id.play_preview).getVisibility());
        video.findViewById(R.id.record_right).performClick();
        assertTrue(video.isFinishing());
        assertEquals(4, shadowOf(video).getResultCode());
        assertTrue(shadowOf(video).getResultIntent().getStringExtra("mediaPath").endsWith(".mp4"));
    }

    private static void layOut(Activity a) {
        View d = a.getWindow().getDecorView();
        d.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 720, 1280);
    }

    /** 评分 on a scenic channel that the user has not scored opens the score screen ready to score. */
    @Test
    public void scoreScenic() {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c16\",\"category\":16,\"name\":\"黄山风景区\",\"channelConfig\":{\"mediaType\":7,\"scenic\":{\"starLevel\":5}}}"));
        ChanneDetailsActivity details = open("c16");
        next(null, () -> details.findViewById(R.id.ll_score).getVisibility() == View.VISIBLE);
        details.findViewById(R.id.ll_score).performClick();
        Intent score = next(details, null);
        assertEquals(ScenicScoreActivity.class.getName(), score.getComponent().getClassName());
        assertEquals(0, score.getIntExtra("score", -1));
    }

    /** 打卡 on a habit channel is sent and the count of joiners and the clock turn to punched, also when the channel is opened again. */
    @Test
    public void punchHabit() {
        ChanneDetailsActivity details = open("c2");
        TextView joiners = (TextView) details.findViewById(R.id.tv_punchu_person);
        TextView title = (TextView) details.findViewById(R.id.header_title_tv_tool);
        next(null, () -> "自驾打卡".equals(title.getText().toString()));
        assertEquals(View.VISIBLE, details.findViewById(R.id.ly_punch_view).getVisibility());
        details.findViewById(R.id.img_punch).performClick();
        next(null, () -> joiners.getText().toString().startsWith("参与人数"));
        assertEquals("参与人数：1", joiners.getText().toString());
        assertEquals("c2", ((JSONObject) StandInServer.records("punches").get(0)).getString("channelId"));
        // opened again, the channel keeps the punch
        ChanneDetailsActivity again = open("c2");
        TextView counted = (TextView) again.findViewById(R.id.tv_punchu_person);
        next(null, () -> "自驾打卡".equals(((TextView) again.findViewById(R.id.header_title_tv_tool)).getText().toString()));
        assertEquals("参与人数：1", counted.getText().toString());
        // 我的频道 marks the habit channel punched today
        ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
        next(null, () -> mine.mlist.size() == 2);
        View row = mine.madapter.getView("c2".equals(mine.mlist.get(0).getId()) ? 0 : 1, null, mine.m_listview);
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_punch).getVisibility());
    }

    /** A text sense, then one with a photo (sent once the photo is uploaded): each shows first in the channel's list. */
    @Test
    public void postSense() throws Exception {
        ChanneDetailsActivity details = open("c1");
        next(null, () -> ChanneDetailsActivity.localSenseAccessor != null && senseList(details) != null && senseList(details).getAdapter().getItemCount() == 2);
        // drawn, the channel's senses list shows its rows
        layOut(details);
        assertTrue("the senses list shows no rows", senseList(details).getHeight() > 0 && senseList(details).getChildCount() > 0);
        assertEquals("合肥段施工，请绕行", post(details, "合肥段施工，请绕行"));

        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "g3.jpg");
        Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        HPEditorEvent edited = new HPEditorEvent();
        edited.filePath = photo.getPath();
        // the edited photo as the editor hands it on (to this screen only: screens of earlier tests stay subscribed)
        details.onEvent(edited);
        assertEquals("巢湖服务区", post(details, "巢湖服务区"));
        assertEquals(4, senseList(details).getAdapter().getItemCount());
        JSONObject sense = (JSONObject) StandInServer.records("senses").get(0);
        assertEquals("c1", sense.getString("channelId"));
        assertEquals(1, sense.getJSONObject("content").getString("photo").split(",").length);
    }

    /** In a channel with no senses yet, two senses posted in a row both stay listed, the newer first. */
    @Test
    public void twoPostsInAnEmptyChannel() {
        ChanneDetailsActivity details = open("c2");
        // the one row is the channel's 还没有内容
        next(null, () -> senseList(details) != null && senseList(details).getAdapter().getItemCount() == 1);
        assertEquals("七点出门", post(details, "七点出门"));
        assertEquals("八点到合肥", post(details, "八点到合肥"));
        assertEquals(2, senseList(details).getAdapter().getItemCount());
        assertEquals("七点出门", ((TextView) senseList(details).getChildAt(1).findViewById(R.id.tv_info)).getText().toString());
    }

    /** Sends the text from the channel's box; once the sense is created, the text of the list's first sense. */
    private static String post(ChanneDetailsActivity details, String text) {
        ((EditText) details.findViewById(R.id.post_et)).setText(text);
        Object draft = ChanneDetailsActivity.localSenseAccessor;
        details.findViewById(R.id.tv_send).performClick();
        next(null, () -> ChanneDetailsActivity.localSenseAccessor != draft);
        RecyclerView list = senseList(details);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        return ((TextView) list.getChildAt(0).findViewById(R.id.tv_info)).getText().toString();
    }

    /** The 新鲜事 tab of the search shows the senses holding the word, or its empty text. */
    @Test
    public void searchSenses() {
        ChannelSearchActivity search = Robolectric.buildActivity(ChannelSearchActivity.class).setup().get();
        ((ViewPager) search.findViewById(R.id.search_view_pager)).setCurrentItem(1);
        ((EditText) search.findViewById(R.id.search_et)).setText("充电桩");
        search.findViewById(R.id.search_tv).performClick();
        next(null, () -> senses(search) != null && senses(search).getAdapter().getItemCount() == 1);
        assertEquals(1, senses(search).getAdapter().getItemCount());

        ((EditText) search.findViewById(R.id.search_et)).setText("没有这条");
        search.findViewById(R.id.search_tv).performClick();
        next(null, () -> senses(search).getAdapter().getItemCount() == 0 && senses(search).getVisibility() == View.GONE);
        assertEquals(View.GONE, senses(search).getVisibility());
        for (Fragment f : search.getSupportFragmentManager().getFragments()) {
            if (f instanceof SearchSenseFragment) assertEquals(View.VISIBLE, f.getView().findViewById(R.id.tv_data_empty).getVisibility());
        }
    }

    private static ChanneDetailsActivity open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChanneDetailsActivity.class).putExtra("channelid", id);
        return Robolectric.buildActivity(ChanneDetailsActivity.class, intent).setup().get();
    }

    private static RecyclerView senseList(Activity a) {
        return find(a.getWindow().getDecorView(), ChannelSenseAdapter.class);
    }

    private static RecyclerView senses(Activity a) {
        return find(a.getWindow().getDecorView(), FindNewAdapter.class);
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

    /** A channel that carries no config opens its page: its title shows. */
    @Test
    public void channelWithoutConfigOpens() {
        StandInServer.records("channels").add(JSON.parseObject("{\"id\":\"c13\",\"category\":12,\"name\":\"芜湖绕城\",\"channelPermission\":{\"post\":1}}"));
        ChanneDetailsActivity details = open("c13");
        TextView title = (TextView) details.findViewById(R.id.header_title_tv_tool);
        next(null, () -> "芜湖绕城".equals(title.getText().toString()));
        assertEquals("芜湖绕城", title.getText().toString());
    }

    /** Scrolled to its end, 我创建的 still lists each created channel once. */
    @Test
    public void createdChannelsScrolledToTheEnd() {
        JSONObject mine14 = JSON.parseObject("{\"id\":\"c14\",\"category\":12,\"name\":\"肥西环线\",\"tokenServer\":\"ts-demo-1\",\"channelConfig\":{\"mediaType\":7}}");
        StandInServer.records("channels").add(mine14);
        try {
            ChannelActivity mine = Robolectric.buildActivity(ChannelActivity.class).setup().get();
            mine.findViewById(R.id.channel_name).performClick();
            Channel4FCreateActivity created = Robolectric.buildActivity(Channel4FCreateActivity.class, shadowOf(mine).getNextStartedActivity()).setup().get();
            next(null, () -> created.mlist.size() > 0);
            int listed = created.mlist.size();
            layOut(created);
            created.m_listview.onScrolled(0, 1);
            Wait.idleFor(null, 10000);
            assertEquals(listed, created.mlist.size());
        } finally {
            StandInServer.records("channels").remove(mine14);
        }
    }
}
