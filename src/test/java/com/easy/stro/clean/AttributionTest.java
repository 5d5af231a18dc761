package com.easy.stro.clean;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start begins the install attribution: with no Adjust token the install counts as
 * organic, the absent Play referrer service is logged, and the referrer timeout reports once.
 * Runs in a JVM of its own: SdkCore is made once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    @Test
    public void startReportsAnOrganicInstallWhenNoReferrerComes() {
        assertNotNull(SdkCore.instance);
        assertTrue(ConfigMapUtils.INSTANCE.getConfigEnabled());
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).stream().anyMatch(log -> log.msg.startsWith("wr_Install_Referrer_")));

        assertFalse(AppUtils2.referrerReported);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkCore.REFERRER_TIMEOUT));
        assertTrue(AppUtils2.referrerReported);
    }
}
