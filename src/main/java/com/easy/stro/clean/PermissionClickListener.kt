package com.easy.stro.clean

import android.view.View
import androidx.core.app.ActivityCompat
import com.oh.app.modules.downloadcleaner.DownloadCleanerActivity

/** The download cleaner's permission dialog: OK closes the dialog and asks for the permissions again. */
class PermissionClickListener(
    private val requestCode: Int,
    private val activity: DownloadCleanerActivity,
    private val permissions: Array<String>
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.dismissDialog()
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
    }
}
