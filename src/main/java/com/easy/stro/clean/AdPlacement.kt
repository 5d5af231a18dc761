package com.easy.stro.clean

/** The ads a placement holds ready (AdLoaderListener's fallback). */
object AdPlacement {
    /** Takes the cached ads of [placement]; each is handed out once. */
    @JvmStatic
    fun fetchAds(placement: String): List<LoadedAd> = PlacementManager.getCachedAds(placement)
}
