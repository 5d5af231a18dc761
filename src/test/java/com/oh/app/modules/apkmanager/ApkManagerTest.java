/*
 * Robolectric tests that drive the APK manager screens end to end. Fake APK files are written
 * under the external Download folder, and one package is installed in the shadow package manager;
 * the scan in ApkScanManager then fills its DAO table, and the activity's two fragments split the
 * rows by whether the package is installed. ApkScanManager's table, the LAST_SCAN_TIME preference,
 * the scanFinished flag and MmkvStore's initialized flag outlive each test, so they are reset
 * before the activity starts and again in freshState. Every DAO query runs on a separate executor
 * thread while the test blocks on its result, and idleUntil polls the main looper until a
 * condition holds.
 */
package com.oh.app.modules.apkmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.ApkFileDao;
import com.easy.stro.clean.ApkFileEntity;
import com.easy.stro.clean.ApkItem;
import com.easy.stro.clean.ApkManagerFragment;
import com.easy.stro.clean.ApkScanManager;
import com.easy.stro.clean.ApkScanTest;
import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.BoostApkCardClickListener;
import com.easy.stro.clean.FileSizeFormatter;
import com.easy.stro.clean.MainModuleItem;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.oh.app.modules.donepage.DonePageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

/**
 * The APK manager, opened from the home "useless APKs" card, lists the scanned APK archives under
 * installed / not installed with name, version and size; a delete removes the file and its row.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ApkManagerTest {

    /** The scan's table, throttle and MMKV folder are kept for the process: the next test starts afresh. */
    @After
    public void freshState() throws Exception {
        // Clears the rows first, while the scan manager's database is still reachable, then resets
        // the scan's shared flags.
        clearTable();
        ApkScanManager.INSTANCE.getPrefs().putLong("LAST_SCAN_TIME", 0L);
        // Without this, the next test's idleUntil would see the previous scan's finished flag and
        // stop waiting at once.
        ApkScanManager.INSTANCE.getScanFinished().set(false);
        MmkvStore.StoreFactory.setInitialized(false);
    }

    /**
     * Used by rows and clearTable, which call it only from their worker threads.
     */
    private static ApkFileDao dao() {
        return ApkScanManager.INSTANCE.getDatabase().getApkFileDao();
    }

    private static List<ApkFileEntity> rows() throws Exception {
        // Runs getAllNow on a new single-thread executor, and get() blocks until it finishes, so
        // the query is kept off the looper the test drives; a failing query surfaces as an
        // ExecutionException.
        return Executors.newSingleThreadExecutor().submit(dao()::getAllNow).get();
    }

    private static void clearTable() throws Exception {
        Executors.newSingleThreadExecutor().submit(() -> {
            // Deletes one row at a time from a snapshot of the table; the blocking get() means the
            // table is empty before the caller goes on.
            for (ApkFileEntity row : dao().getAllNow()) dao().delete(row);
        }).get();
    }

    /** Lets the main looper run until [done] holds, for at most 30 s. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 30_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            // idleFor moves the looper clock on by 100 ms and runs the delayed posts that fall
            // due, while the real sleep gives the scan's background thread time to work.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        // Runs whatever is due, whether the condition held or the 30 s ran out; a timeout does not
        // fail here, so the caller's assertions report it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static TextView text(View root, int id) {
        return root.findViewById(id);
    }

    @Test
    public void listsApksByTabAndDeletesThem() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Both static contexts must point at the test application before the scan or the store is
        // first used.
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        // The all-files access check reads the first external volume, which Robolectric lists only when added.
        ShadowEnvironment.addExternalDir("external");
        // Only com.example.game is installed, so its APK belongs in the installed tab, and the
        // tool's APK, whose package is never installed, belongs in the other tab.
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        installed.applicationInfo = new ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.game";
        shadowOf(app.getPackageManager()).installPackage(installed);

        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        File game = ApkScanTest.makeApk(downloads, "com.example.game", "Space Game", "2.1");
        File tool = ApkScanTest.makeApk(downloads, "com.example.tool", "Tool Box", "1.0.5");
        // Emptying the table and zeroing the last scan time before the activity starts lets its
        // scan find exactly these two files.
        clearTable();
        ApkScanManager.INSTANCE.getPrefs().putLong("LAST_SCAN_TIME", 0L);
        ApkScanManager.INSTANCE.getScanFinished().set(false);

        // The home card's click.
        new BoostApkCardClickListener(new MainModuleItem(app, "USELESS_APKS"), 1).onClick(null);
        // The listener only records a started activity with the shadow application; the test then
        // builds the activity from that intent.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(ApkManagerActivity.class.getName(), intent.getComponent().getClassName());
        ApkManagerActivity activity = Robolectric.buildActivity(ApkManagerActivity.class, intent).setup().get();

        // Index 0 is the installed tab and index 1 the not-installed tab, as the tab titles
        // checked below confirm.
        ApkManagerFragment installedTab = activity.items.get(0);
        ApkManagerFragment otherTab = activity.items.get(1);
        idleUntil(() -> ApkScanManager.INSTANCE.getScanFinished().get()
                && !installedTab.items.isEmpty() && !otherTab.items.isEmpty());
        // The table holds one row per APK made above, and no more.
        assertEquals(2, rows().size());

        // Installed tab: the game only; not installed: the tool only.
        assertEquals(1, installedTab.items.size());
        assertEquals(game.getPath(), installedTab.items.get(0).fileInfo.path);
        assertEquals(1, otherTab.items.size());
        assertEquals(tool.getPath(), otherTab.items.get(0).fileInfo.path);
        assertEquals(app.getString(R.string.apk_manager_installed), activity.binding.tabLayout.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.apk_manager_not_installed), activity.binding.tabLayout.getTabAt(1).getText().toString());

        // Each row shows name and size; the info dialog the row opens shows the version too.
        RecyclerView gameList = installedTab.binding.rvItems;
        // A laid-out list is needed first: with zero height the RecyclerView binds no children and
        // getChildAt would fail.
        assertTrue("list height " + gameList.getHeight(), gameList.getHeight() > 0);
        assertEquals(1, gameList.getChildCount());
        assertEquals(View.GONE, installedTab.binding.llEmpty.getVisibility());
        View gameRow = gameList.getChildAt(0);
        assertEquals("Space Game", text(gameRow, R.id.tv_name).getText().toString());
        // The expected text is the formatter's output for the file's real length, so it tracks
        // whatever size makeApk writes.
        assertEquals(FileSizeFormatter.formatFileSize(game.length(), true), text(gameRow, R.id.tv_size).getText().toString());

        RecyclerView toolList = otherTab.binding.rvItems;
        assertEquals(1, toolList.getChildCount());
        View toolRow = toolList.getChildAt(0);
        assertEquals("Tool Box", text(toolRow, R.id.tv_name).getText().toString());
        assertEquals(FileSizeFormatter.formatFileSize(tool.length(), true), text(toolRow, R.id.tv_size).getText().toString());

        toolRow.performClick();
        // Idling lets the dialog that the row click posts come up before it is fetched.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertNotNull(info);
        assertTrue(info.isShowing());
        assertEquals(app.getString(R.string.apk_manager_version, "1.0.5"),
                text(info.getWindow().getDecorView(), R.id.tv_app_version).getText().toString());
        assertEquals("Tool Box", text(info.getWindow().getDecorView(), R.id.tv_name).getText().toString());

        // The info dialog's delete: file and row go, the tab empties.
        info.findViewById(R.id.btn_delete).performClick();
        idleUntil(() -> {
            try {
                // rows throws checked exceptions, which a BooleanSupplier cannot, so they are
                // rethrown unchecked.
                return ApkScanTest.find(rows(), tool) == null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertFalse(info.isShowing());
        assertFalse(tool.exists());
        assertNull(ApkScanTest.find(rows(), tool));
        assertTrue(otherTab.items.isEmpty());
        assertEquals(View.VISIBLE, otherTab.binding.llEmpty.getVisibility());
        // Deleting in one tab leaves the other tab's file in place.
        assertTrue(game.exists());

        // Select, delete, confirm: file and row go, and the result page opens.
        gameRow.findViewById(R.id.check_view).performClick();
        assertTrue(installedTab.items.get(0).selected);
        installedTab.binding.btnAction.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertNotNull(confirm);
        // The confirm dialog must be a new dialog, not the earlier info dialog that is still the
        // latest.
        assertTrue(confirm != info && confirm.isShowing());
        confirm.findViewById(R.id.ok_button).performClick();
        // Moves the clock on two seconds so the delayed steps after the confirm can run before
        // polling the table.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        idleUntil(() -> {
            try {
                return ApkScanTest.find(rows(), game) == null;
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        });
        assertFalse(game.exists());
        assertNull(ApkScanTest.find(rows(), game));
        // The done page is started from the activity with its parameter extra, and the manager
        // finishes itself.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DonePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("EXTRA_DONE_PAGE_PARAM"));
        assertTrue(activity.isFinishing());
    }

    /** A tab that opened empty shows the APKs that a later scan finds, with its selection bar. */
    @Test
    public void emptyTabShowsTheApksALaterScanFinds() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        // No external volume is added here, and the Download folder starts empty, so the first
        // scan finds nothing.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        clearTable();
        ApkScanManager.INSTANCE.getPrefs().putLong("LAST_SCAN_TIME", 0L);
        ApkScanManager.INSTANCE.getScanFinished().set(false);
        ApkManagerActivity activity = Robolectric.buildActivity(ApkManagerActivity.class).setup().get();
        ApkManagerFragment otherTab = activity.items.get(1);
        // Waits for both the scan's end and the tab's empty view, since the view updates after the
        // scan reports.
        idleUntil(() -> ApkScanManager.INSTANCE.getScanFinished().get() && otherTab.binding.llEmpty.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, otherTab.binding.llEmpty.getVisibility());

        File downloads = new File(Environment.getExternalStorageDirectory(), "Download");
        downloads.mkdirs();
        ApkScanTest.makeApk(downloads, "com.example.tool", "Tool Box", "1.0.5");
        // The throttle is zeroed again so this direct startScan runs a second scan while the
        // activity is still open.
        ApkScanManager.INSTANCE.getPrefs().putLong("LAST_SCAN_TIME", 0L);
        ApkScanManager.INSTANCE.startScan();
        idleUntil(() -> !otherTab.items.isEmpty());
        assertEquals(1, otherTab.items.size());
        assertEquals(View.GONE, otherTab.binding.llEmpty.getVisibility());
        // The tab refreshed from the later scan: the empty view hides and the selection bar
        // appears.
        assertEquals(View.VISIBLE, otherTab.binding.llSelected.getVisibility());
    }
}
