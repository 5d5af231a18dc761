package com.easy.stro.clean

import android.os.Handler
import android.os.Looper

/**
 * The thread the scan service calls its clients on.
 */
object ScanCallbacks {
    @JvmField
    val handler = Handler(Looper.getMainLooper())
}
