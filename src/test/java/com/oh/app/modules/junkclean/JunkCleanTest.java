/*
 * Runs the junk scan and clean screens against files created on emulated external storage. Setup
 * makes a 1024-byte cache file for an installed app, a 300-byte log under Download/sdk, and 500
 * bytes in the data folder of a package that is not installed. scan() builds the scan activity,
 * polls until JunkCleanData.scanState drops to zero, then advances the looper. group() and find()
 * then dig the expected items out of the FlexibleAdapter. JunkCleanData keeps its listeners, times
 * and scan state in static fields, so tearDown resets them. The clean test follows the started
 * intents from the scan screen to the clean screen, then to the done page.
 */
package com.oh.app.modules.junkclean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.DonePageParam;
import com.easy.stro.clean.JunkAppItem;
import com.easy.stro.clean.JunkCleanData;
import com.easy.stro.clean.JunkGroupItem;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.modules.donepage.DonePageActivity;

import eu.davidea.flexibleadapter.FlexibleAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;

/**
 * The junk screens on files made for the test: the scan screen shows them by group with their
 * sizes, keeps them through scan updates, Clean deletes the selected ones and records the clean,
 * then opens the done page.
 */
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {
    /**
     * The test's paths, kept in fields so the clean test can check the disk afterwards. cache and
     * leftover are folders; log is a single file.
     */
    private Application app;
    private File cache;
    private File log;
    private File leftover;

    /**
     * Creates any missing parent folders and writes size zero bytes. It returns the file so it can
     * be stored in a field.
     */
    private static File write(File file, int size) throws IOException {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    @Before
    public void setUp() throws IOException {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        // Both storage permissions are granted up front so the scan can read the files made below.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.cached";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.cached";
        installed.applicationInfo.nonLocalizedLabel = "Cached App";
        shadowOf(app.getPackageManager()).installPackage(installed);

        File root = Environment.getExternalStorageDirectory();
        // The cache folder belongs to the installed package. com.example.gone has a data folder
        // but no installed package, and the test expects it in the leftover group.
        cache = new File(root, "Android/data/com.example.cached/cache");
        write(new File(cache, "a.bin"), 1024);
        log = write(new File(root, "Download/sdk/trace.log"), 300);
        leftover = new File(root, "Android/data/com.example.gone");
        write(new File(leftover, "files/db.dat"), 500);
    }

    /** JunkCleanData outlives a test: the next one starts with no scan, clean or screen. */
    @After
    public void tearDown() {
        while (JunkCleanData.listeners.size() > 1) JunkCleanData.listeners.remove(1);
        // Scan and clean times and the scan state go back to zero, and the loop above keeps only
        // the first listener.
        JunkCleanData.lastScanTime = 0;
        JunkCleanData.lastCleanTime = 0;
        JunkCleanData.scanState.set(0);
        // Clears the store factory's initialized flag, as the other screen tests do.
        MmkvStore.StoreFactory.setInitialized(false);
    }

    /** Opens the scan screen as the home button does and waits for the scan and its bars. */
    private JunkCleanScanActivity scan() throws InterruptedException {
        JunkCleanScanActivity activity = Robolectric.buildActivity(JunkCleanScanActivity.class).setup().get();
        // Waits up to 500 rounds of 20 ms, about ten seconds, while scanState is positive. Each
        // round idles the main looper so posted progress runs. If the scan never ends, the loop
        // simply stops and the assertions that follow fail.
        for (int i = 0; i < 500 && JunkCleanData.scanState.get() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Two more seconds let the size bars finish after the scan.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return activity;
    }

    private static JunkAppItem find(JunkGroupItem group, String packageName) {
        for (JunkAppItem item : group.getChildren()) {
            // Returns the first child with the given package name, or null; callers assert
            // non-null.
            if (packageName.equals(item.getPackageName())) return item;
        }
        return null;
    }

    private static JunkGroupItem group(JunkCleanScanActivity activity, int index) {
        RecyclerView list = activity.findViewById(R.id.rv_items);
        FlexibleAdapter<?> adapter = (FlexibleAdapter<?>) list.getAdapter();
        // seen counts only group items. The post-increment compares before counting, so index 0
        // returns the first group, index 1 the second, and so on.
        int seen = 0;
        for (Object item : adapter.getCurrentItems()) {
            if (item instanceof JunkGroupItem && seen++ == index) return (JunkGroupItem) item;
        }
        // Fewer groups than the index asked for fails the test with the index in the message.
        throw new AssertionError("no group " + index);
    }

    @Test
    public void scanShowsJunkByGroupWithSizes() throws Exception {
        JunkCleanScanActivity activity = scan();
        // The scan has finished by the time scan() returns.
        assertEquals(0, JunkCleanData.scanState.get());

        JunkAppItem appJunk = find(group(activity, 1), "com.example.cached");
        assertNotNull(appJunk);
        // The app's junk is its single 1024-byte cache file, and on a fresh scan its check state
        // reads 0.
        assertEquals(1024, appJunk.getTotalSize());
        assertEquals(0, appJunk.getCheckState());
        JunkAppItem residue = find(group(activity, 2), "com.example.gone");
        assertNotNull(residue);
        assertEquals(500, residue.getTotalSize());
        // The log belongs to no package of its own, so its item in group 0 is found by matching
        // the path of one of its junk infos.
        JunkAppItem logItem = null;
        for (JunkAppItem item : group(activity, 0).getChildren()) {
            for (com.oh.clean.data.AppJunkInfo info : item.getJunkInfos()) if (info.getPath().equals(log.getPath())) logItem = item;
        }
        assertNotNull(logItem);

        // 1024 bytes show as 1.00 KB and 500 bytes as 500 B. System junk is only checked for being
        // non-empty, as the test's files do not fix its value.
        assertEquals("1.00 KB", ((TextView) activity.findViewById(R.id.tv_app_junk_size)).getText().toString());
        assertEquals("500 B", ((TextView) activity.findViewById(R.id.tv_uninstall_residual_size)).getText().toString());
        assertFalse(((TextView) activity.findViewById(R.id.tv_system_junk_size)).getText().toString().isEmpty());

        // Clearing a group's app updates the tri-state and the Clean button
        residue.setChecked(false);
        // Unticking the leftover app moves its check state to 1.
        assertEquals(1, residue.getCheckState());

        // A later scan update builds the list again: rows and sizes stay as they were.
        String systemSize = ((TextView) activity.findViewById(R.id.tv_system_junk_size)).getText().toString();
        // Calling onUpdate on every registered listener plays back a scan update without scanning
        // again.
        for (JunkCleanData.JunkCleanListener listener : JunkCleanData.listeners) listener.onUpdate();
        assertEquals(1024, appJunk.getTotalSize());
        // The log item still holds one junk info, so the rebuild added no duplicate.
        assertEquals(1, logItem.getJunkInfos().size());
        assertEquals("1.00 KB", ((TextView) activity.findViewById(R.id.tv_app_junk_size)).getText().toString());
        assertEquals(systemSize, ((TextView) activity.findViewById(R.id.tv_system_junk_size)).getText().toString());

        // Back after the scan offers to clean the junk found, with its size.
        activity.onBackPressed();
        // The expected start of the message is rebuilt from the size and unit views; the message
        // text doubles as the assertion's failure text.
        String total = ((TextView) activity.findViewById(R.id.tv_total_size)).getText() + " "
                + ((TextView) activity.findViewById(R.id.tv_unit)).getText();
        TextView message = ShadowDialog.getLatestDialog().findViewById(R.id.contentLabel);
        assertTrue(message.getText().toString(), message.getText().toString().startsWith(total + " junk found"));
    }

    @Test
    public void cleanDeletesTheSelectedFilesAndOpensTheDonePage() throws Exception {
        JunkCleanScanActivity scanActivity = scan();
        // The user unticks the leftover of the uninstalled app
        find(group(scanActivity, 2), "com.example.gone").setChecked(false);
        // With the leftover unticked, 1024 + 300 = 1324 bytes stay selected when Clean is pressed.
        scanActivity.findViewById(R.id.btn_action).performClick();

        Intent cleanIntent = shadowOf(scanActivity).getNextStartedActivity();
        assertEquals(JunkCleanCleanActivity.class.getName(), cleanIntent.getComponent().getClassName());
        // The clean screen is built from the exact intent the scan screen started, so it receives
        // whatever that intent carries.
        JunkCleanCleanActivity cleanActivity = Robolectric.buildActivity(JunkCleanCleanActivity.class, cleanIntent).setup().get();
        // cleanedSize is the selected 1324 bytes, without the 500-byte leftover.
        assertEquals(1324, cleanActivity.cleanedSize);
        // Polls the static status for up to 500 rounds of 20 ms, idling the looper each round,
        // until it reaches STATE_CLEANED.
        for (int i = 0; i < 500 && JunkCleanCleanActivity.status != JunkCleanCleanActivity.STATE_CLEANED; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Three more seconds of looper time give the clean screen time to start the done page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));

        assertFalse(cache.exists());
        assertFalse(log.exists());
        // The unticked leftover is still on disk.
        assertTrue(leftover.exists());
        MmkvStore store = MmkvStore.createMultiProcess("opt_junk_clean");
        // Last and lifetime totals are both 1324. They are equal only if no earlier clean was
        // recorded in this store.
        assertEquals(1324, store.getLong("LAST_CLEAN_SIZE"));
        assertEquals(1324, store.getLong("TOTAL_CLEAN_SIZE_SINCE_INSTALL"));
        assertTrue(JunkCleanData.isRecentlyCleaned());

        Intent done = shadowOf(cleanActivity).getNextStartedActivity();
        assertEquals(DonePageActivity.class.getName(), done.getComponent().getClassName());
        DonePageParam param = done.getParcelableExtra(DonePageActivity.EXTRA_DONE_PAGE_PARAM);
        // 1324 bytes show as 1.29 KB, since 1324 / 1024 is about 1.293.
        assertEquals("1.29 KB of junk cleaned", param.getSubTitle());
        assertTrue(cleanActivity.isFinishing());
    }
}
