package com.easy.stro.clean

/**
 * One vendor entry of a placement in the ad config: which SDK, which ad unit, what kind of ad.
 * Missing values fall back to an interstitial, a 320×50 dp banner and the loader's own timeout.
 */
class VendorConfig(map: Map<*, *>) {
    val vendorName: String = map["vendor"] as? String ?: ""
    val adType: AdType = AdType.values().firstOrNull { it.name.equals(map["ad_type"] as? String, true) } ?: AdType.INTERSTITIAL
    val adUnitId: String = map["unit_id"] as? String ?: ""
    val unitId: String get() = adUnitId
    val locationType: String = map["location_type"] as? String ?: ""
    val locationCode: String = map["location_code"] as? String ?: ""
    val width: Int = (map["width"] as? Number)?.toInt() ?: 320
    val height: Int = (map["height"] as? Number)?.toInt() ?: 50
    val loadTimeout: Int = (map["load_timeout"] as? Number)?.toInt() ?: 0

    /** The adapter for this vendor and ad type; NotFoundAdapter when there is none. */
    fun newLoader(): AdLoader = when {
        vendorName.equals("max", true) && adType == AdType.INTERSTITIAL -> MaxInterstitialAdapter(this)
        vendorName.equals("max", true) && adType == AdType.NATIVE -> MaxNativeAdAdapter(this)
        vendorName.equals("max", true) && adType == AdType.EXPRESS -> BannerAdLoader(this)
        vendorName.equals("chartboost", true) && adType == AdType.INTERSTITIAL -> ChartboostInterstitialAdapter(this)
        else -> NotFoundAdapter(this)
    }
}
