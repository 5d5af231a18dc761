package com.oh.app.modules.junkclean

/** The scan bars reached 100: the scan screen ends its scanning animation. */
class ProgressFinishListener(private val activity: JunkCleanScanActivity) {

    operator fun invoke() = onProgressFinish()

    fun onProgressFinish() {
        activity.onScanProgressFinished()
    }
}
