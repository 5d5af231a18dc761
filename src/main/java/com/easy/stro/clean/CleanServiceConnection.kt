package com.easy.stro.clean

import android.content.ComponentName
import android.content.ServiceConnection
import android.os.IBinder
import com.oh.clean.ICleanService

/**
 * Binds CleanService for one request and keeps the service for later requests until it goes.
 */
class CleanServiceConnection(val request: ServiceBindRequest) : ServiceConnection {

    companion object {
        @JvmField
        @Volatile
        var service: ICleanService? = null
    }

    override fun onServiceConnected(name: ComponentName?, binder: IBinder?) {
        service = ICleanService.Stub.asInterface(binder)
        request.action(service)
    }

    override fun onServiceDisconnected(name: ComponentName?) {
        service = null
    }
}
