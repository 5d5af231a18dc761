package com.easy.stro.clean

/** The one SdkCore of the main process, made by BaseApplication.onCreate. */
class SdkCore {
    companion object {
        @JvmField
        var instance: SdkCore? = null
    }
}
