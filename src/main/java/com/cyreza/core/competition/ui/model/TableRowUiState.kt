/*
 * Carries, as an immutable data class, the values one standings row needs: position, divider flag,
 * team ids and name, games, wins, draws, losses, goals, points, a marker with two optional
 * colours, rank change and view mode.
 */
package com.cyreza.core.competition.ui.model

import com.belderex.core.a_newstructure.ui.model.TableViewMode

data class TableRowUiState(
    val position: Int,
    val showDivider: Boolean,
    val teamId: Int,
    val teamName: String,
    val gamesPlayed: Int,
    val goalDiff: Int,
    val points: Int,
    val marker: Int,
    val markerColor: String?,
    val markerColorDark: String?,
    val won: Int,
    val lost: Int,
    val drawn: Int,
    val goalsFor: Int,
    val goalsAgainst: Int,
    val title: String,
    val isPlaying: Boolean,
    val rankChange: Int,
    val teamGuid: String?,
    val tableViewMode: TableViewMode,
)
