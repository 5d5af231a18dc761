package com.easy.stro.clean

/** Takes a report text on its thread (DispatchRunnable 9). */
fun interface Reporter {
    fun report(text: String)

    class Holder(@JvmField val reporter: Reporter)
}
