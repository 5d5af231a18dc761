package com.easy.stro.clean

/** Ads are active once an ad config is loaded; without one no placement loads. */
object AdSdk {
    val isActive: Boolean
        get() = AdConfig.config != null
}
