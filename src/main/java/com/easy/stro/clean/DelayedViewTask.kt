package com.easy.stro.clean

import com.oh.app.modules.smartlocker.view.SlideFlashView

/** A view step posted for later; kind 16 starts the next flash of a SlideFlashView. */
class DelayedViewTask(val view: SlideFlashView, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            16 -> if (view.isRunning && !view.flashAnimator.isRunning) view.flashAnimator.start()
        }
    }
}
