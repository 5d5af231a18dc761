package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.oh.app.modules.junkclean.data.AppStorageData;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

/** What is put into a named store is still there for a new MMKV of that name (a restart). */
@RunWith(RobolectricTestRunner.class)
public class MmkvStoreTest {
    @Test
    public void valuesSurviveARestart() {
        Context context = RuntimeEnvironment.getApplication();
        MmkvStore.appContext = context;
        // MMKV's root is static: an earlier test of the same run may have pointed it elsewhere.
        MMKV.initialize(context);
        MmkvStore store = MmkvStore.createMultiProcess("opt_junk_clean");
        store.putInt("LAST_CLEAN_SESSION_ID", 7);
        store.putLong("LAST_CLEAN_SIZE", 5_000_000_000L);
        store.putBoolean("FOPEN", false);
        store.putString("INSTALL_REFERRER", "{\"a\": \"b=c\"}");
        store.putParcelable("LAST_SCAN_DATA_APP_STORAGE", new AppStorageData());

        // A restart: MMKV starts again and the store is read back from its file.
        MMKV.initialize(context);
        assertTrue(new File(context.getFilesDir(), "mmkv/opt_junk_clean").isFile());
        MmkvStore again = MmkvStore.getInstance("opt_junk_clean");
        assertEquals(7, again.getInt("LAST_CLEAN_SESSION_ID", -1));
        assertEquals(5_000_000_000L, again.getLong("LAST_CLEAN_SIZE"));
        assertEquals(false, again.getBoolean("FOPEN", true));
        assertEquals("{\"a\": \"b=c\"}", again.getString("INSTALL_REFERRER"));
        AppStorageData missing = new AppStorageData();
        assertTrue(again.getObject("LAST_SCAN_DATA_APP_STORAGE", AppStorageData.class, missing) != missing);
        assertTrue(again.getObject("NO_SUCH_KEY", AppStorageData.class, missing) == missing);
        assertEquals(-1, again.getInt("MISSING", -1));
    }
}
