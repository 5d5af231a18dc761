package com.oh.app.modules.wifimanager

/**
 * Gives the stability graph its height for a ping latency: 100 % at 0 ms, falling by one point
 * per 5 ms down to 0 % at 500 ms and more; null once the screen is closing.
 */
class StabilityHeight(val activity: WifiManagerSpeedTestActivity, val latencyMs: Long) : () -> Float? {
    override fun invoke(): Float? {
        if (activity.isFinishing) return null
        return (100f - latencyMs / 5f).coerceIn(0f, 100f)
    }
}
