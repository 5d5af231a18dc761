package com.easy.stro.clean

import android.os.IBinder
import android.os.RemoteException
import com.oh.batterymonitor.IMonitorListener

/**
 * The small runnables of BatteryMonitor: each delivers one change to a snapshot of the listeners
 * on the main thread, or changes the monitor on its work thread.
 */
private inline fun Set<IMonitorListener>.deliver(call: (IMonitorListener) -> Unit) {
    for (listener in this) {
        try {
            call(listener)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}

class LevelChangedTask(
    private val listeners: Set<IMonitorListener>,
    private val oldLevel: Int,
    private val newLevel: Int,
    private val kind: Int
) : Runnable {
    override fun run() = listeners.deliver { it.onBatteryLevelChanged(oldLevel, newLevel) }
}

class TemperatureChangedTask(
    private val listeners: Set<IMonitorListener>,
    private val oldTemperature: Int,
    private val newTemperature: Int
) : Runnable {
    override fun run() = listeners.deliver { it.onTemperatureChanged(oldTemperature, newTemperature) }
}

class RemainingTimeTask(
    private val minutes: Int,
    private val kind: Int,
    private val listeners: Set<IMonitorListener>
) : Runnable {
    override fun run() = listeners.deliver { it.onRemainingTimeChanged(minutes) }
}

/** Status change (old, new) from ChargeStatusChangedTask. */
class BroadcastTask(
    private val listeners: HashSet<IMonitorListener>,
    private val oldStatus: Int,
    private val newStatus: Int,
    private val kind: Int
) : Runnable {
    override fun run() = listeners.deliver { it.onChargeStatusChanged(oldStatus, newStatus) }
}

/**
 * Runs on the work thread 500 ms after a plug change; reports it only if the charging state still
 * holds, to a snapshot of the listeners on the main thread.
 */
class ChargingChangedTask(private val charging: Boolean, private val plugType: Int) : Runnable {
    override fun run() {
        if (charging != BatteryMonitor.charging || BatteryMonitor.listeners.isEmpty()) return
        val set = HashSet(BatteryMonitor.listeners.values)
        BatteryMonitor.mainHandler.post { set.deliver { it.onChargingChanged(charging, plugType) } }
    }
}

class BatteryStartTask(private val kind: Int) : Runnable {
    override fun run() = BatteryMonitor.updateStartCount(true)
}

class BatteryStopTask(private val kind: Int) : Runnable {
    override fun run() = BatteryMonitor.updateStartCount(false)
}

/** Removes a listener from BatteryMonitor on its work thread (BinderRegistrationTask adds it). */
class BinderUnregistrationTask(private val binder: IBinder, private val kind: Int) : Runnable {
    override fun run() {
        BatteryMonitor.listeners.remove(binder)
    }
}
