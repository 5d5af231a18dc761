package com.easy.stro.clean

class ActionDelegate(val target: TimeoutTarget) : TimeoutWatchdog() {
    /**
     * When the watchdog fires, this only runs the target.
     */
    override fun timedOut() {
        target.run()
    }
}
