/*
 * Maps a domain team lineup onto TeamLineupUiState, passing each field across unchanged and
 * converting every player with toLineupPlayerUiState in list order.
 */
@file:JvmName("TeamLineupUiStateKt")

package com.cyreza.core.match.ui.model.lineup

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

fun UniversalDomainModel.TeamLineup.toTeamLineupUiState(): TeamLineupUiState =
    TeamLineupUiState(
        formation = formation,
        coach = coach,
        teamColor = teamColor,
        shortName = shortName,
        teamName = teamName,
        players = players.map { it.toLineupPlayerUiState() },
    )
