package com.easy.stro.clean

import android.util.Log

/** Debug messages, written to the log under the tag "DebugLog". */
object DebugLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("DebugLog", message)
    }
}
