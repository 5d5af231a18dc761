/*
 * Clicks the about row and then the ignore-list row of the settings screen. After each click the
 * main looper is idled, the next started intent is taken off the queue and checked by class name,
 * and the named screen is built from that intent. A crash in either screen's setup therefore fails
 * the test.
 */
package com.oh.app.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.modules.aboutwe.AboutUsActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Settings: about opens the about page, the ignore-list entry opens the boost ignore list; both screens start. */
@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void aboutAndIgnoreListOpenTheirScreens() {
        BaseApplication.appContext = RuntimeEnvironment.getApplication();
        MmkvStore.appContext = RuntimeEnvironment.getApplication();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();

        settings.findViewById(R.id.about_layout).performClick();
        // Idling lets a click handler that posts its start to the main looper run before the queue
        // is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent about = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutUsActivity.class.getName(), about.getComponent().getClassName());
        Robolectric.buildActivity(AboutUsActivity.class, about).setup();

        settings.findViewById(R.id.ignore_list_layout).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The about intent was already taken off the queue, so this read returns the ignore-list
        // launch.
        Intent ignore = shadowOf(settings).getNextStartedActivity();
        assertEquals(BoostIgnoreListActivity.class.getName(), ignore.getComponent().getClassName());
        Robolectric.buildActivity(BoostIgnoreListActivity.class, ignore).setup();
    }
}
