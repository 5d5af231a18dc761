package com.easy.stro.clean;

import android.database.ContentObserver;
import android.os.Handler;

/** Owner of a one-shot content observer: ActionRunnable 2 runs its init action once and unregisters the observer. */
public class ObserverHost {
    public boolean initialized;

    public static class Observer extends ContentObserver {
        public static int flags;

        public Observer(Handler handler) {
            super(handler);
        }
    }
}
