package com.easy.stro.clean

import android.os.MessageQueue
import com.oh.app.OptApplication

/** Runs the start-up steps (AppInitializer) once the main thread first goes idle. */
class IdleInitTask(val application: OptApplication) : MessageQueue.IdleHandler {
    override fun queueIdle(): Boolean {
        AppInitializer(application).invoke()
        return false
    }
}
