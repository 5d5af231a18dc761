/*
 * Tracks the device battery for binder clients: start and stop post tasks to a background
 * "libBattery" thread, and updateStartCount reference-counts start requests, registering a
 * broadcast receiver on the first and tearing it down on the last. The receiver's handler and the
 * full-charge timer share that thread's looper, so processBatteryChanged and timer ticks never run
 * at the same time. Each battery broadcast updates charge status, level, temperature, plug type
 * and charging, and changes reach listeners through tasks on the main or work handler. While
 * charging at 100%, a one-second timer accumulates full-charge time toward a ten-minute calm
 * state, which drives remainingMinutes.
 */
package com.easy.stro.clean

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Handler
import android.os.HandlerThread
import android.os.IBinder
import android.os.Looper
import android.os.Message
import android.os.RemoteException
import com.oh.batterymonitor.IMonitorListener
import com.oh.batterymonitor.IMonitorManager

object BatteryMonitor : IMonitorManager.Stub() {
    /**
     * Message code of the timer's only message; the handler reschedules it every second while the
     * state stays STATE_FULL.
     */
    private const val MESSAGE_FULL_CHARGE_TIME = 102
    private const val STATE_NONE = 0
    private const val STATE_DISCHARGING = 1
    private const val STATE_GAUGE = 2
    private const val STATE_CHARGING = 3
    private const val STATE_FULL = 4
    private const val STATE_CALM = 5
    /**
     * Ten minutes (600000 ms) at 100% while charging moves STATE_FULL to STATE_CALM, and
     * accumulatedFullChargeMs is pinned to this value on that step.
     */
    private const val STATE_CALM_DURATION = 600000L
    /**
     * Seconds of estimated charging per missing percent; DURATION_CALM adds fixed extra seconds,
     * both used only by remainingMinutes.
     */
    private const val DURATION_D100 = 100
    private const val DURATION_CALM = 600
    private const val PLUG_TYPE_USB = 1

    /**
     * Non-null only between the first start request and the last stop in updateStartCount.
     */
    var receiver: BroadcastReceiver? = null
    var charging = false // Charging status of the device, true if charging
    var plugType = 0 // 0: AC, 1: USB, 2: WIRELESS
    @JvmField
    var chargeStatus = 0 // 0: unknown, 1: charging, 2: not charging or full
    @JvmField
    var batteryLevel = 0 // Battery level in percent
    var temperature = 0 // Battery temperature extra minus 273
    var batteryScale = 100 // Maximum battery level
    var startCount = 0 // Number of start requests
    var fullChargeHandled = false // Whether the accumulated full charge time was reset since the level dropped below full
    var accumulatedFullChargeMs = 0L // Accumulated milliseconds when battery is fully charged
    var latestFullChargeTime = 0L // Time when battery is fully charged

    // Data structures for managing listeners
    @JvmField
    val listeners = HashMap<IBinder, IMonitorListener>()
    /**
     * Level, temperature and remaining-time tasks are posted here, each carrying a HashSet copy of
     * listeners taken on the work thread.
     */
    @JvmField
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Backed by the libBattery thread; receives battery broadcasts and every posted start, stop
     * and listener task.
     */
    val workHandler: Handler
    /**
     * Same looper as workHandler, so timer ticks are serialized with broadcast handling.
     */
    val timerHandler: Handler

