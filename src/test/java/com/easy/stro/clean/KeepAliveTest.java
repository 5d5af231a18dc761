package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

/** The start-up starts the keep-alive service, which leaves the foreground again; the timer's cache clean empties the cache. */
@RunWith(RobolectricTestRunner.class)
public class KeepAliveTest {
    @Test
    public void startUpStartsTheServiceWhichLeavesTheForeground() {
        Application app = RuntimeEnvironment.getApplication();
        // The start-up waits for the main thread to go idle after its first work.
        new Handler(Looper.getMainLooper()).post(() -> { });
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(app).getNextStartedService();
        assertNotNull(started);
        assertEquals(ForegroundService.class.getName(), started.getComponent().getClassName());

        // It goes to the foreground, then its posted step (TaskRunnable 3) leaves it again.
        ForegroundService service = Robolectric.buildService(ForegroundService.class, started).create().startCommand(0, 1).get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(service).isForegroundStopped());
    }

    @Test
    public void cacheCleanEmptiesTheCacheFolders() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File dir = new File(app.getCacheDir(), "thumbs");
        assertTrue(dir.mkdirs());
        Files.write(new File(dir, "a.jpg").toPath(), new byte[10]);
        new CacheCleanTimerTask(app).run();
        assertFalse(dir.exists());
        assertEquals(0, app.getCacheDir().listFiles().length);
    }
}
