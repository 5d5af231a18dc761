package com.easy.stro.clean

/** Told of an audio sink's errors on the listener's thread (TaskRunnableWithArg 3). */
fun interface AudioEventListener {
    fun onSinkError(error: Exception)

    class EventDispatcher(@JvmField val listener: AudioEventListener)
}
