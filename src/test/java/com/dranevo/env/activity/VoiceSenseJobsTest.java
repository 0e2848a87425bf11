/*
 * Records a voice clip on a channel's details screen through the app's normal start and checks
 * each stage of it. The test starts StandInServer itself and passes HomeActivity's skip button
 * first. It then feeds ShadowAudioRecord a sine tone at real-time pace, so the recording timer
 * moves. The MP3 file found in ZingFileUtils.SDPATH is registered with ShadowMediaPlayer before
 * playback, and 确定 must attach the clip with a non-zero length.
 */
package com.dranevo.env.activity;

import static com.dranevo.env.activity.FactJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dranevo.env.R;
import com.ralravel.activity.ChanneDetailsActivity;
import com.ralravel.audio.SoundInRecordView;
import com.ralravel.utils.ZingFileUtils;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;

import standin.StandInServer;

/**
 * A voice sense recorded on a channel's details: the microphone's samples become MP3 frames, the
 * panel counts their length, plays the file back and attaches it with its length.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSenseJobsTest {

    @BeforeClass
    public static void server() throws Exception {
        System.setProperty("vlife.server", "127.0.0.1:" + StandInServer.start(0));
    }

    @AfterClass
    public static void down() {
        StandInServer.stop();
    }

    @Test
    public void recordVoiceSense() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION);
        // commit writes the preference at once, before HomeActivity is built.
        app.getSharedPreferences("wt", 0).edit().putBoolean("ISFRIST", false).commit();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View skip = home.findViewById(R.id.pass);
        // The wait needs both a visible button and a listener, since performClick does nothing on
        // a view with no listener.
        waitFor(() -> skip.getVisibility() == View.VISIBLE && skip.hasOnClickListeners());
        skip.performClick();
        // the microphone hears a 440 Hz tone, in real time
        long[] heard = {0};
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                for (int i = 0; i < size; i++) {
                    // Sample n is 8000·sin(2π·440·n/44100), a 440 Hz tone at 44100 samples a
                    // second with amplitude 8000 out of 32767.
                    data[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 440 * heard[0]++ / 44100));
                }
                try {
                    // Sleeps as long as the samples last: 4410 samples give 100 ms, so the
                    // recording timer advances at real pace.
                    Thread.sleep(size * 1000L / 44100);
                } catch (InterruptedException e) {
                    // An interrupted read returns 0 samples instead of throwing.
                    return 0;
                }
                return size;
            }
        });

        Intent intent = new Intent(app, ChanneDetailsActivity.class).putExtra("channelid", "c1");
        ChanneDetailsActivity details = Robolectric.buildActivity(ChanneDetailsActivity.class, intent).setup().get();
        View tape = details.findViewById(R.id.tv_click_tape);
        // Recording starts only once the channel's title has loaded and the tape button is
        // enabled.
        waitFor(() -> "合肥高速".equals(((TextView) details.findViewById(R.id.header_title_tv_tool)).getText().toString()) && tape.isEnabled());
        tape.performClick();
        details.findViewById(R.id.btn_tape_pause).performClick();
        TextView seconds = details.findViewById(R.id.tv_timer);
        // The text before recording is kept, so the wait ends once the timer has moved; the second
        // btn_tape_pause click then follows.
        String none = seconds.getText().toString();
        waitFor(() -> !none.equals(seconds.getText().toString()));
        details.findViewById(R.id.btn_tape_pause).performClick();

        File[] saved = new File(ZingFileUtils.SDPATH).listFiles((dir, name) -> name.startsWith("record_"));
        // Exactly one record_ file is expected, so a file left in SDPATH by an earlier run would
        // fail this.
        assertEquals(1, saved.length);
        assertTrue("no MP3 frames in " + saved[0], saved[0].length() > 0);
        // ShadowMediaPlayer needs media info registered for a data source before it can play; here
        // the clip is 1000 ms long with no preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(saved[0].getPath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        details.findViewById(R.id.btn_play_pause).performClick();
        assertTrue(((SoundInRecordView) details.findViewById(R.id.sound_precord_view)).isPlaying());

        // Playback is toggled off before 确定, so the clip is attached while not playing.
        details.findViewById(R.id.btn_play_pause).performClick();
        details.findViewById(R.id.btn_sure).performClick();
        assertEquals(View.VISIBLE, details.findViewById(R.id.ll_audio).getVisibility());
        // The length shown beside the attached clip must differ from 00:00.
        assertNotEquals("00:00", ((TextView) details.findViewById(R.id.tv_time_length)).getText().toString());
    }
}
