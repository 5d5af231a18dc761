/*
 * Forwards a foreground-service behavior value to a Notification.Builder; the platform method
 * exists only from API 31 on.
 */
package com.easy.stro.clean;

import android.app.Notification;

public final class NotificationBuilderHelper {
    public static void setForegroundBehavior(Notification.Builder builder, int state) {
        builder.setForegroundServiceBehavior(state);
    }
}
