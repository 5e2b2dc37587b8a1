/*
 * Maps a favorite team data model to its UI model, replacing a missing uuid or name with an empty
 * string and a missing color with black.
 */
package com.cyreza.core.team.ui.model

import androidx.compose.ui.graphics.Color
import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.belderex.core.intOrNegativeOne
import com.cyreza.core.ui.util.toColor

fun FavoriteTeamDataModel.toFavoriteTeamUiModel(): FavoriteTeamUiModel =
    FavoriteTeamUiModel(
        teamUuid = this.uuid ?: "",
        teamId = this.id.intOrNegativeOne(),
        teamColor = this.color?.toColor() ?: Color.Black,
        teamName = this.name ?: ""
    )
