package com.easy.stro.clean

import android.os.IBinder
import android.os.RemoteException

/**
 * Runs on the scan service's main thread for a client binder. Kind 1: its storage scan finished,
 * so the client hears onComplete() and the scan is forgotten.
 */
class BinderRunnable(private val binder: IBinder, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            1 -> {
                try {
                    Registry.fileScanListeners[binder]?.onComplete()
                } catch (e: RemoteException) {
                }
                Registry.fileScanTasks.remove(binder)
                Registry.fileScanListeners.remove(binder)
            }
        }
    }
}
