/*
 * Renders one StatisticsRow with isVisible true, so its bars show at once; stat must be assigned
 * first.
 */
package com.cyreza.core.match.ui.model

import androidx.compose.runtime.Composable

internal class StatisticsRowPreviewContent {
    lateinit var stat: MatchStatUiState

    @Composable
    operator fun invoke() {
        with(stat) {
            StatisticsRow(
                stat = this,
                isVisible = true
            )
        }
    }
}
