/*
 * Holds static shared state for foreground and background tracking: one tracker, a listener set, a
 * main-looper handler, and an initialization flag and count.
 */
package com.easy.stro.clean;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ForegroundMonitor {
    public static final String tag = StringDecoder.decode("");
    public static final ForegroundTracker foregroundTracker;
    public static final ForegroundMonitor INSTANCE = new ForegroundMonitor();
    /**
     * Copy-on-write lets listeners be added or removed while another thread iterates the set.
     */
    public static CopyOnWriteArraySet<Listener> listeners;
    public static final Handler mainHandler;
    public static boolean initialized;
    public static int initCount;
    public interface Listener {
        void onForeground();
        void onBackground();
    }
    static {
        foregroundTracker = new ForegroundTracker();
        listeners = new CopyOnWriteArraySet<>();
        mainHandler = new Handler(Looper.getMainLooper());
    }
}
