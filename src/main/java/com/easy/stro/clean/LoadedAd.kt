package com.easy.stro.clean

import android.os.Handler
import android.os.Looper

/**
 * A loaded ad handed out by a loader. [callback] runs once, when the ad is done with; [release]
 * frees what the ad holds.
 */
open class LoadedAd {
    @JvmField
    var done = false

    @JvmField
    var callback: ((LoadedAd) -> Unit)? = null

    open fun release() {
        callback = null
    }

    companion object {
        @JvmField
        val handler = Handler(Looper.getMainLooper())
    }
}
