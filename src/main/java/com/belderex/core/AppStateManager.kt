/*
 * Holds one AppState in a StateFlow that starts Closed with no screen. Each method replaces the
 * state atomically through update and copy, so lifecycle changes and screen changes never
 * overwrite each other's fields. Collectors see every distinct new state.
 */
package com.belderex.core

import javax.inject.Singleton

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

@Singleton
class AppStateManager {

    private val appStateFlow = MutableStateFlow(AppState())

    fun markOpen() = appStateFlow.update { it.copy(appLifecycle = AppLifecycle.Open) }
    fun markPaused() = appStateFlow.update { it.copy(appLifecycle = AppLifecycle.Paused) }
    fun markClosed() = appStateFlow.update { it.copy(appLifecycle = AppLifecycle.Closed) }
    fun getAppStateFlow(): StateFlow<AppState> = appStateFlow
    /**
     * The screen and the competition id are set together, so a screen without a competition must
     * pass -1 itself.
     */
    fun updateScreen(screenName: String, competitionId: Int) {
        appStateFlow.update { it.copy(currentScreen = screenName, currentCompetitionId = competitionId) }
    }
}
