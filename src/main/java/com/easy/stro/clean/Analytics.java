package com.easy.stro.clean;

import android.util.Log;

/**
 * The app's event logger (callers once used the names AnalyticsLogger, EventLogger, StatsTracker
 * and EventTracker for it). Each event is written with its parameters, as "key=value" pairs, to
 * android.util.Log under the tag "Analytics". A null parameter list or null pair is skipped.
 */
public final class Analytics {
    public static final String TAG = "Analytics";

    private Analytics() {
    }

    public static void logEvent(String eventName, Object... keyAndValue) {
        StringBuilder builder = new StringBuilder(String.valueOf(eventName));
        if (keyAndValue != null) {
            for (int i = 0; i < keyAndValue.length; i += 2) {
                Object key = keyAndValue[i];
                Object value = i + 1 < keyAndValue.length ? keyAndValue[i + 1] : null;
                if (key == null && value == null) continue;
                builder.append(i == 0 ? " " : ", ").append(key).append('=').append(value);
            }
        }
        Log.i(TAG, builder.toString());
    }

    public static void logEventWithParam(String eventName, String key, String value) {
        logEvent(eventName, key, value);
    }

    public static void log(String eventName, Object... keyAndValue) {
        logEvent(eventName, keyAndValue);
    }

    public static void track(String eventName, Object... keyAndValue) {
        logEvent(eventName, keyAndValue);
    }
}
