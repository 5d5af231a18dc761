/*
 * Bound service that returns the same shared CleanBinder object from every onBind, so all clients
 * talk to one binder.
 */
package com.oh.clean

import android.app.Service
import android.content.Intent
import android.os.IBinder
import com.easy.stro.clean.CleanBinder

class CleanService : Service() {

    override fun onBind(intent: Intent): IBinder {
        return CleanBinder
    }
}
