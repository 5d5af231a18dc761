/*
 * Drives a full cooler run under Robolectric. A sticky battery broadcast fixes the temperature the
 * activity reads, and advancing the main looper lets the run end by itself. The started-activity
 * queue and the multi-process store then show where the run went and what it kept. A second launch
 * in the same process, with the session flag still set, should skip the run and go straight to the
 * done page.
 */
package com.oh.app.modules.phonecooler;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.modules.donepage.DonePageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * The CPU cooler, started as the home card starts it, reads the temperature set for the run, cools
 * and ends on the done page; opened again in the same session it shows the result at once.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneCoolerTest {

    @Test
    public void coolerEndsOnTheDonePageAndTheResultStaysValid() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        // EXTRA_TEMPERATURE is in tenths of a degree Celsius, so 420 is the 42 °C asserted below;
        // a sticky intent is handed to any later registration for battery changes.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_TEMPERATURE, 420));

        PhoneCoolerActivity activity = Robolectric.buildActivity(PhoneCoolerActivity.class,
                new Intent(app, PhoneCoolerActivity.class)).setup().get();
        assertEquals(42f, activity.getTemperature(), 0.01f);
        // Runs every main-looper task due within the next six seconds, so the delayed end of the
        // run happens before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(activity.isFinishing());
        // Each call takes the oldest started intent off the queue, so the call after the second
        // launch sees that launch's intent and not this one.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DonePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("EXTRA_DONE_PAGE_PARAM"));
        MmkvStore store = MmkvStore.createMultiProcess("PREF_FILE_NAME_CPU_COOLER");
        assertTrue(store.getBoolean("PREF_KEY_HAS_CLEANED_IN_SESSION", false));
        // 42 °C is 12 above 30: it drops by 2 °C.
        assertEquals(2, store.getInt("PREF_KEY_LAST_COOL_DOWN_DEGREES", 0));

        PhoneCoolerActivity again = Robolectric.buildActivity(PhoneCoolerActivity.class,
                new Intent(app, PhoneCoolerActivity.class)).setup().get();
        assertTrue(again.isFinishing());
        Intent done = shadowOf(app).getNextStartedActivity();
        assertEquals(DonePageActivity.class.getName(), done.getComponent().getClassName());
    }
}
