package com.easy.stro.clean

/**
 * Placements of the ad config (`data.placements.<name>`: `enable`, `vendors`). A placement is
 * active when the config has it, it is not disabled there and it is not hidden.
 */
object PlacementManager {
    @JvmField
    var flag = 0

    private val hidden = HashSet<String>()

    private fun placementConfig(placement: String): Map<*, *>? =
        configValue(AdConfig.config, arrayOf("data", "placements", placement)) as? Map<*, *>

    fun isPlacementActive(placement: String): Boolean {
        val config = placementConfig(placement) ?: return false
        return config["enable"] != false && placement !in hidden
    }

    /** Ads kept for the placement (PlacementAdStore); they are handed out once. */
    fun getCachedAds(placement: String): List<LoadedAd> =
        PlacementAdStore.adsByPlacement.remove(placement) ?: emptyList()

    fun getVendorConfigs(placement: String): List<VendorConfig> =
        (placementConfig(placement)?.get("vendors") as? List<*>)?.filterIsInstance<Map<*, *>>()?.map { VendorConfig(it) }
            ?: emptyList()

    @JvmStatic
    fun show(placements: List<String>) {
        hidden.removeAll(placements.toSet())
    }

    @JvmStatic
    fun hide(placements: List<String>) {
        hidden.addAll(placements)
    }
}
