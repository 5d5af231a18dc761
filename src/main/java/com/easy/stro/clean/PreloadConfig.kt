/*
 * Reads preload and auto-refresh settings from a nested map into mutable fields, once, in the
 * constructor. A null map sets enabled to false and leaves the other defaults. Otherwise each
 * field comes from a lookup helper given that field's default and a key path, such as autoRefresh
 * then intervalSecond.
 */
package com.easy.stro.clean

abstract class PreloadConfig(val config: Map<String, Any?>?) {
    var enabled: Boolean = true
    var autoRefresh: Boolean = true
    var intervalSecond: Int = 12
    var inventory: Int = 1
    var preloadStrategy: Int = Strategy.NONE

    init {
        if (config == null) {
            this.enabled = false
        } else {
            val map = config as Map<String, Any?>
            this.autoRefresh = getBooleanOrDefault(map, true, "autoRefresh", "enable")
            this.intervalSecond = getIntOrDefault(map, this.intervalSecond, "autoRefresh", "intervalSecond")
            this.inventory = getIntOrDefault(map, this.inventory, "preload", "inventory")
            val stringOrDefault = getStringOrDefault(map, "initiative", "preload", "strategy")
            // The lookup default here is "initiative". Any other string maps to NONE, and
            // "session", for example, gives 2.
            this.preloadStrategy = when (stringOrDefault) {
                "app" -> Strategy.APP
                "session" -> Strategy.SESSION
                "initiative" -> Strategy.INITIATIVE
                else -> Strategy.NONE
            }
        }
    }

    object Strategy {
        const val NONE = 0
        const val INITIATIVE = 1
        const val SESSION = 2
        const val APP = 3
    }
}
