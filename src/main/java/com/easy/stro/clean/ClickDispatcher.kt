/*
 * Routes many different clicks through one listener class: the integer actionId picks a branch in
 * onClick, and target is cast to the type that branch expects, so a listener built with an id and
 * a target of another type throws ClassCastException on its first click. Branches start
 * activities, toggle select-all state on lists, log analytics events, or flip a three-state view.
 * Select-all branches change the model items first, then any bound holders, then call the owner's
 * refresh method once. Any id not listed here, negatives included, falls through to the
 * three-state view toggle.
 */
package com.easy.stro.clean

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.oh.app.common.R
import com.oh.app.guide.GuideActivity
import com.oh.app.main.MainActivity
import com.oh.app.modules.aboutwe.AboutUsActivity
import com.oh.app.modules.aboutwe.PrivacyPolicyActivity
import com.oh.app.modules.battery.BatteryActivity
import com.oh.app.modules.junkclean.JunkCleanScanActivity
import com.oh.app.modules.newstorageclean.imageclean.ImageCleanActivity
import com.oh.app.modules.newstorageclean.itemList.FileListActivity
import com.oh.app.modules.newstorageclean.itemList.ItemListActivity
import com.oh.app.modules.newstorageclean.itemList.LargeFileListActivity
import com.oh.app.modules.phonecooler.PhoneCoolerActivity
import com.oh.app.modules.recyclebin.RecycleBinActivity
import com.oh.app.modules.settings.BoostIgnoreListActivity
import com.oh.app.modules.settings.SettingActivity
import com.oh.app.modules.storageclean.StorageCleanActivity
import com.oh.app.modules.storageclean.StorageManageActivity
import com.oh.app.modules.wifimanager.WifiManagerSpeedTestActivity
import com.oh.app.view.ThreeStateLargeView
import com.oh.device.support.AppFileProvider

import java.io.File

/**
 * Click listener whose behaviour is chosen by [actionId]; [target] is the object the chosen handler works on.
 */
