/*
 * Writes float animator values into a ScanView and redraws it, with mode choosing which property
 * changes.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.junkclean.view.ScanView

class ScanViewUpdateListener(private val view: ScanView, private val mode: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (mode) {
            // Mode 0 rotates the start angle, mode 7 the end angle. Any other mode enlarges the arc bounds.
            7 -> {
                view.endAngle = animation.animatedValue as Float
                view.invalidate()
            }
            0 -> {
                view.startAngle = animation.animatedValue as Float
                view.invalidate()
            }
            else -> {
                val value = animation.animatedValue as Float
                // Example: value 10 on a 300 px wide view sets left -10, top -20, right 310 and
                // keeps bottom, so the arc grows twice as fast upward.
                view.arcBounds.set(0f - value, 0f - value * 2, view.width + value, view.arcBounds.bottom)
                view.invalidate()
            }
        }
    }
}
