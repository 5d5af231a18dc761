/*
 * When invoked, registers an IdleInitTask on the calling thread's looper queue, deferring that
 * work until the queue goes idle.
 */
package com.easy.stro.clean

import kotlin.jvm.internal.Lambda
import android.os.Looper

import com.oh.app.OptApplication

class ApplicationInitializer(val application: OptApplication) : Lambda<Unit>(0), () -> Unit {
    override fun invoke() {
        Looper.myQueue().addIdleHandler(IdleInitTask(application))
        return
    }
}
