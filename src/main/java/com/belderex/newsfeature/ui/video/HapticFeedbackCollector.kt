/*
 * Turns each Unit emitted into it into one long-press haptic pulse, so collecting any Unit flow
 * with it vibrates once per emission.
 */
package com.belderex.newsfeature.ui.video

import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import kotlinx.coroutines.flow.FlowCollector

internal class HapticFeedbackCollector(
    private val hapticFeedback: HapticFeedback,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        hapticFeedback.performHapticFeedback(HapticFeedbackType.LongPress)
    }
}
