package com.easy.stro.clean

import com.oh.clean.data.AppJunkInfo

/**
 * A junk scan's result listener (ScanCallbackBinder relays it to the client's IAppJunkListener).
 */
interface JunkScanner {
    interface ResultListener {
        fun onStart()

        fun onResult(info: AppJunkInfo)
    }
}
