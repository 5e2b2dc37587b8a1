package com.melnoto.sdk.timer;

/**
 * This listener receives callbacks when the countdown timer has ticked.
 */
public interface TimerListener {

    /**
     * Callback fired on regular interval.
     *
     * @param millisUntilFinished The amount of time until finished.
     */
    void onTick(long millisUntilFinished);

    /**
     * Callback fired when the time is up.
     */
    void onFinish();
}
