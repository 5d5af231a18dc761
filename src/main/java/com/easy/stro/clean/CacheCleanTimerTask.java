/*
 * Runs CacheCleaner.clean with the context given at construction each time a Timer fires this
 * task.
 */
package com.easy.stro.clean;

import android.content.Context;

import java.util.TimerTask;

public final class CacheCleanTimerTask extends TimerTask {
    public final Context context;

    public CacheCleanTimerTask(Context context) {
        this.context = context;
    }

    @Override
    public final void run()  {
        CacheCleaner.clean(this.context);
    }
}
