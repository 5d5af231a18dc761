package com.easy.stro.clean

/** Holds the debug helper AppInitializer hands to the battery monitor side. */
object BatteryMonitorManager {
    @JvmField
    var mDebugUtils: DebugUtils? = null
}
