/*
 * Drives the photo paths of three screens up to what the server stores. camera() plays the
 * camera's part: it takes the capture intent the screen started and writes a PNG to the file the
 * app's FileProvider maps the output uri to. It then answers RESULT_OK with no data, so each
 * screen must read that file. Before each test the camera and storage permissions are granted and
 * external storage is mounted where CommonConfig's base folder lies. After each shot a test waits
 * until the StandInServer records, or the apply object it shares with them, show the upload.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.dorvator.Bimp;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.Wait;
import com.dranevo.env.bean.ApplyCard;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.etcapply.ETCApplyListActivity;
import com.dranevo.env.etcapply.UploadApplyEtcCardMsgActivity;
import com.dranevo.env.obuactivation.OBUUploadImageActivity;
import com.dranevo.env.utils.CommonConfig;
import com.dranevo.env.volley.service.RepositoryService;
import com.dranevo.env.widget.EtcUploadMsgView;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.nio.file.Paths;
import java.time.Duration;

import standin.StandInServer;

/**
 * 拍照: the camera writes its picture through the app's FileProvider uri and the screen takes it
 * (the road report's picture grid, the OBU activation's upload saved to the application, the ETC application's data form).
 */
@RunWith(RobolectricTestRunner.class)
public class TakePhotoJobsTest extends LoggedInJobs {

    @Before
    public void cameraAndCard() {
        // Granted before any screen is built, so the screens' permission checks already see both
        // permissions when they run.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // A mounted state makes the storage checks see a card to write the picture to.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // the folders are fixed when CommonConfig loads, as on a phone whose card stays put
        ShadowEnvironment.setExternalStorageDirectory(Paths.get(CommonConfig.BASE_FOLDER).getParent());
    }

