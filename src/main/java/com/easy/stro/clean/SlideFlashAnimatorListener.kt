package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import com.oh.app.modules.smartlocker.view.SlideFlashView

/**
 * Each animation end posts the next flash only while the view still reports isRunning; clearing it
 * ends the cycle.
 */
class SlideFlashAnimatorListener(val view: SlideFlashView) : AnimatorListenerAdapter() {

    companion object {
        const val INITIAL_VALUE = 0
    }

    override fun onAnimationEnd(animation: Animator) {
        // Schedules the next flash after a pause while the view keeps running.
        if (view.isRunning) {
            view.postDelayed(DelayedViewTask(view, 16), 1000)
        }
    }
}
