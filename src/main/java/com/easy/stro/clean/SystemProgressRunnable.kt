package com.easy.stro.clean

import com.oh.app.modules.junkclean.JunkCleanScanActivity

/** Starts the system junk bar of the scan screen (a running wave while the scan goes on). */
class SystemProgressRunnable(private val activity: JunkCleanScanActivity, private val kind: Int) : Runnable {

    override fun run() {
        activity.startProgress(0)
    }
}