    /** As the camera does: writes a picture to the intent's output uri and answers RESULT_OK. */
    private static void camera(Activity a) throws Exception {
        ShadowActivity.IntentForResult shot = shadowOf(a).getNextStartedActivityForResult();
        // The assert fails here if the screen started anything other than an image capture.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // With EXTRA_OUTPUT the picture goes to that uri and no data is returned, which is why the
        // result below carries null.
        Uri out = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // the file the provider maps the uri to, as its openFile would open it
        Method strategy = FileProvider.class.getDeclaredMethod("getPathStrategy", Context.class, String.class);
        strategy.setAccessible(true);
        Object paths = strategy.invoke(null, a, out.getAuthority());
        // getFileForUri is public, but the strategy's class is not, so calling the method
        // reflectively needs setAccessible or invoke is refused.
        Method toFile = paths.getClass().getMethod("getFileForUri", Uri.class);
        toFile.setAccessible(true);
        try (OutputStream os = new FileOutputStream((File) toFile.invoke(paths, out))) {
            // A 64 by 48 ARGB bitmap is written as a PNG at quality 100; try-with-resources closes
            // the file before the result, so the screen reads a whole picture.
            Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        shadowOf(a).receiveResult(shot.intent, Activity.RESULT_OK, null);
    }

    @Test
    public void photoTakenForARoadReportShowsInItsPicturesAndIsPublished() throws Exception {
        ActivityController<AddFactActivity> ac = Robolectric.buildActivity(AddFactActivity.class).setup();
        AddFactActivity add = ac.get();
        android.widget.GridView grid = add.findViewById(R.id.image_gv);
        // Clicking position 0 of a fresh grid opens the dialog offering 拍照, whose latest instance
        // is searched next.
        grid.performItemClick(null, 0, 0);
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
        // The camera covers the screen, so the screen is paused and stopped before the capture, as
        // on a phone.
        ac.pause().stop();
        // back from the camera as Android returns: restarted and started, then the result, then resumed
        ac.restart().start();
        camera(add);
        ac.resume();
        // Bimp.bmp is static and filled off the result, so the count is waited on rather than read
        // at once.
        waitFor(() -> Bimp.bmp.size() == 1);
        assertEquals("the picture and the add cell", 2, grid.getAdapter().getCount());
        // title_left_tv publishes the report; the stored fact is checked only after the screen
        // finishes, once the publish has been answered.
        add.findViewById(R.id.title_left_tv).performClick();
        waitFor(add::isFinishing);
        assertTrue(StandInServer.records("facts").getJSONObject(0).getString("file0").contains("/files/"));
    }

    @Test
    public void photoTakenForObuActivationIsUploadedAndSavedToTheApplication() throws Exception {
        JSONObject apply = JSON.parseObject("{\"applyId\":\"a1\",\"tokenServer\":\"ts-demo-1\"}");
        StandInServer.records("obuActivations").add(apply);
        // The count is taken before the screen is built, so any growth is due to this test's
        // upload.
        int uploads = StandInServer.records("uploads").size();
        OBUUploadImageActivity up = Robolectric.buildActivity(OBUUploadImageActivity.class,
                new Intent().putExtra("applyId", "a1")).setup().get();
        // Runs the start tasks that fall due within 50 ms before the photo is clicked.
        idle();
        up.findViewById(R.id.image_1).performClick();
        camera(up);
        waitFor(() -> StandInServer.records("uploads").size() > uploads);
        JSONObject photo = StandInServer.records("uploads").getJSONObject(0);
        assertEquals("100", photo.getString("name"));
        // apply is the very object added to obuActivations, so the server's save shows up in it;
        // its provePic1 must become the uploaded url.
        waitFor(() -> photo.getString("url").equals(apply.getString("provePic1")));
        Wait.answered();
    }

    @Test
    public void aCameraLeftWithoutAPhotoUploadsNothingForObuActivation() throws Exception {
        JSONObject apply = JSON.parseObject("{\"applyId\":\"a2\",\"tokenServer\":\"ts-demo-1\"}");
        StandInServer.records("obuActivations").add(apply);
        int uploads = StandInServer.records("uploads").size();
        OBUUploadImageActivity up = Robolectric.buildActivity(OBUUploadImageActivity.class,
                new Intent().putExtra("applyId", "a2")).setup().get();
        idle();
        up.findViewById(R.id.image_1).performClick();
        // the user backs out of the camera
        shadowOf(up).receiveResult(shadowOf(up).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        // Allows a second for any upload a cancel might start, so the unchanged count below is not
        // read too early.
        Wait.idleFor(up, 1000);
        Wait.answered();
        assertEquals(uploads, StandInServer.records("uploads").size());
        assertEquals(null, apply.getString("provePic1"));
    }

    /**
     * 办理记录's 提交资料 on a paid application: each of the six photos taken is uploaded and saved to the
     * application; opened again, the form with its saved photos is submitted and 办理记录 opens.
     */
    @Test
    public void photosTakenForAnEtcApplicationAreSavedAndItsDataSubmitted() throws Exception {
        // as the main screen loads it
        MyApplication.applyCard = JSON.parseObject(StandInServer.records("applyCardConfigs").getJSONObject(0).toJSONString(), ApplyCard.class);
        JSONObject apply = JSON.parseObject("{\"id\":\"e9\",\"tokenServer\":\"ts-demo-1\",\"payResult\":2,\"reviewstate\":-1,\"applytype\":0}");
        StandInServer.records("etcApplies").add(apply);
        ETCApplyListActivity list = Robolectric.buildActivity(ETCApplyListActivity.class).setup().get();
        android.widget.ListView rows = ((PullToRefreshListView) list.findViewById(R.id.plistview)).getRefreshableView();
        // The adapter also counts header and footer rows, so the wait needs at least one data row
        // beyond them.
        waitFor(() -> rows.getAdapter().getCount() > rows.getHeaderViewsCount() + rows.getFooterViewsCount());
        // The first data row sits at the header count, because header rows come first in the
        // adapter.
        rows.getAdapter().getView(rows.getHeaderViewsCount(), null, rows).findViewById(R.id.tjzl_tv).performClick();
        // The form is built from the very intent the list started, so it carries the list's extras
        // for e9.
        Intent form = shadowOf(list).getNextStartedActivity();
        UploadApplyEtcCardMsgActivity up = Robolectric.buildActivity(UploadApplyEtcCardMsgActivity.class, form).setup().get();
        EtcUploadMsgView v = up.findViewById(R.id.etcuploadmsg_view);
        // sjcTv gets text once the form has loaded, and photos taken earlier would act on an
        // unloaded form.
        waitFor(() -> v.sjcTv.getText().length() > 0);
        View[] photos = {v.image_1, v.image_2, v.image_3, v.image_4, v.image_5, v.image_6};
        // saved[i] is the apply field in which photos[i] ends up; the two arrays must stay in the
        // same order.
        String[] saved = {"idcardpic1", "idcardpic2", "drivinglicensepic", "drivinglicensepic2", "drivinglicensepic3", "drivinglicensepic4"};
        for (int i = 0; i < 6; i++) {
            photos[i].performClick();
            clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "拍照");
            camera(up);
            // The loop index is not effectively final, so the lambda gets a copy.
            String field = saved[i];
            // Each photo's stored address must reach the shared apply before the next photo is
            // taken, so the uploads never overlap.
            waitFor(() -> apply.getString(field) != null && apply.getString(field).contains("/files/"));
        }
        // A new screen from the same intent loads the saved photos, as reopening would, so only
        // the text fields need typing.
        up = Robolectric.buildActivity(UploadApplyEtcCardMsgActivity.class, form).setup().get();
        EtcUploadMsgView again = up.findViewById(R.id.etcuploadmsg_view);
        waitFor(() -> again.sjcTv.getText().length() > 0);
        again.xm_et.setText("张三");
        again.sjh_et.setText("13800000001");
        again.zjhm_et.setText("340104198801010011");
        again.lxdz_et.setText("合肥市");
        again.cph_et.setText("A12345");
        again.cllx_et.setText("小型轿车");
        again.cjh_et.setText("LVIN0001");
        up.findViewById(R.id.title_left_tv).performClick();
        waitFor(up::isFinishing);
        // Submitting both finishes the form and opens 办理记录, checked through the next started
        // intent.
        assertEquals(ETCApplyListActivity.class.getName(), shadowOf(up).getNextStartedActivity().getComponent().getClassName());
        assertEquals("蓝皖A12345", apply.getString("cardvehplate"));
        assertEquals("LVIN0001", apply.getString("vehiclevin"));
    }

    private static void clickText(View v, String text) {
        // Unlike find, this ignores visibility and keeps searching the other branches after a
        // match, so every view with the text gets clicked.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) {
            v.performClick();
            return;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) clickText(((ViewGroup) v).getChildAt(i), text);
        }
    }

    private static void idle() {
        // Advances the main looper clock by 50 ms, running the tasks that fall due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }
}
