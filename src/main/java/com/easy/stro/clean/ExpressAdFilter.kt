package com.easy.stro.clean

/** Picks the express ads out of a placement's ads; the others are released. */
object ExpressAdFilter {
    @JvmStatic
    fun pickExpressAds(ads: List<LoadedAd>): List<ExpressAd> {
        ads.filter { it !is ExpressAd }.forEach { it.release() }
        return ads.filterIsInstance<ExpressAd>()
    }
}
