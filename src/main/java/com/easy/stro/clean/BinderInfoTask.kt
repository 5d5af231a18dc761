package com.easy.stro.clean

import android.os.IBinder
import android.os.RemoteException
import com.oh.clean.data.AppJunkInfo

/**
 * Hands one junk entry to the junk-scan client under binder.
 */
class BinderInfoTask(val binder: IBinder, val info: AppJunkInfo, val kind: Int) : Runnable {
    override fun run() {
        try {
            Registry.junkListeners[binder]?.onJunkFound(info)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
