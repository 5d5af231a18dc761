package com.oh.framework.analytics

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import com.easy.stro.clean.AnalyticsController
import com.easy.stro.clean.BaseApplication
import com.easy.stro.clean.MmkvStore

/**
 * Analytics consent for every process of the app. METHOD_INIT_GRANTED (AppInitializer) turns
 * analytics on in the provider's process once the user agreed to the terms
 * (opt_ads_config/HAS_GRANTED, set by the guide), and records it as framework_analytics/IS_GRANTED,
 * which BaseApplication reads at the next start.
 */
class AnalyticsProvider : ContentProvider() {

    override fun onCreate(): Boolean = true

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val result = Bundle()
        if (method == METHOD_INIT_GRANTED) {
            val store = MmkvStore.createMultiProcess("framework_analytics")
            val granted = store.getBoolean("IS_GRANTED", false) ||
                MmkvStore.create("opt_ads_config").getBoolean("HAS_GRANTED", false)
            if (granted) {
                store.putBoolean("IS_GRANTED", true)
                AnalyticsController.init()
            }
            result.putBoolean(EXTRA_KEY_GRANTED, granted)
        }
        return result
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0

    companion object {
        const val METHOD_INIT_GRANTED = "METHOD_INIT_GRANTED"
        const val EXTRA_KEY_GRANTED = "EXTRA_KEY_GRANTED"

        @JvmStatic
        fun getUri(): Uri = Uri.parse("content://" + BaseApplication.appContext.packageName + ".framework.analytics")
    }
}
