package com.easy.stro.clean

/**
 * A slot that shows one express ad at a time (AdLoaderListener): [currentAd] is the loader at work,
 * [extraPlacement] a placement whose cached ads stand in when the load brings none.
 */
open class AdOwner(@JvmField val placement: String) {
    @JvmField
    var currentAd: AdLoader? = null

    @JvmField
    var extraPlacement: String? = null

    /** The express ad shown now; null before the first. */
    @JvmField
    var shownAd: ExpressAd? = null

    companion object {
        /** Shows [ad] in [owner], releasing the ad shown before. */
        @JvmStatic
        fun showAd(ad: ExpressAd, owner: AdOwner) {
            owner.shownAd?.release()
            owner.shownAd = ad
            ad.invoke()
        }
    }
}
