package com.easy.stro.clean

import androidx.recyclerview.widget.RecyclerView

/**
 * A list item over one value that the user can check; size is what the item counts for when it
 * is checked (the sum shown by its header).
 */
abstract class SelectableItem<VH : RecyclerView.ViewHolder, T>(val data: T) : BaseAdapterItem() {

    @get:JvmName("isChecked")
    var checked: Boolean = false

    open val size: Long
        get() = 0L
}
