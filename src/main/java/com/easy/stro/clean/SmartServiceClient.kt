package com.easy.stro.clean

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.IBinder

/**
 * Connection to the smart-lock service. ensureService binds it once when a service answers the
 * SMART_LOCK action in this package; [service] stays null until (and unless) it is connected.
 */
object SmartServiceClient {
    const val ACTION_SMART_LOCK = "com.oh.app.action.SMART_LOCK_SERVICE"

    @Volatile
    var service: ISmartLockService? = null
    private var binding = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
            service = ISmartLockService.Stub.asInterface(binder)
        }

        override fun onServiceDisconnected(name: ComponentName?) {
            service = null
            binding = false
        }
    }

    fun ensureService() {
        if (service != null || binding) {
            return
        }
        val context: Context = BaseApplication.appContext ?: return
        val intent = Intent(ACTION_SMART_LOCK).setPackage(context.packageName)
        if (context.packageManager.resolveService(intent, 0) == null) {
            return
        }
        binding = try {
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE)
        } catch (e: SecurityException) {
            false
        }
    }
}
