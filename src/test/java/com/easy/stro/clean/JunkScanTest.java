/*
 * Builds files in Robolectric's external storage and runs the two junk scan engines the way the
 * scan screen does, waiting on a JunkCleanData listener for completion. It then checks the entries
 * in JunkCleanData's lists, their total and the copy saved in MMKV. The entries found are handed
 * by path to an in-process CleanService, whose listener collects the freed sizes, and the test
 * checks which files are gone. A second test drives JunkPathMatcher over a small folder tree.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;

import com.oh.app.modules.junkclean.data.AppJunkInfoData;
import com.oh.clean.CleanService;
import com.oh.clean.ICleanListener;
import com.oh.clean.ICleanService;
import com.oh.clean.data.AppJunkInfo;
import com.oh.clean.data.CleanError;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * The junk scan, started the way the scan screen starts it, finds an app's cache, a log file and
 * the folder an uninstalled app left, with their sizes; the clean service then deletes them.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkScanTest {

    /**
     * Creates any missing parent folders and writes size zero bytes. Returns the file so callers
     * can keep a reference to it.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    /**
     * Matches on the path string and returns null when absent, so the assertNotNull after each
     * lookup catches a missing entry.
     */
    private static AppJunkInfo find(List<AppJunkInfo> list, File file) {
        for (AppJunkInfo info : list) {
            if (info.getPath().equals(file.getPath())) return info;
        }
        return null;
    }

    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void scanReportsJunkBySizeAndCleanDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Both static contexts point at the test application before anything scans or stores.
        BaseApplication.appContext = context;
        MmkvStore.appContext = context;
        // The assertions below expect this installed package's label on its cache entry.
        // com.example.gone is never installed and comes back as residual.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.cached";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.cached";
        installed.applicationInfo.nonLocalizedLabel = "Cached App";
        shadowOf(context.getPackageManager()).installPackage(installed);

        File root = Environment.getExternalStorageDirectory();
        File cache = new File(root, "Android/data/com.example.cached/cache");
        // The two cache files give 1000 + 24 = 1024 bytes, the size expected for the cache entry.
        write(new File(cache, "img/a.bin"), 1000);
        write(new File(cache, "b.bin"), 24);
        // The installed app's files folder and the photo are controls: neither may be reported or
        // deleted.
        File kept = write(new File(root, "Android/data/com.example.cached/files/notes.txt"), 70);
        File log = write(new File(root, "Download/sdk/trace.log"), 300);
        File photo = write(new File(root, "DCIM/photo.jpg"), 90);
        File leftover = new File(root, "Android/data/com.example.gone");
        write(new File(leftover, "files/db.dat"), 500);

        // As JunkCleanScanActivity.startScan does
        CountDownLatch complete = new CountDownLatch(1);
        // The listener is registered before the scan starts so that onComplete cannot be missed.
        JunkCleanData.listeners.add(new JunkCleanData.JunkCleanListener() {
            @Override public void onStart() {}
            @Override public void onUpdate() {}
            @Override public void onComplete() { complete.countDown(); }
        });
        JunkCleanData.scanState.set(2);
        JunkCleanData.dispatchScanStart();
        new JunkScanEngine().start("oh_apj.sak", new AppJunkScanTask(null));
        new JunkScanEngine().start("oh_adj.sak", new AdJunkScanTask(null));
        // Polls at most 500 × 20 ms, about 10 s, idling the main looper each round so callbacks
        // posted there can run.
        for (int i = 0; i < 500 && complete.getCount() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(0, complete.getCount());

        AppJunkInfo cacheInfo = find(JunkCleanData.uninstallJunkList, cache);
        assertNotNull(cacheInfo);
        assertEquals("com.example.cached", cacheInfo.getPackageName());
        assertEquals("Cached App", cacheInfo.getAppName());
        assertEquals(AppJunkScanTask.CATEGORY_CACHE, cacheInfo.getCategory());
        assertEquals(1024, cacheInfo.getSize());
        AppJunkInfo leftoverInfo = find(JunkCleanData.uninstallJunkList, leftover);
        assertNotNull(leftoverInfo);
        assertEquals("com.example.gone", leftoverInfo.getPackageName());
        assertEquals(AppJunkScanTask.CATEGORY_RESIDUAL, leftoverInfo.getCategory());
        assertEquals(500, leftoverInfo.getSize());
        AppJunkInfo logInfo = find(JunkCleanData.systemJunkList, log);
        assertNotNull(logInfo);
        assertEquals(AppJunkScanTask.CATEGORY_LOG, logInfo.getCategory());
        assertEquals(300, logInfo.getSize());
        assertEquals(3, JunkCleanData.getAppJunkInfos().size());
        // 1024 + 500 + 300 = 1824; the kept file and the photo add nothing.
        assertEquals(1824, JunkCleanData.totalJunkSize.get());
        assertTrue(JunkCleanData.hasScanResult());
        // The scan's system junk list is also written to the multi-process store, with the log
        // file as its first entry.
        AppJunkInfoData saved = MMKV.mmkvWithID("opt_junk_clean", MMKV.MULTI_PROCESS_MODE)
                .decodeParcelable("LAST_SCAN_DATA_SYSTEM_APP_JUNK", AppJunkInfoData.class, null);
        assertEquals(log.getPath(), saved.getJunkInfos().get(0).getPath());

        // Clean the selected entries through the clean service
        ICleanService service = ICleanService.Stub.asInterface(new CleanService().onBind(new Intent()));
        List<AppJunkInfo> selected = JunkCleanData.getAppJunkInfos();
        Map<String, Long> freed = new ConcurrentHashMap<>();
        // The latch counts every entry, but only selected ones are started. The await therefore
        // passes only if all three come back selected.
        CountDownLatch cleaned = new CountDownLatch(selected.size());
        ICleanListener listener = new ICleanListener.Stub() {
            // Errors count down too, so a failed delete shows up as a missing freed size rather
            // than a timeout.
            @Override public void onError(CleanError error) { cleaned.countDown(); }
            @Override public void onSuccess(AppJunkInfo info) {
                freed.put(info.getPath(), info.getSize());
                cleaned.countDown();
            }
        };
        for (AppJunkInfo info : selected) {
            // startScan with a path is the delete call here. Each success reports the entry's path
            // and size.
            if (info.getSelected()) service.startScan(listener, info.getPath());
        }
        assertTrue(cleaned.await(10, TimeUnit.SECONDS));
        assertEquals(Long.valueOf(1024), freed.get(cache.getPath()));
        assertEquals(Long.valueOf(500), freed.get(leftover.getPath()));
        assertEquals(Long.valueOf(300), freed.get(log.getPath()));
        assertFalse(cache.exists());
        assertFalse(leftover.exists());
        assertFalse(log.exists());
        // Files outside the found entries stay on disk.
        assertTrue(kept.exists());
        assertTrue(photo.exists());
    }

    /** A rule's pattern segment matches entries; the segments after it are followed inside each match. */
    @Test
    public void patternRuleFollowsItsLaterSegmentsInsideEachMatch() throws IOException {
        // Under the app's cache folder only cache_a matches the first segment, so other/y.tmp is
        // never reached.
        File root = new File(RuntimeEnvironment.getApplication().getCacheDir(), "rules");
        File kept = write(new File(root, "cache_a/x.tmp"), 10);
        write(new File(root, "other/y.tmp"), 10);
        List<String> found = new ArrayList<>();
        // The first segment picks cache_a and the second then matches x.tmp inside it, leaving one
        // path in found.
        JunkPathMatcher.Companion.fillMatchedPath(root, "@Rcache_.*/@R.*", found);
        assertEquals(Collections.singletonList(kept.getPath()), found);
    }
}
