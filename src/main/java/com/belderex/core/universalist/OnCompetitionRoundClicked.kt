/*
 * List intent carrying a round number and title with the competition's id and name.
 */
package com.belderex.core.universalist

import com.cyreza.core.universallist.ui.model.UniversalListIntent

data class OnCompetitionRoundClicked(
    val round: Int,
    val title: String,
    val competitionId: Int,
    val competitionName: String,
) : UniversalListIntent
