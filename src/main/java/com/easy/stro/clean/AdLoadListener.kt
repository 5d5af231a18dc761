package com.easy.stro.clean

/**
 * Receives the main page's placement load: the first loaded full-screen ad is kept in the
 * manager, and the placement is let go so a later resume may ask again.
 */
class AdLoadListener(private val manager: AdManager) : PlacementAd.LoadCallback {

    override fun onLoaded(placement: PlacementAd, ads: ArrayList<*>) {
        onAdsLoaded(ads.filterIsInstance<LoadedAd>())
    }

    override fun onFailed(placement: PlacementAd, err: StatusResult) {
        render(err)
    }

    fun render(error: StatusResult?) {
        manager.placementAd = null
    }

    fun onAdsLoaded(ads: List<LoadedAd>) {
        manager.placementAd = null
        for (ad in ads) {
            if (manager.interstitialAd == null && ad is InterstitialAd) manager.interstitialAd = ad else ad.release()
        }
    }
}
