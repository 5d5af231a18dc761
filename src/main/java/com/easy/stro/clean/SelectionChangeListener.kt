package com.easy.stro.clean

/** Told when the user changed which photos are selected. */
interface SelectionChangeListener {
    fun refreshSelectionInfo()
}
