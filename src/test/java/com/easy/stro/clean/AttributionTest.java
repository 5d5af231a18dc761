package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.RemoteException;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;
import com.android.installreferrer.api.ReferrerDetails;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

/**
 * The app's start begins the install attribution: with no Adjust token the install counts as
 * organic, the absent Play referrer service is logged, and the referrer timeout reports once; a
 * connected referrer service whose details can't be read leaves nothing stored.
 * Runs in a JVM of its own: SdkCore is made once per process.
 */
@RunWith(RobolectricTestRunner.class)
public class AttributionTest {
    @Test
    public void startReportsAnOrganicInstallWhenNoReferrerComes() {
        assertNotNull(SdkCore.instance);
        assertTrue(ConfigMapUtils.INSTANCE.getConfigEnabled());
        assertTrue(ShadowLog.getLogsForTag(Analytics.TAG).stream().anyMatch(log -> log.msg.startsWith("wr_Install_Referrer_")));

        assertFalse(MiscUtils.referrerReported);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(SdkCore.REFERRER_TIMEOUT));
        assertTrue(MiscUtils.referrerReported);

        InstallReferrerClient dropped = new InstallReferrerClient() {
            @Override public boolean isReady() { return true; }
            @Override public void startConnection(InstallReferrerStateListener listener) { }
            @Override public void endConnection() { }
            @Override public ReferrerDetails getInstallReferrer() throws RemoteException { throw new RemoteException("service died"); }
        };
        MiscUtils.handleInstallReferrer(InstallReferrerClient.InstallReferrerResponse.OK, dropped, organic -> null);
        assertEquals("", MmkvStore.getStore("ohads_arkengine_data").getString("INSTALL_REFERRER"));
    }
}
