/*
 * Holds one placement ad and one interstitial ad for an activity, plus a shared instance slot in
 * the companion.
 */
package com.easy.stro.clean

import android.app.Activity

class AdManager(val activity: Activity) {

    var placementAd: PlacementAd? = null
    var interstitialAd: InterstitialAd? = null

    companion object {
        var instance: AdManager? = null
    }


}
