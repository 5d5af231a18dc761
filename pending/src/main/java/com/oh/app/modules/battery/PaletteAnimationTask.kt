package com.oh.app.modules.battery

import android.graphics.Bitmap
import com.easy.stro.clean.BubbleAnimationController
import com.easy.stro.clean.CleanCallback
import com.easy.stro.clean.BatteryTaskRunnable
import com.easy.stro.clean.ExecutorHolder
import com.easy.stro.clean.Analytics
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.math.ceil

/**
 * Runs on the main thread after palette extraction and hands the icons and colours to
 * iconToBubbleView.
 */
internal class PaletteAnimationTask(
    private val activity: BatteryActivity,
    private val bitmaps: ArrayList<Bitmap?>,
    private val colors: AtomicReferenceArray<IntArray>
) {
    fun run() {
        activity.optimizedCount = bitmaps.size
        ceil((bitmaps.size / 4f).toDouble())
        val controller = BubbleAnimationController(activity, bitmaps)
        activity.binding.iconToBubbleView.setAnimatorListener(controller)
        // If colours are ready the groups are set at once. Otherwise a callback is stored and the
        // palette work runs again in the background.
        if (activity.paletteReady) {
            activity.binding.iconToBubbleView.setGroups(bitmaps, colors)
        } else {
            activity.cleanCallback = CleanCallback(activity, bitmaps, colors)
            ExecutorHolder.background.execute(
                BatteryTaskRunnable(activity, bitmaps, 0, colors)
            )
        }
        Analytics.logEvent("BatterySaver_PowerAnim_Viewed", null)
    }
}
