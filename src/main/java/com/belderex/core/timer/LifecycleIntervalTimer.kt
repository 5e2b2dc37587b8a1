/*
 * Ties an IntervalTimer to a LifecycleOwner: once bound, ON_START and ON_RESUME start the timer,
 * ON_PAUSE pauses it and ON_STOP stops it. ON_PAUSE followed by ON_RESUME therefore waits only the
 * remaining time, while a later ON_START after ON_STOP begins a full interval. Binding happens at
 * construction unless autoBind is false.
 */
package com.belderex.core.timer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import java.util.concurrent.TimeUnit

class LifecycleIntervalTimer constructor(
    delay: Long,
    unit: TimeUnit,
    private val owner: LifecycleOwner,
    autoBind: Boolean = true
) : IntervalTimer(delay, unit), LifecycleObserver {
    init {
        if (autoBind) { bind() }
    }

    fun bind() {
        owner.lifecycle.addObserver(this)
        // Called directly as well as through replayed lifecycle events; a repeat call while
        // running returns early.
        start()
    }

    fun unbind(pause: Boolean = false) {
        owner.lifecycle.removeObserver(this)

        // Pausing keeps the elapsed time, so a later bind resumes the interrupted interval;
        // stopping discards it.
        if (pause) {
            pause()
        } else {
            stop()
        }
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onStart() {
        start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        start()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
        pause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onStop() {
        stop()
    }
}
