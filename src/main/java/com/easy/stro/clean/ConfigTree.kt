package com.easy.stro.clean

/** Nested lookup in the remote config (the same lookup as ConfigListeners.getNestedConfig). */
object ConfigTree {
    @JvmStatic
    fun getMap(vararg keys: String): Map<*, *>? = ConfigListeners.getNestedConfig(*keys)
}
