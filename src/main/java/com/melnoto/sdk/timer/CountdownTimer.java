package com.melnoto.sdk.timer;

import android.os.Handler;
import android.os.SystemClock;

/**
 * Schedule a countdown until a time in the future, with regular notifications on intervals along
 * the way.
 */
final public class CountdownTimer {

    public final long delayMillis;
    public final long periodMillis;
    public final TimerHandler handler;
    public final TimerListener listener;

    public long expiresAt;

    public CountdownTimer(long delayMillis, TimerListener listener, long period) {
        this.delayMillis = delayMillis;
        this.periodMillis = period;
        this.handler = new TimerHandler(this);
        this.listener = listener;
    }

    /**
     * Start the countdown.
     *
     * @return this
     */
    public synchronized CountdownTimer start() {
        // A zero or negative delay finishes at once: onFinish runs on the calling thread, no
        // message is posted and onTick never fires.
        if (delayMillis <= 0L) {
            if (listener != null) {
                listener.onFinish();
            }

            return this;
        }

        // The deadline uses elapsedRealtime, so wall-clock changes do not move it; for example,
        // now 1000 plus delay 5000 expires at 6000.
        expiresAt = SystemClock.elapsedRealtime() + delayMillis;
        Handler tickHandler = handler;
        tickHandler.sendMessage(tickHandler.obtainMessage(1));

        return this;
    }

    /**
     * Restart the countdown.
     */
    public synchronized void restart() {
        // Recomputes expiresAt from the current time.
        start();
    }
}
