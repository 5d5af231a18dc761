package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.recommend.RatingStarView

/** Kind 12: a rating star grows from nothing to its size. */
class RatingStarUpdateListener(private val star: RatingStarView, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val value = animation.animatedValue as Float
        star.binding.starView.scaleX = value
        star.binding.starView.scaleY = value
    }
}
