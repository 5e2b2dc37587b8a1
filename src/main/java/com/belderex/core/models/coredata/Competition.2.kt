package com.belderex.core.models.coredata

import com.belderex.core.booleanOrFalse
import com.belderex.core.currentEpochSeconds
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

fun Competition.asDomain() = UniversalDomainModel.Competition(
    name = name,
    id = id,
    matchdayTitle = roundTitle,
    currentSeasonMatchday = currentRound,
    currentSeasonMatchdayToWatch = -1,
    isTopCompetition = isTopCompetition.booleanOrFalse,
    competitionIds = emptyList(),
    isNewCompetition = (showNewBadgeUntil
        ?: 0L) > currentEpochSeconds,
    homeScreenChipColor = homeScreenChipColor ?: ""
)
