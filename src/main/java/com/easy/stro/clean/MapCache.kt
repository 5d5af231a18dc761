package com.easy.stro.clean

class MapCache : PreloadConfig {

    constructor() : super(null)

    constructor(map: Map<*, *>?) : super(map)

    companion object {
        @JvmField
        val INSTANCE: MapCache = MapCache()

        @JvmField
        var cache = HashMap<String, MapCache>()

        init {
            // drops every cached entry when the listeners are reset
            ConfigListeners.listeners.add(object : ConfigListeners.Listener {
                override fun onReset() {
                    // The map is replaced, not cleared, so code still holding the old map keeps
                    // seeing its entries.
                    cache = HashMap()
                }
            })
        }
    }
}
