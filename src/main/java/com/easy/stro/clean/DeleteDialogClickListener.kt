package com.easy.stro.clean

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/** The APK info dialog's delete button: closes the dialog and deletes that one APK. */
class DeleteDialogClickListener(private val kind: Int, private val dialogHolder: Ref.ObjectRef<out Dialog>, private val item: ApkItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialogHolder.element?.dismiss()
        item.delete()
    }
}
