package com.belderex.core.timer

import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.TimeUnit

/**
 * Makes interval timers that run while [owner] is started.
 */
class LifecycleIntervalTimerProvider(private val owner: LifecycleOwner) {
    fun create(delay: Long, unit: TimeUnit): LifecycleIntervalTimer = LifecycleIntervalTimer(delay, unit, owner)
}
