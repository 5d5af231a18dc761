/*
 * Turns a java.util.Random supplied by a subclass into a Kotlin Random. Each overridden call is
 * forwarded to whatever random() returns at that moment.
 */
package com.easy.stro.clean

import java.util.Random

/**
 * Uses the given [Random] object as the underlying source of randomness.
 */
abstract class RandomNumberSource : kotlin.random.Random() {
    abstract fun random(): Random

    /**
     * Keeps the top bitCount bits of one fresh int, so bitCount 3 gives 0..7. The sign mask is all
     * ones for bitCount 1..32. For bitCount 0 the mask is zero, which forces 0 even though ushr 32
     * shifts by nothing.
     */
    final override fun nextBits(bitCount: Int): Int {
        return (-bitCount shr 31) and (random().nextInt() ushr (32 - bitCount))
    }

    final override fun nextInt(): Int = random().nextInt()
    final override fun nextInt(until: Int): Int = random().nextInt(until)
    final override fun nextLong(): Long = random().nextLong()
    final override fun nextFloat(): Float = random().nextFloat()
}
