/*
 * Animates a cleaning view's progress stroke: each frame sets the paint's stroke width to the
 * animated float times strokeScale, then redraws.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import android.view.View
import com.oh.app.modules.junkclean.view.CleaningView

class CleaningAnimatorUpdater(val view: View, val strokeScale: Float, val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // kind 0 casts to the junkclean CleaningView and any other value to the phonecooler one;
        // e.g. animated 0.5 with strokeScale 8 gives width 4.
        when (kind) {
            0 -> {
                (view as CleaningView).progressPaint.strokeWidth = (animation.animatedValue as Float) * strokeScale
                view.invalidate()
            }
            else -> {
                (view as com.oh.app.modules.phonecooler.view.CleaningView).progressPaint.strokeWidth = (animation.animatedValue as Float) * strokeScale
                view.invalidate()
            }
        }
    }

}
