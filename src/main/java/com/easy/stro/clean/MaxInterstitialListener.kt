package com.easy.stro.clean

import android.app.Activity
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError

/**
 * Routes a MAX interstitial's load result to its adapter: a loaded ad becomes an [InterstitialAd]
 * that shows the interstitial, a failure fails the adapter with 12008.
 */
class MaxInterstitialListener(private val adapter: MaxInterstitialAdapter, private val activity: Activity) : MaxAdListener {
    override fun onAdLoaded(ad: MaxAd?) {
        val item = object : InterstitialAd() {
            override fun show(activity: Activity) {
                super.show(activity)
                adapter.ad?.showAd()
            }

            override fun release() {
                super.release()
                adapter.destroy()
            }
        }
        adapter.onSuccess(arrayListOf(item))
    }

    override fun onAdLoadFailed(adUnitId: String?, error: MaxError?) {
        adapter.fail(7, StatusResult(12008, "onAdLoadFailed(), error = $error"))
    }

    override fun onAdDisplayed(ad: MaxAd?) {}

    override fun onAdHidden(ad: MaxAd?) {}

    override fun onAdClicked(ad: MaxAd?) {}

    override fun onAdDisplayFailed(ad: MaxAd?, error: MaxError?) {}
}
