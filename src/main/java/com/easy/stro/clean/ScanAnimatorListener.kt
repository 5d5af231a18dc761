/*
 * Drives a ScanView from an animator. Mode 0 sets the sweep start angle. Any other mode resizes
 * the arc bounds. Each update redraws the view.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import android.graphics.RectF
import com.oh.app.modules.wifimanager.view.ScanView

class ScanAnimatorListener(val view : ScanView, val mode : Int) : ValueAnimator.AnimatorUpdateListener{
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when(mode) {
            0 -> {
                view.startAngle = animation.animatedValue as Float
                view.invalidate()
            }
            else -> {
                val value = animation.animatedValue as Float
                // The arc stays centred horizontally with its bottom edge fixed, and grows to
                // 2*value wide and tall. For example, width 400, value 50 and bottom 300 give
                // RectF(150, 200, 250, 300).
                view.arcBounds =
                    RectF(view.width / 2f - value, view.arcBounds.bottom - value * 2,
                        view.width / 2f + value, view.arcBounds.bottom)
                view.invalidate()
            }
        }
    }
}
