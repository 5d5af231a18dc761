package com.oh.app.modules.wallpaperboost

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

/** When the container is back at its dock, the background clears and the fan takes taps again. */
class ContainerAnimatorListener(val fanView: FanView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fanView.background.visibility = View.GONE
        fanView.animating = false
    }
}
