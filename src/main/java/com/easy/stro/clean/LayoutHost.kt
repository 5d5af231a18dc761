package com.easy.stro.clean

import android.content.Context
import androidx.constraintlayout.widget.ConstraintLayout

/** A layout whose child views remove themselves later (DispatchRunnable 10). */
class LayoutHost(context: Context) : ConstraintLayout(context) {
    companion object {
        @JvmField
        var index = 0
    }
}
