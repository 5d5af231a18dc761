package com.easy.stro.clean

/** Route from the smart lock screen into the app. */
class SmartRoute private constructor() {
    companion object {
        @JvmStatic
        val instance: SmartRoute by lazy { SmartRoute() }
    }
}
