/*
 * When an outer animation ends, it makes each rating star's view visible and starts a separate
 * 0-to-1 float animator for that star. Each animator has update and end listeners bound to its
 * star. All of them start in the same loop, so the stars animate together.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.view.View
import com.oh.app.modules.recommend.RatingStarView

class RatingStarAnimatorListener(
    val ratingStars: ArrayList<RatingStarView>
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        super.onAnimationEnd(animation)
        for (ratingStar in this.ratingStars) {
            ratingStar.binding.starView
                .setVisibility(View.VISIBLE)

            ValueAnimator.ofFloat(0.0f, 1.0f)
                .apply {
                    addUpdateListener(RatingStarUpdateListener(ratingStar, 12))
                    addListener(RatingStarEndListener(ratingStar))
                    start()
                }
        }
    }
}
