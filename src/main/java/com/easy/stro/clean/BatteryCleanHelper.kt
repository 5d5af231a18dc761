/*
 * Holds a BatteryActivity, its app bitmaps and a shared pixel array, and posts a
 * BatteryTaskRunnable carrying all three to the activity's UI thread whenever postToUi or onReady
 * is called.
 */
package com.easy.stro.clean

import android.graphics.Bitmap
import com.oh.app.modules.battery.BatteryActivity
import java.util.concurrent.atomic.AtomicReferenceArray

class BatteryCleanHelper(private val activity: BatteryActivity, allAppBitmaps: ArrayList<Bitmap>?, private val bitmapPixels:AtomicReferenceArray<IntArray>) {
    val allAppBitmaps: List<Bitmap>? = allAppBitmaps

    fun postToUi() {
        activity.runOnUiThread(BatteryTaskRunnable(activity, allAppBitmaps, 1, bitmapPixels))
    }

    /** The palette colours are ready: show the bubbles. */
    fun onReady() = postToUi()

}
