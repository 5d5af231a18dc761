/*
 * Logs an analytics event on each run, carrying a run count that starts at 0.
 */
package com.easy.stro.clean

import java.util.TimerTask

class AliveHoursTimerTask : TimerTask() {
    private var hours = 0
    override fun run() {
        Analytics.logEvent("ServiceProcess_AliveTimes", "hours", (hours++).toString())
    }
}
