package com.easy.stro.clean

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Handler
import android.os.Looper

/** The ad code's process context and main-thread handler. */
object AdContext {
    /** The running process's Application (the app may set it earlier). */
    @SuppressLint("PrivateApi")
    @JvmStatic
    var application: Application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application

    @JvmStatic
    val context: Context
        get() = application

    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /** Starts the named placements afresh: ads kept for them are released. */
    @JvmStatic
    fun initialize(placements: Array<out String>) {
        for (placement in placements) {
            PlacementAdStore.adsByPlacement.remove(placement)?.forEach { it.release() }
        }
    }
}
