package com.easy.stro.clean

import android.os.Handler
import android.os.Looper

/** Runs a block on the main thread: at once when already there, else posted. */
object UiDispatcher {
    private val handler = Handler(Looper.getMainLooper())

    @JvmStatic
    fun dispatch(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else handler.post(block)
    }
}
