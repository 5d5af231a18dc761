package com.easy.stro.clean

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/** Closes the dialog held in [dialogHolder] (the APK dialogs' cancel and close buttons). */
class DeleteDialogCancelListener(private val dialogHolder: Ref.ObjectRef<out Dialog>, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogHolder.element?.dismiss()
    }
}
