package com.easy.stro.clean

import kotlin.jvm.internal.Ref
import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.graphics.drawable.Drawable

import com.oh.app.modules.phoneboost.PhoneBoostActivity

/**
 * Cycles through a list of drawables using animation.
 *
 * @param activity The parent activity.
 * @param drawables List of drawables to cycle through.
 * @param counter Holder of the current drawable index.
 */
class DrawableCycleListener(
    val activity: PhoneBoostActivity,
    val drawables: ArrayList<Drawable>,
    val counter: Ref.IntRef
) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        // Once the activity is stopped, the cycle ends, because the animator is not restarted.
        if (activity.stopped) return
        activity.binding.iconView.setImageDrawable(drawables[counter.element])
        // The index wraps at the list size; with 3 drawables it goes 0, 1, 2, 0, and an empty list
        // throws.
        counter.element++
        if (counter.element == drawables.size) counter.element = 0
        // Restarting from its own end callback loops the animation until the activity stops.
        activity.iconAnimator.start()
    }
}
