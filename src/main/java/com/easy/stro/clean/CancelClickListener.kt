package com.easy.stro.clean

import android.view.View
import com.oh.app.modules.downloadcleaner.DownloadCleanerActivity

/** The download cleaner's permission dialog: cancel closes the dialog and leaves the screen. */
class CancelClickListener(private val activity: DownloadCleanerActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.dismissDialog()
        if (action == 0) activity.finish()
    }
}
