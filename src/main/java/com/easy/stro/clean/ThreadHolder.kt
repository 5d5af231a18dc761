package com.easy.stro.clean

/**
 * An event loop bound to the thread given at construction, which it returns unchanged.
 */
class ThreadHolder(@JvmField val thread : Thread) : EventLoopBase() {
    override fun getThread(): Thread {
        return thread
    }
}
