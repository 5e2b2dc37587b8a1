// Stand-in: part of the Gravite/Brightwave RTB SDK (com.melnoto.sdk) that the partial SDK tree lacks;
// no registry serves it. Plain: members the SDK files call.
package com.melnoto.sdk.timer

import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock

/** Drives a CountdownTimer on the main thread: message 1 is a tick; ticks every periodMillis until expiresAt. */
class TimerHandler(private val timer: CountdownTimer) : Handler(Looper.getMainLooper()) {
    override fun handleMessage(msg: Message) {
        if (msg.what != 1) return
        synchronized(timer) {
            val remaining = timer.expiresAt - SystemClock.elapsedRealtime()
            if (remaining <= 0L) {
                timer.listener?.onFinish()
            } else {
                timer.listener?.onTick(remaining)
                sendMessageDelayed(obtainMessage(1), minOf(timer.periodMillis, remaining).coerceAtLeast(1L))
            }
        }
    }
}
