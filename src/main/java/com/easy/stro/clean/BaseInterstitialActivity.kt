package com.easy.stro.clean

import android.app.Activity
import android.os.Bundle
import java.lang.ref.WeakReference

/**
 * Host screen of an out-of-app interstitial: it becomes the activity from which the ad SDK shows
 * the ad (OutsideAdController.currentActivity) and closes when the ad closes, or at once when no
 * ad is loaded (the ad stand-ins never fill).
 */
open class BaseInterstitialActivity : Activity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        OutsideAdController.currentActivity = WeakReference(this)
        if (!hasLoadedAd()) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /** Whether an interstitial is loaded to show here; none is while the ad SDKs are stand-ins. */
    open fun hasLoadedAd(): Boolean = false

    /** Called when the shown ad is closed. */
    fun onAdClosed() {
        finish()
    }

    override fun onDestroy() {
        if (OutsideAdController.currentActivity?.get() === this) {
            OutsideAdController.currentActivity = null
        }
        super.onDestroy()
    }
}
