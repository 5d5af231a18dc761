/*
 * Runs the closing animation of the phone-boost cleaning screen once the main cleaning animation
 * ends. It marks the activity's cleaning as done and fades the ripple view's alpha from 255 to 0
 * over 400 ms. At the same time it animates a value from 1.0 to 2.2 over 400 ms, which
 * CleaningStrokeListener receives together with the cleaning view's stroke width taken before the
 * animation starts. When that second animation ends, AnimationEndAction runs.
 */
package com.easy.stro.clean

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import com.oh.app.modules.phoneboost.PhoneBoostActivity
import com.oh.app.modules.phoneboost.view.CleaningView
import com.oh.app.modules.phoneboost.view.RippleView

class CleaningAnimatorListener(
    activity: PhoneBoostActivity
) : AnimatorListenerAdapter() {
    
    private val activity: PhoneBoostActivity = activity
    override fun onAnimationEnd(animation: Animator) {
        activity.cleaningDone = true
        
        // Ripple 淡出
        val rippleView: RippleView = activity.binding.rippleView
        rippleView.fadingOut = true
        val fadeAnim: ValueAnimator = ValueAnimator.ofInt(255, 0)
        fadeAnim.setDuration(400L)
        fadeAnim.addUpdateListener(RippleAlphaListener(rippleView, 8))
        fadeAnim.start()
        
        val cleaningView: CleaningView = activity.binding.cleaningView
        val endAction: () -> Unit = AnimationEndAction(activity)
        val initialWidth: Float = cleaningView.paint.strokeWidth
        val sweepAnim: ValueAnimator = ValueAnimator.ofFloat(1.0f, 2.2f)
        sweepAnim.setDuration(400L)
        sweepAnim.addUpdateListener(CleaningStrokeListener(cleaningView, initialWidth))
        sweepAnim.addListener(AnimatorEndAction(endAction))
        sweepAnim.start()
    }
    
    
    /**
     * This is a () -> Unit, so AnimatorEndAction can call it. It posts DelayedLauncher on the root
     * view 450 ms after the stroke animation has ended.
     */
    private class AnimationEndAction(private val activity: PhoneBoostActivity) : () -> Unit {
        override fun invoke() {
            activity.binding.root.postDelayed(DelayedLauncher(activity, 13), 450L)
        }
    }
}
