package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.phoneboost.view.CleaningView

/** Widens the phone-boost cleaning ring: the animated Float scales the base stroke width. */
class CleaningStrokeListener(private val view: CleaningView, private val strokeWidth: Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.paint.strokeWidth = animation.animatedValue as Float * strokeWidth
        view.invalidate()
    }
}
