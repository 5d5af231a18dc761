package com.easy.stro.clean

/** A mutable long handed through the dispatchers: a cleaned size ([value]) or a start time. */
class LongHolder {
    @JvmField
    var value: Long = 0L

    @JvmField
    var startTime: Long = 0L
}
