/*
 * Cleanup listener that, when onCleanup fires, passes the name array given at construction to
 * AdContext.initialize.
 */
package com.easy.stro.clean

class PlacementCleanupListener(names: Array<String>) : ConfigListeners.CleanupListener {
    private val names : Array<out String>
    override fun onCleanup() {
        val application = AdContext.application
        names.let { AdContext.initialize(it) }
    }

    init {
        this.names = names
    }
}
