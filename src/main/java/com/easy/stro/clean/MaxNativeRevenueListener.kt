package com.easy.stro.clean

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener

/**
 * Revenue listener of the MAX native loader ([kind] names the caller). Revenue is reported with
 * the impression, so a paid event only needs no further work here.
 */
class MaxNativeRevenueListener(private val kind: Int) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd?) {
    }
}
