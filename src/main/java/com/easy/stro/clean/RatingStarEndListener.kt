package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.recommend.RatingStarView

/** A star that has grown in can be tapped. */
class RatingStarEndListener(private val star: RatingStarView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        star.binding.starView.scaleX = 1f
        star.binding.starView.scaleY = 1f
        star._clickable = true
    }
}
