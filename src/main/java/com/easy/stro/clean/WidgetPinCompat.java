package com.easy.stro.clean;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.os.Build;
import android.os.Bundle;

/** Asks the launcher to pin a widget (API 26+); false where that isn't possible. */
public final class WidgetPinCompat {
    private WidgetPinCompat() {
    }

    public static boolean requestPinAppWidget(AppWidgetManager manager, ComponentName provider, Bundle extras) {
        if (Build.VERSION.SDK_INT < 26) return false;
        return manager.requestPinAppWidget(provider, extras, null);
    }
}