    init {
        val handlerThread = HandlerThread("libBattery")
        handlerThread.start()
        workHandler = Handler(handlerThread.looper)

        timerHandler = object : Handler(handlerThread.looper) {
            override fun handleMessage(msg: Message) {
                when (msg.what) {
                    MESSAGE_FULL_CHARGE_TIME -> {
                        // Clears duplicates before deciding whether to reschedule, so at most one
                        // tick stays queued.
                        removeMessages(MESSAGE_FULL_CHARGE_TIME)
                        // The state is read before this tick's increment, so the tick that crosses
                        // into STATE_CALM still reschedules once, and the next tick, finding
                        // STATE_CALM, ends the loop.
                        if (batteryState == STATE_FULL) {
                            if (batteryLevel == 100) {
                                val previousFullChargeTime = latestFullChargeTime
                                // Current time
                                val latestFullChargeTimeCur = System.currentTimeMillis()
                                latestFullChargeTime = latestFullChargeTimeCur
                                if (previousFullChargeTime == 0L) {
                                    // Record the time when the battery is first charged to full
                                    AppUtils.context.getSharedPreferences("lib_battery_monitor", Context.MODE_PRIVATE)
                                        .edit()
                                        .putLong("LATEST_TIME_OF_CHARGING_FULL", latestFullChargeTimeCur)
                                        .apply()
                                } else {
                                    val beforeState = batteryState
                                    val beforeRemainingMins = remainingMinutes
                                    // Each tick counts one second at full; comparing state and
                                    // minutes around it detects the calm threshold and minute
                                    // changes.
                                    accumulatedFullChargeMs += 1000L

                                    val afterState = batteryState
                                    val afterRemainingMins = remainingMinutes

                                    // Reached when the total hits 600000; e.g. 599000 plus 1000
                                    // gives STATE_CALM, and listeners are told 0 minutes remain.
                                    if (beforeState == STATE_FULL && afterState == STATE_CALM) {
                                        // From full to calming
                                        accumulatedFullChargeMs = STATE_CALM_DURATION
                                        AppUtils.setAccumulatedChargeTime(accumulatedFullChargeMs)
                                        AppUtils.setLatestFullChargeTime(latestFullChargeTime)
                                        notifyRemainingTime(0)
                                    } else if (beforeRemainingMins != afterRemainingMins) {
                                        AppUtils.setAccumulatedChargeTime(accumulatedFullChargeMs)
                                        AppUtils.setLatestFullChargeTime(latestFullChargeTime)
                                        notifyRemainingTime(afterRemainingMins)
                                    }
                                }
                            }
                            // Send the next message after 1s delay
                            sendEmptyMessageDelayed(MESSAGE_FULL_CHARGE_TIME, 1000)
                        }
                    }
                }
            }
        }
    }

