package com.easy.stro.clean

/** The remote config as the done page reads it: the config map that AdConfig holds. */
class ConfigManager private constructor() {
    /** The current config; null while none is loaded. */
    val config: Map<String, Any?>?
        get() = AdConfig.config

    companion object {
        private val instance = ConfigManager()

        @JvmStatic
        fun getInstance(): ConfigManager = instance
    }
}