class ClickDispatcher(val target: Any, val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            // Privacy link on the guide page: the analytics event is logged before the policy
            // screen opens.
            0 -> {
                val activity = target as GuideActivity
                Analytics.logEvent("Page_Newuser_Privacy_Clicked", "position", "PP")
                activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            }
            1 -> {
                val activity = target as MainActivity
                MiscUtils.launchJunkCleanPage(activity)
            }
            2 -> {
                val activity = target as AboutUsActivity
                activity.startActivity(Intent(activity, PrivacyPolicyActivity::class.java))
            }
            3 -> {
                val fragment = target as ApkManagerFragment
                // The flag is flipped before the loop, so it holds the new mode: true checks every
                // item and shows check state 0, false unchecks every item and shows state 1.
                fragment.selectAllFlag = !fragment.selectAllFlag
                if (fragment.selectAllFlag) {
                    for (item in fragment.items) {
                        item.isChecked = true
                        val holder = item.holder
                        // Items with a null holder have no bound view; for them only the isChecked
                        // flag changes here.
                        if (holder != null) {
                            holder.binding.checkView.setState(0)
                        }
                    }
                    // Called once after the loop rather than per item, so the fragment recomputes
                    // its selection a single time.
                    fragment.updateSelectionState()
                } else {
                    for (item in fragment.items) {
                        item.isChecked = false
                        val holder = item.holder
                        if (holder != null) {
                            holder.binding.checkView.setState(1)
                        }
                    }
                    fragment.updateSelectionState()
                }
            }
            4 -> {
                val card = target as DoneCard
                // Card types outside 1 to 4 start nothing, yet the code after this when still
                // finishes the activity.
                when (card.cardType) {
                    1 -> {
                        MiscUtils.launchJunkCleanPage(card.activity)
                        Analytics.logEvent("donecard_junk_clicked", null)
                    }
                    2 -> {
                        // Battery, cooler and storage cards go through startActivityFresh, while
                        // the junk card uses launchJunkCleanPage, the same call as action 1.
                        MiscUtils.startActivityFresh(card.activity, BatteryActivity::class.java)
                        Analytics.logEvent("donecard_battery_clicked", null)
                    }
                    3 -> {
                        MiscUtils.startActivityFresh(card.activity, PhoneCoolerActivity::class.java)
                        Analytics.logEvent("donecard_cpu_clicked", null)
                    }
                    4 -> {
                        MiscUtils.startActivityFresh(card.activity, StorageCleanActivity::class.java)
                        Analytics.logEvent("donecard_space_clicked", null)
                    }
                }
                // The origin extra is written into the current activity's own intent after the new
                // screen has been asked to start, and that activity then finishes.
                val intent = card.activity.intent
                intent.putExtra("EXTRA_ORIGIN_NAME", "cardlist")
                card.activity.finish()
            }
            5 -> {
                val activity = target as JunkCleanScanActivity
                // A result other than 0, which is PackageManager.PERMISSION_GRANTED, means write
                // access is missing: it is requested with request code 0 and the clean page does
                // not open on this click; otherwise the page opens at once.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        "android.permission.WRITE_EXTERNAL_STORAGE"
                    ) != 0
                ) {
                    activity.requestPermissions(
                        arrayOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                        0
                    )
                } else {
                    activity.openCleanActivity()
                }
            }
            6 -> {
                val holder: BaseViewHolder = target as SpecialAppItem.ViewHolder
                holder.handleClick()
            }
            7 -> {
                val activity = target as ImageCleanActivity
                val intent = Intent(activity, RecycleBinActivity::class.java)
                intent.putExtra("EXTRA_FILE_TYPE", 1)
                activity.startActivity(intent)
            }
            8 -> {
                val activity = target as FileListActivity
                activity.dismissDeleteDialog()
            }
            9 -> {
                val activity = target as ItemListActivity
                // isAllSelected holds the current mode: when false every child of every group gets
                // state 0 and the label switches to cancel; when true every child gets state 1 and
                // the label switches back to select all.
                if (!activity.isAllSelected) {
                    for (group in activity.groups) {
                        for (item in group.children) {
                            item.state = 0
                        }
                    }
                    activity.isAllSelected = true
                    activity.binding.selectAllLabel.setText(activity.getString(R.string.cancel))
                } else {
                    for (group in activity.groups) {
                        for (item in group.children) {
                            item.state = 1
                        }
                    }
                    activity.isAllSelected = false
                    activity.binding.selectAllLabel.setText(activity.getString(com.oh.app.R.string.clean_select_all))
                }
                // A fresh ArrayList copy of groups goes to the adapter with animation off, and
                // refreshSelection runs afterwards so it reads the new states.
                activity.adapter.updateDataSet(ArrayList<eu.davidea.flexibleadapter.items.IFlexible<*>>(activity.groups), false)
                activity.refreshSelection()
            }
            10 -> {
                val activity = target as LargeFileListActivity
                // Same pattern as action 3, but the flag is tested before it is set; selected true
                // pairs with checkbox state 0, false with state 1.
                if (!activity.selectAllFlag) {
                    activity.selectAllFlag = true
                    for (item in activity.items) {
                        item.selected = true
                        val holder = item.currentHolder
                        if (holder != null) {
                            holder.binding.checkbox.setState(0)
                        }
                    }
                    activity.updateSelectionState()
                } else {
                    activity.selectAllFlag = false
                    for (item in activity.items) {
                        item.selected = false
                        val holder = item.currentHolder
                        if (holder != null) {
                            holder.binding.checkbox.setState(1)
                        }
                    }
                    activity.updateSelectionState()
                }
            }
            11 -> {
                val action = target as LockableAction
                // A locked action ignores the click, and a null onAction does nothing in either
                // case.
                if (!action.locked) {
                    action.onAction?.invoke()
                }
            }
            12 -> {
                val action = target as ClickAction
                action.onClick?.invoke()
            }
            13 -> {
                val activity = target as RecycleBinActivity
                for (group in activity.dateGroups) {
                    // Every child in every group takes the same value, read from the check view's
                    // state, where 0 means checked: a tap on all checked clears, else checks all.
                    val checked = activity.checkStateView.state != 0
                    for (item in group.subItems) {
                        item.isChecked = checked
                    }
                }
                // The adapter gets the same group list after every child has changed, and only
                // then does updateButtons run.
                activity.adapter.updateDataSet(activity.dateGroups, false)
                activity.updateButtons()
            }
            14 -> {
                val activity = target as SettingActivity
                activity.startActivity(Intent(activity, BoostIgnoreListActivity::class.java))
            }
            15 -> {
                val activity = target as StorageManageActivity
                MiscUtils.startActivityFresh(activity, ImageCleanActivity::class.java)
            }
            16 -> {
                val item = target as FileItem
                try {
                    val intent = Intent("android.intent.action.VIEW")
                    val file = File(item.file.path)
                    val uri = if (Build.VERSION.SDK_INT >= 24) AppFileProvider.getFileUri(file) else Uri.fromFile(file)
                    // The extension is the text after the last dot, for example
                    // "/sdcard/a/song.mp3" gives "mp3"; a path with no dot gives a null type.
                    val dotIndex = file.path.lastIndexOf(".")
                    val mimeType = if (dotIndex != -1) {
                        MimeTypeUtils.getMimeType(file.path.substring(dotIndex + 1))
                    } else {
                        null
                    }
                    // A null or empty type falls back to the type looked up for "txt".
                    intent.setDataAndType(uri, if (TextUtils.isEmpty(mimeType)) MimeTypeUtils.getMimeType("txt") else mimeType)
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                    // Read permission lets the receiving app open the content URI it is given.
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    item.context.startActivity(intent)
                } catch (e: Exception) {
                    val context = item.context
                    Toast.makeText(context, context.getString(com.oh.app.R.string.space_clean_file_type_not_supported), Toast.LENGTH_LONG)
                        .show()
                }
                // Runs after the try, so the event is logged whether or not a viewer opened; file
                // types other than 3 and 4 log nothing.
                when (item.file.type) {
                    3 -> Analytics.logEvent("space_detailpage_audio_clicked", null)
                    4 -> Analytics.logEvent("space_detailpage_doc_clicked", null)
                }
            }
            17 -> {
                val item = target as WifiHeaderItem
                val context = item.context
                val intent = Intent(context, WifiManagerSpeedTestActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK;
                // an Activity context gets only the clear-top and single-top flags.
                if (context !is Activity) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(intent)
            }
            else -> {
                val stateView = target as ThreeStateLargeView
                val state = stateView.state
                // States 1 and 2 go back to 0, every other state becomes 1
                stateView.setState(if (state != 0 && (state == 1 || state == 2)) 0 else 1)
            }
        }
    }
}
