/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. The constructor
 * captures a target and an action id. onClick casts the target to the type that id expects and
 * runs that screen's handler, so a creator that pairs an id with the wrong target fails with
 * ClassCastException only at click time. Any id outside 0..25 treats the target as a
 * CheckBoxLargeView and flips it. Several branches hand follow-up work to other listener or
 * runnable classes, passing them the objects and ids they need.
 */
package com.easy.stro.clean

import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.oh.app.R
import com.oh.app.guide.GuideActivity
import com.oh.app.guide.GuideBoostActivity
import com.oh.app.main.MainActivity
import com.oh.app.modules.aboutwe.AboutUsActivity
import com.oh.app.modules.aboutwe.TermsOfServiceActivity
import com.oh.app.modules.apkmanager.ApkManagerActivity
import com.oh.app.modules.clipboard.ClipboardManagerActivity
import com.oh.app.modules.donepage.DonePageActivity
import com.oh.app.modules.downloadcleaner.DownloadCleanerActivity
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity
import com.oh.app.modules.phoneboost.PhoneBoostActivity
import com.oh.app.modules.phonecooler.PhoneCoolerActivity
import com.oh.app.modules.recyclebin.RecycleBinActivity
import com.oh.app.modules.settings.BoostAddToIgnoreListActivity
import com.oh.app.modules.settings.SettingActivity
import com.oh.app.modules.storageclean.DuplicatePhotosActivity
import com.oh.app.modules.storageclean.StorageManageActivity
import com.oh.app.view.CheckBoxLargeView

/**
 * target is held for as long as a view keeps this listener, and actionId alone selects the branch
 * in onClick.
 */
