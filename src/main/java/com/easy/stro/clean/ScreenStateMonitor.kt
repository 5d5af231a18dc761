package com.easy.stro.clean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Handler
import java.util.Timer

/**
 * Screen-state watch of the lock screen, switched on and off by LockScreenHelper.checkLockScreenState:
 * the screen receiver, its handler thread, the smart-lock service listener and the poll timer.
 */
object ScreenStateMonitor {
    var isEnabled: Boolean = false
    var handler: Handler? = null
    var timer: Timer? = null
    var workerThread: Thread? = null

    /** Last screen state seen (by a broadcast or by the poll). */
    @Volatile
    var screenOn: Boolean = true

    /** On screen-on the lock screen is tried; screen-off only records the state. */
    val screenReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                Intent.ACTION_SCREEN_ON -> {
                    screenOn = true
                    LockScreenHelper.tryShowLockScreen(0)
                }
                Intent.ACTION_SCREEN_OFF -> screenOn = false
            }
        }
    }

    /** Told by the smart-lock service when its state changes; a change to a non-zero state (charging) tries the lock screen. */
    val listener: RemoteStateListener? = object : RemoteStateListener.Stub() {
        override fun onStateChanged(oldState: Int, newState: Int) {
            if (newState != 0 && oldState != newState) {
                handler?.post { LockScreenHelper.tryShowLockScreen(newState) }
            }
        }
    }

    /** Called by the poll when the screen turned on without a broadcast having been seen. */
    fun onScreenTurnedOn() {
        screenOn = true
        handler?.post { LockScreenHelper.tryShowLockScreen(0) }
    }
}
