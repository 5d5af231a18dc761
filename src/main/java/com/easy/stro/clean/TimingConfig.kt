package com.easy.stro.clean

/** The keep-alive timing in force (AlarmScheduler repeats every nine minutes). */
object TimingConfig {
    class Timing(@JvmField val intervalMillis: Long)

    @JvmField
    var current = Timing(540000L)
}
