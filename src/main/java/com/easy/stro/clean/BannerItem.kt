package com.easy.stro.clean

import com.applovin.mediation.ads.MaxAdView

/** A loaded MAX banner; the event hooks are for whoever shows it, release destroys the view. */
open class BannerItem(val adView: MaxAdView, val vendorConfig: VendorConfig) : PlacementAdItem() {
    open fun onClick() {}

    open fun onCollapsed() {}

    open fun onError(error: AdError) {}

    open fun onImpression() {}

    open fun onExpanded() {}

    open fun onHidden() {}

    override fun release() {
        super.release()
        adView.destroy()
    }
}
