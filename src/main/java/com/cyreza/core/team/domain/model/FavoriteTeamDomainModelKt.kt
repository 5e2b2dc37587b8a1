/*
 * Converts the nullable team data model into the domain model, choosing a team type and replacing
 * most missing values with an empty string, empty list or zero.
 */
package com.cyreza.core.team.domain.model

import com.belderex.core.a_newstructure.data.model.team.FavoriteTeamDataModel
import com.belderex.core.stringOrEmpty
import java.util.Locale

fun FavoriteTeamDataModel.toFavoriteTeamDomainModel(): FavoriteTeamDomainModel {
    // Locale.ROOT keeps lowercasing independent of the device language, so "FEMALE" and "Female"
    // both match.
    val genderLower = gender?.lowercase(Locale.ROOT)

    // Gender decides first; otherwise the key marks youth teams.
    val type =
        if (genderLower == "female") {
            TeamType.FEMALE
        } else {
            // U21 is checked before U20, so a key containing both yields UNDER21; a null key falls
            // through to MALE.
            if (key?.contains("U21") == true) {
                TeamType.UNDER21
            } else if (key?.contains("U20") == true) {
                TeamType.UNDER20
            } else {
                TeamType.MALE
            }
        }

    return FavoriteTeamDomainModel(
        uuid = uuid ?: "",
        name = name ?: "",
        shortName = shortName.stringOrEmpty(),
        code = code ?: "",
        key = key ?: "",
        alternativeNames = alternativeNames ?: emptyList(),
        color = color ?: "",
        competitionTeams = competitionTeams?.map { it.toCompetitionTeamDomainModel() } ?: emptyList(),
        type = type,
        relevanceScore = relevanceScore ?: 0
    )
}
