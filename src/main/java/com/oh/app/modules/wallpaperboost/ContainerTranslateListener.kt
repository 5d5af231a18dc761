package com.oh.app.modules.wallpaperboost

import android.animation.ValueAnimator

/** Moves the fan's container: its right margin follows the animated value. */
class ContainerTranslateListener(val fanView: FanView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        fanView.setContainerMargin(animation.animatedValue as Int)
    }
}
