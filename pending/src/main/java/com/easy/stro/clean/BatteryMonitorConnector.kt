package com.easy.stro.clean

import android.net.Uri
import android.os.RemoteException
import androidx.core.app.BundleCompat
import com.oh.batterymonitor.IMonitorCallback
import com.oh.batterymonitor.IMonitorManager

object BatteryMonitorConnector {
    var monitorManager: IMonitorManager? = null

    /**
     * Does nothing once connected. Every failure is swallowed and leaves monitorManager null, so a
     * later call tries again.
     */
    fun connect() {
        if (monitorManager != null) {
            return
        }
        try {
            // The provider authority is this app's package name plus ".batterystate".
            val uri =
                Uri.parse("content://" + BaseApplication.appContext.packageName + ".batterystate/")
            val bundle = callProviderWithRetry(
                uri,
                "METHOD_GET_BATTERY_STATE_MANAGER",
                null
            )
            if (bundle != null) {
                val binder = BundleCompat.getBinder(bundle, "EXTRA_KEY_BINDER")
                if (binder != null) {
                    try {
                        binder.linkToDeath(MonitorDeathRecipient(), 1)
                    } catch (e: RemoteException) {
                        e.printStackTrace()
                    }
                    // Uses the binder's local object directly when it lives in this process.
                    // Otherwise Stub.asInterface wraps it in a proxy.
                    val inf = binder.queryLocalInterface("com.oh.batterymonitor.IMonitorManager")
                    monitorManager = if ((inf != null) && inf is IMonitorManager) inf else IMonitorManager.Stub.asInterface(
                        binder
                    )
                }
            }
        } catch (ignored: Throwable) {
        }
    }

    /**
     * No-op defaults, so subclasses override only the events they need.
     */
    abstract class MonitorCallbackStub() : IMonitorCallback.Stub() {
        override fun onHealthChanged(health: Int, reason: Int) {}

        override fun onPdChanged(pd: Int, attachPd: Int) {}

        override fun onCriticalLowChanged(criticalLow: Int, defaultCriticalLow: Int) {}

        override fun onStatusChanged(status: Int) {}
    }
}
