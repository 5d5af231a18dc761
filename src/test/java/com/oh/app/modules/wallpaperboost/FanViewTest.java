package com.oh.app.modules.wallpaperboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** A tap spins the fan and slides its container in; at the end it docks again and takes taps again. */
@RunWith(RobolectricTestRunner.class)
public class FanViewTest {
    @Test
    public void tapSpinsTheFanInAndDocksItAgain() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FanView fanView = new FanView(activity, null);
        activity.setContentView(fanView);
        shadowOf(Looper.getMainLooper()).idle();

        fanView.container.performClick();
        assertTrue(fanView.animating);
        assertEquals(View.VISIBLE, fanView.background.getVisibility());
        // Robolectric's frames end an animator at its first frame: seek the spin to mid-run.
        fanView.spinAnimator.setCurrentPlayTime(1300);
        assertEquals(0, fanView.containerParams.rightMargin);

        // A tap during the run does not restart the spin.
        fanView.container.performClick();
        assertTrue(fanView.spinAnimator.getCurrentPlayTime() >= 1300);

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(1800f, fanView.fan.getRotation(), 0f);
        assertEquals(fanView.dockedMargin, fanView.containerParams.rightMargin);
        assertEquals(View.GONE, fanView.background.getVisibility());
        assertTrue(!fanView.animating);
    }
}
