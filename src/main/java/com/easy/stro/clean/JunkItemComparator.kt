package com.easy.stro.clean

/** Orders junk rows by size, largest first: 3 compares app rows, 2 their categories. */
class JunkItemComparator(private val kind: Int) : Comparator<Any> {

    override fun compare(a: Any, b: Any): Int = sizeOf(b).compareTo(sizeOf(a))

    private fun sizeOf(item: Any): Long = when (item) {
        is JunkAppItem -> item.getTotalSize()
        is JunkCategoryItem -> item.getTotalSize()
        is JunkItem -> item.junkInfo.size
        else -> 0L
    }
}
