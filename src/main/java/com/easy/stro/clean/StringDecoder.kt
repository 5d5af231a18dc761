package com.easy.stro.clean

/**
 * Where the app's hidden strings come in. Their encoded text is not in this source (every call
 * passes ""), and nothing is decoded here: the text comes back as given.
 */
object StringDecoder {
    @JvmStatic
    fun decode(text: String): String = text
}

/** TaskRunnable's name for [StringDecoder]. */
object StringCodec {
    @JvmStatic
    fun decode(text: String): String = StringDecoder.decode(text)
}
