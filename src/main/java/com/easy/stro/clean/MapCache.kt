/*
 * A PreloadConfig subclass with a shared INSTANCE built from a null map, plus a string-keyed cache
 * that a cleanup listener, registered when the companion loads, replaces with a new empty map.
 */
package com.easy.stro.clean

class MapCache : PreloadConfig {

    constructor() : super(null)

    constructor(map: Map<String, Any?>?) : super(map)

    companion object {
        @JvmField
        val INSTANCE: MapCache = MapCache()

        @JvmField
        var cache = HashMap<String, MapCache>()

        init {
            // drops every cached entry on each config cleanup
            ConfigListeners.listeners.add(object : ConfigListeners.CleanupListener {
                override fun onCleanup() {
                    cache = HashMap()
                }
            })
        }
    }
}
