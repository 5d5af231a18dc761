/*
 * Runs as a started service that, on each start command, moves itself to the foreground with a
 * minimum-priority notification and then posts TaskRunnable(this, 3) to the main thread. Any
 * failure in these steps goes to CrashReporter under TAG.
 */
package com.easy.stro.clean

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import androidx.core.app.NotificationCompat
import com.oh.app.R

/**
 * Keep-alive service: it goes to the foreground with a quiet notification, then (TaskRunnable 3)
 * leaves the foreground again, so the process stays up without a lasting notification.
 */
class ForegroundService : Service() {
    @JvmField
    val channelId = "keep_alive"

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    override fun onBind(intent: Intent?): IBinder? = null

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        try {
            // Notification channels exist from API 26 on, and there the builder's channelId must
            // name a created channel.
            if (Build.VERSION.SDK_INT >= 26) {
                (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(
                    NotificationChannel(channelId, getString(R.string.app_name), NotificationManager.IMPORTANCE_MIN)
                )
            }
            startForeground(NOTIFICATION_ID, NotificationCompat.Builder(this, channelId)
                .setSmallIcon(R.drawable.main_icon_space_clean)
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build())
            handler.post(TaskRunnable(this, 3))
        } catch (e: Throwable) {
            CrashReporter.report("onStartCommand", e, TAG)
        }
        // START_STICKY asks the system to recreate the service after killing it. The system then
        // calls onStartCommand again with a null intent.
        return START_STICKY
    }

    companion object {
        const val NOTIFICATION_ID = 1802

        @JvmField
        val TAG = "ForegroundService"
    }
}
