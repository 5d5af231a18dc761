package com.easy.stro.clean

import android.content.Context
import android.content.Intent
import com.oh.app.OptApplication
import com.oh.app.modules.externalalert.ExternalAlertActivity

/**
 * Out-of-app alerts on system events: when the user unlocks the phone while no screen of the app
 * is in front and no alert is open, one junk-clean alert is shown, up to [MAX_ALERTS_PER_DAY]
 * alerts a day (the day's count of ExternalAlertConfig). One listener per process: all are equal.
 */
class AdsEventListener(val application: OptApplication) : SystemEventMonitor.Listener {

    companion object {
        const val MAX_ALERTS_PER_DAY = 3
    }

    override fun onSystemEvent(context: Context, intent: Intent) {
        if (intent.action != Intent.ACTION_USER_PRESENT) {
            return
        }
        if (OutsideAdController.currentActivity?.get() != null || ExternalAlertActivity.state != 0) {
            return
        }
        if (ExternalAlertConfig.getTodayAlertCount() >= MAX_ALERTS_PER_DAY) {
            return
        }
        val alert = Intent(application, ExternalAlertActivity::class.java)
            .putExtra(ExternalAlertActivity.EXTRA_ALERT_ID, "External_Alert_App_Junk")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        application.startActivity(alert)
    }

    override fun equals(other: Any?): Boolean = other is AdsEventListener

    override fun hashCode(): Int = AdsEventListener::class.java.hashCode()
}
