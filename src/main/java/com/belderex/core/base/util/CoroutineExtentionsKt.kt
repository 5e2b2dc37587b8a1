/*
 * Coroutine helpers for combined state, bounded polling and periodic ticks.
 */
package com.belderex.core.base.util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.withTimeout

/**
 * The initial value comes from both flows' current values, so the result has a value at once; with
 * the defaults, collection starts immediately in GlobalScope.
 */
fun <T1, T2, R> combineState(
    flow1: StateFlow<T1>, flow2: StateFlow<T2>,
    scope: CoroutineScope = GlobalScope, sharingStarted:
    SharingStarted = SharingStarted.Eagerly, transform: (T1, T2) -> R
): StateFlow<R> =
    flow1.combine(flow2) { value1, value2 ->
        transform(value1, value2)
    }.stateIn(scope, sharingStarted, transform(flow1.value, flow2.value))

/**
 * Polls predicate every delayMillis while it returns true; if it is still true after 10,000 ms,
 * withTimeout throws TimeoutCancellationException.
 */
suspend fun delayWithTimeoutUntil(delayMillis: Long, predicate: () -> Boolean) =
    withTimeout(10000) {
        while (predicate()) {
            delay(delayMillis)
        }
    }

/**
 * Emits at once, then waits period after the collector has handled each value; the flow ends only
 * by cancellation.
 */
fun tickerFlow(period: Long): Flow<Unit> = flow {
    while (true) {
        emit(Unit)
        delay(period)
    }
}
