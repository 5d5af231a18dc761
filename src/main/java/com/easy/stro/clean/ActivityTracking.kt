package com.easy.stro.clean

/** Set once the activity tracking of AppInitializer is in place in this process. */
object ActivityTracking {
    var isInitialized = false
}
