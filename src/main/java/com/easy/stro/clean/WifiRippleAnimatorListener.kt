/*
 * Animator listener that runs ripples on a RippleView. Each time the watched animator starts, it
 * also launches a 1.2 s ripple from scale 1 to 2.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.oh.app.modules.wifimanager.view.RippleView

/**
 * 开启循环播放动画
 */
internal class WifiRippleAnimatorListener(val view: RippleView) : AnimatorListenerAdapter() {
    override fun onAnimationStart(animation: Animator) {
        // This animator is held only in a local variable, so nothing here can cancel it.
        val rippleAnimator = ValueAnimator.ofFloat(1f, 2f)
        rippleAnimator.duration = 1200
        rippleAnimator.addUpdateListener(AnimationUpdateListener(view, 13))
        rippleAnimator.start()
    }

    override fun onAnimationEnd(animation: Animator) {
        // While running, the view's ripple animator restarts after a 1 s delay, so it loops.
        if (view.running) {
            // This assumes rippleAnimator is set whenever the view is running; if it is null, !!
            // throws.
            view.rippleAnimator!!.startDelay = 1000
            view.rippleAnimator!!.start()
        }
    }
}
