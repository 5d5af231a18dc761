package com.oh.app.modules.externalalert

import com.easy.stro.clean.ClickHandler
import com.easy.stro.clean.BaseAlertActivity
import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.easy.stro.clean.Analytics
import com.easy.stro.clean.ExternalAlertConfig
import com.easy.stro.clean.LimitedShowRecord
import com.easy.stro.clean.ShowRecordKeys
import com.easy.stro.clean.recordOf
import com.oh.app.R

/**
 * Alert shown over other apps for one alert type (extra [EXTRA_ALERT_ID], an alert id of
 * ExternalAlertConfig). Showing it counts one show for today; closing it lowers the count again.
 */
class ExternalAlertActivity : BaseAlertActivity() {

    companion object {
        const val EXTRA_ALERT_ID = "EXTRA_ALERT_ID"

        /** 1 while an alert is on screen, 0 otherwise. */
        @JvmField
        var state: Int = 0
    }

    var alert: ShowRecordKeys? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val record = ExternalAlertConfig.recordOf(intent.getStringExtra(EXTRA_ALERT_ID))
        if (record == null) {
            finish()
            return
        }
        alert = record
        setContentView(R.layout.external_alert_bottom)
        findViewById<TextView>(R.id.tv_title)!!.text = getString(R.string.external_alert_title, record.cacheKey)
        findViewById<android.view.View>(R.id.iv_close)!!.setOnClickListener(ClickHandler(2, record, this))
        if (savedInstanceState == null) {
            if (record is LimitedShowRecord) {
                record.recordShow()
            }
            val prefs = ExternalAlertConfig.alertPrefs
            prefs.putInt("MMKV_KEY_CLEAN_AND_COMMON_TODAY_COUNT", ExternalAlertConfig.getTodayAlertCount() + 1)
            prefs.putLong("MMKV_KEY_CLEAN_AND_COMMON_LAST_SHOW_TIME", System.currentTimeMillis())
            Analytics.logEvent("External_Alert_Viewed", "type", record.type)
        }
    }

    override fun onResume() {
        super.onResume()
        state = 1
    }

    override fun onPause() {
        super.onPause()
        state = 0
    }

    /** The close button: as ClickHandler case 2, lowers the record's count, finishes and logs. */
    override fun closeAlert() {
        val record = alert ?: return
        if (record is LimitedShowRecord && record.key != "KEY_EXTERNAL_ALERT_MAX_PRIORITY") {
            record.store.putInt(record.key, record.getCount() - 1)
        }
        finish()
        Analytics.logEvent("External_Alert_Closed", "type", record.type)
    }
}
