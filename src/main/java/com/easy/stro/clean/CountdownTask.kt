package com.easy.stro.clean

/** Runs its action when [remaining] counts down to zero (DispatchRunnable 8); a failure is kept in [error]. */
class CountdownTask(@JvmField var remaining: Long) {
    @JvmField val lock = Any()
    @JvmField var cancelled = false
    @JvmField var error: Exception? = null
    @JvmField var started = false

    fun markStarted() {
        started = true
    }
}
