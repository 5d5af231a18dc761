package com.easy.stro.clean

/** The keep-alive alarm of AlarmScheduler: its broadcast action, the next request code and the log tag. */
object AlarmRegistry {
    @JvmField
    var action = "app.intent.action.KEEP_ALIVE_ALARM"

    @JvmField
    var requestCode = 3100

    @JvmField
    var tag = "AlarmRegistry"
}
