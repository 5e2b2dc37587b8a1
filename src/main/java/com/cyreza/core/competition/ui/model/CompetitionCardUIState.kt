/*
 * Holds everything an expandable competition card shows, including its round and match rows.
 */
package com.cyreza.core.competition.ui.model

import androidx.compose.ui.graphics.Color
import com.cyreza.core.match.ui.model.MatchRowUIState

data class CompetitionCardUIState(
    val expanded: Boolean = false,
    val competitionId: Int = -1,
    val name: String = "",
    val roundName: String = "",
    val matches: List<MatchRowUIState> = emptyList(),
    val cardKey: String = "",
    val roundOrder: Int = -1,
    val color: Color = Color(0xFF000000),
    val showNewBadge: Boolean = false
) {
    /**
     * Computed once per instance from matches; copy() builds a new instance, so these stay in step
     * with the list.
     */
    val matchCount = matches.count()
    val hasRunningMatch = matches.any { it.match.isRunning() }
}
