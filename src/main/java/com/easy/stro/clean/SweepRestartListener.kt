package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.junkclean.view.ScanView

/** Kind 0: when the trailing edge of the scan arc has come round, the sweep starts again until the scan completes. */
class SweepRestartListener(private val scanView: ScanView, private val kind: Int) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        if (kind == 0 && !scanView.scanComplete && scanView.isAttachedToWindow) {
            scanView.sweepAnimator.start()
        }
    }
}
