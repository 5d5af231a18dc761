/*
 * Placement loader for callers that only want loaded ads or an error. load passes no view group
 * and wraps the callback in FilteredAdListener.
 */
package com.easy.stro.clean

import android.content.Context

class PlacementAd(placement: String) : PlacementLoader(placement) {

    /**
     * Receives either the loaded ads or a failure status for this placement.
     */
    interface LoadCallback {
        fun onLoaded(placement: PlacementAd, ads: ArrayList<*>)
        fun onFailed(placement: PlacementAd, err: StatusResult)
    }

    fun load(context: Context, callback : LoadCallback?) {
        super.load(context, null, FilteredAdListener(callback, this))
    }
}
