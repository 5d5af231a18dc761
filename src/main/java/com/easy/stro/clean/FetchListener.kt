package com.easy.stro.clean

/** Passes a fetch's outcome to its request: ads are delivered, then the load ends. */
class FetchListener(private val request: PlacementLoadRequest) {
    fun onLoaded(ads: List<LoadedAd>) {
        request.deliver(ads)
        request.finish(null)
    }

    fun onFailed(error: StatusResult) {
        request.finish(error)
    }
}
