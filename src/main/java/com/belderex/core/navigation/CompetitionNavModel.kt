/*
 * Bundles a competition's id and name with an initial round number and its display text.
 */
package com.belderex.core.navigation

data class CompetitionNavModel(
    val competitionId: Int,
    val competitionName: String,
    val initialRound: Int,
    val initialRoundText: String,
)
