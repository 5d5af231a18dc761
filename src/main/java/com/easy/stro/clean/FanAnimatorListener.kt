package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.wallpaperboost.FanView

/** When the fan's spin ends, the container slides back to its dock. */
class FanAnimatorListener(val fanView: FanView) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        fanView.dockAnimator?.start()
    }
}
