/*
 * Handles the two delete buttons of the item list screen, with action choosing the step. Action 0
 * checks storage access and, once access is granted, shows a confirmation dialog whose OK button
 * carries a new listener with action 1. Any other action removes every child in state 0 from the
 * groups and from the shared ItemListActivity.cleanFiles list, refreshes the adapter, deletes the
 * files and resets the selected size. Permission requests only ask and return, so no deletion
 * happens on that click.
 */
package com.easy.stro.clean

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import com.oh.app.R
import eu.davidea.flexibleadapter.items.IFlexible
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity

class DeleteClickListener(private val activity: ItemListActivity, private val action: Int) : View.OnClickListener {
    /**
     * One request code serves both permission requests below, so the activity's result handler
     * cannot tell them apart.
     */
    private val STORAGE_PERMISSION_REQUEST_CODE: Int = 0

    override fun onClick(view: View?) {
        when(action) {
            0 -> {
                val data = ItemListActivity.cleanFiles
                // On Android 11 and later without all-files access, only the permission dialog is
                // shown; the write-permission check is reached only when that access exists or on
                // older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && !Environment.isExternalStorageManager()) {
                    activity.showRequestPermissionDialog()
                } else if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE)
                } else {
                    val dialog = LayoutInflater.from(activity).inflate(R.layout.dialog_delete_photos, null)
                    dialog.findViewById<View>(R.id.cancel_button)!!.setOnClickListener(ViewClickListener(activity, 11))
                    // Action 1 is what makes the second tap perform the deletion in the else
                    // branch.
                    dialog.findViewById<View>(R.id.ok_button)!!.setOnClickListener(DeleteClickListener(activity, 1))
                    val alertDialog = AlertDialog.Builder(activity, com.oh.app.smartnews.R.style.custom_dialog).setView(dialog).setCancelable(true).create()
                    activity.showDialog(alertDialog)
                    val window = alertDialog.window;
                    if (window != null) {
                        // Width is the screen width less dpToPx(48): if that returns 144 on a
                        // 1080-pixel screen, the dialog is 936 pixels wide and dpToPx(216) pixels
                        // tall.
                        window!!.setLayout(BitmapUtil.getScreenWidth() - BitmapUtil.dpToPx(48), BitmapUtil.dpToPx(216));
                    }
                }
            }
            else -> {
                val data = ItemListActivity.cleanFiles
                activity.beginDelete()
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), STORAGE_PERMISSION_REQUEST_CODE)
                } else {
                    val it = activity.groups
                    val selectedFiles = mutableListOf<CleanFile>()
                    val itr = it.iterator()
                    while (itr.hasNext()) {
                        val category = itr.next()
                        // This iterates over a copy because matching entries are removed from
                        // category.children inside the loop. Removing from the live list while
                        // iterating it would throw ConcurrentModificationException.
                        val categoryIterator = ArrayList(category.children).iterator()
                        while (categoryIterator.hasNext()) {
                            val item = categoryIterator.next()
                            // State 0 marks a child as selected here; children in any other state
                            // stay in place.
                            if (item.state == 0) {
                                selectedFiles.add(item.item)
                                // Keeps the shared cleanFiles list in step with the groups, so the
                                // emptiness check after the loop sees what is left.
                                data.remove(item.item)
                                // The category size shrinks only when the child was really
                                // present, so a duplicate entry is not subtracted twice.
                                if (category.children.remove(item)) {
                                    category.size -= item.item.size
                                }
                            }
                        }
                        // A category left with no children is collapsed so it shows no open empty
                        // section.
                        if (category.children.isEmpty()) {
                            category.expanded = false
                        }
                    }

                    if (data.isEmpty()) {
                        activity.onAllItemsRemoved()
                    }
                    // A fresh copy of groups is passed, and false turns off change animations for
                    // this update.
                    activity.adapter.updateDataSet(ArrayList<IFlexible<*>>(activity.groups), false)
                    NewStorageCleanManager.deleteFiles(selectedFiles)
                    activity.updateSelectedSize(0L)
                }
            }
        }
    }
}
