/*
 * Adapts a nullable ProgressFinishListener to an animator listener: it invokes the listener when
 * the animation ends, and does nothing if the listener is null.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.junkclean.ProgressFinishListener

class AnimatorEndCallback(private val endAction: ProgressFinishListener?) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        endAction?.invoke()
    }
}
