package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.donepage.DonePageActivity

/** Kind 3: the done page's card list fades in and slides up (80 dp) as the value goes 0 to 1. */
class DonePageUpdateListener(private val activity: DonePageActivity, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind != 3) return
        val value = animation.animatedValue as Float
        val density = activity.resources.displayMetrics.density
        activity.binding.contentView.alpha = 0.5f + 0.5f * value
        activity.binding.contentView.translationY = density * 80 * (1 - value)
    }
}
