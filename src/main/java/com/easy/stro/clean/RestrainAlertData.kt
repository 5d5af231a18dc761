package com.easy.stro.clean

import android.app.Dialog
import android.text.SpannableString

/** A retention alert shown on back ("JunkScan" while scanning): its type, texts and dialog. */
class RestrainAlertData(
    @JvmField
    val type: String,
    val title: String,
    val message: SpannableString,
    val okText: String,
    val cancelText: String
) {
    var dialog: Dialog? = null
}
