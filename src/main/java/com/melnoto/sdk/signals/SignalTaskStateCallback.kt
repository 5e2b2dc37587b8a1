/*
 * Turns a collector's completion status into one call of the signals callback, with the signal
 * values converted to strings. A timeout first adds an error message and afterwards marks the
 * collector as timed out. Any other status does nothing.
 */
package com.melnoto.sdk.signals

import com.melnoto.sdk.RTBDSPSignalCollector
import com.melnoto.sdk.core.CompletionStatus

internal class SignalTaskStateCallback(
    private val callback: (Map<String, String>, MutableList<String>) -> Unit,
    private val collector: RTBDSPSignalCollector
) : ((CompletionStatus) -> Unit) {
    override fun invoke(status: CompletionStatus) {
        when (status) {
            CompletionStatus.ALL_DONE -> {
                // The errors list is passed by reference, so the callback receives the collector's
                // own list and not a copy.
                callback(collector.signals.mapValues { it.value.toString() }, collector.errorMessages)
            }
            CompletionStatus.TIMEOUT -> {
                collector.errorMessages.add("Remaining tasks timed out.")
                callback(collector.signals.mapValues { it.value.toString() }, collector.errorMessages)
                // timedOut is set only after the callback returns, so code running inside the
                // callback still sees it as false.
                collector.timedOut = true
            }
            else -> {}
        }
    }
}
