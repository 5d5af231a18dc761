package com.easy.stro.clean

import android.app.Dialog
import android.view.View
import androidx.appcompat.app.AppCompatActivity

/**
 * The base of the app's screens. It shows at most one dialog at a time: showDialog dismisses the
 * one before, and the dialog still showing is dismissed when the screen is destroyed.
 */
open class BaseActivity : AppCompatActivity() {

    private var dialog: Dialog? = null

    fun showDialog(dialog: Dialog) {
        if (isFinishing || isDestroyed) return
        this.dialog?.let { if (it !== dialog && it.isShowing) it.dismiss() }
        this.dialog = dialog
        dialog.show()
    }

    /** Dismisses the dialog that showDialog shows, if any. */
    fun dismissDialog() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
    }

    /**
     * The screens look up views that their layouts hold, so the result is typed non-null as in
     * Java (a missing view still fails where it is used).
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : View> findViewById(id: Int): T = super.findViewById<T>(id) as T

    override fun onDestroy() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
        super.onDestroy()
    }
}
