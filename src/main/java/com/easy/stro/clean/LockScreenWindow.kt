package com.easy.stro.clean

/** The lock screen now open, if any. */
object LockScreenWindow {
    @JvmStatic
    var current: BaseYearActivity? = null
}
