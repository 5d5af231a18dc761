/*
 * Drives many unrelated animations through one listener class: each frame, the when block casts
 * target to the type that caseId expects and writes the animator's current value into that view or
 * activity. The pairing is never checked at construction, so a mismatched target or animator kind
 * fails with ClassCastException on the first frame. Most cases expect Float values; cases 6, 18
 * and 20 cast to Int, so their animator must produce Int values. Any id outside 0 to 20 falls
 * through to the wifimanager ScanView branch.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator

import com.oh.ad.core.feature.OhAdFlashButton
import com.oh.app.common.UpdateProgressBar
import com.oh.app.guide.GuideBoostActivity
import com.oh.app.main.MainActivity
import com.oh.app.modules.battery.BatteryActivity
import com.oh.app.modules.battery.view.BubbleView
import com.oh.app.modules.battery.view.RippleView
import com.oh.app.modules.junkclean.view.ScanView
import com.oh.app.modules.phoneboost.PhoneBoostActivity
import com.oh.app.modules.phonecooler.PhoneCoolerActivity
import com.oh.app.modules.recommend.RatingStarView
import com.oh.app.modules.smartlocker.view.SlideFlashView
import com.oh.app.modules.storageclean.view.ProgressView
import com.oh.app.modules.wifimanager.WifiManagerActivity
import com.oh.app.modules.wifimanager.view.ArcView

/**
 * Shared animator listener; [caseId] selects which view or activity [target] is and how it is animated.
 */
