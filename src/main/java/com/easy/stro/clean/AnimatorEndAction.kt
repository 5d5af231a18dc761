/*
 * Runs the given action when an animation ends, ignoring the other animator events.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

class AnimatorEndAction(val action: () -> Unit) : AnimatorListenerAdapter() {

    override fun onAnimationEnd(animator: Animator) {
        action()
    }
}
