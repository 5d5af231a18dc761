package com.easy.stro.clean

/** Kotlin string functions in the call shapes the Java files use (StringsKt and its default-argument forms). */
object StringUtils {
    /** indexOf(other, startIndex, ignoreCase); defaultMask bit 2 leaves startIndex at 0, bit 4 ignoreCase at false. */
    @JvmStatic
    fun indexOf(text: CharSequence, other: String, startIndex: Int, ignoreCase: Boolean, defaultMask: Int): Int =
        text.indexOf(other, if (defaultMask and 2 != 0) 0 else startIndex, if (defaultMask and 4 != 0) false else ignoreCase)

    @JvmStatic
    fun contains(text: CharSequence, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun newStringBuilder(start: String): StringBuilder = StringBuilder(start)
}
