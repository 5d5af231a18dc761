package com.easy.stro.clean

import android.view.View
import com.oh.app.modules.downloadcleaner.DownloadCleanerActivity
import java.io.File

/**
 * The download cleaner's delete-confirm dialog (ViewClickListener 9): OK deletes the selected
 * files from storage, drops them from the screen's list and rebuilds the tabs (TaskRunnable 12).
 */
class DownloadDeleteClickListener(
    private val action: Int,
    private val files: ArrayList<DownloadFileItem>,
    private val activity: DownloadCleanerActivity
) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.dismissDialog()
        for (item in files) {
            val file = File(item.info.path)
            if (!file.exists() || file.delete()) activity.downloadItems.remove(item)
        }
        activity.addedViews.clear()
        activity.runOnUiThread(TaskRunnable(activity, 12))
        activity.refreshSelection()
    }
}

/** ViewClickListener 9 builds the download cleaner's delete listener under this name. */
fun DeleteClickListener(action: Int, files: ArrayList<DownloadFileItem>, activity: DownloadCleanerActivity): View.OnClickListener =
    DownloadDeleteClickListener(action, files, activity)
