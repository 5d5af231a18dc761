package com.easy.stro.clean

import java.util.ArrayList
import java.util.HashMap

/**
 * HashMap has no synchronization, so threads that write to it concurrently must lock externally.
 */
object PlacementAdStore {
    @JvmField
    val adsByPlacement = HashMap<String, ArrayList<LoadedAd>>()

    /** A callback kept in the registry. */
    interface Callback
}
