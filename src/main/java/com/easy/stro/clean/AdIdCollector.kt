/*
 * Acts as a predicate that adds each non-empty interstitial ad id to the caller's list and returns
 * true for every pair.
 */
package com.easy.stro.clean

class AdIdCollector(private val adIds: ArrayList<String>) : (String, String) -> Boolean {

    private val adType = "interstitial"

    override fun invoke(adId: String, mType: String): Boolean {
        // An empty id is skipped even when its type matches.
        if (adType == mType && adId.isNotEmpty()) {
            adIds.add(adId)
        }

        return true
    }
}
