package com.easy.stro.clean

object ConsentState {
    class Config {
        var enabled: Boolean? = null
        var label: String? = null
        var provider: ConsentProvider? = null
    }

    var key: String? = null
    var flagCache: Boolean? = null
    var config: Config? = null

    /**
     * Checked in order: the "AttributeTrue" label wins, then the explicit flag when ClassCatalog
     * is available, then a cached false with a non-empty key. Otherwise consent is requested.
     */
    @JvmStatic
    fun shouldRequestConsent(): Boolean {
        if (config?.label == "AttributeTrue") return false
        val enabled = config?.enabled
        if (enabled != null && ClassCatalog.isAvailable()) return enabled
        if (flagCache == false && !key.isNullOrEmpty()) return false
        return true
    }
}
