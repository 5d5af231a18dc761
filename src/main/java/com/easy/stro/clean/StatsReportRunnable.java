/*
 * Runnable that captures a context, index, app code and ad ID, then sends a device-info report
 * through ConfigMapUtils when run.
 */
package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class StatsReportRunnable implements Runnable {
    public final String appCode;
    public final Context context;
    public final String gaid;
    public final int index;

    public StatsReportRunnable(Context context, int index, String appCode, String gaid) {
        this.context = context;
        this.appCode = appCode;
        this.gaid = gaid;
        this.index = index;
    }

    @Override
    public final void run() {
        // These checks throw if any captured reference is null, before the report is sent.
        Intrinsics.checkNotNullParameter(context, "$context");
        Intrinsics.checkNotNullParameter(appCode, "$appCode");
        Intrinsics.checkNotNullParameter(gaid, "$gaid");
        // The report uses a one-based number, e.g. index 0 is sent as 1.
        ConfigMapUtils.reportDeviceInfo(context, index + 1, appCode, gaid);
    }
}
