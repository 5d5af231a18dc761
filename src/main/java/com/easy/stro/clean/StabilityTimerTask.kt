package com.easy.stro.clean

import com.oh.app.modules.wifimanager.StabilityHeight
import com.oh.app.modules.wifimanager.view.NetworkStabilityView
import java.util.Timer
import java.util.TimerTask

/**
 * One tick of the stability graph: moves one step to the right, to the height the listener gives
 * (0..100 % of the view), and has the view draw that segment (SingleTargetRunnable 19). Stops the
 * timer when the graph reaches the right edge or the listener says stop.
 */
class StabilityTimerTask(val view: NetworkStabilityView, val timer: Timer, val listener: StabilityHeight) : TimerTask() {
    override fun run() {
        val percent = listener.invoke()
        if (percent == null || view.currentX >= view.width) {
            timer.cancel()
            return
        }
        view.lastX = view.currentX
        view.lastY = view.currentY
        view.currentX += view.stepWidth
        view.currentY = view.viewHeight - percent * view.viewHeight / 100f
        view.post(SingleTargetRunnable(view, 19))
    }
}
