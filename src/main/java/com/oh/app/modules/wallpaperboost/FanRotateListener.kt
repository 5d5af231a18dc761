package com.oh.app.modules.wallpaperboost

import android.animation.ValueAnimator

/** Spin of the fan (0..1800 degrees): turns the fan and slides the container in over the first turn. */
class FanRotateListener(val fanView: FanView) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val degrees = animation.animatedValue as Int
        fanView.fan.rotation = degrees.toFloat()
        val remaining = (1f - degrees / 360f).coerceAtLeast(0f)
        fanView.setContainerMargin((fanView.dockedMargin * remaining).toInt())
    }
}
