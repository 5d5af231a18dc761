/*
 * Loads an app's icon and label from the PackageManager into a VirusIgnoreItem, then posts a
 * ShowAppInfoTask for the item and its view holder through the item's handler.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.content.pm.PackageManager

class IconLoadTask(private val item: VirusIgnoreItem, private val viewHolder: VirusIgnoreItem.ItemViewHolder) : Lambda<Unit>(0), () -> Unit {

    override operator fun invoke() {
        item.run {
            try {
                val pm = context.packageManager
                val info = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
                icon = info.loadIcon(pm)
                title = info.loadLabel(pm).toString()
                handler.post(ShowAppInfoTask(20, item, viewHolder))
            } catch (e: PackageManager.NameNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
