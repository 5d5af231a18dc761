/*
 * Wraps the large file list screen's updateSelectionState call as a no-argument function.
 */
package com.easy.stro.clean

import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity

class OnUserSelectChangedRef(private val receiver: LargeFileListActivity ) :
    () -> Unit {
    override fun invoke() {
        this.receiver.updateSelectionState()
    }
}
