package com.easy.stro.clean

import android.net.Uri
import android.os.Bundle

/**
 * ContentResolver.call on the app's own provider, tried up to three times (the provider's process
 * may be starting or dying); null when every try fails.
 */
fun callProviderWithRetry(uri: Uri, method: String, extras: Bundle?): Bundle? {
    val resolver = BaseApplication.appContext.contentResolver
    for (attempt in 0 until 3) {
        try {
            return resolver.call(uri, method, null, extras)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return null
}
