/*
 * Runnable with two jobs picked by mode. Mode 0 takes the selected cache and residual entries from
 * JunkCleanData and deletes their paths recursively. It then writes the clean session, time, size
 * and running total to the multi-process "opt_junk_clean" store.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.drawable.Drawable;

import com.oh.app.modules.junkclean.JunkCleanCleanActivity;
import com.oh.clean.data.AppJunkInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

// Mode 0 deletes the collected junk paths and stores the clean statistics; any other mode notifies the listeners.
public final class JunkCleanRunnable implements Runnable {
    public final long cleanedSize;
    public final int mode;

    public JunkCleanRunnable(long cleanedSize, int mode) {
        this.mode = mode;
        this.cleanedSize = cleanedSize;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                long cleanedSize = this.cleanedSize;
                int status = JunkCleanCleanActivity.status;
                HashSet icons = new HashSet();
                HashMap appIcons = AppIconHelper.loadAppIcons();
                for (AppJunkInfo appJunkInfo : (ArrayList<AppJunkInfo>) JunkCleanData.getAppJunkInfos()) {
                    Drawable drawable = (Drawable) appIcons.get(appJunkInfo.getPackageName());
                    if (drawable != null) {
                        icons.add(drawable);
                    }
                }
                ArrayList paths = new ArrayList();
                // Iterates a copy so changes to the shared list while deleting do not affect this
                // loop.
                ArrayList cacheJunkInfos = new ArrayList(JunkCleanData.cacheJunkInfos);
                // The Kotlin helper gives the source list's size as a capacity hint, falling back
                // to 10 for non-collections.
                ArrayList cachePaths = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(cacheJunkInfos, 10));
                for (AppJunkInfo cacheJunkInfo : (ArrayList<AppJunkInfo>) cacheJunkInfos) {
                    // Only the entries the user left selected are deleted.
                    if (!cacheJunkInfo.getSelected()) continue;
                    cachePaths.add(cacheJunkInfo.getPath());
                }
                // Cache paths are queued before residual paths, so they are deleted first.
                paths.addAll(cachePaths);
                ArrayList residualJunkInfos = new ArrayList(JunkCleanData.residualJunkInfos);
                ArrayList residualPaths = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(residualJunkInfos, 10));
                for (AppJunkInfo residualJunkInfo : (ArrayList<AppJunkInfo>) residualJunkInfos) {
                    if (!residualJunkInfo.getSelected()) continue;
                    residualPaths.add(residualJunkInfo.getPath());
                }
                paths.addAll(residualPaths);
                for (String path : (ArrayList<String>) paths) {
                    Intrinsics.checkNotNullExpressionValue(path, "path");
                    // Empty paths are skipped so no deletion is attempted on them.
                    if (!(path.length() == 0)) {
                        // The boolean result is ignored, so a path that fails to delete does not
                        // stop the remaining ones or the stats below.
                        kotlin.io.FilesKt.deleteRecursively(new File(path));
                    }
                }
                int sessionId = ConfigMapUtils.getSessionId();
                MmkvStore.createMultiProcess("opt_junk_clean").putInt("LAST_CLEAN_SESSION_ID", sessionId);
                MmkvStore store = MmkvStore.createMultiProcess("opt_junk_clean");
                store.putLong("LAST_CLEAN_TIME", System.currentTimeMillis());
                store.putLong("LAST_CLEAN_SIZE", cleanedSize);
                // Adds this run to the stored lifetime total, e.g. a total of 5,000,000 plus a
                // cleanedSize of 1,200,000 stores 6,200,000.
                store.putLong("TOTAL_CLEAN_SIZE_SINCE_INSTALL", store.getLong("TOTAL_CLEAN_SIZE_SINCE_INSTALL") + cleanedSize);
                return;
            default:
                // Runs each registered listener's onCleaned on the thread executing this runnable.
                for (JunkCleanData.JunkCleanListener listener : JunkCleanData.listeners) {
                    listener.onCleaned();
                }
                return;
        }
    }
}
