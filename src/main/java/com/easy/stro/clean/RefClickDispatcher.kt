package com.easy.stro.clean

import android.app.Dialog
import android.view.View
import kotlin.jvm.internal.Ref

/** A dialog button that reaches its dialog through a reference filled after the button; 0 dismisses it. */
class RefClickDispatcher(private val ref: Ref.ObjectRef<*>, private val actionId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (actionId) {
            0 -> (ref.element as Dialog?)?.dismiss()
        }
    }
}
