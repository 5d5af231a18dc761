package com.easy.stro.clean

/** Start-up hook that BaseApplication.onCreate runs once per process, after MmkvStore is set up. */
object StartupHook {
    @JvmField
    var initialized = false

    @JvmStatic
    fun init() {
        initialized = true
    }
}
