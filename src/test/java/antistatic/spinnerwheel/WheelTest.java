/*
 * Robolectric tests of AbstractWheel through its public API. setUp builds a five-item numeric
 * wheel and records each change as "old>new", and each scroll start and finish, in one shared
 * events list. The tests then advance the main looper's clock so the scroll animation runs, and
 * assert both the resulting current item and the exact order of events.
 */
package antistatic.spinnerwheel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.animation.AnticipateOvershootInterpolator;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import antistatic.spinnerwheel.adapters.NumericArrayWheelAdapter;

@RunWith(RobolectricTestRunner.class)
// the wheel is library code that needs no part of the app
@Config(application = Application.class)
public class WheelTest {

    private AbstractWheel wheel;
    /**
     * JUnit makes a new instance per test, so each test starts with an empty list.
     */
    private final List<String> events = new ArrayList<>();

    @Before
    public void setUp() {
        // Set up as ProgrammaticSwitchingActivity.initWheel does
        wheel = new AbstractWheel(RuntimeEnvironment.getApplication(), null);
        // Five items give indices 0 to 4; the values themselves are never asserted.
        wheel.setViewAdapter(new NumericArrayWheelAdapter(RuntimeEnvironment.getApplication(), new int[]{100, 200, 300, 400, 500}));
        wheel.setVisibleItems(5);
        wheel.addChangingListener(new OnWheelChangedListener() {
            public void onChanged(AbstractWheel w, int oldValue, int newValue) {
                events.add(oldValue + ">" + newValue);
            }
        });
        wheel.addScrollingListener(new OnWheelScrollListener() {
            public void onScrollingStarted(AbstractWheel w) {
                events.add("start");
            }

            public void onScrollingFinished(AbstractWheel w) {
                events.add("finish");
            }
        });
        // The tests default to a wheel that is not cyclic; cyclicWheelWrapsAround switches it on.
        wheel.setCyclic(false);
        // The assertions expect each index to be reported once, even with this interpolator
        // overshooting before it settles.
        wheel.setInterpolator(new AnticipateOvershootInterpolator());
    }

    private void runFor(long ms) {
        // Advances the paused main looper's clock by ms, running the animation frames and delayed
        // messages due in that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void scrollMovesCurrentItemAndReportsEachChangeBetweenStartAndFinish() {
        // Scrolls 2 items over 500 ms; 1500 ms of looper time leaves room for the animation to
        // finish and report.
        wheel.scroll(2, 500);
        runFor(1500);
        assertEquals(2, wheel.getCurrentItem());
        assertEquals("[start, 0>1, 1>2, finish]", events.toString());
    }

    @Test
    public void wheelThatIsNotCyclicStopsAtItsEndsAndIgnoresIndexOutOfRange() {
        // Index 100 is out of range on a wheel that is not cyclic, so the item stays 0 and no
        // change is reported.
        wheel.setCurrentItem(100);
        assertEquals(0, wheel.getCurrentItem());
        assertEquals(0, events.size());

        // Asking for 10 items from 0 stops at the last index 4, with one event per step.
        wheel.scroll(10, 500);
        runFor(1500);
        assertEquals(4, wheel.getCurrentItem());
        assertEquals("[start, 0>1, 1>2, 2>3, 3>4, finish]", events.toString());

        events.clear();
        // A negative count scrolls backwards, here from 4 to 3.
        wheel.scroll(-1, 300);
        runFor(1000);
        assertEquals(3, wheel.getCurrentItem());
    }

    @Test
    public void cyclicWheelWrapsAround() {
        wheel.setCyclic(true);
        wheel.scroll(-1, 300);
        runFor(1000);
        assertEquals(4, wheel.getCurrentItem());
        // On a cyclic wheel 7 wraps modulo 5 to 2, just as scrolling -1 from 0 wrapped to 4.
        wheel.setCurrentItem(7);
        assertEquals(2, wheel.getCurrentItem());
    }

    @Test
    public void dragSnapsToTheNearestItem() {
        // Item height as 40 dp converted to pixels, the item size this test assumes.
        float itemHeight = 40 * RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        wheel.onTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 200, 0));
        // finger up by 1.6 items: one item passed, 0.6 item left over snaps to the next
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 200 - 1.6f * itemHeight, 0));
        // The wheel moves one whole item while the finger is still down.
        assertEquals(1, wheel.getCurrentItem());
        wheel.onTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 200 - 1.6f * itemHeight, 0));
        runFor(1000);
        // After release the 0.6-item remainder snaps forward, so the item reaches 2 and the scroll
        // finishes.
        assertEquals(2, wheel.getCurrentItem());
        assertEquals("[start, 0>1, 1>2, finish]", events.toString());
    }
}
