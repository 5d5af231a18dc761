package com.easy.stro.clean

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError
import com.applovin.mediation.nativeAds.MaxNativeAdListener
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView

/** Routes a MAX native load to its adapter: a loaded ad becomes a [MaxNativeAdItem], a failure 12008. */
class MaxNativeAdLoadListener(private val loader: MaxNativeAdLoader, private val adapter: MaxNativeAdAdapter) : MaxNativeAdListener() {
    override fun onNativeAdLoaded(view: MaxNativeAdView?, ad: MaxAd?) {
        val item = MaxNativeAdItem(loader, view, ad)
        adapter.nativeAds.add(item)
        adapter.onSuccess(arrayListOf(item))
    }

    override fun onNativeAdLoadFailed(adUnitId: String?, error: MaxError?) {
        adapter.fail(7, StatusResult(12008, "onNativeAdLoadFailed(), error = $error"))
    }
}

/** A loaded MAX native ad and its view; release hands the ad back to its loader. */
class MaxNativeAdItem(val loader: MaxNativeAdLoader, val view: MaxNativeAdView?, val ad: MaxAd?) : PlacementAdItem() {
    override fun release() {
        super.release()
        loader.destroy(ad)
    }
}
