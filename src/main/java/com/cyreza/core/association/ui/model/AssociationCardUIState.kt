/*
 * Display state for one association card, with two values computed from its competitions when the
 * instance is built.
 */
package com.cyreza.core.association.ui.model

import com.cyreza.core.competition.ui.model.CompetitionCardUIState

data class AssociationCardUIState(
    val expanded: Boolean,
    val associationId: Int,
    val title: String,
    val competitions: List<CompetitionCardUIState>,
    val cardKey: String,
    val showNewBadge: Boolean
) {
    /**
     * Sums matchCount across competitions, giving 0 when the list is empty.
     */
    val competitionTotal: Int = competitions.sumOf { it.matchCount }
    /**
     * True only if some match in some competition reports isRunning().
     */
    val hasRunningMatch: Boolean = competitions.any { comp ->
        comp.matches.any { it.match.isRunning() }
    }
}
