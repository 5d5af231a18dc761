package com.easy.stro.clean

import android.os.Handler
import android.os.Looper

/** The scan service's main-thread handler, where scan results are handed to the client binders. */
object ScanServiceHost {
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
}
