/*
 * Repeatedly runs an action Completable on a delay: a one-shot Single.timer invokes actionFnc, and
 * when the Completable completes or fails internalStart schedules the next wait, so intervals are
 * measured from the end of the action, not at a fixed rate. A private State gates every callback;
 * pause disposes both the pending timer and any in-flight action, and start from PAUSED honours
 * the time already waited since timeStarted. setDelay stages a new delay in nextDelay and applies
 * it according to TimerOption and ActionOption. The scheduling methods are @Synchronized, and the
 * timer callbacks lock the same instance.
 */
package com.belderex.core.timer

import androidx.lifecycle.LifecycleOwner
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

open class IntervalTimer(
    delay: Long,
    unit: TimeUnit
) {
    private var timerDisposable: Disposable? = null
    private var actionFnc: (() -> Completable)? = null
    private var actionDisposable: Disposable? = null

    /**
     * Delay staged by setDelay; switchDelay copies it into currentDelay at the next scheduling
     * point and clears it.
     */
    var nextDelay: TimeDelay? = null; private set
    var currentDelay: TimeDelay = TimeDelay(delay, unit); private set
    /**
     * Wall-clock millis when the current wait began; internalResume subtracts it to find how long
     * has already elapsed.
     */
    var timeStarted = 0L; private set

    private var state: State = State.STOPPED

    val isRunning: Boolean get() = state === State.RUNNING
    val isPaused: Boolean get() = state === State.PAUSED
    val isStopped: Boolean get() = state === State.STOPPED


    fun setDelay(
        delay: Long,
        unit: TimeUnit,
        timerOption: TimerOption = TimerOption.RESTART,
        actionOption: ActionOption = ActionOption.WAIT
    ) {
        // Staging first means TimerOption.WAIT, which matches neither branch below, leaves the
        // running wait untouched, and the new delay applies when internalStart next schedules.
        nextDelay = TimeDelay(delay, unit)

        if (state === State.RUNNING) {
            // RESTART drops the pending wait and begins a full new interval; with
            // ActionOption.WAIT an in-flight action keeps running, and its completion calls
            // internalStart again, replacing this timer.
            if (timerOption === TimerOption.RESTART) {
                if (actionOption === ActionOption.DISPOSE) {
                    actionDisposable?.dispose()
                }

                switchDelay()
                internalStart()
            } else if (timerOption === TimerOption.ELAPSED) {
                timerDisposable?.apply { if (!isDisposed) dispose() }
                switchDelay()
                internalResume()
            }
        } else {
            // While not running the delay applies at once; for a paused timer RESTART resets
            // timeStarted so resuming waits the full new delay.
            switchDelay()

            if (state === State.PAUSED && timerOption === TimerOption.RESTART) {
                timeStarted = System.currentTimeMillis()
            }
        }
    }

    private fun switchDelay() {
        nextDelay?.let { currentDelay = it }
        nextDelay = null
    }

    fun setAction(action: () -> Completable) {
        actionFnc = action

        // We need to check actionFnc again when the action comes in later
        // otherwise it will be ignored
        if (timerDisposable?.isDisposed != false && state === State.RUNNING) {
            internalStart()
        }
    }

    fun removeAction() {
        actionFnc = null
        // The loop keeps ticking after removal; each tick without an action simply schedules the
        // next one.
        actionDisposable?.apply { if (!isDisposed) dispose() }
        actionDisposable = null
    }


    private fun createTimer(delay: Long, unit: TimeUnit): Single<Long> = Single.timer(delay, unit)

    @Synchronized
    private fun internalStart() {
        // Every rescheduling path ends here, so this check is what stops the loop once state
        // leaves RUNNING.
        if (state !== State.RUNNING) return
        timerDisposable?.apply { if (!isDisposed) dispose() }

        switchDelay()
        timeStarted = System.currentTimeMillis()

        timerDisposable = createTimer(currentDelay.delay, currentDelay.unit).subscribe (
            { _ -> synchronized(this) {
                // Completion and error of the action both schedule the next interval, so a failing
                // action does not end the loop.
                if (state === State.RUNNING) actionFnc?.let { fnc ->
                    actionDisposable = fnc()
                        .subscribe(
                            { internalStart() },
                            { _ -> internalStart() }
                        )
                } ?: internalStart()
            } }
        , { _ -> throw AssertionError("IntervalTimer should not throw an error!") } )
    }

    @Synchronized
    private fun internalResume() {
        val currentTimeMillis = System.currentTimeMillis()
        val newDelay = currentDelay.toMillis()
        // timeStarted is not reset here, so it still marks the start of the interrupted interval.
        val elapsed = currentTimeMillis - timeStarted

        if (elapsed >= newDelay) {
            actionFnc?.let { fnc ->
                actionDisposable = fnc()
                    .subscribe(
                        { internalStart() },
                        { _ -> internalStart() }
                    )
            } ?: internalStart()
        } else {
            val newTimeoutMillis = (timeStarted + newDelay) - currentTimeMillis
            timerDisposable = createTimer(newTimeoutMillis, TimeUnit.MILLISECONDS)
                .subscribe(
                    { _ -> synchronized(this) {
                        if (state === State.RUNNING) actionFnc?.let { fnc ->
                            actionDisposable = fnc()
                                .subscribe(
                                    { internalStart() },
                                    { _ -> internalStart() }
                                )
                        } ?: internalStart()
                    } },
                    { throw AssertionError("IntervalTimer should not throw an error!") }
                )
        }
    }

    @Synchronized
    fun start() {
        if (state === State.RUNNING) { return }

        // From STOPPED a full interval starts, from PAUSED only the remainder is waited; without
        // an action nothing is scheduled until setAction.
        val previousState = state
        state = State.RUNNING

        when (previousState) {
            State.STOPPED -> if (actionFnc != null){ internalStart() }
            State.PAUSED -> actionFnc?.let { internalResume() }
            else -> {}
        }
    }

    @Synchronized
    fun pause() {
        if (state === State.PAUSED || state === State.STOPPED){ return }

        state = State.PAUSED
        // Cancelling both means a pending tick never fires and a running action is cut off;
        // timeStarted is kept for resuming.
        timerDisposable?.apply { if (!isDisposed) dispose() }
        actionDisposable?.apply { if (!isDisposed) dispose() }
    }

    fun stop() {
        if (state === State.STOPPED) { return }

        // Reuses pause to cancel work, then marks STOPPED so the next start begins a full interval
        // instead of resuming.
        pause()
        state = State.STOPPED
    }


    companion object {
        fun create(delay: Long, unit: TimeUnit) = IntervalTimer(delay, unit)

        fun of(owner: LifecycleOwner) = LifecycleIntervalTimerProvider(owner)

        private enum class State {
            RUNNING,
            PAUSED,
            STOPPED
        }

        enum class TimerOption {
            RESTART,
            WAIT,
            ELAPSED
        }

        enum class ActionOption {
            DISPOSE,
            WAIT
        }
    }

    data class TimeDelay(val delay: Long, val unit: TimeUnit) {
        fun toMillis(): Long = unit.toMillis(delay)
    }
}
