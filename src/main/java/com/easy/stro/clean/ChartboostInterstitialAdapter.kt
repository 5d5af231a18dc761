/*
 * Loads a Chartboost interstitial: load creates an Interstitial for the vendor's ad unit id, keeps
 * it in ad and starts caching. The callback then reports failure or success. The wrapped ad shows
 * whatever ad holds at show time, so after destroy, show does nothing.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.ViewGroup
import com.chartboost.sdk.ads.Interstitial
import com.chartboost.sdk.callbacks.InterstitialCallback
import com.chartboost.sdk.events.CacheError
import com.chartboost.sdk.events.CacheEvent
import com.chartboost.sdk.events.ClickError
import com.chartboost.sdk.events.ClickEvent

/**
 * Chartboost interstitial adapter: caches an Interstitial at the vendor's location (its unit id);
 * a cache error fails with 12008, a cached ad becomes an [InterstitialAd] that shows it.
 */
class ChartboostInterstitialAdapter(vendorConfig: VendorConfig) : AdLoader(vendorConfig) {
    var ad: Interstitial? = null

    override fun load(context: Context, group: ViewGroup?) {
        val interstitial = Interstitial(vendorConfig.adUnitId, object : InterstitialCallback {
            override fun onAdLoaded(event: CacheEvent, error: CacheError?) {
                // A non-null cache error ends the load with code 12008 and the error text; the
                // return keeps it from also reporting success.
                if (error != null) {
                    fail(7, StatusResult(12008, "onAdLoaded(), error = $error"))
                    return
                }
                onSuccess(arrayListOf(object : InterstitialAd() {
                    override fun show(activity: android.app.Activity) {
                        super.show(activity)
                        ad?.show()
                    }
                }))
            }

            override fun onAdClicked(event: ClickEvent, error: ClickError?) {}
        })
        // Kept in the field so the success path's show can reach it later.
        ad = interstitial
        interstitial.cache()
    }

    override fun destroy() {
        ad = null
    }
}
