/*
 * Loads one MAX banner per load call and keeps its view so destroy can release it; the listener
 * gets this loader to record results in items and in the loaded flag.
 */
package com.easy.stro.clean

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.ads.MaxAdView

/** MAX banner adapter: loads a MaxAdView; MaxBannerAdListener fills [items] and reports back. */
class BannerAdLoader(vendorConfig: VendorConfig) : AdLoader(vendorConfig) {
    val items: MutableList<BannerItem> = ArrayList()
    private var loaded = false
    private var adView: MaxAdView? = null

    fun isLoaded() = loaded

    fun setLoadedMark(mark: Boolean) {
        loaded = mark
    }

    override fun load(context: Context, group: ViewGroup?) {
        val view = MaxAdView(vendorConfig.adUnitId, context)
        adView = view
        view.setListener(MaxBannerAdListener(context, group, view, this))
        view.loadAd()
    }

    /**
     * Clearing the reference after destroy makes a second call do nothing.
     */
    override fun destroy() {
        adView?.destroy()
        adView = null
    }
}
