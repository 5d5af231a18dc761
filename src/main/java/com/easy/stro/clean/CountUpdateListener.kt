package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.battery.BatteryActivity

/** Battery saver: the counter of optimized apps follows the animated Int. */
class CountUpdateListener(private val activity: BatteryActivity, private val kind: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val count = animation.animatedValue as Int
        activity.cleanCount = count
        activity.binding.tvCount.text = count.toString()
    }
}
