/*
 * Builds the bubble animation on the main thread from the icons and palettes that BatteryActivity
 * prepared. It drops icons that failed to load, stores the kept count on the activity and attaches
 * a BubbleAnimationController to the icon-to-bubble view. If the palettes are ready, it gives the
 * groups to the view at once; otherwise it installs a BatteryCleanHelper as the activity's
 * callback and runs a BatteryTaskRunnable on the background executor.
 */
package com.oh.app.modules.battery

import android.graphics.Bitmap
import com.easy.stro.clean.BubbleAnimationController
import com.easy.stro.clean.BatteryCleanHelper
import com.easy.stro.clean.BatteryTaskRunnable
import com.easy.stro.clean.ExecutorHolder
import com.easy.stro.clean.Analytics
import java.util.concurrent.atomic.AtomicReferenceArray

internal class PaletteAnimationTask(
    private val activity: BatteryActivity,
    private val bitmaps: ArrayList<Bitmap?>,
    private val colors: AtomicReferenceArray<IntArray>
) {
    fun run() {
        // Icons that failed to load are left out, with their colours.
        val icons = ArrayList<Bitmap>()
        val iconColors = ArrayList<IntArray>()
        // Example: bitmaps [a, null, b] with colours [c0, c1, c2] give icons [a, b] and colours
        // [c0, c2], so each icon keeps its own palette.
        bitmaps.forEachIndexed { index, bitmap ->
            if (bitmap != null) {
                icons.add(bitmap)
                iconColors.add(colors[index])
            }
        }
        val groupColors = AtomicReferenceArray(iconColors.toTypedArray())
        // Both counts equal the number of icons actually shown.
        activity.optimizedCount = icons.size
        activity.totalCount = icons.size
        val controller = BubbleAnimationController(activity, icons)
        // The listener is attached before the groups are supplied, on either branch.
        activity.binding.iconToBubbleView.setAnimatorListener(controller)
        if (activity.paletteReady) {
            activity.binding.iconToBubbleView.setGroups(icons, groupColors)
        } else {
            activity.cleanCallback = BatteryCleanHelper(activity, icons, groupColors)
            ExecutorHolder.background.execute(
                BatteryTaskRunnable(activity, icons, 0, groupColors)
            )
        }
        Analytics.logEvent("BatterySaver_PowerAnim_Viewed", null)
    }
}
