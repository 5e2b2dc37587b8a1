/*
 * Gathers bidding signals from a list of DSPs and merges each DSP's map into one shared table. The
 * round finishes either when every DSP has answered or when the scheduled TimeoutTask runs.
 * collectSignals resets the state, registers itself as each DSP's signalsDelegate, counts pending
 * DSPs on a ScheduledAction, starts its Timer with the first one, and then asks each DSP to load.
 * Both callbacks decrement that count and, at zero, cancel the Timer and report completion. The
 * lambda given to ScheduledAction sets timedOut, snapshots the signals as strings and passes them
 * on with the error list; signals arriving afterwards are dropped.
 */
package com.melnoto.sdk

import com.melnoto.sdk.core.CompletionStatus
import com.melnoto.sdk.core.LogTag
import com.melnoto.sdk.core.Logger2
import com.melnoto.sdk.core.ScheduledAction
import com.melnoto.sdk.core.TimeoutTask
import com.melnoto.sdk.protocols.RTBDSP
import java.util.ArrayList
import java.util.HashMap
import java.util.Timer

internal class RTBDSPSignalCollector : RTBDSPDelegate {

    // private class variables
    internal var timedOut = false
    /**
     * Holds the pending count and the Timer shared by both callbacks; it stays null until a round
     * starts with a non-empty DSP list.
     */
    private var timer: ScheduledAction? = null

    // seconds to wait for signals before completing
    private val timeout: Long = 5
    /**
     * All DSPs share one map, so a later DSP's key overwrites an earlier DSP's key of the same
     * name.
     */
    internal val signals = HashMap<String, Any>()
    private val errors = ArrayList<String>()

    /** The collected error messages (SignalTaskStateCallback reads and appends to them). */
    internal val errorMessages: MutableList<String> get() = errors
    private val logTagProvider = LogTag { "RTBDSPSignalCollector" }

    override fun onSignalCollectionFailed(dsp: RTBDSP, error: String) {
        // handle error
        if (Logger2.isLoggable(3)) {
            Logger2.log(3, Logger2.format(logTagProvider, "did fail to collect signals from $dsp"))
        }
        // Errors are recorded even after timedOut is set.
        errors.add(error)
        timer?.let { action ->
            synchronized(action) {
                // Pre-decrement then test: with two DSPs the count goes 2, 1, 0, and the second
                // answer completes the round.
                if (--action.pendingCount <= 0) {
                    action.timer?.cancel()
                    action.timer = null
                    action.onComplete(CompletionStatus.SUCCESS)
                }
            }
        }
    }

    override fun onSignalsCollected(dsp: RTBDSP, signals: Map<String, Any>) {
        // handle the recieved signals in here
        if (timedOut) {
            if (Logger2.isLoggable(3)) {
                Logger2.log(3, Logger2.format(logTagProvider, "did collect signals from $dsp but after timeout, will be ignored"))
            }
        } else {
            if (Logger2.isLoggable(3)) {
                Logger2.log(3, Logger2.format(logTagProvider, "did collect signals from $dsp"))
            }
        }
        synchronized(this.signals) {
            // Checked under the same lock the completion holds when setting timedOut, so no map is
            // merged after the snapshot is taken.
            if (!timedOut) this.signals.putAll(signals)
        }
        timer?.let { action ->
            synchronized(action) {
                if (--action.pendingCount <= 0) {
                    action.timer?.cancel()
                    action.timer = null
                    action.onComplete(CompletionStatus.SUCCESS)
                }
            }
        }
    }

    fun collectSignals(dsps: List<RTBDSP>?, completion: (signals: Map<String, String>, errors: MutableList<String>) -> Unit) {
        // reset the timeout flag
        timedOut = false
        // The errors list is the same instance handed to the previous completion, so clearing it
        // also empties what that caller received.
        synchronized(signals) { signals.clear() }
        errors.clear()

        if (dsps.isNullOrEmpty()) {
            // With no DSPs the completion runs at once on the caller's thread, and no timer is
            // created.
            completion(emptyMap(), mutableListOf())
            return
        }

        timer = ScheduledAction({
            // complete here; signals that come later are logged as late
            val snapshot = synchronized(signals) {
                timedOut = true
                // toString turns each value into a string, for example the Int 320 becomes "320".
                signals.mapValues { it.value.toString() }
            }
            completion(snapshot, errors)
        }, timeout)

        dsps.forEach { dsp  ->
            dsp.signalsDelegate = this
            timer?.let { action ->
                synchronized(action) {
                    action.pendingCount++
                    // the first pending DSP starts the timeout
                    if (action.timer == null) {
                        action.timer = Timer().also {
                            // Timer.schedule takes milliseconds, hence the factor of 1000, so 5
                            // seconds becomes 5000.
                            it.schedule(TimeoutTask(action), action.timeoutSeconds * 1000)
                        }
                    }
                }
            }
            // Called only after this DSP has been registered as the delegate and counted as
            // pending.
            dsp.loadSignals()
        }
    }

}
