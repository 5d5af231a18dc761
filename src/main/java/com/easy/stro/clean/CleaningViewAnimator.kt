/*
 * On every frame, sets the stroke width of the CleaningView's progress paint to the animator's
 * Float value times the given width, then redraws. For example, 0.5 with width 8 gives 4.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.battery.view.CleaningView

class CleaningViewAnimator(private val view: CleaningView, private val strokeWidth: Float) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        view.progressPaint.run {
            // The this@ qualifier is needed because inside run, strokeWidth alone means the
            // paint's property.
            strokeWidth = animation.animatedValue as Float * this@CleaningViewAnimator.strokeWidth
            view.invalidate()
        }
    }
}
