package com.easy.stro.clean

import java.io.IOException

class ReaderListenerRunnable(val threadName: String, val stream: FrameStream, val items: FrameConnection.ReaderTask, val readers: List<*>) : Runnable {
    override fun run() {
        val oldName = Thread.currentThread().name
        // Names the thread after the stream during the callback; finally restores the old name.
        Thread.currentThread().name = threadName
        try {
            items.connection.listener.onStream(stream)
        } catch (e: IOException) {
            LogPlatform.current.log(4, "Http2Connection.Listener failure for " +
                    items.connection.connectionName, e)
            try {
                // A listener failure closes only this stream with PROTOCOL_ERROR; a failure while
                // closing is swallowed.
                stream.close(StreamErrorCode.PROTOCOL_ERROR, e)
            } catch (ignored: IOException) {
            }
        } finally {
            Thread.currentThread().name = oldName
        }
    }
}
