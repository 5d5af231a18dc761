package com.easy.stro.clean

import com.google.android.exoplayer2.decoder.DecoderCounters

/** Told when a video renderer is disabled, with its decoder counters (TaskRunnableWithArg 6). */
fun interface VideoEventListener {
    fun onDisabled(counters: DecoderCounters)

    class EventDispatcher(@JvmField val listener: VideoEventListener)
}
