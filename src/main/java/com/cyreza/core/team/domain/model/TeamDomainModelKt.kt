/*
 * Converts a nullable TeamDataModel into a TeamDomainModel. Null strings and lists become empty
 * ones, and each competition team is mapped in turn.
 */
package com.cyreza.core.team.domain.model

import com.belderex.core.a_newstructure.data.model.TeamDataModel
import com.belderex.core.formatShortName

internal fun TeamDataModel.toTeamDomainModel(): TeamDomainModel =
    TeamDomainModel(
        uuid = uuid.orEmpty(),
        name = name.orEmpty(),
        shortName = formatShortName(shortName),
        code = code.orEmpty(),
        key = key.orEmpty(),
        alternativeNames = alternativeNames.orEmpty(),
        color = color.orEmpty(),
        competitionTeams = competitionTeams.orEmpty().map { it.toCompetitionTeamDomainModel() },
        // Gender wins over the age group, which is read from the key
        type =
            when {
                // The match ignores case, so "Female" counts. A null gender falls through to the
                // key checks.
                gender?.lowercase() == "female" -> TeamType.FEMALE
                // U21 is tested before U20, so a key holding both becomes UNDER21. A null key ends
                // in MALE.
                key?.contains("U21") == true -> TeamType.UNDER21
                key?.contains("U20") == true -> TeamType.UNDER20
                else -> TeamType.MALE
            },
    )
