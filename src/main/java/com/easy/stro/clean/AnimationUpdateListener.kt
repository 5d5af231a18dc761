/*
 * Turns each frame of a ValueAnimator into a property change on one screen or custom view, with
 * type choosing both the target class and the properties it writes. Each branch casts
 * animatedValue to Float or Int, so the animator must produce that value type or the cast throws.
 * Custom-view branches set drawing fields and then call invalidate() so the next draw uses them.
 * Activity branches write into views reached through the activity's binding.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.widget.ImageView
import com.oh.app.common.UpdateProgressBar
import com.oh.app.guide.GuideBoostActivity
import com.oh.app.modules.battery.BatteryActivity
import com.oh.app.modules.battery.view.RippleView
import com.oh.app.modules.junkclean.JunkCleanCleanActivity
import com.oh.app.modules.junkclean.view.ScanView
import com.oh.app.modules.phoneboost.PhoneBoostActivity
import com.oh.app.modules.storageclean.view.ProgressView

/**
 * Dispatches on type, and target must be the class that type casts to. A mismatch throws
 * ClassCastException on the first frame, and any unlisted type falls to StatTextGroup.
 */
class AnimationUpdateListener(val target: Any, val type: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (type) {
            0 -> (target as UpdateProgressBar).also { it.progress = animation.animatedValue as Float }
            // The percent arrives as an Int, so the label shows whole numbers such as "42%", and
            // the same Int drives the RAM gauge.
            1 -> (target as GuideBoostActivity).also { it.binding.tvPercent.text = "${animation.animatedValue}%" ;it.binding.ramPercentView.also { it.percent = (animation.animatedValue as Int) }.invalidate() }
            2 -> (target as BatteryActivity).also { it.binding.scaleView.also { it.scaleX = (animation.animatedValue as Float) }.also { it.scaleY = (animation.animatedValue as Float) } }
            // setSaturation maps the value to colour strength: 0 gives greyscale and 1 keeps the
            // original colours. A new filter is built on every frame.
            3 -> (target as ImageView).also {
                it.colorFilter = ColorMatrixColorFilter(ColorMatrix().apply {
                    setSaturation(animation.animatedValue as Float)
                })
            }
            // The stroke thins as the pulse grows: a value of 1 gives 40f*(2-1)=40, 1.5 gives 20,
            // and 2 gives 0.
            4 -> (target as RippleView).also { it.pulseScale = (animation.animatedValue as Float); it.pulsePaint.strokeWidth = 40f * (2 - (animation.animatedValue as Float)); it.invalidate() }
            5 -> (target as JunkCleanCleanActivity).also { it.binding.cleaningView.progress = animation.animatedValue as Float }
            // Both ring paints take the same Int, which is used as a paint alpha, so the rings
            // fade together.
            6 -> (target as com.oh.app.modules.junkclean.view.RippleView).also { it.primaryRingPaint.alpha = animation.animatedValue as Int;it.secondaryRingPaint.alpha = animation.animatedValue as Int ;it.invalidate()}
            7 -> (target as ScanView).also { it.endAngle = animation.animatedValue as Float; it.invalidate() }
            8 -> (target as PhoneBoostActivity).also {
                // The formatted size is split at its space into a number and a unit. If it reads
                // like "1.5 MB", tvSize gets "1.5" and tvUnit gets "MB".
                val split = formatFileSize((animation.animatedValue as Float).toLong()).split(" ")
                it.binding.tvSize.text = split[0]
                it.binding.tvUnit.text = split[1]
            }
            // Same pulse formula as type 4, so a value of 1.5 again gives a stroke of 20.
            9 -> (target as com.oh.app.modules.phoneboost.view.RippleView).also { it.pulseScale = (animation.animatedValue as Float); it.pulsePaint.strokeWidth = 40f * (2 - (animation.animatedValue as Float)); it.invalidate() }
            // Only this branch reads animatedFraction rather than animatedValue. Each gradient end
            // is blended by the view's evaluator from its begin colour to its end colour, so any
            // animator's progress drives it.
            10  -> (target as com.oh.app.modules.phonecooler.view.CleaningView).also { it.gradientStartColor = it.colorEvaluator.evaluate(animation.animatedFraction, it.startColorBegin, it.endColorBegin) as Int; it.gradientEndColor = it.colorEvaluator.evaluate(animation.animatedFraction, it.startColorEnd, it.endColorEnd) as Int; it.invalidate() }
            11 -> {
                (target as com.oh.app.modules.phonecooler.view.RippleView).let {
                    it.pulseScale = animation.animatedValue as Float
                    // Same stroke formula as types 4 and 9.
                    it.pulsePaint.strokeWidth = 40f * (2 - (animation.animatedValue as Float))
                    it.invalidate()
                }
            }
            12 -> (target as ProgressView).also { it.waveOffset = (animation.animatedValue as Float); it.invalidate() }
            13 ->  (target as com.oh.app.modules.wifimanager.view.RippleView).also { it.outerScale = animation.animatedValue as Float; it.invalidate() }
            else -> (target as StatTextGroup).also {
                // "/s" is appended before splitting, so the unit part carries it. If the size
                // reads like "2 KB", it becomes "2 KB/s", and tvUnit shows "KB/s".
                val text = formatFileSize((animation.animatedValue as Float).toLong()) + "/s"
                it.tvSpeed.text = text.split(" ")[0]
                it.tvUnit.text = text.split(" ")[1]
            }
        }
    }
}
