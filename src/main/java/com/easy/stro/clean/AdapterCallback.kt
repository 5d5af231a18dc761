package com.easy.stro.clean

/** Told when rows of a list changed (ticked, unticked). */
interface AdapterCallback {
    fun onItemsChanged()
}