    // Increment or decrement the start count and register or unregister the battery receiver
    fun updateStartCount(increment: Boolean) {
        // Counts outstanding start requests; a stop with none outstanding is clamped to 0 and
        // returns without unregistering again.
        startCount += if (increment) 1 else -1
        if (startCount < 0) {
            startCount = 0
            return
        }
        // Check if the increment/decrement resulted in the start of the battery monitoring or the
        // end of it.
        if (startCount == 1) {
            // Start battery monitoring on the first start request
            accumulatedFullChargeMs =
                AppUtils.context.getSharedPreferences("lib_battery_monitor", Context.MODE_PRIVATE)
                    .getLong("ACCUMULATE_CHARGING_MILLI_SECOND_IN_FULL_ENERGY", 0L)

            // Restores the stored full-charge start time; a nonzero value lets
            // processBatteryChanged resume the timer without stamping a new time.
            latestFullChargeTime =
                AppUtils.context.getSharedPreferences("lib_battery_monitor", Context.MODE_PRIVATE)
                    .getLong("LATEST_TIME_OF_CHARGING_FULL", 0L)

            val power =
                AppUtils.context.getSystemService(Context.BATTERY_SERVICE) as BatteryManager
            // Seeds charging before the receiver exists, so processPowConnected and
            // processPowDisconnected only report real transitions.
            val isCharging = power.isCharging

            charging = isCharging
            // Power and charging broadcasts route to the same handlers, whose checks on charging
            // drop the duplicate event one plug-in can produce.
            receiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent?) {
                    if (intent == null) {
                        return
                    }
                    when (intent.action) {
                        Intent.ACTION_POWER_CONNECTED, BatteryManager.ACTION_CHARGING -> processPowConnected()
                        Intent.ACTION_POWER_DISCONNECTED, BatteryManager.ACTION_DISCHARGING -> {
                            processPowDisconnected()
                        }

                        Intent.ACTION_BATTERY_CHANGED -> processBatteryChanged(intent)
                        else -> {}
                    }
                }
            }
            val intentFilter = IntentFilter().apply {
                addAction(Intent.ACTION_BATTERY_CHANGED)
                addAction(Intent.ACTION_POWER_CONNECTED)
                addAction(Intent.ACTION_POWER_DISCONNECTED)
                addAction(BatteryManager.ACTION_CHARGING)
                addAction(BatteryManager.ACTION_DISCHARGING)
            }
            try {
                AppUtils.context.run {
                    // Registered with workHandler, so onReceive runs on the libBattery thread;
                    // ACTION_BATTERY_CHANGED is sticky, so the current battery state arrives right
                    // after registration.
                    registerReceiver(receiver, intentFilter, null, workHandler)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (startCount == 0) {
            // Stop battery monitoring when every start request has been stopped
            try {
                AppUtils.context.run {
                    unregisterReceiver(receiver)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Teardown cancels the timer and zeroes in-memory and stored full-charge progress;
            // setting fullChargeHandled keeps processBatteryChanged from repeating that reset.
            receiver = null
            timerHandler.removeMessages(MESSAGE_FULL_CHARGE_TIME)
            fullChargeHandled = true
            latestFullChargeTime = 0
            accumulatedFullChargeMs = 0
            AppUtils.setAccumulatedChargeTime(0)
            AppUtils.setLatestFullChargeTime(0)
        }
    }

    private fun processBatteryChanged(intent: Intent) {
        // Ignores broadcasts that arrive after every start has been stopped.
        if (startCount <= 0) {
            return
        }
        // Status codes follow BatteryManager: 1 unknown, 2 charging, 3 discharging, 4 not
        // charging, 5 full; a missing extra counts as unknown.
        val status = intent.getIntExtra("status", 1)
        // Map the system status to 0: unknown, 1: charging, 2: not charging or full
        val newStatus = when (status) {
            1 -> 0
            2 -> 1
            3, 4, 5 -> 2
            else -> null
        }
        // Codes outside 1 to 5 leave chargeStatus unchanged.
        if (newStatus != null) {
            val oldStatus = chargeStatus
            if (oldStatus != newStatus) {
                chargeStatus = newStatus
                notifyStatusChange(oldStatus, newStatus)
            }
        }
        // Statuses 4 and 5 leave charging as it is; only 2 and 3 drive the connect and disconnect
        // handlers.
        if (status == 2) {
            processPowConnected()
        } else if (status == 3) {
            processPowDisconnected()
        }

        // Scaling before dividing keeps precision: level 45 with scale 50 gives 4500 / 50 = 90%.
        val scaledLevel = intent.getIntExtra("level", 0) * 100
        batteryScale = intent.getIntExtra("scale", 100)
        val newLevel = scaledLevel / batteryScale
        val oldLevel = batteryLevel
        if (oldLevel != newLevel) {
            batteryLevel = newLevel
            if (startCount > 0 && listeners.isNotEmpty()) {
                // The copy is taken on this thread, so the main-thread task never iterates
                // listeners while they change.
                val set = HashSet(listeners.values)
                mainHandler.post(LevelChangedTask(set, oldLevel, newLevel, 0))
            }
            // Sent on every level change, even when the minute estimate stays the same.
            notifyRemainingTime(remainingMinutes)
        }

        val newTemperature = intent.getIntExtra("temperature", 273) - 273
        val oldTemperature = temperature
        if (oldTemperature != newTemperature) {
            temperature = newTemperature
            if (startCount > 0 && listeners.isNotEmpty()) {
                val set = HashSet(listeners.values)
                mainHandler.post(TemperatureChangedTask(set, oldTemperature, newTemperature))
            }
        }

        // Map the plug extra to 0: AC, 1: USB, 2: WIRELESS, other values are kept
        val plugged = intent.getIntExtra("plugged", 0)
        val newPlugType = when (plugged) {
            1 -> 0
            2 -> 1
            4 -> 2
            else -> plugged
        }
        if (plugType != newPlugType) {
            plugType = newPlugType
        }

        // Starts the 1 s timer on an update that reaches full while charging, also when a stored
        // full time was restored at start. Any other update cancels it.
        if (batteryLevel == 100 && charging) {
            // Restarts only for a new full period or when no tick is pending; removing first keeps
            // a single tick queued.
            if (latestFullChargeTime == 0L || !timerHandler.hasMessages(MESSAGE_FULL_CHARGE_TIME)) {
                if (latestFullChargeTime == 0L) latestFullChargeTime = System.currentTimeMillis()
                timerHandler.removeMessages(MESSAGE_FULL_CHARGE_TIME)
                timerHandler.sendEmptyMessage(MESSAGE_FULL_CHARGE_TIME)
            }
        } else {
            // Zeroing the start time makes the next full period stamp a fresh one.
            latestFullChargeTime = 0L
            timerHandler.removeMessages(MESSAGE_FULL_CHARGE_TIME)
        }

        // At or above 100% the reset is re-armed for the next drop below full.
        if (batteryLevel >= 100) {
            fullChargeHandled = false
            return
        }
        // Runs once per drop below full: clears accumulated and stored full-charge values, then
        // holds the flag until the level reaches 100 again. The flag starts false, so the first
        // such update after creation also discards progress restored by updateStartCount.
        if (!fullChargeHandled) {
            accumulatedFullChargeMs = 0L
            AppUtils.setLatestFullChargeTime(0L)
            AppUtils.setAccumulatedChargeTime(0L)
            fullChargeHandled = true
        }
    }

    val remainingMinutes: Int
        get() {
            // Estimate in seconds by state; e.g. 80% on AC gives (20 × 100 + 600) × 0.8 = 2080 s,
            // 34 minutes, and on USB 2600 s, 43 minutes.
            val seconds = when (batteryState) {
                STATE_GAUGE, STATE_CHARGING -> {
                    var time = (100 - batteryLevel) * DURATION_D100 + DURATION_CALM
                    if (plugType != PLUG_TYPE_USB) {
                        time = (time * 0.8f).toInt()
                    }
                    time
                }

                // Counts down the rest of the ten minutes; e.g. 240000 ms accumulated leaves 360
                // s, 6 minutes.
                STATE_FULL -> {
                    ((STATE_CALM_DURATION - accumulatedFullChargeMs) / 1000).toInt()
                }

                else -> {
                    0
                }
            }
            // Integer division floors to whole minutes; discharging, calm and invalid states give
            // 0.
            return seconds / 60
        }

    val batteryState: Int
        get() {
            // Order matters: an invalid level comes first, and not charging is checked before the
            // level, so 100% unplugged is STATE_DISCHARGING, not STATE_FULL.
            return when {
                batteryLevel !in 0..100 -> {
                    // Error, data is unavailable or invalid
                    STATE_NONE
                }

                charging.not() -> {
                    // Discharging
                    STATE_DISCHARGING
                }

                batteryLevel <= 80 -> {
                    // The battery level is less than or equal to 80%
                    STATE_GAUGE
                }

                batteryLevel in 81..99 -> {
                    // The battery level is in 81% ~ 99%
                    STATE_CHARGING
                }

                batteryLevel == 100 -> {
                    // The battery is fully charged
                    // Check if the battery has been fully charged for 10 minutes
                    if (accumulatedFullChargeMs < STATE_CALM_DURATION) STATE_FULL else STATE_CALM
                }

                else -> {
                    // Error, data is unavailable or invalid
                    STATE_NONE
                }
            }
        }

    /**
     * Posts even when minutes equals the last value sent; callers decide when to notify.
     */
    fun notifyRemainingTime(minutes: Int) {
        if (startCount <= 0 || listeners.isEmpty()) {
            return
        }
        val set = HashSet(listeners.values)
        mainHandler.post(RemainingTimeTask(minutes, 2, set))
    }

    fun notifyStatusChange(oldValue: Int, newValue: Int) {
        if (startCount <= 0 || listeners.isEmpty()) {
            return
        }
        // Unlike the level and temperature tasks, this one is queued on the work thread after 500
        // ms and carries no listener snapshot.
        workHandler.postDelayed(ChargeStatusChangedTask(newValue, oldValue), 500L)
    }

    fun processPowConnected() {
        if (startCount <= 0) return
        // Acts only on a change, so repeated connect signals from broadcasts and status 2 yield
        // one ChargingChangedTask.
        if (!charging) {
            charging = true
            val currentPlugType = plugType
            if (startCount > 0 && listeners.isNotEmpty()) {
                // Power connected
                workHandler.postDelayed(ChargingChangedTask(true, currentPlugType), 500L)
            }
        }
    }

    fun processPowDisconnected() {
        if (startCount <= 0) return
        // Only the transition to not charging is reported, 500 ms later on the work thread.
        if (charging) {
            charging = false
            val currentPlugType = plugType
            if (startCount > 0 && listeners.isNotEmpty()) {
                // Power disconnected
                workHandler.postDelayed(ChargingChangedTask(false, currentPlugType), 500L)
            }
        }
    }

    /**
     * Binder calls read the cached field directly, without posting to the work thread.
     */
    override fun getBatteryLevel(): Int = batteryLevel

    override fun addListener(listener: IBinder) {
        try {
            // A RemoteException here is only printed; the listener is still queued for
            // registration.
            listener.linkToDeath(BinderDeathRecipient(listener), 1)
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        // Queued on the work thread, where processBatteryChanged also reads listeners.
        workHandler.post(BinderRegistrationTask(listener, 0))
    }

    override fun isCharging(): Boolean = charging

    override fun removeListener(listener: IBinder) {
        workHandler.post(BinderUnregistrationTask(listener, 0))
    }

    /**
     * Handled asynchronously on the work thread; the call returns before monitoring starts.
     */
    override fun start() {
        workHandler.post(BatteryStartTask(4))
    }

    override fun stop() {
        workHandler.post(BatteryStopTask(3))
    }
}
