package com.easy.stro.clean

/**
 * Orders list items: mode [BY_SIZE] (6) puts the biggest FileItem first; the default mode orders
 * Indexable items by their index (others go last).
 */
class ItemComparator(private val mode: Int = BY_INDEX) : Comparator<Any> {
    override fun compare(a: Any, b: Any): Int = when (mode) {
        BY_SIZE -> ((b as FileItem).file.size).compareTo((a as FileItem).file.size)
        else -> ((a as? Indexable)?.index ?: Int.MAX_VALUE).compareTo((b as? Indexable)?.index ?: Int.MAX_VALUE)
    }

    companion object {
        const val BY_INDEX = 0
        const val BY_SIZE = 6
    }
}
