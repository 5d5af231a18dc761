package com.easy.stro.clean

/**
 * Passes only [PlacementAdItem] ads on to the [PlacementAd.LoadCallback]; every other loaded ad is released.
 */
class FilteredAdListener(
    val adListener: PlacementAd.LoadCallback?,
    val adLoader: PlacementAd
) : AdLoader2.AdListener {

    override fun onAdLoaded(loader: AdLoader2, ohAds: List<ActionHolder>) {
        ohAds.toString()

        val filteredAds = ArrayList<ActionHolder>()
        // Ads of any other type are released here, so they are not leaked.
        for (ad in ohAds) {
            if (ad is PlacementAdItem) {
                filteredAds.add(ad)
            } else {
                ad.release()
            }
        }

        // onLoaded is called even when nothing matched, with an empty list.
        adListener?.onLoaded(adLoader, filteredAds)
    }

    override fun onAdFailed(loader: AdLoader2, error: StatusResult) {
        adListener?.onFailed(adLoader, error)
    }

}
