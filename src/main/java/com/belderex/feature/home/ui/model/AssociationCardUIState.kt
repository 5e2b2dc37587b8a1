/*
 * Holds one association card's state, with a match total and a live flag both derived from its
 * competitions once at construction.
 */
package com.belderex.feature.home.ui.model

data class AssociationCardUIState(
    val expanded: Boolean,
    val associationId: Int,
    val title: String,
    val competitions: List<CompetitionCardUIState>,
    val cardKey: String,
    val showNewBadge: Boolean,
) {
    val totalCount = competitions.sumOf { it.matchCount }
    val hasLiveMatch = competitions.any { it.matches.any { it.match.isLive() } }
}
