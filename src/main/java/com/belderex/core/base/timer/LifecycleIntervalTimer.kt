/*
 * Ties an IntervalTimer to a LifecycleOwner. Binding registers the timer as an observer and starts
 * it. After that, start and resume events call start, pause calls pause, and stop calls stop.
 */
package com.belderex.core.base.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.belderex.core.timer.IntervalTimer
import java.util.concurrent.TimeUnit

class LifecycleIntervalTimer(
    delay: Long,
    unit: TimeUnit,
    private val owner: LifecycleOwner?,
    autoBind: Boolean
) : IntervalTimer(delay, unit), LifecycleObserver {

    /**
     * Starts the timer even when owner is null; the timer then runs but gets no lifecycle events.
     */
    fun bindToLifecycle() {
        owner?.lifecycle?.addObserver(this)
        start()
    }

    init {
        if (autoBind) {
            bindToLifecycle()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        stop()
    }
}
