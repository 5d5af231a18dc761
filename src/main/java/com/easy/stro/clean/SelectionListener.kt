package com.easy.stro.clean

/** The owner of image rows: told when a row is tapped and when a row's check box changed. */
interface SelectionListener {
    fun onItemClick(item: ImageListItem)
    fun onChange(state: Int)

    /** A row's or a group's check box changed (ClickHandler 4 and 5). */
    fun onSelectionChanged() = onChange(0)
}
