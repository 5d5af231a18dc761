package com.easy.stro.clean

import android.app.Activity
import android.os.Bundle

/**
 * Blank entry screen that the out-of-app ad flow opens to show an ad over other apps. It shows an
 * ad only when one is loaded for the placement named by the extra [EXTRA_PLACEMENT]; the ad
 * stand-ins never fill, so with no ad it closes at once.
 */
open class BaseEnterActivity : Activity() {

    companion object {
        const val EXTRA_PLACEMENT = "EXTRA_PLACEMENT"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val placement = intent.getStringExtra(EXTRA_PLACEMENT)
        if (placement.isNullOrEmpty() || !hasAdFor(placement)) {
            finish()
            overridePendingTransition(0, 0)
        }
    }

    /** Whether an ad is loaded for [placement]; none is while the ad SDKs are stand-ins. */
    open fun hasAdFor(placement: String): Boolean = false
}
