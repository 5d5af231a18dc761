package com.easy.stro.clean

import android.os.IBinder
import com.oh.clean.IAppJunkListener
import com.oh.clean.IFileScanListener

/**
 * The scan service's clients, by their listener binder: junk rule scans and storage scans.
 */
object Registry {
    @JvmField
    val junkTasks = HashMap<IBinder, JunkTask>()

    @JvmField
    val junkListeners = HashMap<IBinder, IAppJunkListener?>()

    @JvmField
    val junkMatchers = HashMap<IBinder, JunkPathMatcher>()

    @JvmField
    val fileScanListeners = HashMap<IBinder, IFileScanListener?>()

    @JvmField
    val fileScanTasks = HashMap<IBinder, Any>()
}
