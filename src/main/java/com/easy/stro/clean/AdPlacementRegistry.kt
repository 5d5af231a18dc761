package com.easy.stro.clean

/** Picks the express ads out of a placement's ads; the others are released. */
object AdPlacementRegistry {
    @JvmStatic
    fun lookup(ads: List<ActionHolder>): List<ExpressAd> {
        ads.filter { it !is ExpressAd }.forEach { it.release() }
        return ads.filterIsInstance<ExpressAd>()
    }
}
