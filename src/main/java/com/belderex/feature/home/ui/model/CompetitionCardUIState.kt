/*
 * Immutable state for one competition card: identity, round, colour, badge flag and match rows,
 * with defaults for an unset card (id and round order -1, black).
 */
package com.belderex.feature.home.ui.model

import androidx.compose.ui.graphics.Color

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
     * These body properties are computed once from matches at construction, so copy with a new
     * list recomputes them.
     */
    val matchCount: Int = matches.size
    val hasLiveMatch: Boolean = matches.any { it.match.isLive() }
}
