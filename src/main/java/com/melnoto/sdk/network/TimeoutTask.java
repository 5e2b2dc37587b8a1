/*
 * Runs when its timer fires: it logs a timeout message at level 6 if that level is loggable, then
 * reports failure to the stored listener with a fixed reason string.
 */
package com.melnoto.sdk.network;

import com.melnoto.sdk.core.Logger2;

import java.util.TimerTask;

/**
 * Notify callback when the task timer expires.
 */
public final class TimeoutTask extends TimerTask {

    public final TimeoutListener callback;

    public TimeoutTask(TimeoutListener callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        TimeoutListener listener = callback;
        if (Logger2.INSTANCE.isLoggable(6)) {
            Logger2.INSTANCE.log(6, Logger2.INSTANCE.formatMessage(listener, "Request timed out."));
        }
        callback.onFailure("Timeout reached");
    }

}
