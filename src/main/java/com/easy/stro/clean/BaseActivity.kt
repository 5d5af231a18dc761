package com.easy.stro.clean

import android.app.Dialog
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

    override fun onDestroy() {
        dialog?.let { if (it.isShowing) it.dismiss() }
        dialog = null
        super.onDestroy()
    }
}
