/*
 * Redraws all placed widgets by fetching their ids and calling onUpdate on a fresh
 * CleanWidgetProvider directly, with no broadcast in between.
 */
package com.easy.stro.clean

import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context

/** Redraws every placed CleanWidgetProvider widget. */
object WidgetUpdater {
    @JvmField
    val TAG = "WidgetUpdater"

    @JvmStatic
    fun update(context: Context) {
        val manager = AppWidgetManager.getInstance(context)
        val ids = manager.getAppWidgetIds(ComponentName(context, CleanWidgetProvider::class.java))
        // With no widgets placed, onUpdate receives an empty id array.
        CleanWidgetProvider().onUpdate(context, manager, ids)
    }
}
