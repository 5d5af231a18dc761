package com.oh.ad.core.utils

/**
 * Key of the encrypted ad config. The key is not part of this source, so no config can be read:
 * asking for it fails, and the ad config stays empty (no placement is active).
 */
object OhNativeUtils {
    @JvmStatic
    fun getConfigKey(): String = throw IllegalStateException("the ad config key is not available")
}
