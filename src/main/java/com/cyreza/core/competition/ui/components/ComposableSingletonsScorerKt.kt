package com.cyreza.core.competition.ui.components

import androidx.compose.runtime.Composable

import com.cyreza.core.competition.ui.model.ScorerUiState

/**
 * The state is built and dropped, so this lambda draws nothing.
 */
object `ComposableSingletons$ScorerKt` {

    /**
     * Builds a sample scorer state without rendering it.
     */
    val lambda1: @Composable () -> Unit = {
        ScorerUiState(1, 2615, "Sample Player", "Sample Team", 10, false, 1, "", 1, true)
    }
}
