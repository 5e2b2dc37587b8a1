package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.core.currentEpochSeconds
import com.belderex.core.intOrNegativeOne
import com.belderex.core.repositories.ConfigRepository
import com.belderex.core.stringOrEmpty
import java.util.Locale

/**
 * Transforms a list of matches into grouped competition rows.
 *
 * Each competition group is split into rounds; within each round the matches
 * are partitioned into "top matches" (top matches in the user's country that
 * don't belong to a favourite competition) and "regular matches".  All regular
 * matches for a round appear as one competition row; top matches become a
 * second separate row for that round.
 */
class GetCompetitionsFromMatchesUseCase(
    private val configRepository: ConfigRepository
) {

    /**
     * Competitions appear in the order of their first match in the input, since groupBy keeps
     * first-occurrence order.
     */
    fun buildCompetitionList(
        matches: List<UniversalDomainModel.Match>,
        favouriteCompetitionsIds: Set<Int>
    ): List<UniversalDomainModel> {
        val userCountry = Locale.getDefault().country
        // Without core data, no competition is marked new and chip colours are empty.
        val coreData = configRepository.coreDataState.value

        // IDs of competitions flagged as "new" (show-until date still in the future)
        val newCompetitionIds = coreData?.competitions
            ?.filter { (it.showNewBadgeUntil ?: 0L) > currentEpochSeconds() }
            ?.map { it.id }
            ?.toSet()

        val result = mutableListOf<UniversalDomainModel>()

        matches
            .groupBy { it.competitionId }
            .forEach { (competitionId, matchesForCompetition) ->
                val config = coreData?.competitions?.find { it.id == competitionId }

                val competitionItems = mutableListOf<UniversalDomainModel>()
                // Sorting before grouping orders rounds by the roundOrder of their earliest match.
                matchesForCompetition
                    .sortedBy { it.roundOrder }
                    .groupBy { it.roundNumber }
                    .forEach { (_, matchesInRound) ->
                        val (topMatches, regularMatches) = matchesInRound.partition {
                            // Top matches are found by the default locale's country code, compared
                            // against isTopMatchInCountries.
                            it.isTopMatchInCountries.contains(userCountry) &&
                            !favouriteCompetitionsIds.contains(it.competitionId)
                        }

                        // Round metadata comes from the round's first match, which may be a top
                        // match.
                        val first = matchesInRound.firstOrNull()
                        val base = UniversalDomainModel.Competition(
                            title = first?.competitionName.stringOrEmpty(),
                            id = competitionId.intOrNegativeOne(),
                            roundTitle = first?.roundTitle.stringOrEmpty(),
                            roundOrder = first?.roundOrder.intOrNegativeOne(),
                            groupNumber = first?.groupNumber.intOrNegativeOne(),
                            isTopCompetition = false,
                            matches = regularMatches,
                            isNewCompetition = newCompetitionIds?.contains(competitionId) ?: false,
                            competitionChipColor = config?.homeScreenChipColor.orEmpty()
                        )

                        // The regular row is always added, even with no regular matches; a copy
                        // with isAwaySection true follows only when top matches exist.
                        val rows = mutableListOf<UniversalDomainModel>(base)
                        if (topMatches.isNotEmpty()) {
                            rows.add(base.copy(isTopCompetition = true, matches = topMatches))
                        }
                        competitionItems.addAll(rows)
                    }

                result.addAll(competitionItems)
            }

        return result
    }
}
