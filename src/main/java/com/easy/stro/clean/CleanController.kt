package com.easy.stro.clean

/**
 * The running clean's cancel hook: CacheClearAction calls it when the clean is to stop.
 */
object CleanController {
    interface CancelListener {
        fun onCancel()
    }

    @JvmField
    @Volatile
    var cancelListener: CancelListener? = null
}
