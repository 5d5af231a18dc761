package com.easy.stro.clean

import android.app.Activity
import android.view.View

/**
 * The junk-list back alert's other buttons: kind 6 ("next time") closes the alert and the screen,
 * kind 7 (the close icon) only the alert.
 */
class CancelClickHandler(private val kind: Int, private val activity: Activity, private val data: ListAlertData) :
    View.OnClickListener {

    override fun onClick(v: View) {
        data.dialog?.dismiss()
        if (kind == 7) {
            Analytics.track("RestrainAlert_Closed", "Type", "JunkList")
        } else {
            Analytics.track("RestrainAlert_Clicked", "Type", "JunkList", "Button", "Cancel")
            activity.finish()
        }
    }
}
