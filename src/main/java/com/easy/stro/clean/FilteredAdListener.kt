/*
 * Adapts a placement loader's results to the load callback, keeping only PlacementAdItem
 * instances; a failure passes straight through with adLoader as the source.
 */
package com.easy.stro.clean

/**
 * Passes only [PlacementAdItem] ads on to the [PlacementAd.LoadCallback]; every other loaded ad is released.
 */
class FilteredAdListener(
    val adListener: PlacementAd.LoadCallback?,
    val adLoader: PlacementAd
) : PlacementLoader.AdListener {

    override fun onAdLoaded(loader: PlacementLoader, ohAds: List<LoadedAd>) {
        ohAds.toString()

        val filteredAds = ArrayList<LoadedAd>()
        for (ad in ohAds) {
            if (ad is PlacementAdItem) {
                filteredAds.add(ad)
            } else {
                // Ads that are filtered out are released here, because the callback never receives
                // them.
                ad.release()
            }
        }

        adListener?.onLoaded(adLoader, filteredAds)
    }

    override fun onAdFailed(loader: PlacementLoader, error: StatusResult) {
        adListener?.onFailed(adLoader, error)
    }

}
