package com.belderex.core.base.util

import android.os.SystemClock
import androidx.collection.ArrayMap
import java.util.concurrent.TimeUnit

class RateLimiter<T>(timeout: Long, timeUnit: TimeUnit) {

    private val timestamps = ArrayMap<T, Long>()
    private val intervalMillis = timeUnit.toMillis(timeout)

    private fun currentUptime(): Long = SystemClock.uptimeMillis()

    // Returns true and stores the current time if the key was not used within the interval.
    @Synchronized
    fun tryAcquire(key: T): Boolean {
        val timestamp = timestamps[key]
        val now = currentUptime()
        // A repeat is rejected even when exactly the interval has passed. With 10 seconds, a key
        // used at 5000 ms is refused at 15000 ms and accepted at 15001 ms. Uptime does not advance
        // during deep sleep.
        return if (timestamp != null && now - timestamp <= intervalMillis) {
            false
        } else {
            timestamps[key] = now
            true
        }
    }
}
