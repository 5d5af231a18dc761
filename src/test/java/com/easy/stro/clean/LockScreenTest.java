/*
 * Drives the lock screen end to end. With the lock switch stored on, LockScreenHelper enables
 * ScreenStateMonitor, and a screen-on broadcast makes the monitor start an activity. A slide up
 * that activity's SlideUnlockLayout then finishes it. A second test flings a bare
 * SlideUnlockLayout and reads the direction its listener receives.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oh.app.R;
import com.oh.app.modules.smartlocker.view.SlideUnlockLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** With the lock switch on, a screen-on broadcast opens a zodiac lock screen, and sliding it up unlocks it. */
@RunWith(RobolectricTestRunner.class)
public class LockScreenTest {
    @Test
    public void screenOnShowsLockScreenAndSlideUnlocks() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app's start-up runs first, once the main thread is idle.
        shadowOf(Looper.getMainLooper()).idle();
        MmkvStore.appContext = app;
        BaseApplication.appContext = app;
        ConsentState.INSTANCE.setKey("granted");
        ConsentState.INSTANCE.setFlagCache(false);
        MmkvStore.createMultiProcess("screen_lock").putBoolean("IS_SCREEN_LOCK_OPENED", true);

        // The monitor is kept for the process: this test's app registers it afresh.
        ScreenStateMonitor.INSTANCE.setEnabled(false);
        LockScreenHelper.INSTANCE.checkLockScreenState();
        assertTrue(ScreenStateMonitor.INSTANCE.isEnabled());

        app.sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        // The monitor's thread hands the start to the main thread: wait for it.
        Intent started = null;
        // Runs up to 100 rounds of 20 ms. Each round idles the monitor's handler looper, then the
        // main looper, because the start passes from one to the other.
        for (int i = 0; i < 100 && started == null; i++) {
            shadowOf(ScreenStateMonitor.INSTANCE.getHandler().getLooper()).idle();
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (started == null) Thread.sleep(20);
        }
        assertNotNull(started);
        String name = started.getComponent().getClassName();
        // Only the prefix and suffix are checked, so any of the Z…YearActivity screens passes.
        assertTrue(name, name.startsWith("com.oh.app.zsmart.Z") && name.endsWith("YearActivity"));

        Class<? extends BaseYearActivity> screen = Class.forName(name).asSubclass(BaseYearActivity.class);
        BaseYearActivity activity = Robolectric.buildActivity(screen, started).setup().get();
        // The built activity must have registered itself as the current lock window.
        assertTrue(LockScreenWindow.getCurrent() == activity);
        SlideUnlockLayout layout = activity.findViewById(R.id.slide_unlock_layout);
        int h = layout.getHeight();
        assertTrue(h > 0);

        long t = SystemClock.uptimeMillis();
        // The slide starts 50 px above the bottom and moves up h/16 per step for 10 steps. That is
        // 10h/16 ≈ 62% of the height over 500 ms, past a third of it.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, h - 50, 0));
        for (int step = 1; step <= 10; step++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + step * 50, MotionEvent.ACTION_MOVE, 100, h - 50 - step * h / 16f, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 600, MotionEvent.ACTION_UP, 100, h - 50 - 10 * h / 16f, 0));
        // Two idle seconds run the posted steps. computeScroll is called by hand because nothing
        // draws the view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout.computeScroll();
        assertTrue(activity.isFinishing());
    }

    /** A quick fling up unlocks, short of the third of the height that a slow slide needs. */
    @Test
    public void quickFlingUpUnlocks() {
        SlideUnlockLayout layout = new SlideUnlockLayout(RuntimeEnvironment.getApplication(), null);
        layout.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, 1000, 2000);
        // An array lets the lambda write the reported direction.
        int[] slid = {0};
        layout.setSlideListener(direction -> slid[0] = direction);

        long t = SystemClock.uptimeMillis();
        // 200 px up in 20 ms is fast, yet it is only 10% of the 2000 px height, well below the 667
        // px third that a slow slide needs.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 500, 1500, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, 500, 1400, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, 500, 1300, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, 500, 1300, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        layout.computeScroll();
        assertEquals(1, slid[0]);
    }
}
