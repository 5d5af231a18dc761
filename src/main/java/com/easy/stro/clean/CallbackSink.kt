package com.easy.stro.clean

/** Where registry callbacks end up; a [Forwarder] passes them on. */
interface CallbackSink {
    open class Forwarder : CallbackSink
}
