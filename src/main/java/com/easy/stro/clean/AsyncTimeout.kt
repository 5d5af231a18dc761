/*
 * Keeps a queue of pending timeouts, a singly linked list behind a sentinel head sorted by
 * absolute deadline and guarded by the AsyncTimeout class lock. enter adds a node and exit removes
 * it; a daemon Watchdog thread waits for the earliest node, unlinks it and calls its timedOut
 * hook. exit reports a timeout when the watchdog already unlinked the node, so callers pair each
 * enter with one exit and may use the exit overloads to raise an InterruptedIOException. After 60
 * seconds with an empty queue the watchdog clears head and stops, and the next enter starts a new
 * one.
 */
package com.easy.stro.clean

import okio.Timeout
import java.io.IOException
import java.io.InterruptedIOException
import java.util.concurrent.TimeUnit

open class AsyncTimeout : Timeout() {
    /**
     * True between enter and exit, and only set when a timeout or deadline exists.
     */
    var inQueue = false
    var next: AsyncTimeout? = null
    /**
     * Absolute System.nanoTime value at which the watchdog fires this node.
     */
    var timeoutAt = 0L

    // Inserts this timeout into the watchdog queue, which is ordered by deadline
    fun enter() {
        if (this.inQueue) {
            throw IllegalStateException("Unbalanced enter/exit")
        }
        val timeoutNanos: Long = this.timeoutNanos()
        val hasDeadline: Boolean = this.hasDeadline()
        // Nothing to watch: the node is not queued and inQueue stays false, so exit returns false.
        if (timeoutNanos == 0L && !hasDeadline) {
            return
        }
        this.inQueue = true
        synchronized(AsyncTimeout::class.java) {
            if (head == null) {
                head = AsyncTimeout()
                Watchdog().start()
            }

            val now: Long = System.nanoTime()
            if (timeoutNanos != 0L && hasDeadline) {
                // The earlier of the two wins: with a 5 s timeout and a deadline 3 s away,
                // timeoutAt is now plus 3 s.
                this.timeoutAt = now + Math.min(timeoutNanos, this.deadlineNanoTime() - now)
            } else if (timeoutNanos != 0L) {
                this.timeoutAt = now + timeoutNanos
            } else {
                if (!hasDeadline) {
                    throw AssertionError()
                }
                this.timeoutAt = this.deadlineNanoTime()
            }

            val remainingNanos: Long = this.timeoutAt - now
            var prev: AsyncTimeout = head!!
            while (true) {
                val following = prev.next
                // Deadlines are compared as offsets from now rather than as raw nanoTime values; a
                // node with a deadline equal to a queued one goes after it.
                if (following == null || remainingNanos < following.timeoutAt - now) {
                    break
                }
                prev = following
            }

            this.next = prev.next
            prev.next = this
            // Only a new front node can be due sooner than what the watchdog is waiting for, so
            // only then is it woken to recompute its wait.
            if (prev === head) {
                (AsyncTimeout::class.java as Object).notify()
            }
        }
    }

    // Returns true if the timeout already fired, i.e. this node was no longer queued
    fun exit(): Boolean {
        if (!this.inQueue) {
            return false
        }
        this.inQueue = false
        synchronized(AsyncTimeout::class.java) {
            var prev: AsyncTimeout? = head
            while (prev != null) {
                val following = prev.next
                if (following === this) {
                    prev.next = this.next
                    this.next = null
                    return false
                }
                prev = following
            }
            // Not found in the queue means the watchdog already removed this node and called
            // timedOut.
            return true
        }
    }

    fun exit(cause: IOException): IOException {
        // On a timeout, cause becomes the cause of the returned InterruptedIOException; otherwise
        // cause is returned as is.
        return if (exit()) newTimeoutException(cause) else cause
    }

    @Throws(IOException::class)
    fun exit(throwOnTimeout: Boolean) {
        if (this.exit() && throwOnTimeout) {
            throw this.newTimeoutException(null)
        }
    }

    open fun newTimeoutException(cause: IOException?): IOException {
        val exception = InterruptedIOException("timeout")
        if (cause != null) {
            exception.initCause(cause)
        }
        return exception
    }

    /**
     * Runs on the watchdog thread after the class lock is released, so a slow override does not
     * block enter or exit.
     */
    open fun timedOut() {
    }

    class Watchdog : Thread("Okio Watchdog") {

        init {
            // Daemon, so the watchdog never keeps the process alive.
            this.setDaemon(true)
        }

        override fun run() {
            while (true) {
                try {
                    val timedOut = synchronized(AsyncTimeout::class.java) {
                        val node = awaitTimeout()
                        // Queue stayed idle: the watchdog thread ends
                        if (node === head) {
                            head = null
                            return
                        }
                        node
                    }
                    // A null result means nothing was due yet, and the loop waits again.
                    timedOut?.timedOut()
                } catch (e: InterruptedException) {
                }
            }
        }
    }

    companion object {
        val IDLE_TIMEOUT_MILLIS: Long = TimeUnit.SECONDS.toMillis(60L)
        val IDLE_TIMEOUT_NANOS: Long = TimeUnit.MILLISECONDS.toNanos(IDLE_TIMEOUT_MILLIS)
        var head: AsyncTimeout? = null

        // Must be called while holding the AsyncTimeout class lock
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            val node: AsyncTimeout? = head!!.next
            if (node == null) {
                val startNanos: Long = System.nanoTime()
                (AsyncTimeout::class.java as Object).wait(IDLE_TIMEOUT_MILLIS)
                // Returns head as the idle signal only if the queue is still empty after a full
                // IDLE_TIMEOUT_NANOS (60,000,000,000 ns); an early wake-up returns null so the
                // caller re-checks.
                return if (head!!.next == null && System.nanoTime() - startNanos >= IDLE_TIMEOUT_NANOS) head else null
            }

            val waitNanos: Long = node.timeoutAt - System.nanoTime()
            if (waitNanos > 0L) {
                // Splits the wait for Object.wait: 2,500,000 ns becomes 2 ms plus 500,000 ns.
                val waitMillis: Long = waitNanos / 1000000L
                (AsyncTimeout::class.java as Object).wait(waitMillis, (waitNanos - 1000000L * waitMillis).toInt())
                return null
            }

            // The due node is unlinked under the lock, so a later exit on it finds nothing and
            // returns true.
            head!!.next = node.next
            node.next = null
            return node
        }
    }
}
