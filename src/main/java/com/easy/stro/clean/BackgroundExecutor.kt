package com.easy.stro.clean

import java.util.concurrent.Executors

/** One background thread for short file and config work. */
object BackgroundExecutor {
    private val executor = Executors.newSingleThreadExecutor()

    @JvmStatic
    fun execute(block: () -> Unit) {
        executor.execute(block)
    }
}
