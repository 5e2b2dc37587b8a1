/*
 * Calls onReachingTime every intervalSeconds seconds while the lifecycle is resumed, and also once
 * on each resume after the first. An interval under 5 stops the ticking.
 */
package com.cyreza.core.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.LaunchedEffect
import androidx.lifecycle.compose.LifecycleResumeEffect
import kotlinx.coroutines.delay
import kotlin.time.Duration.Companion.seconds

@Composable
fun InfiniteTimer(intervalSeconds: Int, onReachingTime: () -> Unit) {
    val count = remember { mutableStateOf(0) }
    var resumed by rememberSaveable { mutableStateOf(false) }
    var fired by rememberSaveable { mutableStateOf(false) }

    LifecycleResumeEffect(Unit) {
        resumed = true
        if (fired) {
            onReachingTime()
        }
        fired = true
        onPauseOrDispose {
            resumed = false
        }
    }

    // Pausing flips resumed, which changes this key. The loop is cancelled and restarts with
    // resumed false, so the ticking stops. count is kept, so a pause does not reset the interval.
    LaunchedEffect("$resumed$intervalSeconds") {
        while (resumed && intervalSeconds >= 5) {
            if (count.value != 0 && count.value % intervalSeconds == 0) {
                onReachingTime()
            }
            delay(1.seconds)
            count.value += 1
        }
    }
}
