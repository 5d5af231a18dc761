package com.easy.stro.clean

import android.webkit.MimeTypeMap
import java.util.Locale

object MimeTypeUtils {
    /** The MIME type for a file extension ("mp4", "txt"...), or null when the system knows none. */
    @JvmStatic
    fun getMimeType(extension: String): String? =
        MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
}
