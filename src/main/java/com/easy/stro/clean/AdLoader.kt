/*
 * Base class for one ad request. start moves state from 0 to 1, stamps startTime, calls the
 * subclass's load and schedules a delayed task on handler. fail and onSuccess are how a subclass
 * reports the outcome: the first to run moves state to 3 and calls listener. Nothing shown resets
 * state, so a loader runs once and reports at most once.
 */
package com.easy.stro.clean

import android.content.Context
import android.os.Handler
import android.view.ViewGroup

abstract class AdLoader(val vendorConfig: VendorConfig) {

    /**
     * The no-argument Handler binds to the Looper of the thread that constructs the loader.
     */
    val handler = Handler()

    /**
     * States used here: 0 idle, 1 loading, 3 finished.
     */
    @JvmField var state = 0
    var index = 0
    var type = 0
    var listener: ((AdLoader, List<LoadedAd>?, StatusResult?) -> Unit)? = null
    var startTime = 0L
    val elapsed get() = System.currentTimeMillis() - startTime

    fun start(type: Int, index: Int, adCacheType : Int, context: Context, group: ViewGroup?) {
        // A second start call, during or after a load, is ignored.
        if (state != 0) return
        state = 1
        startTime = System.currentTimeMillis()
        this.type = type
        this.index = index
        DebugUtils.recordStart(this, type, index)
        load(context, group)
        // The timeout falls back to 3000 ms unless loadTimeout is at least 500; for example, 200
        // gives 3000 and 800 gives 800.
        handler.postDelayed(SingleTargetRunnable(this, 7), vendorConfig.loadTimeout.takeIf { it >= 500 }?.toLong() ?: 3000)
    }

    abstract fun load(context: Context, group: ViewGroup?)

    /** Hears a loader's ads and the end of its load (AdLoaderListener). */
    interface Listener {
        fun onAdsLoaded(adLoader: AdLoader, nativeAds: ArrayList<*>)

        fun onLoadFinished(adLoader: AdLoader, loadAdError: StatusResult?)
    }

    abstract fun destroy()

    fun fail(result: Int, error: StatusResult) {
        // This covers calls made before start or after the outcome is already settled.
        if (state == 0 || state == 3) return
        state = 3
        DebugUtils.recordEnd(this, type, index, result, elapsed)
        listener?.invoke(this, null, error)
    }

    fun onSuccess(list: ArrayList<out LoadedAd>) {
        // Ads that arrive late are released right away, so nothing holds them.
        if (state == 0 || state == 3) {
            list.forEach {
                it.release()
            }
            return
        }
        state = 3
        DebugUtils.recordEnd(this, type, index, 1, elapsed)
        listener?.invoke(this, list, null)
    }
}
