package com.easy.stro.clean

import android.content.Context
import android.view.ViewGroup

/**
 * One load of a placement by a [PlacementLoader]: the fetch runs the placement's vendor loaders, and the
 * outcome reaches the PlacementLoader's listener once.
 */
class PlacementLoadRequest(val context: Context, val container: ViewGroup?, val loader: PlacementLoader, val placement: String) {
    val adFetcher = Fetcher(placement)
    private var finished = false

    fun deliver(ads: List<LoadedAd>) {
        if (finished) return
        loader.listener?.onAdLoaded(loader, ads)
    }

    /** Ends the load; a non-null [error] is reported as the failure. */
    fun finish(error: StatusResult?) {
        if (finished) return
        finished = true
        if (error != null) loader.listener?.onAdFailed(loader, error)
    }

    /**
     * Starts every vendor loader of the placement at once. The first ads are handed on (later ones
     * are released); when all loaders failed, the last error is.
     */
    class Fetcher(private val placement: String) {
        var listener: FetchListener? = null
        val loaders = ArrayList<AdLoader>()

        fun fetch(context: Context, loader: PlacementLoader, container: ViewGroup?) {
            val vendors = PlacementManager.getVendorConfigs(placement)
            if (vendors.isEmpty()) {
                listener?.onFailed(StatusResult(100002, "no vendor for placement:$placement"))
                return
            }
            var pending = vendors.size
            var delivered = false
            var lastError: StatusResult? = null
            vendors.forEachIndexed { index, vendor ->
                val adLoader = vendor.newLoader()
                loaders.add(adLoader)
                adLoader.listener = { _, ads, error ->
                    pending--
                    if (!ads.isNullOrEmpty() && !delivered) {
                        delivered = true
                        listener?.onLoaded(ads)
                    } else {
                        ads?.forEach { it.release() }
                    }
                    if (error != null) lastError = error
                    if (pending == 0 && !delivered) listener?.onFailed(lastError ?: StatusResult(100003, "no ad"))
                }
                adLoader.start(vendor.adType.ordinal, index, 0, context, container)
            }
        }
    }
}
