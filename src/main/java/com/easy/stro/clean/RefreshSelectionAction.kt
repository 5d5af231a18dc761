package com.easy.stro.clean

import com.oh.app.modules.downloadcleaner.DownloadCleanerActivity

/**
 * Given to each group header of the download cleaner: after a header changes the selection of its
 * files, every tab's list and the delete button are refreshed.
 */
class RefreshSelectionAction(private val activity: DownloadCleanerActivity) : () -> Unit {
    override fun invoke() {
        activity.refreshSelection()
    }
}
