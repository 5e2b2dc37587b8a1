/*
 * Expands each scorers list in a flat list of display models into a header row followed by one
 * Scorer row per player, while every other item passes through in its original order.
 */
package com.cyreza.core.competition.domain.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel

class FlattenScorersUseCase {
    fun flattenScorers(items: List<UniversalDomainModel>, screenName: String): List<UniversalDomainModel> {
        return items.flatMap { item ->
            when (item) {
                is UniversalDomainModel.ScorersList -> buildScorerItems(item, screenName)
                else -> listOf(item)
            }
        }
    }

    /**
     * The header is added before the null check, so a ScorersList whose scorers are null still
     * produces one header row.
     */
    private fun buildScorerItems(model: UniversalDomainModel.ScorersList, screenName: String): List<UniversalDomainModel> {
        val items = mutableListOf<UniversalDomainModel>()

        items.add(UniversalDomainModel.ScorerHeaderTitle(null))

        val scorers = model.scorers ?: return items
        scorers.forEachIndexed { index, scorer ->
            items.add(
                UniversalDomainModel.Scorer(
                    position = scorer.position,
                    teamId = scorer.teamId,
                    teamName = scorer.teamName,
                    playerName = scorer.playerName,
                    playerId = scorer.playerId,
                    goals = scorer.goals,
                    activePlayer = scorer.activePlayer,
                    providerPlayerId = scorer.providerPlayerId,
                    indicator = when {
                        // Indicator marks ties: the first row gets 1, a row sharing the previous
                        // row's position gets -1, and the rest get 0, so positions 1, 2, 2, 3 give
                        // 1, 0, -1, 0; index 0 is tested first so scorers[index - 1] is never read
                        // out of range.
                        index == 0 -> 1
                        scorer.position == scorers[index - 1].position -> -1
                        else -> 0
                    },
                    showDivider = index != 0,
                    screenName = screenName
                )
            )
        }

        return items
    }
}
