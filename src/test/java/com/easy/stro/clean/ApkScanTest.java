/*
 * Checks the APK scan end to end. makeApk builds real archives with the aapt tool, one in Download
 * and one in the external storage root. The test then clears the scan's last-run time and finished
 * flag, starts the scan and polls the flag for up to a minute. Finally it reads the table on a
 * worker thread and matches rows to files by path with find.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Environment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.Executors;

/**
 * The APK scan finds the .apk archives on external storage, reads package, name and version from
 * each, and stores them, with size and date, in the OhApkFile table.
 */
@RunWith(RobolectricTestRunner.class)
public class ApkScanTest {

    @After
    public void freshStore() {
        // Runs after every test, whether it passed or failed.
        MmkvStore.StoreFactory.setInitialized(false);
    }

    /** An APK archive (binary manifest only) made with aapt, as a build makes one (ApkManagerTest makes its own with it). */
    public static File makeApk(File dir, String pkg, String label, String version) throws Exception {
        // Each package gets its own work folder under the JVM temp directory, so calls for
        // different packages don't overwrite each other's manifest.
        File work = new File(System.getProperty("java.io.tmpdir"), "apkscan-" + pkg);
        work.mkdirs();
        File manifest = new File(work, "AndroidManifest.xml");
        try (FileWriter out = new FileWriter(manifest)) {
            // versionCode is always 3 and only versionName varies. The label becomes the
            // application label, which the test later expects as the row's app name.
            out.write("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                    + pkg + "\" android:versionCode=\"3\" android:versionName=\"" + version + "\">"
                    + "<application android:label=\"" + label + "\" /></manifest>");
        }
        // The file name is the label with spaces turned into underscores: "Space Game" gives
        // Space_Game.apk.
        File apk = new File(dir, label.replace(' ', '_') + ".apk");
        // Needs aapt on the PATH and the framework resources at this fixed path; -f overwrites an
        // APK that already exists.
        Process p = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(),
                "-I", "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath())
                .redirectErrorStream(true).start();
        // Errors are merged into stdout, and the output is read in full before waitFor. This keeps
        // a full pipe from stalling aapt and puts its message into the exception.
        String output = new String(p.getInputStream().readAllBytes());
        if (p.waitFor() != 0) throw new IOException("aapt: " + output);
        manifest.delete();
        return apk;
    }

    public static ApkFileEntity find(List<ApkFileEntity> rows, File file) {
        // Returns the first row whose stored path equals the file's path exactly, or null; the
        // callers' assertNotNull turns a miss into a failure.
        for (ApkFileEntity row : rows) if (row.path.equals(file.getPath())) return row;
        return null;
    }

    @Test
    public void scanStoresEachApkWithNameVersionAndSize() throws Exception {
        Application context = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = context;
        MmkvStore.appContext = context;
        // Grants read access to external storage before the scan lists it.
        shadowOf(context).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        File game = makeApk(downloads, "com.example.game", "Space Game", "2.1");
        // The canonical form of Download/.. is the storage root itself. So this APK lies outside
        // Download, and its expected path contains no "..".
        File tool = makeApk(new File(downloads, "..").getCanonicalFile(), "com.example.tool", "Tool Box", "1.0.5");

        // The app's start may have scanned already in this process: this scan is the first of its 10 minutes.
        ApkScanManager.INSTANCE.getPrefs().putLong("LAST_SCAN_TIME", 0L);
        // Clearing the flag first makes the wait below depend on this scan's own finish.
        ApkScanManager.INSTANCE.getScanFinished().set(false);
        ApkScanManager.INSTANCE.startScan();
        // Polls every 100 ms for up to 60 s; the assertion after the loop fails if the flag never
        // turned true.
        long deadline = System.currentTimeMillis() + 60_000;
        while (!ApkScanManager.INSTANCE.getScanFinished().get() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
        }
        assertTrue(ApkScanManager.INSTANCE.getScanFinished().get());

        ApkFileDao dao = ApkScanManager.INSTANCE.getDatabase().getApkFileDao();
        // The query runs on its own single thread, and get() blocks until the rows arrive or
        // rethrows the query's failure.
        List<ApkFileEntity> rows = Executors.newSingleThreadExecutor().submit(dao::getAllNow).get();
        // Exactly two rows, one for each archive made above.
        assertEquals(2, rows.size());
        ApkFileEntity gameRow = find(rows, game);
        assertNotNull(gameRow);
        assertEquals("com.example.game", gameRow.packageName);
        assertEquals("Space Game", gameRow.appName);
        assertEquals("2.1", gameRow.version);
        assertEquals(game.length(), gameRow.size);
        ApkFileEntity toolRow = find(rows, tool);
        assertNotNull(toolRow);
        assertEquals("Tool Box", toolRow.appName);
        assertEquals("1.0.5", toolRow.version);
        // The scan also leaves an icon file for each APK, even one built from a manifest alone.
        assertTrue(new File(toolRow.iconPath).exists());
    }
}
