/*
 * Wraps the system clipboard and keeps a saved list of clipboard entries under one key in a
 * multi-process store. Reads of the live clip go straight to ClipboardManager. addItem and
 * removeItem each load the whole list through loadInfo, change it and write it back. timeAgo turns
 * a timestamp into a short relative label.
 */
package com.easy.stro.clean

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import com.oh.app.modules.clipboard.data.ClipboardInfo
import com.oh.app.modules.clipboard.data.ClipboardItemInfo
import java.util.ArrayList
import kotlin.math.min

object ClipboardUtils {
    private val clipboardManager =
        BaseApplication.appContext.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    val prefs =
        MmkvStore.StoreFactory.createMultiProcess("PREF_FILE_NAME_CLIPBOARD")

    /**
     * Returns the first item's text, or an empty string when there is no clip or that item has no
     * text.
     */
    fun getText(): String {
        if (clipboardManager.hasPrimaryClip()) {
            val curClip = clipboardManager.primaryClip
            if (curClip != null) {
                val text = curClip.getItemAt(0)?.text
                if (text != null) {
                    return text.toString()
                }
            }
        }
        return ""
    }

    /**
     * clearPrimaryClip exists from API 28; older versions overwrite the clip with empty plain text
     * instead.
     */
    fun clear() = if (Build.VERSION.SDK_INT >= 28) {
        clipboardManager.clearPrimaryClip()
    } else {
        clipboardManager.setPrimaryClip(ClipData.newPlainText(null, ""))
    }

    /**
     * Falls back to an empty list both when nothing is stored and when the store returns null.
     */
    fun loadInfo(): ClipboardInfo {
        return prefs.getParcelable(
            "PREF_KEY_NAME_CLIPBOARD_CONTENT",
            ClipboardInfo::class.java,
            ClipboardInfo(ArrayList())
        ) ?: ClipboardInfo(ArrayList())
    }

    /**
     * Writes back only when add reports a change; a null items list leaves the store untouched.
     */
    fun addItem(info: ClipboardItemInfo) {
        val clipboardInfo = loadInfo()
        clipboardInfo.items?.run {
            if (add(info)) {
                prefs.putParcelable("PREF_KEY_NAME_CLIPBOARD_CONTENT", clipboardInfo)
            }
        }
    }

    fun removeItem(info: ClipboardItemInfo) {
        val clipboardInfo = loadInfo()
        clipboardInfo.items?.run {
            if (remove(info)) {
                prefs.putParcelable("PREF_KEY_NAME_CLIPBOARD_CONTENT", clipboardInfo)
            }
        }
    }

    /**
     * Example: a 90-minute diff gives minutes 90 and hours 1, so "1 hours ago"; a 10-day diff caps
     * days at 7, so "7 days ago". Future timestamps and diffs under a minute give an empty string.
     */
    fun timeAgo(timestamp: Long): String {
        val diff = System.currentTimeMillis() - timestamp

        if (diff < 0) {
            return ""
        }

        val minutes = (diff / (1000 * 60)).toInt()
        val hours = (diff / (1000 * 60 * 60)).toInt()
        val days = (diff / (1000 * 60 * 60 * 24)).toInt()

        return when {
            minutes == 0 -> ""

            minutes in 1..<60 -> String.format("%d minutes ago", minutes)

            hours in 1..<24 -> String.format("%d hours ago", hours)

            else -> {
                val shownDays = min(
                    days,
                    7
                )
                if (shownDays >= 1) String.format("%d days ago", shownDays) else ""
            }
        }
    }
}