class AnimatorUpdateHandler(@JvmField val target: Any, @JvmField val caseId: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        when (caseId) {
            0 -> {
                val button = target as OhAdFlashButton
                val bitmap = button.flashBitmap
                // Frames before the flash bitmap exists are skipped rather than failing.
                if (bitmap != null) {
                    // Value 0 puts the flash one bitmap width left of the start, fully off the
                    // left edge; value 1 puts it at flashDistance minus that width.
                    button.flashX = (animation.animatedValue as Float) * button.flashDistance - bitmap.width
                    button.invalidate()
                }
            }
            1 -> {
                val progressBar = target as UpdateProgressBar
                progressBar.currentProgress = animation.animatedValue as Float
                progressBar.postInvalidate()
            }
            2 -> {
                val activity = target as GuideBoostActivity
                // Both axes take the same value, so the icon scales uniformly.
                activity.binding.iconView.scaleX = animation.animatedValue as Float
                activity.binding.iconView.scaleY = animation.animatedValue as Float
            }
            3 -> {
                val activity = target as MainActivity
                val progress = animation.animatedValue as Float
                activity.binding.mainScanView.setProgress(progress)
            }
            4 -> {
                val activity = target as BatteryActivity
                activity.binding.cleaningView.progress = animation.animatedValue as Float
            }
            5 -> {
                val bubbleView = target as BubbleView
                for (bubble in bubbleView.bubbles) {
                    // Over the whole animation each bubble rises twice the view height; at
                    // fraction 0.5, y equals startY minus viewHeight.
                    val y = bubble.startY - animation.animatedFraction * (bubbleView.viewHeight * 2)
                    bubble.y = y
                    val radius = bubble.radius
                    // A bubble is shown only while its whole radius fits between the top and
                    // bottom edges.
                    bubble.visible = if (!(y < radius) && !(y > bubbleView.viewHeight - radius)) {
                        if (y < BitmapUtil.dpToPx(16f) + radius) {
                            // bubbles near the top are hidden while inside the middle two thirds
                            val x = bubble.x
                            val sixth = bubbleView.viewWidth / 6.0f
                            // With a view width of 600, sixth is 100, so a bubble at x 300 near
                            // the top is hidden and one at x 50 stays visible.
                            !(x > sixth && x < sixth * 5)
                        } else {
                            true
                        }
                    } else {
                        false
                    }
                }
                // Redrawn once after all bubbles are updated, not once per bubble.
                bubbleView.postInvalidate()
            }
            6 -> {
                val rippleView = target as RippleView
                // Both paints share one Int value, typically in the 0 to 255 alpha range.
                rippleView.innerPaint.alpha = animation.animatedValue as Int
                rippleView.pulsePaint.alpha = animation.animatedValue as Int
                rippleView.invalidate()
            }
            7 -> {
                val rippleView = target as com.oh.app.modules.junkclean.view.RippleView
                rippleView.rippleProgress = animation.animatedValue as Float
                // Stroke width shrinks as progress grows: 0 gives 80, 1 gives 40, 2 gives 0.
                rippleView.ripplePaint.strokeWidth = (2.0f - (animation.animatedValue as Float)) * 40.0f
                rippleView.invalidate()
            }
            8 -> {
                val scanView = target as ScanView
                scanView.scanProgress = animation.animatedValue as Float
                scanView.invalidate()
            }
            9 ->  {
                val activity = target as PhoneBoostActivity
                // The fraction is scaled to a percentage, e.g. 0.42 becomes 42.
                activity.binding.scalingView.progress = (animation.animatedValue as Float) * 100.0f
            }
            10 -> {
                val cleaningView = target as com.oh.app.modules.phoneboost.view.CleaningView
                cleaningView.cleanProgress = animation.animatedValue as Float
                cleaningView.invalidate()
            }
            11 -> {
                val rippleView = target as com.oh.app.modules.phoneboost.view.RippleView
                rippleView.rippleProgress = animation.animatedValue as Float
                rippleView.invalidate()
            }
            12 -> {
                val activity = target as PhoneCoolerActivity
                activity.binding.topMaskView.alpha = animation.animatedValue as Float
                activity.binding.bottomMaskView.alpha = animation.animatedValue as Float
            }
            13 -> {
                val rippleView = target as com.oh.app.modules.phonecooler.view.RippleView
                rippleView.rippleProgress = animation.animatedValue as Float
                rippleView.invalidate()
            }
            14 -> {
                val scalingView = target as com.oh.app.modules.phonecooler.view.ScalingView
                scalingView.progress = animation.animatedValue as Float
                scalingView.invalidate()
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val ratingStarViews = target as ArrayList<RatingStarView>
                // Only the last star animates; an empty list throws NoSuchElementException.
                ratingStarViews.last().scaleX = animation.animatedValue as Float
                ratingStarViews.last().scaleY = animation.animatedValue as Float
            }
            16 -> {
                val slideFlashView = target as SlideFlashView
                // Unlike case 0, the flash is offset from flashStartX instead of from a bitmap
                // width.
                slideFlashView.flashX = (animation.animatedValue as Float) * slideFlashView.flashDistance + slideFlashView.flashStartX
                slideFlashView.invalidate()
            }
            17 -> {
                val progressView = target as ProgressView
                val width = animation.animatedValue as Float
                progressView.progressWidth = width
                // The rectangle is rebuilt each frame from the left edge to the new width, at full
                // view height.
                progressView.progressRect.set(0.0f, 0.0f, width, progressView.height.toFloat())
                progressView.invalidate()
            }
            18 -> {
                val activity = target as WifiManagerActivity
                // The Int value is passed on with fixed false and null arguments.
                activity.binding.progressView.setProgress(animation.animatedValue as Int, false, null)
            }
            19 -> {
                val arcView = target as ArcView
                arcView.sweepAngle = animation.animatedValue as Float
                arcView.invalidate()
                // The callback, when set, receives the angle only after it has been stored and a
                // redraw has been requested.
                arcView.onProgressChanged?.invoke(arcView.sweepAngle)
            }
            20 -> {
                val rippleView = target as com.oh.app.modules.wifimanager.view.RippleView
                rippleView.innerPaint.alpha = animation.animatedValue as Int
                rippleView.outerPaint.alpha = animation.animatedValue as Int
                rippleView.invalidate()
            }
            else -> {
                // The catch-all case expects the wifimanager ScanView and a Float animator.
                val scanView = target as com.oh.app.modules.wifimanager.view.ScanView
                scanView.sweepAngle = animation.animatedValue as Float
                scanView.invalidate()
            }
        }
    }
}
