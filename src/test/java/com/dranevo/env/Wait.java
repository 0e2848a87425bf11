package com.dranevo.env;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.dranevo.env.activity.MyApplication;

import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.function.BooleanSupplier;

/**
 * The tests' waits: step the main looper's clock and give the app's threads (Volley, Retrofit, Picasso,
 * the stand-ins) real time between steps, until a condition holds; bounded by real time, which suits a
 * loaded 2-core machine. A wait that runs out fails, naming what it waited for.
 */
public final class Wait {
    /** Real time a wait may take. */
    public static final long LIMIT_MS = 20000;

    /** Waits in 50 ms steps of the looper's clock. */
    public static void waitFor(String what, BooleanSupplier done) {
        waitFor(what, 50, done);
    }

    public static void waitFor(String what, long stepMs, BooleanSupplier done) {
        long end = System.nanoTime() + LIMIT_MS * 1000000;
        while (!done.getAsBoolean()) {
            if (System.nanoTime() - end > 0) {
                fail("waited " + LIMIT_MS / 1000 + " s of real time for " + what);
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(stepMs));
            pause();
        }
    }

    /**
     * Waits until the app's request queue has finished every request it was given (each answered and
     * handled, or failed), so that no answer is left to be delivered into the next test.
     */
    public static void answered() {
        waitFor("the answers to the app's requests", () -> {
            int[] open = {0};
            // the filter only counts the requests the queue has not finished: it cancels none
            MyApplication.mQueue.cancelAll(r -> {
                open[0]++;
                return false;
            });
            return open[0] == 0;
        });
    }

    /** As waitFor, in 20 ms steps, for a condition that may throw. */
    public static void await(String what, Callable<Boolean> done) throws Exception {
        await(what, 20, done);
    }

    public static void await(String what, long stepMs, Callable<Boolean> done) throws Exception {
        Exception[] thrown = new Exception[1];
        waitFor(what, stepMs, () -> {
            try {
                return done.call();
            } catch (Exception e) {
                thrown[0] = e;
                return true;
            }
        });
        if (thrown[0] != null) throw thrown[0];
    }

    /**
     * Waits in 100 ms steps until a (when given) starts a screen, which it returns, or done (when given)
     * holds, then returns null. With neither, idles as idleFor(null, 10000).
     */
    public static Intent settle(Activity a, BooleanSupplier done) {
        if (a == null && done == null) return idleFor(null, 10000);
        Intent[] next = new Intent[1];
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        String from = a == null ? null : "a screen opened from " + a.getClass().getSimpleName();
        waitFor(done == null ? from : from == null ? "the condition" : from + " or the condition", 100,
                () -> a != null && (next[0] = shadowOf(a).getNextStartedActivity()) != null
                        || done != null && done.getAsBoolean());
        return next[0];
    }

    /** Lets the app run for ms of the looper's clock, in 100 ms steps; returns the screen a started, or null. */
    public static Intent idleFor(Activity a, long ms) {
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Intent next = a == null ? null : shadowOf(a).getNextStartedActivity();
            if (next != null) return next;
            pause();
        }
        return null;
    }

    private static void pause() {
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            throw new AssertionError("interrupted", e);
        }
    }
}
