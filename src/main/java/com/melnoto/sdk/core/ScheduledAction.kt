package com.melnoto.sdk.core

import com.melnoto.sdk.signals.SignalTaskStateCallback
import java.util.Timer

/**
 * Callback plus its delay. retryCount starts at 0 and timer at null.
 */
class ScheduledAction(
    val action: SignalTaskStateCallback,
    val delayMillis: Long
) {
    var retryCount: Int = 0
    var timer: Timer? = null
}
