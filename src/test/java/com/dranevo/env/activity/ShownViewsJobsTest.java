/*
 * Checks that screens show what the server's records select: device buttons, pictures and distance
 * texts. Each test builds one screen on the logged-in setup of LoggedInJobs and waits through
 * FactJobsTest.waitFor until its view tree reaches the expected state. find walks that tree for a
 * visible text. seedUrl reads a picture address from StandInServer's records, and showsPicture
 * compares a shown bitmap with the picture at that address.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.dranevo.env.LoggedInJobs;
import com.dranevo.env.R;
import com.dranevo.env.bean.User;
import com.dranevo.env.configs.HttpClientConfig;
import com.dranevo.env.obuactivation.OBUActivationActivity;
import com.dranevo.env.obuactivation.SelectDeviceActivity;
import com.dranevo.env.volley.service.RepositoryService;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URL;
import java.util.Arrays;

import javax.imageio.ImageIO;

import standin.StandInServer;

/**
 * Screens show what their jobs are chosen by: the two OBU kinds of the activation, the plug
 * point's camera tab (its "none" picture, no stray device buttons; its camera picture and detour),
 * the distances of the rescue phones and the service points.
 */
@RunWith(RobolectricTestRunner.class)
public class ShownViewsJobsTest extends LoggedInJobs {

    @Test
    public void activationOffersTheTwoObuKindsByName() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        // as OBUUploadImageActivity opens it once the photos are in
        SelectDeviceActivity select = Robolectric.buildActivity(SelectDeviceActivity.class,
                new Intent().putExtra("type", 2).putExtra("applyId", "a1")).setup().get();
        View root = select.getWindow().getDecorView();
        // Each button starts its own activity, and the first start is taken before the second
        // click, so each intent is read for its own button: 金溢OBU gives obuType 0 and 握奇OBU gives
        // 1.
        find(root, "金溢OBU").performClick();
        assertEquals(0, shadowOf(select).getNextStartedActivity().getIntExtra("obuType", -1));
        find(root, "握奇OBU").performClick();
        Intent wq = shadowOf(select).getNextStartedActivity();
        assertEquals(OBUActivationActivity.class.getName(), wq.getComponent().getClassName());
        assertEquals(1, wq.getIntExtra("obuType", -1));
    }

    @Test
    public void plugPointWithoutCamerasShowsItsNonePicture() {
        PlugPhotoActivity photos = Robolectric.buildActivity(PlugPhotoActivity.class,
                new Intent().putExtra("roadId", "r1")).setup().get();
        View none = photos.findViewById(R.id.ly);
        // The background must be set first and the height must be non-zero after layout, so the
        // picture is both chosen and laid out before the button check runs.
        waitFor(() -> none.getBackground() != null);
        waitFor(() -> none.getHeight() > 0);
        // find skips views that are not visible, so this passes whether 连接 is absent or only
        // hidden.
        assertNull(find(photos.getWindow().getDecorView(), "连接"));
    }

    @Test
    public void plugPointShowsItsCameraPictureAndDetour() throws Exception {
        PlugPhotoActivity photos = Robolectric.buildActivity(PlugPhotoActivity.class,
                new Intent().putExtra("roadId", "pp1")).setup().get();
        GridView cameras = photos.findViewById(R.id.plug_grid);
        waitFor(() -> cameras.getAdapter() != null);
        // The first cell's picture is matched against the first plugCameras record, which is the
        // camera expected for pp1.
        showsPicture(cameras.getAdapter().getView(0, null, cameras).findViewById(R.id.fact_content_img), seedUrl("plugCameras", "imageUrl"));
        // the detour tab, as PlugPointInfoActivity opens it
        ImageCheckActivity detour = Robolectric.buildActivity(ImageCheckActivity.class, new Intent().putExtra("module", "plug")
                .putExtra("urls", JSON.toJSONString(Arrays.asList(seedUrl("plugPoints", "detourUrl"))))).setup().get();
        ViewGroup pages = detour.findViewById(R.id.image_check_viewpager);
        // The pager fills its pages later than setup(), so the first page is only read once a
        // child exists.
        waitFor(() -> pages.getChildCount() > 0);
        showsPicture(pages.getChildAt(0), seedUrl("plugPoints", "detourUrl"));
    }

    @Test
    public void rescuePhonesShowTheirDistance() {
        HelpPhoneActivity rescue = Robolectric.buildActivity(HelpPhoneActivity.class).setup().get();
        // No assert follows, so the test rests on this wait reaching the text.
        waitFor(() -> find(rescue.getWindow().getDecorView(), "距我1.2Km") != null);
    }

    @Test
    public void servicePointsShowTheirDistance() {
        CustomerServiceActivity points = Robolectric.buildActivity(CustomerServiceActivity.class).setup().get();
        waitFor(() -> find(points.getWindow().getDecorView(), "2.5km") != null);
    }

    private static String seedUrl(String records, String field) {
        return StandInServer.records(records).getJSONObject(0).getString(field).replace("{host}", HttpClientConfig.SERVER_IP);
    }

    /** Waits until the image view shows the picture at url (a bitmap as wide as it). */
    private static void showsPicture(View v, String url) throws Exception {
        // The expected width is read from the picture itself over HTTP at the same url, so the
        // check holds whatever picture the server holds; any other bitmap passes only if it is
        // equally wide.
        int wide = ImageIO.read(new URL(url)).getWidth();
        // The instanceof test comes first, so a placeholder or a missing drawable keeps the wait
        // going instead of failing the cast.
        waitFor(() -> ((ImageView) v).getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) ((ImageView) v).getDrawable()).getBitmap().getWidth() == wide);
    }

    private static View find(View v, String text) {
        // An invisible or gone view hides its whole subtree, so text inside a hidden container is
        // never found.
        if (v.getVisibility() != View.VISIBLE) return null;
        // contentEquals compares the shown CharSequence by content, so styled text with the same
        // characters matches.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            // The search goes depth first in child order and the first match wins; null means no
            // visible view has exactly that text.
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
