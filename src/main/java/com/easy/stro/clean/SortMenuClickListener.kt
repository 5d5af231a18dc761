package com.easy.stro.clean

import android.view.MenuItem
import android.widget.PopupMenu
import com.oh.app.R
import com.oh.app.modules.apkmanager.ApkManagerActivity

/** The APK manager's sort menu: sorts [fragment]'s list by size or by date and shows the choice. */
class SortMenuClickListener(
    private val fragment: ApkManagerFragment,
    private val activity: ApkManagerActivity
) : PopupMenu.OnMenuItemClickListener {
    override fun onMenuItemClick(item: MenuItem): Boolean {
        fragment.sortMode = if (item.itemId == R.id.sort_by_date) 1 else 0
        fragment.sortItems()
        fragment.adapter.updateDataSet(fragment.items, false)
        activity.showSortMode(fragment.sortMode)
        return true
    }
}
