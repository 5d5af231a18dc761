package com.easy.stro.clean

import android.app.Activity
import android.view.View

/**
 * Cancel in a dialog that a screen shows through BaseActivity.showDialog: closes the dialog;
 * action 0 also leaves the screen.
 */
class DialogCancelListener(private val activity: Activity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        (activity as? BaseActivity)?.dismissDialog()
        if (action == 0) activity.finish()
    }
}
