/*
 * A shared Runnable whose run does nothing, for callers that need one.
 */
package com.easy.stro.clean

object NoOpRunnable : Runnable {
    override fun run() = Unit
}
