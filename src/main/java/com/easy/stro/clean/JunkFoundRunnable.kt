package com.easy.stro.clean

import com.oh.clean.data.AppJunkInfo

/**
 * Delivers one clean result to a CleanLauncher callback on the launcher's handler thread.
 */
class JunkFoundRunnable(val kind: Int, val callback: CleanLauncher.CleanCallback, val info: AppJunkInfo) : Runnable {
    override fun run() {
        callback.onJunkFound(info)
    }
}
