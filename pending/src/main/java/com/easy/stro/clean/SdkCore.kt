package com.easy.stro.clean

/** The process-wide SDK core; BaseApplication makes the one instance in the main process. */
class SdkCore {
    companion object {
        @JvmField
        var instance: SdkCore? = null
    }
}
