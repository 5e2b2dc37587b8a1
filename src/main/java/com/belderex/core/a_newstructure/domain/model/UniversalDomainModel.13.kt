package com.belderex.core.a_newstructure.domain.model

import com.belderex.core.a_newstructure.ui.model.TableViewMode

/**
 * Sealed, so a when over these variants needs no else branch, and adding a variant breaks every
 * exhaustive when until it is handled.
 */
sealed interface UniversalDomainModel {
    /**
     * Both variants default uid to null, so readers must handle a missing id.
     */
    val uid: String?

    data class TableTeam(
        override val uid: String? = null,
        val teamId: Int,
        val teamName: String,
        val gamesPlayed: Int,
        val goalDiff: Int,
        val points: Int,
        val marker: Int,
        val markerColor: String? = null,
        val markerColorDark: String? = null,
        val won: Int,
        val lost: Int,
        val drawn: Int,
        val goalsFor: Int,
        val goalsAgainst: Int,
        val title: String,
        val isPlaying: Boolean,
        val rankChange: Int,
        val teamGuid: String? = null,
        val showDivider: Boolean? = null,
        val position: Int? = null,
        val tableViewMode: TableViewMode? = null,
    ) : UniversalDomainModel

    data class TeamCompetition(
        override val uid: String? = null,
        val kickOff: Long,
        val scrollTo: Boolean,
        val competitions: List<TeamCompetitionInfo>,
    ) : UniversalDomainModel
}
