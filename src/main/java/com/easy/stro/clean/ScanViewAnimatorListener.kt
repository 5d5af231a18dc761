/*
 * Starts the scan view's lastAngleAnimator as soon as the animator this listener is attached to
 * starts.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.junkclean.view.ScanView

class ScanViewAnimatorListener(val scanView: ScanView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animation: Animator) {
        super.onAnimationStart(animation)
        scanView.lastAngleAnimator.start()
    }

}
