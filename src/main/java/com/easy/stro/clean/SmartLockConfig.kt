package com.easy.stro.clean

/** Settings of the smart lock screen. */
class SmartLockConfig private constructor() {
    companion object {
        @JvmStatic
        val instance: SmartLockConfig by lazy { SmartLockConfig() }
    }
}
