package com.easy.stro.clean

import android.os.IBinder
import com.oh.clean.data.AppJunkInfo

/**
 * Relays what a JunkPathMatcher finds to the client registered under binder, on ScanCallbacks'
 * thread.
 */
class JunkScanCallback(val binder: IBinder) : JunkPathMatcher.ScanCallback {
    override fun onJunkFound(junkInfo: AppJunkInfo?) {
        if (junkInfo == null) return
        ScanCallbacks.handler.post(BinderInfoTask(binder, junkInfo, 1))
    }

    override fun onScanComplete() {
        ScanCallbacks.handler.post(BinderTask(binder, 2))
    }
}
