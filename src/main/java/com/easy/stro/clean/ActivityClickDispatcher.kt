package com.easy.stro.clean

import android.view.View
import com.oh.app.modules.newstorageclean.itemList.FileListActivity

/** A dialog button bound to its screen; [actionId] picks the action (1: confirm the file-list delete). */
class ActivityClickDispatcher(private val target: Any, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            1 -> {
                val activity = target as FileListActivity
                activity.dismissDeleteDialog()
                activity.deleteSelected()
            }
        }
    }
}
