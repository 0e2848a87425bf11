/*
 * Tests the community screens in Robolectric against a local server that is started once for the
 * class. Before each test, HomeActivity is brought up and settled so that the app's start has run.
 * Each test then opens one activity with an id extra and waits, through settle, until its data has
 * arrived. The channel test finds the sense list by searching the view tree and reads the texts
 * from that tree. The sense test reads the activity's fields directly.
 */
package com.ralravel.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dranevo.env.Wait;
import com.dranevo.env.activity.HomeActivity;
import com.ralravel.adapter.ChannelSenseAdapter;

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

import standin.StandInServer;

/**
 * The community: a channel (频道) opened with its id loads the channel from the community server and
 * then the channel's senses (新鲜事) into its list; a sense opened with its id shows with its channel.
 */
@RunWith(RobolectricTestRunner.class)
public class ChannelTest {

    @BeforeClass
    public static void server() throws Exception {
        // The value returned by StandInServer.start(0) goes after the loopback address in the
        // vlife.server system property, which is set before any test runs.
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        // Shuts the server down once, after every test in the class has finished.
        StandInServer.stop();
    }

    /** The app's start sets the server addresses. */
    @Before
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes synchronously, so the flag is stored before HomeActivity is built on the
        // next line.
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // With no condition given, the result must be non-null, so the test fails unless the start
        // opened an activity.
        assertNotNull("the start opened nothing", settle(home, null));
    }

    @Test
    public void channelLoadsItsSenses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ChanneDetailsActivity.class);
        intent.putExtra("channelid", "c1");
        final ChanneDetailsActivity channel = Robolectric.buildActivity(ChanneDetailsActivity.class, intent).setup().get();
        // senseList is checked for null first because the list may not exist yet. The wait ends
        // once two senses are loaded.
        settle(null, () -> senseList(channel) != null && senseList(channel).getAdapter().getItemCount() >= 2);

        RecyclerView list = senseList(channel);
        assertNotNull("no sense list", list);
        assertEquals(2, list.getAdapter().getItemCount());
        // A RecyclerView creates child views only after it is measured and laid out. Without these
        // steps collectTexts would find no texts.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        collectTexts(list, texts);
        assertTrue(texts.toString(), texts.contains("今天 G3 一路畅通"));
        assertTrue(texts.toString(), texts.contains("巢湖服务区新开了充电桩"));
    }

    @Test
    public void senseShowsWithItsChannel() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SenseDetailsActivity.class);
        intent.putExtra("senseId", "s1");
        final SenseDetailsActivity sense = Robolectric.buildActivity(SenseDetailsActivity.class, intent).setup().get();
        // Waits until at least one sense has loaded into slist.
        settle(null, () -> sense.slist.size() > 0);

        assertEquals(1, sense.slist.size());
        assertEquals("今天 G3 一路畅通", sense.slist.get(0).content.getTxt());
        assertEquals("合肥高速", sense.channelName.getText().toString());
    }

    private static RecyclerView senseList(Activity a) {
        return find(a.getWindow().getDecorView());
    }

    private static RecyclerView find(View v) {
        // Searches depth-first and returns the first list backed by ChannelSenseAdapter, so other
        // RecyclerViews are skipped. It returns null when none exists.
        if (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() instanceof ChannelSenseAdapter) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = find(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }

    private static void collectTexts(View v, List<String> out) {
        // Gathers texts in pre-order, including empty ones, so the assertions can look for whole
        // strings.
        if (v instanceof TextView) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collectTexts(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /**
     * A condition that settle polls. It is adapted to Wait's callback by the method reference
     * below.
     */
    interface Done {
        boolean done();
    }

    /** Lets the server answers and the app's timers run, until an activity starts or done holds. */
    private static Intent settle(Activity a, Done done) {
        // A null condition is passed on as null rather than wrapped.
        return Wait.settle(a, done == null ? null : done::done);
    }
}
