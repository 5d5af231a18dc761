/*
 * Pseudo-random generator with five words of shift-and-xor state plus an additive counter, built
 * on kotlin.random.Random. The constructor seeds the state from two ints and discards 64 outputs
 * before use. Each nextInt moves the state one word along, mixes the old first and last words into
 * a new last word, and returns that word plus the counter.
 */
package com.easy.stro.clean

import kotlin.random.Random
import java.io.Serializable

internal class XorShiftRandom(seed1: Int, seed2: Int): Random(), Serializable {
    private var x = seed1
    private var y = seed2
    private var z = 0
    private var w = 0
    private var v = seed1.inv()
    private var counter = (seed1 shl 10) xor (seed2 ushr 4)

    init {
        require(seed1 or seed2 or 0 or 0 or v != 0) { "Initial state must have at least one non-zero element." }
        for (i in 0..63) {
            nextInt()
        }
    }

    /**
     * r is -1 for bitCount > 0 and 0 otherwise, so bitCount = 8 gives the top 8 bits (0..255) and bitCount = 0 gives 0.
     */
    override fun nextBits(bitCount: Int): Int {
        val r = (-bitCount) shr 31
        return (nextInt() ushr (32 - bitCount)) and r
    }

    override fun nextInt(): Int{
        var t = x
        t = t xor (t ushr 2)
        x = y
        y = z
        z = w
        val v0 = v
        w = v0
        t = t xor (t shl 1)
        t = t xor v0 xor (v0 shl 4)
        v = t
        counter += 362437
        return t + counter
    }
}
