/*
 * Opens the language list, taps its second row and checks the choice three ways: the stored code,
 * the JVM's default locale and the activity finishing. MMKV is initialised with the test
 * application before the activity can read the store.
 */
package com.oh.app.modules.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.easy.stro.clean.MmkvStore;
import com.oh.app.R;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** Tapping a language in the list stores it, makes it the app's locale and closes the list. */
@RunWith(RobolectricTestRunner.class)
public class ChooseLanguageActivityTest {
    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void tappingALanguageStoresIt() {
        MmkvStore.appContext = RuntimeEnvironment.getApplication();
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // The activity changes the process-wide default locale, so the old one is put back in the
        // finally block to keep it from leaking into later tests.
        Locale before = Locale.getDefault();
        try {
            ChooseLanguageActivity activity = Robolectric.buildActivity(ChooseLanguageActivity.class).setup().get();
            RecyclerView list = activity.findViewById(R.id.recycler_view);
            shadowOf(Looper.getMainLooper()).idle();
            // Position 1 is the row expected to be German, as the asserted code "de" shows.
            View german = list.getLayoutManager().findViewByPosition(1);
            german.performClick();

            assertEquals("de", MmkvStore.create("opt_language").getString("LANGUAGE_CODE"));
            assertEquals("de", Locale.getDefault().getLanguage());
            assertTrue(activity.isFinishing());
        } finally {
            Locale.setDefault(before);
        }
    }
}
