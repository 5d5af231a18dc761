/*
 * Shows the first express ad from a load and, if the load finishes with nothing shown, falls back
 * to ads fetched for the owner's extra placement. The showed flag is shared by both callbacks, so
 * the fallback is skipped only when onAdsLoaded has already run with a non-empty list.
 */
package com.easy.stro.clean

import java.util.ArrayList

internal class AdLoaderListener(
    private val adOwner: AdOwner
) :
    AdLoader.Listener {
    private var showed = false

    override fun onAdsLoaded(adLoader: AdLoader, nativeAds: ArrayList<*>) {
        if (nativeAds.isNotEmpty()) {
            showed = true
            adOwner.javaClass
            AdOwner.showAd(nativeAds[0] as ExpressAd, adOwner)
        }
    }

    override fun onLoadFinished(adLoader: AdLoader, loadAdError: StatusResult?) {
        // The owner's current ad is cleared on every finish, before any fallback ad is shown.
        adOwner.currentAd = null
        if (!showed) {
            val extraPlacement = adOwner.extraPlacement
            if (!extraPlacement.isNullOrEmpty()) {
                val extraAds = ExpressAdFilter.pickExpressAds(AdPlacement.fetchAds(extraPlacement))
                if (extraAds.isNotEmpty()) {
                    showed = true
                    AdOwner.showAd(extraAds[0], adOwner)
                }
            }
        }

        if (!showed) {
            if (loadAdError != null) {
                adOwner.javaClass
            }
        }
    }

}
