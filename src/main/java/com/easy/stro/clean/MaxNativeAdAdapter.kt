/*
 * Loads an AppLovin MAX native ad for the configured ad unit into a view built from the
 * oh_max_native_view layout. The binder maps the title, body, advertiser, icon, media, options and
 * call-to-action views by ID. Load results go to a listener given both the loader and this
 * adapter. Ads kept in nativeAds are freed by destroy().
 */
package com.easy.stro.clean

import android.content.Context
import android.view.ViewGroup
import com.applovin.mediation.nativeAds.MaxNativeAdLoader
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder
import com.oh.ad.maxadapter.R

class MaxNativeAdAdapter(vendorConfig: VendorConfig) : AdLoader(vendorConfig) {

    val nativeAds = arrayListOf<MaxNativeAdItem>()

    override fun load(context: Context, container: ViewGroup?) {
        // Loading needs the SDK set up first. A debuggable build throws at once, while a release
        // build reports failure code 7 with status 110001 and skips the load.
        if (!AdConfigUtils.initDone) {
            if (DebugUtils.isDebuggable()) {
                throw RuntimeException("Max adapter init fail")
            }
            fail(7, StatusResult(110001, "Max adapter init fail"))
            return
        }
        MaxNativeAdLoader(vendorConfig.adUnitId, context).apply {
            setNativeAdListener(MaxNativeAdLoadListener(this, this@MaxNativeAdAdapter))
            setRevenueListener(MaxNativeRevenueListener(19))
        }.loadAd(MaxNativeAdView(MaxNativeAdViewBinder.Builder(R.layout.oh_max_native_view)
            .setTitleTextViewId(R.id.title_text_view)
            .setBodyTextViewId(R.id.body_text_view)
            .setAdvertiserTextViewId(R.id.advertiser_textView)
            .setIconImageViewId(R.id.icon_image_view)
            .setMediaContentViewGroupId(R.id.media_view_container)
            .setOptionsContentViewGroupId(R.id.ad_options_view)
            .setCallToActionButtonId(R.id.cta_button)
            .build(), context))
    }

    override fun destroy() {
        // The kept ads go back to their loader, which is then destroyed too.
        for (item in nativeAds) {
            // release() comes before the loader is destroyed. Clearing the list afterwards makes a
            // second destroy() do nothing.
            item.release()
            item.loader.destroy()
        }
        nativeAds.clear()
    }
}
