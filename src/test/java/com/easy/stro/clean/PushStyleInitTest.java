package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The push style is picked at the first start of the install and kept across restarts. */
@RunWith(RobolectricTestRunner.class)
public class PushStyleInitTest {
    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void styleIsPickedOnceAndKept() {
        // The app's start (OptApplication) picked the style; this test runs first in its own JVM (pom.xml),
        // so the pick happened for this test's app.
        String picked = MmkvStore.createMultiProcess("PREF_FILE_NAME_SEGMENT").getString("PushStyle");
        assertTrue(picked, Arrays.asList("PUSH_DEFAULT_STYLE", "PUSH_BUTTON_STYLE", "PUSH_BUTTON_WITH_NUMBER_BADGE_STYLE",
                "PUSH_BUTTON_WITH_SMALL_BADGE_STYLE", "PUSH_SMALL_BADGE_STYLE", "PUSH_SMALL_BADGE_WITH_FOLDER_ICON_STYLE").contains(picked));

        // A restart reads the same style back.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        assertEquals(picked, MmkvStore.createMultiProcess("PREF_FILE_NAME_SEGMENT").getString("PushStyle"));
    }
}
