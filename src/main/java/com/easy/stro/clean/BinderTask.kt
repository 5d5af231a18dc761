package com.easy.stro.clean

import android.os.IBinder
import android.os.RemoteException

/**
 * Tells the junk-scan client under binder that its scan started (1) or ended (2); the end also
 * forgets the client's matcher.
 */
class BinderTask(val binder: IBinder, val kind: Int) : Runnable {
    override fun run() {
        val listener = Registry.junkListeners[binder]
        try {
            when (kind) {
                1 -> listener?.onStart()
                else -> {
                    Registry.junkMatchers.remove(binder)?.isRunning = false
                    listener?.onComplete()
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
