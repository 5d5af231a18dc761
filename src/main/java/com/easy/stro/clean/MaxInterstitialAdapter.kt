/*
 * Loads an AppLovin MAX interstitial for the base AdLoader. load first checks that setup has
 * finished and that the context is an Activity. If either check fails, it reports through fail
 * with result 7. Otherwise the ad's callbacks go to MaxInterstitialListener. destroy releases the
 * ad.
 */
package com.easy.stro.clean

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxInterstitialAd

class MaxInterstitialAdapter(vendorConfig: VendorConfig) : AdLoader(vendorConfig) {

    var ad: MaxInterstitialAd? = null

    override fun load(context: Context, group: ViewGroup?) {
        if (!AdConfigUtils.initDone) {
            // Debuggable builds crash here instead of reporting the failure.
            if (DebugUtils.isDebuggable()) throw RuntimeException("Max adapter init fail")
            fail(7, StatusResult(110001,"Max adapter init fail"))
            return
        }
        if (context !is Activity) {
            fail(7,StatusResult(14002, "not activity"))
            return
        }
        // The context is passed as the Activity that the MAX interstitial constructor takes.
        ad = MaxInterstitialAd(vendorConfig.adUnitId, context)
        ad?.setListener(MaxInterstitialListener(this, context))
        ad?.loadAd()
    }


    override fun destroy() {
        ad?.destroy()
        // Clearing the field turns a second destroy into a no-op.
        ad = null
    }
}
