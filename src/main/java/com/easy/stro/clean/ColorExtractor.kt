package com.easy.stro.clean

import android.graphics.Bitmap

/**
 * Average of one colour channel over a (small) bitmap: 0 red, 1 green, 2 blue.
 */
object ColorExtractor {
    fun channel(bitmap: Bitmap, channel: Int): Int {
        val w = bitmap.width
        val h = bitmap.height
        if (w == 0 || h == 0) return 0
        val pixels = IntArray(w * h)
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h)
        val shift = 16 - channel * 8
        var sum = 0L
        for (p in pixels) {
            sum += (p shr shift) and 0xff
        }
        return (sum / pixels.size).toInt()
    }
}
