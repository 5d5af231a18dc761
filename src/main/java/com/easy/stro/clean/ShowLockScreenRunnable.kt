/*
 * Launches the stored intent from the stored context when run, adding new-task and no-animation
 * flags; a runtime failure to start it is printed, not thrown.
 */
package com.easy.stro.clean

import android.content.Context
import android.content.Intent

/** Starts the chosen lock screen from a non-activity context. */
class ShowLockScreenRunnable(val context: Context, val intent: Intent) : Runnable {
    override fun run() {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_ANIMATION)
        try {
            context.startActivity(intent)
        } catch (e: RuntimeException) {
            e.printStackTrace()
        }
    }
}
