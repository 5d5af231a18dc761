/*
 * Sets up the app's home-screen widget: on each update, every listed widget instance gets the same
 * layout, and tapping its root starts the app's launch activity with the origin extra set to
 * "Widget".
 */
package com.easy.stro.clean

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import android.content.Intent
import android.widget.RemoteViews
import com.oh.app.R

/** The app's home-screen widget: a tap opens the app (origin "Widget"). */
class CleanWidgetProvider : AppWidgetProvider() {

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: Intent()
        launch.putExtra("EXTRA_ORIGIN_NAME", "Widget")
        // One PendingIntent with request code 0 serves every instance; FLAG_UPDATE_CURRENT puts
        // the new extras on a matching PendingIntent that already exists, and FLAG_IMMUTABLE keeps
        // the host from changing it.
        val pending = PendingIntent.getActivity(context, 0, launch, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        for (id in appWidgetIds) {
            val views = RemoteViews(context.packageName, R.layout.app_widget_view)
            views.setOnClickPendingIntent(R.id.widget_root, pending)
            appWidgetManager.updateAppWidget(id, views)
        }
    }
}
