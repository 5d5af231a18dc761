package com.easy.stro.clean

import android.app.Activity

/**
 * A loaded full-screen ad held by AdManager until it is shown; once shown it is consumed.
 */
open class InterstitialAd : PlacementAdItem() {
    var isConsumed = false

    open fun show(activity: Activity) {
        isConsumed = true
    }
}
