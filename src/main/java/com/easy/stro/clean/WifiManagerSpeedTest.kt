package com.easy.stro.clean

import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okio.blackholeSink
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

/**
 * The speed test's download measurement. Each walk over speedSamples downloads from up to two of
 * DeviceUtils.speedTestUrls() at once, counting the bytes that arrive (ContentLengthInterceptor),
 * and gives SAMPLE_COUNT samples at least SAMPLE_MS apart: the bytes per second since the start
 * (up to the moment the downloads ended). At the end the downloads stop and the average lands in
 * DeviceUtils.lastAverageSpeed (bytes/s) and DeviceUtils.lastAverageSpeedText (text).
 */
object WifiManagerSpeedTest {
    const val SAMPLE_COUNT = 30
    const val SAMPLE_MS = 100L

    /** Bytes that arrived in the last measurement, and the milliseconds they took. */
    @JvmStatic
    @Volatile
    var lastBytes = 0L

    @JvmStatic
    @Volatile
    var lastElapsedMs = 0L

    val speedSamples: Iterable<Long>
        get() = Iterable { Measurement() }

    private class Measurement : Iterator<Long> {
        private val readSizes = ConcurrentHashMap<HttpUrl, Long>()
        private val client = OkHttpClient.Builder().addInterceptor(ContentLengthInterceptor(readSizes)).build()
        private val calls: List<Call>
        private val startNanos = System.nanoTime()
        private var lastSampleNanos = startNanos
        private var running: Int
        private var endNanos = 0L
        private var index = 0

        init {
            val urls = DeviceUtils.speedTestUrls().shuffled().take(2)
            running = urls.size
            calls = urls.map { client.newCall(Request.Builder().url(it).build()) }
            calls.forEach { it.enqueue(DrainCallback()) }
        }

        override fun hasNext(): Boolean {
            if (index < SAMPLE_COUNT) return true
            finish()
            return false
        }

        override fun next(): Long {
            if (!hasNext()) throw NoSuchElementException()
            val wait = SAMPLE_MS - (System.nanoTime() - lastSampleNanos) / 1_000_000
            if (wait > 0) Thread.sleep(wait)
            lastSampleNanos = System.nanoTime()
            index++
            return speed()
        }

        /** Bytes per second from the start until now, or until the downloads ended. */
        private fun speed(): Long {
            val bytes = readSizes.values.sum()
            val end = synchronized(this) { if (running == 0 && endNanos != 0L) endNanos else System.nanoTime() }
            val elapsedMs = maxOf(1L, (end - startNanos) / 1_000_000)
            lastBytes = bytes
            lastElapsedMs = elapsedMs
            return bytes * 1000 / elapsedMs
        }

        private fun finish() {
            if (index > SAMPLE_COUNT) return
            index = SAMPLE_COUNT + 1
            val average = speed()
            calls.forEach { it.cancel() }
            client.dispatcher.executorService.shutdown()
            DeviceUtils.lastAverageSpeed = average
            DeviceUtils.lastAverageSpeedText = formatFileSize(average, true) + "/s"
        }

        private inner class DrainCallback : Callback {
            override fun onFailure(call: Call, e: IOException) = done()

            override fun onResponse(call: Call, response: Response) {
                response.use { runCatching { it.body?.source()?.readAll(blackholeSink()) } }
                done()
            }

            private fun done() {
                synchronized(this@Measurement) {
                    running--
                    if (running == 0) endNanos = System.nanoTime()
                }
            }
        }
    }
}
