package com.easy.stro.clean

import android.app.Activity
import android.view.View

/** The scan-time retention alert: The close icon closes the alert. */
class RestrainCloseListener(private val activity: Activity, private val data: RestrainAlertData, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        data.dialog?.dismiss()
        Analytics.track("RestrainAlert_Closed", "Type", data.type)
    }
}
