package com.easy.stro.clean

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener

/**
 * Hands Adjust's attribution callback to MiscUtils.reportAdjustAttribution, which stores it and
 * tells [callback] whether the install is organic. [kind] names the caller.
 */
class AttributionRelay(private val callback: (Boolean) -> Unit, private val kind: Int) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        if (attribution != null) MiscUtils.reportAdjustAttribution(attribution, true, callback)
    }
}
