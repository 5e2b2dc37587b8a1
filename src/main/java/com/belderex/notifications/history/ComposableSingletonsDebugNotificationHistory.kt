/*
 * Holds two composable lambdas that draw screen icons through their helper objects; only the
 * search one can be reassigned.
 */
package com.belderex.notifications.history

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:filename")
object ComposableSingletonsDebugNotificationHistory {
    val refreshIconLambda: @Composable () -> Unit = {
        DebugNotificationHistoryRefreshIconLambda.drawRefreshIcon()
    }

    /**
     * Declared var, unlike the refresh lambda, so callers can swap it.
     */
    var searchIconLambda: @Composable () -> Unit = {
        DebugNotificationHistorySearchIconLambda.drawSearchIcon()
    }
}
