/*
 * Checks the reminder sent as message 2 on ExitReminderManager's handler, driving the main
 * looper's clock. No notification exists at 59 s, one exists by 61 s, and the store's FRVM flag
 * has turned true. A second message 2 after that posts nothing.
 */
package com.easy.stro.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/** The reminder that the first exit schedules shows one notification 60 s later, and only once. */
@RunWith(RobolectricTestRunner.class)
public class ExitReminderManagerTest {
    /** The next test starts its MMKV stand-in afresh, in its own files folder. */
    @After
    public void freshStore() {
        MmkvStore.StoreFactory.setInitialized(false);
    }

    @Test
    public void reminderShowsOnceAfterAMinute() {
        Application app = RuntimeEnvironment.getApplication();
        BaseApplication.appContext = app;
        MmkvStore.appContext = app;
        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        ExitReminderManager manager = ExitReminderManager.getInstance();
        // FRVM must start false, so the true checked later can only come from this reminder.
        assertFalse(manager.getStore().getBoolean("FRVM", false));

        manager.getHandler().sendEmptyMessageDelayed(2, 60000L);
        // Idling 59 s and then 2 s more brackets the 60 s delay: the notification has to appear
        // between the two checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, shadowOf(notifications).getAllNotifications().size());
        assertTrue(manager.getStore().getBoolean("FRVM", false));

        // Once shown, a second reminder is not posted.
        notifications.cancelAll();
        // Sent with no delay after cancelAll; with FRVM already true, no new notification appears.
        manager.getHandler().sendEmptyMessage(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, shadowOf(notifications).getAllNotifications().size());
    }
}
