/*
 * Keeps a RippleView rippling: when the animator starts, a 1200 ms animator from 1 to 2 runs with
 * AnimationUpdateListener in mode 4, and when it ends view.rippleAnimator is restarted after a
 * one-second delay unless the view is stopped.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.oh.app.modules.battery.view.RippleView

class BatteryRippleAnimatorListener(private val view: RippleView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        ValueAnimator.ofFloat(1f, 2f).apply {
            duration = 1200
            addUpdateListener(AnimationUpdateListener(view, 4))
        }.start()
    }

    override fun onAnimationEnd(animation: Animator) {
        // Restart the ripple after a pause unless it has been stopped
        if (!view.isStopped) {
            // startDelay stays set on the animator, so every later restart also waits 1000 ms.
            view.rippleAnimator!!.startDelay = 1000
            view.rippleAnimator!!.start()
        }
    }
}
