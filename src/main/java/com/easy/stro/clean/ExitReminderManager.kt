/*
 * Keeps one app-wide instance built on the application context. Its main-thread handler turns
 * MSG_REMIND into remind(). The FRVM flag is set before the notification is built, so a reminder
 * dropped for lack of permission is never tried again.
 */
package com.easy.stro.clean

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.core.app.NotificationCompat
import com.oh.app.R

/**
 * The reminder after the first exit: MainActivity sends message 2 on the first exit ever (store
 * key FOPEN), 60 s later a notification invites the user back, once (FRVM marks it shown).
 */
class ExitReminderManager private constructor(val context: Context) {

    val store: MmkvStore = MmkvStore.create("opt_exit_reminder")

    /**
     * Bound to the main looper, so remind runs on the main thread whichever thread sends the
     * message. Other message codes are ignored.
     */
    val handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            if (msg.what == MSG_REMIND) remind()
        }
    }

    fun remind() {
        if (store.getBoolean("FRVM", false)) return
        store.putBoolean("FRVM", true)
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notification channels exist only from API 26. Creating a channel again with the same id
        // does not add a second one.
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, context.getString(R.string.exit_reminder_channel), NotificationManager.IMPORTANCE_DEFAULT))
        }
        // If the package has no launch intent, an empty Intent is used instead.
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        launch.putExtra("EXTRA_ORIGIN_NAME", "ExitReminder")
        // FLAG_IMMUTABLE is required when targeting Android 12 or later. FLAG_UPDATE_CURRENT puts
        // this intent's extra into any matching PendingIntent already held.
        val pending = PendingIntent.getActivity(context, NOTIFICATION_ID, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.main_icon_space_clean)
            .setContentTitle(context.getString(R.string.exit_reminder_title))
            .setContentText(context.getString(R.string.exit_reminder_text))
            .setContentIntent(pending)
            .setAutoCancel(true)
            .build()
        try {
            manager.notify(NOTIFICATION_ID, notification)
        } catch (e: SecurityException) {
            // Notifications not allowed: the reminder is dropped.
        }
    }

    companion object {
        const val MSG_REMIND = 2
        const val CHANNEL_ID = "exit_reminder"
        const val NOTIFICATION_ID = 1801

        @Volatile
        private var instance: ExitReminderManager? = null

        @JvmStatic
        fun getInstance(): ExitReminderManager =
            instance ?: synchronized(this) {
                instance ?: ExitReminderManager(BaseApplication.appContext.applicationContext).also { instance = it }
            }
    }
}
