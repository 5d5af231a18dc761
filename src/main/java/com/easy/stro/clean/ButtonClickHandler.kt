package com.easy.stro.clean

import android.app.Activity
import android.view.View

/** Kind 8: "clean now" in the junk-list back alert closes the alert and runs its action. */
class ButtonClickHandler(private val kind: Int, private val activity: Activity, private val data: ListAlertData) :
    View.OnClickListener {

    override fun onClick(v: View) {
        data.dialog?.dismiss()
        Analytics.track("RestrainAlert_Clicked", "Type", "JunkList", "Button", "Ok")
        data.action()
    }
}
