package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.oh.app.modules.junkclean.JunkCleanCleanActivity;
import com.oh.clean.data.AppJunkInfo;
import com.oh.clean.data.AppStorageInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

// Mode 0 deletes the collected junk paths and stores the clean statistics; any other mode notifies the listeners.
public final class JunkCleanRunnable implements Runnable {
    public final long cleanedSize;
    public final int mode;

    public JunkCleanRunnable(long j, int i) {
        this.mode = i;
        this.cleanedSize = j;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                long j = this.cleanedSize;
                int i = JunkCleanCleanActivity.status;
                HashSet hashSet = new HashSet();
                PackageManager packageManager = AppIconHelper.packageManager;
                HashMap loadAppIcons = AppIconHelper.loadAppIcons();
                ArrayList<AppStorageInfo> arrayList2 = JunkCleanData.appStorageInfos;
                for (AppJunkInfo appJunkInfo : (ArrayList<AppJunkInfo>) JunkCleanData.getAppJunkInfos()) {
                    Drawable drawable = (Drawable) loadAppIcons.get(appJunkInfo.getPackageName());
                    if (drawable != null) {
                        hashSet.add(drawable);
                    }
                }
                ArrayList arrayList3 = new ArrayList();
                ArrayList<AppStorageInfo> arrayList4 = JunkCleanData.appStorageInfos;
                ArrayList arrayList5 = new ArrayList(JunkCleanData.cacheJunkInfos);
                ArrayList arrayList6 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList5, 10));
                for (AppJunkInfo appJunkInfo2 : (ArrayList<AppJunkInfo>) arrayList5) {
                    // Only the entries the user left selected are deleted.
                    if (!appJunkInfo2.getSelected()) continue;
                    arrayList6.add(appJunkInfo2.getPath());
                }
                arrayList3.addAll(arrayList6);
                ArrayList<AppStorageInfo> arrayList8 = JunkCleanData.appStorageInfos;
                ArrayList arrayList9 = new ArrayList(JunkCleanData.residualJunkInfos);
                ArrayList arrayList10 = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(arrayList9, 10));
                for (AppJunkInfo appJunkInfo22 : (ArrayList<AppJunkInfo>) arrayList9) {
                    if (!appJunkInfo22.getSelected()) continue;
                    arrayList10.add(appJunkInfo22.getPath());
                }
                arrayList3.addAll(arrayList10);
                for (String str3 : (ArrayList<String>) arrayList3) {
                    Intrinsics.checkNotNullExpressionValue(str3, "path");
                    if (!(str3.length() == 0)) {
                        kotlin.io.FilesKt.deleteRecursively(new File(str3));
                    }
                }
                ArrayList<AppStorageInfo> arrayList11 = JunkCleanData.appStorageInfos;
                int sessionId = ConfigMapUtils.getSessionId();
                Context context2 = MmkvStore.appContext;
                MmkvStore.createMultiProcess("opt_junk_clean").putInt("LAST_CLEAN_SESSION_ID", sessionId);
                MmkvStore createMultiProcess2 = MmkvStore.createMultiProcess("opt_junk_clean");
                createMultiProcess2.putLong("LAST_CLEAN_TIME", System.currentTimeMillis());
                createMultiProcess2.putLong("LAST_CLEAN_SIZE", j);
                createMultiProcess2.putLong("TOTAL_CLEAN_SIZE_SINCE_INSTALL", createMultiProcess2.getLong("TOTAL_CLEAN_SIZE_SINCE_INSTALL") + j);
                return;
            default:
                for (JunkCleanData.JunkCleanListener listener : JunkCleanData.listeners) {
                    listener.onCleaned();
                }
                return;
        }
    }
}
