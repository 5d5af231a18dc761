/*
 * Relays scanner events to ScanCallbacks.handler as posted tasks that carry the binder.
 */
package com.easy.stro.clean

import android.os.IBinder
import com.oh.clean.data.AppJunkInfo

internal class ScanCallbackBinder(val binder: IBinder) : JunkScanner.ResultListener {
    override fun onStart() {
        ScanCallbacks.handler.post(BinderTask(binder, 1))
    }

    /**
     * Each result is posted as its own task with its info.
     */
    override fun onResult(info: AppJunkInfo) {
        ScanCallbacks.handler.post(BinderInfoTask(binder, info, 1))
    }
}
