/*
 * Hides the rating view's animationView when an animation ends; View.GONE also frees the layout
 * space the view took, unlike INVISIBLE.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import com.oh.app.modules.recommend.RatingStarView

class RatingStarHideListener(private val ratingView: RatingStarView) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        ratingView.binding.animationView.visibility = View.GONE
    }
}
