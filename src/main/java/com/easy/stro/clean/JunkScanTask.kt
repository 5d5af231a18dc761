package com.easy.stro.clean

/**
 * A junk scan run by JunkScanEngine. Whatever happens, it ends by telling JunkCleanData, which
 * completes the scan once every task has ended.
 */
abstract class JunkScanTask(val owner: Any? = null) : Runnable {

    var assetName = ""

    @Volatile
    var isCanceled = false

    abstract fun scan()

    override fun run() {
        try {
            scan()
        } catch (e: Throwable) {
            e.printStackTrace()
        } finally {
            JunkCleanData.onTaskFinished()
        }
    }
}
