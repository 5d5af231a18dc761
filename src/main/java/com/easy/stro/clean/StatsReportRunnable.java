package com.easy.stro.clean;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class StatsReportRunnable implements Runnable {
    public final String appCode;
    public final Context context;
    public final String gaid;
    public final int index;

    public StatsReportRunnable(Context context2, int i, String str, String str2) {
        this.context = context2;
        this.appCode = str;
        this.gaid = str2;
        this.index = i;
    }

    @Override
    public final void run() {
        Context context2 = this.context;
        String str = this.appCode;
        String str2 = this.gaid;
        int i = this.index;
        Intrinsics.checkNotNullParameter(context2, "$context");
        Intrinsics.checkNotNullParameter(str, "$appCode");
        Intrinsics.checkNotNullParameter(str2, "$gaid");
        ConfigMapUtils.reportDeviceInfo(context2, i + 1, str, str2);
    }
}
