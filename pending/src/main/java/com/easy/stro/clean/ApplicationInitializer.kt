package com.easy.stro.clean

import android.os.Looper

import com.oh.app.OptApplication

class ApplicationInitializer(val application: OptApplication) : AbstractLambda<Unit?>(0), Initializer {
    override fun invoke() {
        // Defers the work until this thread's looper goes idle. The calling thread must have a
        // Looper.
        Looper.myQueue().addIdleHandler(IdleInitTask(application))
        return
    }
}
