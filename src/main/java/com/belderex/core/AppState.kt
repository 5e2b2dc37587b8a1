/*
 * Immutable app snapshot; empty screen and -1 competition id mean unset.
 */
package com.belderex.core

data class AppState(
    val appLifecycle: AppLifecycle = AppLifecycle.Closed,
    val currentScreen: String = "",
    val currentCompetitionId: Int = -1,
)
