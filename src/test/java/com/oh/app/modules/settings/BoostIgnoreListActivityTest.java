/*
 * Walks the ignore list through its screens. The list screen's action button starts the add
 * screen, which is built here from that very intent; ticking the only installed app and confirming
 * stores it. Resetting the store factory makes the next load read the files again, and the row's
 * close button removes the entry. The layOut helper gives each RecyclerView a fixed size so its
 * rows exist as child views.
 */
package com.oh.app.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.BaseApplication;
import com.easy.stro.clean.BoostIgnoreList;
import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * An installed app ticked on the add screen lands on the boost ignore list, is still listed after a
 * restart (the store read afresh), and its remove button takes it off the list and the store.
 */
@RunWith(RobolectricTestRunner.class)
public class BoostIgnoreListActivityTest {

    /**
     * Resets the store factory after each test so the next test opens its stores again.
     */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    /**
     * Runs pending main-looper work first so the adapter has its data, then measures and lays the
     * list out at exactly 1080 by 1920 so it creates the row views that getChildAt reads.
     */
    private static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void ignoredAppStaysAfterRestartAndCanBeRemoved() {
        Context context = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = context;
        MmkvStore.appContext = context;
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game";
        game.applicationInfo = new ApplicationInfo();
        game.applicationInfo.packageName = "com.example.game";
        game.applicationInfo.nonLocalizedLabel = "Game";
        // Only this package is installed in the shadow package manager, so the add screen is
        // expected to offer exactly one app.
        shadowOf(context.getPackageManager()).installPackage(game);

        BoostIgnoreListActivity listScreen = Robolectric.buildActivity(BoostIgnoreListActivity.class,
                new Intent(context, BoostIgnoreListActivity.class)).setup().get();
        listScreen.findViewById(R.id.btn_action).performClick();
        // Building the add screen from the started intent keeps whatever extras the list screen
        // put on it.
        Intent add = shadowOf(listScreen).getNextStartedActivity();
        BoostAddToIgnoreListActivity addScreen =
                Robolectric.buildActivity(BoostAddToIgnoreListActivity.class, add).setup().get();
        RecyclerView apps = addScreen.findViewById(R.id.recycler_view);
        layOut(apps);
        assertEquals(1, addScreen.getItems().size());
        apps.getChildAt(0).performClick();
        addScreen.findViewById(R.id.btn_action).performClick();
        assertTrue(addScreen.isFinishing());

        // Restart: the store set starts afresh and reads its files.
        MmkvStore.StoreFactory.setInitialized(false);
        assertTrue(BoostIgnoreList.load().contains("com.example.game"));
        BoostIgnoreListActivity again = Robolectric.buildActivity(BoostIgnoreListActivity.class,
                new Intent(context, BoostIgnoreListActivity.class)).setup().get();
        RecyclerView rows = again.findViewById(R.id.recycler_view);
        layOut(rows);
        assertEquals(1, rows.getChildCount());

        rows.getChildAt(0).findViewById(R.id.iv_close).performClick();
        // Advances the main looper by a second so the removal's delayed tasks run before the store
        // and adapter are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(BoostIgnoreList.load().isEmpty());
        assertEquals(0, again.adapter.getItemCount());
        assertEquals(View.VISIBLE, again.findViewById(R.id.empty_text_view).getVisibility());
    }
}
