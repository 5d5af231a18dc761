/*
 * Feeds an Int animator value to the binding of WifiManagerActivity. Mode 0 writes the value as
 * text into valueText, and any other mode sets the progress of progressView.
 */
package com.easy.stro.clean

import android.animation.ValueAnimator
import com.oh.app.modules.wifimanager.WifiManagerActivity

class WifiAnimationListener(private val activity: WifiManagerActivity, private val mode: Int) :
    ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // Any mode but 0, for example 1 or -1, takes the progress branch.
        when (mode) {
            0 -> {
                activity.binding.valueText.text = (animation.animatedValue as Int).toString()
            }
            else -> {
                activity.binding.progressView.setProgress(animation.animatedValue as Int, false, null)
            }
        }
    }
}
