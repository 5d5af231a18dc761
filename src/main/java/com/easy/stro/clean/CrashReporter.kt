package com.easy.stro.clean

import android.util.Log

/** Writes caught errors to the log (callers once also named it LogHelper). */
object CrashReporter {
    @JvmStatic
    fun report(message: String, error: Throwable, tag: String) {
        Log.e(tag, message, error)
    }

    @JvmStatic
    fun logError(message: String, error: Throwable, tag: String) = report(message, error, tag)
}
