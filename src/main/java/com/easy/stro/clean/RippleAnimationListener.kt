/*
 * Keeps a RippleView's ripple repeating. When the observed animator starts, it runs a 1200 ms
 * value animation from 1 to 2 into AnimationUpdateListener. When it ends, it restarts the view's
 * rippleAnimator after 1000 ms unless the view is stopped.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator

import com.oh.app.modules.phoneboost.view.RippleView

class RippleAnimationListener(private val rippleView: RippleView) : AnimatorListenerAdapter() {

    override fun onAnimationStart(animator: Animator) {

        ValueAnimator.ofFloat(1f, 2f).apply {
            duration = 1200
            addUpdateListener(AnimationUpdateListener(rippleView, 9))
            start()
        }

    }

    override fun onAnimationEnd(animator: Animator) {
        if (!rippleView.stopped) {
            rippleView.rippleAnimator!!.startDelay = 1000
            rippleView.rippleAnimator!!.start()
        }
    }

}
