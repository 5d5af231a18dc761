/*
 * Checks which apps phone boost takes in and that its run ends on the done page. setUp registers
 * three fake packages with the shadow package manager, and the test puts one of them on the ignore
 * list. The static package helper is checked before the screen starts. Then six seconds of main
 * looper time are run, so that the activity finishes and queues DonePageActivity with its
 * parameter extra. The @After step takes back the ignore list entry and resets MMKV.
 */
package com.oh.app.modules.phoneboost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.BoostIgnoreList;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.modules.donepage.DonePageActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/**
 * Phone boost, started as the home card starts it, cycles the icons of the installed apps that are
 * not on the boost ignore list, releases memory and ends on the done page.
 */
@RunWith(RobolectricTestRunner.class)
public class PhoneBoostTest {
    /**
     * Set in setUp before each test and used by install and by the checks.
     */
    private Application app;

    /**
     * Only the package names are set; the shadow package manager then lists the package among the
     * installed apps.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.name = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        install("org.example.mail");
        install("org.example.maps");
        install("org.example.music");
    }

    /** The ignore list is kept in memory for the process, MMKV's folder too: the next test starts afresh. */
    @After
    public void forgetIgnoredApp() {
        // Removes only the one name that the test added, leaving any other entries alone.
        BoostIgnoreList.INSTANCE.getPackages().remove("org.example.music");
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void boostLeavesIgnoredAppsOutAndEndsOnTheDonePage() {
        BoostIgnoreList.INSTANCE.getPackages().add("org.example.music");
        // boostPackages is called directly, so the choice of apps is checked before the screen
        // starts.
        List<String> packages = PhoneBoostActivity.boostPackages(app);
        assertTrue(packages.contains("org.example.mail"));
        assertTrue(packages.contains("org.example.maps"));
        assertFalse(packages.contains("org.example.music"));
        // The app's own package must never be one of the apps it boosts.
        assertFalse(packages.contains(app.getPackageName()));

        PhoneBoostActivity activity = Robolectric.buildActivity(PhoneBoostActivity.class,
                new Intent(app, PhoneBoostActivity.class)).setup().get();
        // Only a size that is not negative is required, not any particular figure.
        assertTrue(activity.getBoostSize() >= 0);
        // Six seconds of main looper time run the boost's posted steps through to the done page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));

        assertTrue(activity.cleaningDone);
        assertTrue(activity.isFinishing());
        // The done page is taken from the application's shadow, which records what the activity
        // started.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(DonePageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("EXTRA_DONE_PAGE_PARAM"));
    }
}
