/*
 * Closed range of longs whose bounds are both inclusive. Any range with first greater than last
 * counts as empty.
 */
package com.easy.stro.clean

internal class LongRange(@JvmField val first: Long, @JvmField val last: Long) : ClosedRange<Long> {
    override val start: Long
        get() = first
    override val endInclusive: Long
        get() = last

    /**
     * All empty ranges are equal to each other whatever their bounds, so LongRange(5, 2) equals
     * LongRange(1, 0).
     */
    override fun equals(other: Any?): Boolean =
        other is LongRange && (first > last && other.first > other.last ||
            first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (first > last) -1 else (31 * (first xor (first ushr 32)) + (last xor (last ushr 32))).toInt()

    override fun toString(): String = "$first..$last"

    companion object {
        /** An empty range of values of type Long. */
        val EMPTY: LongRange = LongRange(1, 0)
    }
}
