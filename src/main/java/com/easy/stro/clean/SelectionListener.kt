package com.easy.stro.clean

/** The owner of image rows: told when a row is tapped and when a row's check box changed. */
interface SelectionListener {
    fun onItemClick(item: ImageListItem)
    fun onChange(state: Int)
}
