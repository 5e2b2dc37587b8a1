package com.melnoto.sdk.core

import java.util.Timer

/**
 * Callback plus its timeout in seconds (a SignalTaskStateCallback or a lambda taking the
 * CompletionStatus). retryCount and pendingCount start at 0 and timer at null; onComplete runs the
 * callback with the status.
 */
class ScheduledAction(
    val action: (CompletionStatus) -> Unit,
    val timeoutSeconds: Long
) {
    var retryCount: Int = 0
    var timer: Timer? = null
    var pendingCount: Int = 0

    /** Milliseconds until the timeout. */
    val delayMillis: Long get() = timeoutSeconds * 1000

    fun onComplete(status: CompletionStatus) = action(status)
}
