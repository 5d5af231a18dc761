package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.phoneboost.view.RippleView

/** Fades the phone-boost ripple: the animated Int (255 to 0) is the alpha of both rings. */
class RippleAlphaListener(private val rippleView: RippleView, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val alpha = animation.animatedValue as Int
        rippleView.ripplePaint.alpha = alpha
        rippleView.pulsePaint.alpha = alpha
        rippleView.invalidate()
    }
}
