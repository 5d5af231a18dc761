/*
 * Loads the ads for one placement and guards against loading twice. load builds a
 * PlacementLoadRequest, then either ends it at once with an error or delivers cached ads. If
 * neither applies, it hands the request to the ad fetcher, with a FetchListener on it. The loading
 * flag, the current request and the listener belong to this instance, and load sets all three.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.ViewGroup

abstract class PlacementLoader(val placement: String) {

    var loading = false
    var paused = false
    var request: PlacementLoadRequest? = null
    var listener: AdListener? = null

    fun load(context: Context, container: ViewGroup?, listener: AdListener?) {
        // A second call returns without doing anything while loading is true. This loader never
        // clears that flag itself.
        if (loading) {
            return
        }
        loading = true
        this.listener = listener
        val request = PlacementLoadRequest(context, container, this, placement)
        this.request = request
        // The checks run in this order and all end with code 100001: the SDK is inactive, the
        // placement is inactive, or the channel is a nature channel and the placement name lacks
        // "nature", in any case.
        if (!AdSdk.isActive) {
            request.finish(StatusResult(100001, "not active AD"))
        } else if (!PlacementManager.isPlacementActive(request.placement)) {
            request.finish(StatusResult(100001, "not active placement:" + request.placement))
        } else if (!request.placement.contains("nature", ignoreCase = true) && ChannelUtils.isNatureChannel()) {
            request.finish(StatusResult(100001, "nature channel"))
        } else {
            // Cached ads are delivered at once, otherwise a new fetch is started
            val ads = PlacementManager.getCachedAds(request.placement)
            if (ads.isNotEmpty()) {
                request.deliver(ads)
                // A null result marks the finish after cached ads were delivered.
                request.finish(null)
            } else {
                val fetcher = request.adFetcher
                fetcher.listener = FetchListener(request)
                fetcher.fetch(request.context, request.loader, request.container)
            }
        }
    }

    /** Hears a placement load's outcome (AdLoadListenerAdapter). */
    interface AdLoadListener {
        fun onLoadFailed(error: StatusResult?)

        fun onAdsLoaded(ads: List<LoadedAd>)
    }

    /**
     * Gets the loader with each result, so one listener can serve several placements.
     */
    interface AdListener {
        fun onAdLoaded(loader: PlacementLoader, ads: List<LoadedAd>)

        fun onAdFailed(loader: PlacementLoader, error: StatusResult)
    }
}
