package com.easy.stro.clean

import android.content.Context
import android.util.Log

/** Consent and device-registration helpers of the ad setup (GooglePlayInitializer, GaidFetchTask). */
object CommonUtils {
    private const val TAG = "OhAdRegister"
    private const val STORE_NAME = "ohads_arkengine_data"
    private const val KEY_GOOGLE_PLAY_ENABLED = "GOOGLE_PLAY_ENABLED"
    private const val MAX_REGISTER_ATTEMPTS = 3

    /** The last Google Play consent answer, kept in MMKV; null before the first answer. */
    @JvmStatic
    var googlePlayEnabled: Boolean?
        get() = when (MmkvStore.createMultiProcess(STORE_NAME).getInt(KEY_GOOGLE_PLAY_ENABLED, -1)) {
            -1 -> null
            0 -> false
            else -> true
        }
        set(value) {
            MmkvStore.createMultiProcess(STORE_NAME).putInt(KEY_GOOGLE_PLAY_ENABLED, if (value == null) -1 else if (value) 1 else 0)
        }

    /** The Boolean under the nested [keys] of a config map, or [default]. */
    @JvmStatic
    fun getBoolean(map: Map<*, *>?, default: Boolean, vararg keys: String): Boolean =
        configValue(map, keys) as? Boolean ?: default

    /** The String under the nested [keys] of a config map, or [default]. */
    @JvmStatic
    fun getString(map: Map<*, *>?, default: String, vararg keys: String): String? =
        configValue(map, keys) as? String ?: default

    /**
     * Registers the device ([gaid]) for [appCode]; [attempt] counts the tries from 1. This build
     * holds no address of the registration server, so a try never succeeds: RegisterCheckAction
     * retries (StatsReportRunnable, 300 ms later) until [MAX_REGISTER_ATTEMPTS] tries were made,
     * and HAS_REGISTER stays unset.
     */
    @JvmStatic
    fun registerDevice(context: Context, attempt: Int, appCode: String, gaid: String) {
        if (attempt > MAX_REGISTER_ATTEMPTS) {
            return
        }
        Log.d(TAG, "register $appCode, try $attempt: no registration server")
        RegisterCheckAction(context, attempt, appCode, gaid).invoke(false)
    }
}
