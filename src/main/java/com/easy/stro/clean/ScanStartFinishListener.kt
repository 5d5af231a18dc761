/*
 * Passes the start and end of a ScanView's animation to the view's scan listener, if it has one.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.wifimanager.view.ScanView

class ScanStartFinishListener(val view: ScanView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        // Runs after the base handling of the end event, and does nothing when no listener is set.
        view.scanListener?.onFinish()
    }

    override fun onAnimationStart(animation: Animator) {
        view.scanListener?.onStart()
    }
}
