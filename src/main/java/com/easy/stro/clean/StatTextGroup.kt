package com.easy.stro.clean

import android.animation.ValueAnimator
import android.widget.TextView

/** A speed shown in two text views: the number ("1.25") and the unit with "/s" ("MB/s"). */
class StatTextGroup(val tvSpeed: TextView, val tvUnit: TextView) {
    private var speed = 0L
    private var animator: ValueAnimator? = null

    /** Shows bytesPerSecond; with animate the number counts from the speed shown before. */
    fun setSpeed(bytesPerSecond: Long, animate: Boolean) {
        animator?.cancel()
        if (!animate) {
            show(bytesPerSecond)
        } else {
            animator = ValueAnimator.ofFloat(speed.toFloat(), bytesPerSecond.toFloat()).apply {
                duration = 300
                addUpdateListener { show((it.animatedValue as Float).toLong()) }
                start()
            }
        }
        speed = bytesPerSecond
    }

    private fun show(bytesPerSecond: Long) {
        val parts = (formatFileSize(bytesPerSecond) + "/s").split(" ")
        tvSpeed.text = parts[0]
        tvUnit.text = parts.getOrElse(1) { "" }
    }
}
