/*
 * Content provider used only for two side effects: when created it stores its context in
 * AppUtils.appContext, and through call() it hands the BatteryMonitor binder to a caller. Its
 * query, insert, update, delete and getType do no work and return null or 0.
 */
package com.oh.batterymonitor

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import androidx.core.app.BundleCompat
import com.easy.stro.clean.BatteryMonitor
import com.easy.stro.clean.AppUtils

class MonitorProvider : ContentProvider() {

    companion object {
        const val FLAG_NONE = 0
    }

    override fun onCreate(): Boolean {
        // Android creates providers before Application.onCreate runs, so AppUtils.appContext is
        // set early; context is non-null once the provider is attached.
        AppUtils.appContext = context!!
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        return 0
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? {
        return null
    }

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int {
        return 0
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun call(method: String, arg: String?, extras: Bundle?): Bundle {
        val bundle = Bundle()
        // Only this exact method string fills the bundle; any other method name gets an empty
        // Bundle back, never null.
        when (method) {
            "METHOD_GET_BATTERY_STATE_MANAGER" -> {
                // BatteryMonitor is put in as an IBinder, so the caller reads it from the returned
                // bundle under "EXTRA_KEY_BINDER" and talks to that same object.
                BundleCompat.putBinder(
                    bundle,
                    "EXTRA_KEY_BINDER",
                    BatteryMonitor
                )
            }
        }
        return bundle
    }
}
