package com.easy.stro.clean

import android.view.View
import com.oh.app.modules.newstorageclean.itemList.FileListActivity

/** FileListActivity's select-all label: ticks every file, or unticks all when all are ticked. */
class SelectAllClickHandler(private val activity: FileListActivity, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        val state = if (activity.groups.all { group -> group.entries.all { it.state == 0 } }) 1 else 0
        activity.groups.forEach { group -> group.entries.forEach { it.state = state } }
        activity.selectionActive = state == 0
        activity.onItemsChanged()
    }
}
