package com.easy.stro.clean;

import android.database.ContentObserver;
import android.os.Handler;

/** The content observer that ActionRunnable's default case unregisters once the install is known not to be "nature". */
public class SettingsObserver extends ContentObserver {
    public static int flags;

    public SettingsObserver(Handler handler) {
        super(handler);
    }
}
