package com.dranevo.env;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.graphics.drawable.AnimationDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;

import com.dranevo.env.activity.ETCRechargeTabActivity;
import com.dranevo.env.activity.HomeActivity;
import com.dranevo.env.activity.MyetcNewActivity;
import com.dranevo.env.activity.OfflineMapActivity;
import com.dranevo.env.activity.StationActivity;
import com.dranevo.env.maplk.activity.MapActivity;
import com.dranevo.env.obuactivation.OBUActivationActivity;
import com.dranevo.env.recharge.BlueToothCardRechargeRecordActivity;
import com.dranevo.env.violation.ViolationActivity;
import com.ralravel.activity.AttitudeCreateActivity;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.activity.ChannelActivity;
import com.ralravel.activity.ChannelCreateActivity;
import com.ralravel.activity.MyChannelActivity;
import com.travel.TravelMainActivity;
import com.travel.TravelWalletActivity;
import com.travel.TripRankingListActivity;
import com.travel.activity.TravelActivityDetailActivity;
import com.travel.activity.TravelMyContentActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import standin.StandInServer;

/**
 * Screens of the three parts start from their layouts: each finds every view it looks up (ButterKnife
 * binds them all or throws, findViewById casts them), and the layouts nest what the code relies on.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreensTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    /** The app's start sets the server addresses that the screens use. */
    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before any screen starts, since Robolectric treats permissions that were not
        // granted as denied.
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes synchronously, so the value is stored before HomeActivity starts.
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        Robolectric.buildActivity(HomeActivity.class).setup();
        // Polls in 100 ms steps, within Wait's real-time limit, until HomeActivity starts another
        // screen; peeking leaves that intent queued.
        Wait.waitFor("the start's next screen", 100, () -> shadowOf(app).peekNextStartedActivity() != null);
    }

    private static <T extends Activity> T open(Class<T> screen) {
        T a = Robolectric.buildActivity(screen).setup().get();
        // Idling runs anything posted during creation before the layout is checked.
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = a.findViewById(android.R.id.content);
        // Exactly one child under android.R.id.content shows that setContentView put a layout in
        // place.
        assertEquals(screen.getSimpleName() + " shows its layout", 1, content.getChildCount());
        return a;
    }

    @Test
    public void mainAppScreensStart() {
        open(MyetcNewActivity.class);
        open(MapActivity.class);
        open(ViolationActivity.class);
        open(BlueToothCardRechargeRecordActivity.class);
        // The list must be found in StationActivity's layout.
        assertNotNull(open(StationActivity.class).getExpandableListView());

        // the offline map's two tabs are radio buttons of offline_rg: checking one switches the list
        OfflineMapActivity offline = open(OfflineMapActivity.class);
        ((RadioButton) offline.findViewById(R.id.xiazaiguanli_rb)).setChecked(true);
        // Checking xiazaiguanli_rb shows the manager list and hides the expandable list.
        assertEquals(View.VISIBLE, offline.findViewById(R.id.offline_manager_ListView).getVisibility());
        assertEquals(View.GONE, offline.findViewById(R.id.offline_map_expandableListView).getVisibility());
        ((RadioButton) offline.findViewById(R.id.chengshiliebiao_rb)).setChecked(true);
        // Checking chengshiliebiao_rb hides the manager list again.
        assertEquals(View.GONE, offline.findViewById(R.id.offline_manager_ListView).getVisibility());

        // the recharge records' tab buttons (a TabActivity's layout): one checked at a time
        ETCRechargeTabActivity records = open(ETCRechargeTabActivity.class);
        // A TabActivity's layout must contain android.R.id.tabcontent.
        assertNotNull(records.findViewById(android.R.id.tabcontent));
        RadioButton accounts = records.findViewById(R.id.facilities_radio_button0);
        RadioButton cards = records.findViewById(R.id.facilities_radio_button1);
        cards.setChecked(true);
        accounts.setChecked(true);
        // Checking accounts after cards unchecks cards, so only one of the two stays checked.
        assertFalse(cards.isChecked());

        // OBU activation runs its pictures as frame animations
        OBUActivationActivity obu = open(OBUActivationActivity.class);
        assertTrue(((ImageView) obu.findViewById(R.id.bluetooth_iv)).getDrawable() instanceof AnimationDrawable);
    }

    @Test
    public void communityScreensStart() {
        // Each open asserts only that the layout is shown; nothing further is checked for these
        // screens.
        open(ChannelActivity.class);
        open(MyChannelActivity.class);
        open(ChannelCreateActivity.class);
        open(AttitudeCreateActivity.class);
        open(ChanneDetailsActivity.class);
    }

    @Test
    public void travelScreensStart() {
        open(TravelMainActivity.class);
        open(TravelWalletActivity.class);
        open(TripRankingListActivity.class);
        open(TravelActivityDetailActivity.class);
        open(TravelMyContentActivity.class);
    }
}
