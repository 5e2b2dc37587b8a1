// Stand-in for the AATKit ad-mediation SDK (com.taltator.addapptr), which no registry serves: called members only, serves no ads.
package com.taltator.addapptr.internal.module

import android.os.Handler
import android.os.Looper

/** Runs action after delayMillis on the main thread (again every delayMillis when repeating). */
class Timer(
    private val delayMillis: Long,
    private val action: () -> Unit,
    private val repeating: Boolean,
    startNow: Boolean,
) {
    private val handler = Handler(Looper.getMainLooper())
    private var running = false
    private val tick = object : Runnable {
        override fun run() {
            if (!running) return
            action()
            if (repeating) handler.postDelayed(this, delayMillis) else running = false
        }
    }

    init {
        if (startNow) start()
    }

    fun start() {
        if (running) return
        running = true
        handler.postDelayed(tick, delayMillis)
    }

    fun stop() {
        running = false
        handler.removeCallbacks(tick)
    }

    fun destroy() = stop()
}
