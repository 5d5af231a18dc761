package com.oh.app.modules.battery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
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
 * The battery saver, started as the home card starts it, turns the installed apps' icons into
 * bubbles, stores the clean time and the saved minutes and ends on the done page; within two
 * minutes it goes straight to the done page.
 */
@RunWith(RobolectricTestRunner.class)
public class BatterySaverTest {

    @Test
    public void saverStoresTheCleanAndEndsOnTheDonePage() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        for (String name : new String[]{"org.example.mail", "org.example.maps", "org.example.music"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = name;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(info);
        }

        BatteryActivity activity = Robolectric.buildActivity(BatteryActivity.class,
                new Intent(app, BatteryActivity.class)).setup().get();
        // Icons and colours are gathered on a background thread, then the bubbles play.
        long end = System.nanoTime() + 10_000_000_000L;
        while (!activity.isFinishing() && System.nanoTime() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        }

        assertTrue(activity.isFinishing());
        assertEquals("3", activity.binding.tvCount.getText().toString());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DonePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("EXTRA_DONE_PAGE_PARAM"));
        MmkvStore store = MmkvStore.createMultiProcess("PREF_FILE_NAME_BATTERY_SAVER");
        assertTrue(store.getLong("PREF_KEY_BATTERY_CLEAN_TIME", 0L) > 0);
        assertEquals(1, store.getInt("PREF_KEY_CLEAN_COUNT", 0));
        // Two minutes saved per app.
        assertEquals(3 * 120000L, store.getLong("PREF_KEY_CLEAN_LAST_SAVE_TIME", 0L));

        BatteryActivity again = Robolectric.buildActivity(BatteryActivity.class,
                new Intent(app, BatteryActivity.class)).setup().get();
        assertTrue(again.isFinishing());
        assertEquals(DonePageActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
