/*
 * Counts the placed CleanWidgetProvider widgets by asking AppWidgetManager for their ids. Any
 * failure reads as 0, the same as having no widget placed.
 */
package com.easy.stro.clean

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/** Whether the app's home-screen widget (CleanWidgetProvider) is placed. */
object WidgetHelper {
    const val TAG = "WidgetHelper"

    @JvmStatic
    fun widgetCount(context: Context): Int = try {
        AppWidgetManager.getInstance(context).getAppWidgetIds(ComponentName(context, CleanWidgetProvider::class.java)).size
    } catch (e: Throwable) {
        0
    }
}
