package com.easy.stro.clean

import java.io.Closeable

object IoUtils {
    /** Closes [closeable] when there is one, ignoring a failure to close. */
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (ignored: Exception) {
        }
    }
}
