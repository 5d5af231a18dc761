package com.easy.stro.clean

import android.app.Dialog
import android.text.SpannableString

/** The junk-list back alert: its texts, the "clean now" action, and the dialog once shown. */
class ListAlertData(
    val title: String,
    val message: SpannableString,
    val okText: String,
    val cancelText: String,
    val action: () -> Unit
) {
    var dialog: Dialog? = null
}
