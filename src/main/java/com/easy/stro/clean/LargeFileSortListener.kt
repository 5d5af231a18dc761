package com.easy.stro.clean

import android.view.MenuItem
import android.widget.PopupMenu
import com.oh.app.R
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity

/** The large-file sort menu: by size (order 0) or by date (order 1). */
class LargeFileSortListener(private val activity: LargeFileListActivity) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        activity.sortOrder = if (item.itemId == R.id.sort_by_date) 1 else LargeFileListActivity.DEFAULT_SORT_ORDER
        activity.sortItems()
        return true
    }
}
