/*
 * Forwards PlacementLoader load callbacks to an AdLoadListener, sending a failure, whose error may
 * be null, to its render method.
 */
package com.easy.stro.clean

class AdLoadListenerAdapter(private val listener: AdLoadListener) : PlacementLoader.AdLoadListener {

    override fun onLoadFailed(error: StatusResult?) {
        listener.render(error)
    }

    override fun onAdsLoaded(ads: List<LoadedAd>) {
        listener.onAdsLoaded(ads)
    }

}
