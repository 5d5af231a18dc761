/*
 * Lazily skips a leading number of elements of another sequence. Each iterator() call makes a
 * DropIterator with its own counter. Its first hasNext or next call discards the prefix, and after
 * that it just delegates. Chained drop calls merge into one wrapper unless the summed count
 * overflows Int.
 */
package com.easy.stro.clean

/**
 * Sequence that skips the first [count] elements of [sequence].
 */
class DropSequence<T>(
    private val sequence: Sequence<T>,
    private val count: Int
) : Sequence<T> {
    private class DropIterator<T>(dropSequence: DropSequence<T>) : Iterator<T> {
        private val iterator = dropSequence.sequence.iterator()
        private var left = dropSequence.count

        override fun hasNext(): Boolean {
            // Skipping happens in both methods, so whichever is called first consumes the prefix;
            // after that left is 0 and the loop does nothing.
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            return iterator.hasNext()
        }

        override fun next(): T {
            while (left > 0 && iterator.hasNext()) {
                iterator.next()
                left--
            }
            // If the source holds count elements or fewer, this asks an exhausted iterator for an
            // element.
            return iterator.next()
        }

    }

    init {
        require(count >= 0) { "count must be non-negative, but was $count." }
    }

    fun drop(n: Int): Sequence<T> {
        // Example: count 2 then drop(3) gives count 5 over the same source; Int.MAX_VALUE plus 1
        // wraps negative, so nesting is used.
        val newCount = count + n
        // On overflow, wrap this sequence instead of merging the counts
        if (newCount < 0) {
            return DropSequence(this, n)
        }
        return DropSequence(sequence, newCount)
    }

    override fun iterator(): Iterator<T> = DropIterator(this)
}
