package com.easy.stro.clean

class AdLoadListenerAdapter(private val listener: AdLoadListener) : AdLoader2.AdLoadListener {

    /**
     * Failures are forwarded to render(), and a null error is passed through unchanged.
     */
    override fun onLoadFailed(error: StatusResult?) {
        listener.render(error)
    }

    override fun onAdsLoaded(ads: List<ActionHolder>) {
        listener.onAdsLoaded(ads)
    }

}
