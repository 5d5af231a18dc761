package com.easy.stro.clean

import java.util.HashSet

object ConfigListeners {
    /**
     * Set of registered cleanup listeners.
     */
    @JvmField
    val listeners: HashSet<CleanupListener> = HashSet()

    /**
     * Looks up the nested map of the ad config under the given keys.
     */
    @JvmStatic
    fun getNestedConfig(vararg keys: String): Map<*, *> {
        return ConfigMapUtils.getNestedMap(AdConfig.config, *keys)
    }

    /**
     * Listeners live in a HashSet, so an equal listener is only held once.
     */
    interface CleanupListener {
        fun onCleanup()
    }
}
