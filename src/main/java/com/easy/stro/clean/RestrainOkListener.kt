package com.easy.stro.clean

import android.app.Activity
import android.view.View

/** The scan-time retention alert: "OK" keeps the scan going: the alert closes. */
class RestrainOkListener(private val activity: Activity, private val data: RestrainAlertData, private val kind: Int) :
    View.OnClickListener {

    override fun onClick(v: View) {
        data.dialog?.dismiss()
        Analytics.track("RestrainAlert_Clicked", "Type", data.type, "Button", "Ok")
    }
}