class ViewClickListener(val target: Any, val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        val action = actionId
        // Both are declared outside the when because case 6 reads duration after its loop to size
        // the final delay. index counts the items already animated there.
        var index = 0
        var duration = 0L
        when (action) {
            0 -> {
                // GuideActivity: Privacy_Clicked
                val activity = target as GuideActivity
                Analytics.logEventWithParam("Page_Newuser_Privacy_Clicked", "position", "TOS")
                activity.startActivity(Intent(activity, TermsOfServiceActivity::class.java))
            }
            1 -> {
                // GuideBoostActivity: Guide_Boost_Close
                val activity = target as GuideBoostActivity
                Analytics.logEventWithParam("Page_Newuser_Guide_Boost_Clicked", "position", "Close")
                activity.startActivity(Intent(activity, MainActivity::class.java))
                // Zero enter and exit animations make the switch to MainActivity instant.
                activity.overridePendingTransition(0, 0)
                // Finishing removes the guide screen, so Back from MainActivity does not return to
                // it.
                activity.finish()
            }
            2 -> {
                // AboutUsActivity: open terms of service
                val activity = target as AboutUsActivity
                activity.startActivity(Intent(activity, TermsOfServiceActivity::class.java))
            }
            3 -> {
                // ApkManagerFragment: delete once storage permission is granted
                val fragment = target as ApkManagerFragment
                // activity is null once the fragment is detached, and in that case the click does
                // nothing.
                val activity = fragment.activity
                if (activity != null) {
                    // On API 30 and later, all-files access is checked first. The legacy write
                    // permission is checked only after that. The delete confirmation appears only
                    // when both checks pass.
                    if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                        MiscUtils.showRequestPermissionDialog(activity)
                    } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                        fragment.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 0)
                    } else {
                        fragment.showDeleteConfirmDialog()
                    }
                }
            }
            4 -> {
                // ApkManagerActivity: sort menu
                val activity = target as ApkManagerActivity
                val binding = activity.binding
                val currentItem = binding.viewPager.currentItem
                // The ViewPager position indexes activity.items, so items needs one entry per
                // page.
                val item = activity.items[currentItem]
                val sortMode = item.sortMode
                // sortMode 0 selects the size label; any other value selects the date label.
                val sortStr = activity.getString(if (sortMode == 0) R.string.apk_manager_sort_by_size_prefix else R.string.apk_manager_sort_by_date_prefix)
                val spannable = SpannableString(sortStr)
                val color = ContextCompat.getColor(activity, R.color.primary_color)
                // The colour covers the whole title.
                spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val binding2 = activity.binding
                val textView = binding2.tvSort
                val popupMenu = PopupMenu(activity, textView)
                popupMenu.menuInflater.inflate(R.menu.apk_manager_sort_menu, popupMenu.menu)
                // sortMode doubles as the menu position, so menu order must match the mode values.
                // The current option is marked by swapping its title for the coloured text.
                popupMenu.menu.getItem(sortMode).title = spannable
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener(SortMenuClickListener(item, activity))
            }
            5 -> {
                // ApkItem: APK info dialog
                val item = target as ApkItem
                // The holder lets the close and delete listeners built below reach the dialog,
                // which exists only once element is assigned after create().
                val dialogHolder = Ref.ObjectRef<AlertDialog>()
                val dialogView = LayoutInflater.from(item.context).inflate(R.layout.dialog_apk_info, null, false)
                // missingId holds the id currently being looked up, so the exception below names the first
                // view missing from the layout.
                var missingId = R.id.btn_delete
                val btnDelete = ViewBindings.findChildViewById<Button>(dialogView, R.id.btn_delete)
                if (btnDelete != null) {
                    missingId = R.id.iv_close
                    val ivClose = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.iv_close)
                    if (ivClose != null) {
                        missingId = R.id.iv_icon
                        val ivIcon = ViewBindings.findChildViewById<ImageView>(dialogView, R.id.iv_icon)
                        if (ivIcon != null) {
                            missingId = R.id.tv_app_version
                            val tvAppVer = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_app_version)
                            if (tvAppVer != null) {
                                missingId = R.id.tv_date
                                val tvDate = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_date)
                                if (tvDate != null) {
                                    missingId = R.id.tv_name
                                    val tvName = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_name)
                                    if (tvName != null) {
                                        missingId = R.id.tv_path
                                        val tvPath = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_path)
                                        if (tvPath != null) {
                                            missingId = R.id.tv_size
                                            val tvSize = ViewBindings.findChildViewById<TextView>(dialogView, R.id.tv_size)
                                            if (tvSize != null) {
                                                val consRoot = dialogView as ConstraintLayout
                                                ivIcon.setImageURI(item.iconUri)
                                                tvName.text = item.info.name
                                                tvAppVer.text = item.context.getString(R.string.apk_manager_version, item.info.versionName)
                                                tvDate.text = item.context.getString(R.string.apk_manager_date, item.date)
                                                tvSize.text = item.context.getString(R.string.apk_manager_size, formatFileSize(item.info.size))
                                                tvPath.text = item.context.getString(R.string.apk_manager_path, item.info.path)
                                                // Both listeners receive the still-empty holder;
                                                // they find the dialog through it when clicked,
                                                // after it has been filled.
                                                ivClose.setOnClickListener(DeleteDialogCancelListener(dialogHolder, 1))
                                                btnDelete.setOnClickListener(DeleteDialogClickListener(1, dialogHolder, item))
                                                val build = AlertDialog.Builder(item.context, com.oh.app.smartnews.R.style.custom_dialog)
                                                    .setView(consRoot)
                                                    .setCancelable(true)
                                                    .create()
                                                // The dialog must be stored before show(), so a
                                                // click arriving right away can find it.
                                                dialogHolder.element = build
                                                build.show()
                                                val alertDialog = dialogHolder.element
                                                val window = (alertDialog as AlertDialog).window
                                                if (window != null) {
                                                    val decorView = window.decorView
                                                    if (decorView != null) {
                                                        // Unit 1 is dip, so 16 dp becomes pixels for the
                                                        // current density; at density 2.0 that is 32 px. The
                                                        // same value pads the decor view on the left and
                                                        // right and leaves the top and bottom at 0.
                                                        val applyDimension = TypedValue.applyDimension(1, 16f, BaseApplication.instance.resources.displayMetrics).toInt()
                                                        val applyDimension2 = TypedValue.applyDimension(1, 16f, BaseApplication.instance.resources.displayMetrics).toInt()
                                                        decorView.setPadding(applyDimension, 0, applyDimension2, 0)
                                                    }
                                                }
                                                // Returning here is the only way to skip the
                                                // exception below, which fires when any lookup came
                                                // back null.
                                                return
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw NullPointerException("Missing required view with ID: ".plus(dialogView.resources.getResourceName(missingId)))
            }
            6 -> {
                // ClipboardManagerActivity: Clipboard_DetailPage_CleanButton_Clicked
                val activity = target as ClipboardManagerActivity
                val binding = activity.binding
                // When the button shows the agree label, the click enables the feature in prefs
                // and redraws. The clean path below is not taken.
                if (binding.actionButton.text == activity.getString(com.oh.app.common.R.string.agree)) {
                    val prefs = ClipboardUtils.prefs
                    prefs.putBoolean("PREF_KEY_NAME_CLIPBOARD_IS_OPEN", true)
                    activity.refreshContent()
                } else {
                    val itemList = activity.itemList
                    // The selected items are collected first, so the loop below works on a fixed
                    // list.
                    val animateItems = ArrayList<ClipboardItem>()
                    val items = itemList.iterator()
                    while (items.hasNext()) {
                        val next = items.next()
                        if (next.isSelected) {
                            animateItems.add(next)
                        }
                    }
                    // Selected items slide out one after another; the list refreshes once the last one is gone
                    var startDelay = 0L
                    for (item2 in animateItems) {
                        // Each item animates faster than the one before, never under 100 ms. The
                        // delays add 180 ms for the first three items, then 80 ms each. For
                        // indexes 0..4 the durations are 600, 460, 320, 180 and 100 (40 floored),
                        // and the start delays are 180, 360, 540, 620 and 700.
                        duration = 600L - index * 140L
                        if (duration <= 100L) {
                            duration = 100L
                        }
                        startDelay += (if (index < 3) 180 else 80).toLong()

                        val holder = item2.holder
                        if (holder != null) {
                            // Each row slides left by its own width, which takes it fully off
                            // screen.
                            ViewCompat.animate(holder.itemView)
                                .translationX(-holder.itemView.width.toFloat())
                                .setDuration(duration)
                                .setStartDelay(startDelay)
                                .setInterpolator(ItemSlideInterpolator())
                                .start()
                        }

                        // The entry is removed from storage at once, not when its animation ends.
                        ClipboardUtils.removeItem(item2.clipboardItemInfo)
                        // If the removed entry matches the current clipboard text, the clipboard
                        // itself is cleared too.
                        if (item2.clipboardItemInfo.content == ClipboardUtils.getText()) {
                            ClipboardUtils.clear()
                        }
                        index++
                    }
                    // The delay is the last item's start delay plus its duration: 700 + 100 = 800
                    // ms for five items. With nothing selected, both values are 0 and the runnable
                    // is posted without delay.
                    activity.handler.postDelayed(SingleTargetRunnable(activity, 12), duration + startDelay)
                }
                // This event is logged in both branches, including the agree path.
                Analytics.logEvent("Clipboard_DetailPage_CleanButton_Clicked", null)
            }
            7 -> {
                val item = target as ClipboardItem
                // The item passes itself to its own callback.
                item.onItemClick.invoke(item)
            }
            8 -> {
                // DonePageActivity Close
                val activity = target as DonePageActivity
                activity.finish()
            }
            9 -> {
                // DownloadCleanerActivity: Clean
                val activity = target as DownloadCleanerActivity
                if (Build.VERSION.SDK_INT >= 30 && !Environment.isExternalStorageManager()) {
                    MiscUtils.showRequestPermissionDialog(activity)
                } else if (ContextCompat.checkSelfPermission(activity, "android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
                    activity.requestPermissions(arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"), 0)
                } else {
                    // Only checked downloads go into the delete confirmation.
                    val all = activity.downloadItems
                    val selective = ArrayList<DownloadFileItem>()
                    val iter = all.iterator()
                    while (iter.hasNext()) {
                        val downloadItem = iter.next()
                        if (downloadItem.checked) {
                            selective.add(downloadItem)
                        }
                    }
                    val dialogView = LayoutInflater.from(activity).inflate(R.layout.dialog_download_cleaner_delete, null)
                    // The singular text is used only for exactly one file; zero and several both
                    // use the plural.
                    val template = if (selective.size == 1) {
                        activity.getString(R.string.download_cleaner_delete_file, selective.size)
                    } else {
                        activity.getString(R.string.download_cleaner_delete_files, selective.size)
                    }
                    dialogView.findViewById<TextView>(R.id.title_label)!!.text = SpannableString(template).also {
                        // The red span starts at character 7 and covers as many characters as the
                        // count has digits. With 12 files it spans characters 7 to 9.
                        ConfigMapUtils.applyPrimaryRedSpan(it, 7, 7 + selective.size.toString().length)
                    }
                    // The OK listener gets the selected list captured now. Later checkbox changes
                    // do not alter what this dialog deletes.
                    dialogView.findViewById<View>(R.id.ok_button)!!.setOnClickListener(DeleteClickListener(4, selective, activity))
                    dialogView.findViewById<View>(R.id.cancel_button)!!.setOnClickListener(DialogCancelListener(activity, 1))
                    activity.showPermissionDialog(dialogView)
                    // The event is logged when the confirmation opens, not when files are deleted.
                    Analytics.logEvent("DownloadFiles_DetailPage_Viewed", null)
                }
            }
            10 -> {
                val item = target as PhotoCleanItem
                // Taps are ignored while the item is scanning, and a null onClick also makes the
                // tap do nothing.
                if (!item.scanning) {
                    item.onClick?.invoke()
                }
            }
            11 -> {
                val activity = target as ItemListActivity
                activity.dismissDeleteDialog()
            }
            12 -> {
                // LargeFileListActivity: sort menu
                val activity = target as LargeFileListActivity
                // sortOrder 0 selects the size label. sortOrder also indexes the menu item below,
                // so menu order must match its values.
                val sortStr = activity.getString(if (activity.sortOrder == 0) R.string.large_files_sort_by_size else R.string.large_files_sort_by_date)
                val spannable = SpannableString(sortStr)
                val color = ContextCompat.getColor(activity, R.color.primary_color)
                spannable.setSpan(ForegroundColorSpan(color), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                val binding = activity.binding
                val textView = binding.tvSortOrder
                val popupMenu = PopupMenu(activity, textView)
                popupMenu.menuInflater.inflate(R.menu.large_files_sort_menu, popupMenu.menu)
                popupMenu.menu.getItem(activity.sortOrder).title = spannable
                popupMenu.show()
                popupMenu.setOnMenuItemClickListener(LargeFileSortListener(activity))
            }
            13 -> {
                val item = target as MediaCleanItem
                // As in case 10, a tap does nothing while scanning or when onClick is null.
                if (!item.scanning) {
                    item.onClick?.invoke()
                }
            }
            14 -> {
                // PhoneBoostActivity Close
                val activity = target as PhoneBoostActivity
                activity.finish()
            }
            15 -> {
                // PhoneCoolerActivity Close
                val activity = target as PhoneCoolerActivity
                activity.finish()
            }
            16 -> {
                // RecycleBinActivity: recoverbutton
                val activity = target as RecycleBinActivity
                // Selected entries are processed with whatever recoverType the activity holds at
                // the moment of the click.
                activity.processSelected(activity.recoverType)
                Analytics.logEvent("recyclepage_recoverbutton_clicked", null)
            }
            17 -> {
                val item = target as BoostIgnoreItem
                // Only the flag flips here; nothing in this branch redraws the row.
                item.isSelected = !item.isSelected
            }
            18 -> {
                val activity = target as BoostAddToIgnoreListActivity
                val allItems = activity.items
                val selectedItems = ArrayList<BoostIgnoreItem>()
                val iter = allItems.iterator()
                while (iter.hasNext()) {
                    val item = iter.next()
                    if (item.isSelected) {
                        selectedItems.add(item)
                    }
                }
                // Package names of the selected items are added to the shared list. The whole list
                // is then saved, even when nothing was selected.
                val iterSelected = selectedItems.iterator()
                while (iterSelected.hasNext()) {
                    val item = iterSelected.next()
                    BoostIgnoreList.packages.add(item.packageName)
                }
                BoostIgnoreList.save(BoostIgnoreList.packages)
                activity.finish()
            }
            19 -> {
                // SettingActivity: About_Us
                val activity = target as SettingActivity
                val intent = Intent(activity, AboutUsActivity::class.java)
                // An existing instance is reused instead of stacking a new one.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                activity.startActivity(intent)
            }
            20 -> {
                // DuplicatePhotosActivity: clean
                val activity = target as DuplicatePhotosActivity
                // The selection info is refreshed before the dialog and the deletion passes start.
                activity.refreshSelectionInfo()
                val progressDialog = ProgressDialog.show(activity, "", "Deleting selected photos")
                // The first pass gathers the CleanFile of every selected photo across all groups.
                val itemsToDelete = ArrayList<CleanFile>()
                val iter1 = activity.groups.iterator()
                while (iter1.hasNext()) {
                    val group = iter1.next()
                    val iter2 = group.imageItemList.iterator()
                    while (iter2.hasNext()) {
                        val photo = iter2.next()
                        if (photo.selected) {
                            itemsToDelete.add(photo.imageInfo)
                        }
                    }
                }
                val iter3 = activity.groups.iterator()
                while (iter3.hasNext()) {
                    val group = iter3.next()
                    val filtered = ArrayList<DuplicatePhotoItem>()
                    val photos = group.imageItemList
                    val photoIter = photos.iterator()
                    while (photoIter.hasNext()) {
                        val photo = photoIter.next()
                        // Matching relies on CleanFile equality, so any photo whose imageInfo
                        // equals a selected one is also removed from its group.
                        if (itemsToDelete.contains(photo.imageInfo)) {
                            filtered.add(photo)
                        }
                    }
                    // Removing collected items after each group's scan avoids changing a list
                    // while it is being iterated.
                    group.imageItemList.removeAll(filtered)
                }
                val cpGroups = activity.groups
                val removedEmptyGroups = ArrayList<DuplicatePhotoGroup>()
                val grpIter = cpGroups.iterator()
                while (grpIter.hasNext()) {
                    val nGroup = grpIter.next()
                    if (nGroup.imageItemList.isEmpty()) {
                        removedEmptyGroups.add(nGroup)
                    }
                }
                // Groups left with no photos are dropped, so the list never shows an empty group.
                activity.groups.removeAll(removedEmptyGroups)
                val cpAdapter = activity.adapter
                val gList = activity.groups
                // The adapter gets a copy of the groups list, and false turns off change
                // animations.
                cpAdapter.updateDataSet(ArrayList<eu.davidea.flexibleadapter.items.IFlexible<*>>(gList), false)
                // The files collected in the first pass are handed to MoveToTrashCoroutine, with a
                // scope built on the IO dispatcher.
                MiscUtils.launchCoroutine(
                    MiscUtils.createScope(kotlinx.coroutines.Dispatchers.IO),
                    null,
                    MoveToTrashCoroutine(itemsToDelete, null),
                    3
                )
                progressDialog.dismiss()
                // Zero items and zero bytes match the state after the selected photos are removed.
                activity.updateDeleteButton(0, 0L)
            }
            21 -> {
                val item = target as SpaceCleanRecommendItem
                // Same handler as a click that reaches action 21 from the row itself.
                item.onActionClick.invoke()
            }
            22 -> {
                // StorageCardItem: open storage manager
                val item = target as StorageCardItem
                // The item's context may be any Context, not only an Activity, which is why the
                // check below exists.
                val context = item.context
                val intent = Intent(context, StorageManageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                if (context !is Activity) {
                    // A non-Activity context cannot start an activity without
                    // FLAG_ACTIVITY_NEW_TASK.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            23 -> {
                val holder = target as WifiDetailItem.WifiDetailHolder
                // The branches 23 to 25 each forward the click to the holder or item given as
                // target.
                holder.updateExpandState()
            }
            24 -> {
                val holder = target as WifiDevicesItem.WifiDevicesViewHolder
                holder.refreshState()
            }
            25 -> {
                val holder = target as WifiSecurityItem.WifiSecurityViewHolder
                holder.updateView()
            }
            else -> {
                val view = target as CheckBoxLargeView
                // Default branch: every id not matched above toggles a CheckBoxLargeView, so a
                // wrong id with another target type throws here.
                view.setChecked(!view.checked)
            }
        }
    }
}
