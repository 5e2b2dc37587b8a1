/*
 * Converts teams between models: domain teams become UI rows, and UI rows are turned back into
 * data models.
 */
package com.cyreza.choosefavoriteteam.ui.model

import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.belderex.core.stringOrEmpty
import com.cyreza.core.team.domain.model.FavoriteTeamDomainModel

/**
 * teamId is taken from the first competition team's id only, so any later competition teams are
 * ignored; state defaults to ENABLED unless a caller passes another.
 */
fun FavoriteTeamDomainModel.toUiModel(
    state: FavoriteTeamState = FavoriteTeamState.ENABLED,
) =
    ChooseFavoriteTeamUiModel(
        teamUuid = uuid,
        teamId = competitionTeams.firstOrNull()?.id.toString().stringOrEmpty(),
        teamColor = color,
        teamName = name,
        state = state,
        alternativeNames = alternativeNames,
        teamNameWithoutType = displayName,
        type = typeLabel,
        relevanceScore = relevanceScore
    )

/**
 * teamId is parsed with toIntOrNull, so "12" gives 12, but an empty or non-numeric id gives null.
 */
fun ChooseFavoriteTeamUiModel.toDataModel() =
    FavoriteTeamDataModel(
        uuid = teamUuid,
        name = teamName,
        color = teamColor,
        id = teamId.toIntOrNull()
    )
