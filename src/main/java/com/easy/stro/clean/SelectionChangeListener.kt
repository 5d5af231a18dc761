package com.easy.stro.clean

/** Told when the user changed which photos are selected. */
interface SelectionChangeListener {
    fun refreshSelectionInfo()

    /** The same call under the name the photo click case uses. */
    fun onSelectionChanged() = refreshSelectionInfo()
}
