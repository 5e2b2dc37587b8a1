package com.belderex.matchdetails.usecase

import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.matchdetails.ui.model.MatchEventDomainModel
import com.belderex.matchdetails.ui.model.MatchTickerPageUiState
import com.cyreza.core.match.domain.usecase.FetchMatchTickerUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import javax.inject.Singleton

@Singleton
class UpdateMatchTickerScreenUiStateUseCase(
    private val fetchMatchTickerUseCase: FetchMatchTickerUseCase,
    private val mapper: UniversalListDomainModelMapper
) {

    /**
     * Loads the match's ticker and maps it to list items. Entries already known keep their seen
     * state; on the first load every entry counts as seen, later ones arrive unseen. Without data
     * (an error) the previous list stays on screen.
     */
    suspend fun updateState(tickerUiState: MatchTickerPageUiState): MatchTickerPageUiState {
        val tickerResource = fetchMatchTickerUseCase(tickerUiState.competitionId, tickerUiState.matchId)
        val items = tickerResource.data?.items
            ?: return tickerUiState.copy(resource = tickerResource, isRefreshing = false)
        val firstLoad = tickerUiState.tickerEntriesSeen.isEmpty()
        val seenIds = tickerUiState.tickerEntriesSeen.values.filterNotNull().filter { it.seen }.map { it.id }.toSet()
        val entries = items.filterIsInstance<UniversalDomainModel.TickerEntry>()
            .mapIndexed { index, entry ->
                index to MatchEventDomainModel(entry.id, seen = firstLoad || entry.id in seenIds)
            }.toMap()
        return tickerUiState.copy(
            listItems = mapper.mapToUiModels(items, screenId = tickerUiState.screenName),
            resource = tickerResource,
            isRefreshing = false,
            refreshTime = tickerResource.data?.refreshTime ?: 30,
            tickerEntriesSeen = entries,
            unSeenEntries = entries.values.count { it?.seen == false },
        )
    }

    companion object {
        /** Marks the entry with the given id as seen and recounts the unseen entries. */
        fun syncEntryStates(current: MatchTickerPageUiState, seenEntryId: String): MatchTickerPageUiState {
            val entries = current.tickerEntriesSeen.mapValues { (_, event) ->
                if (event?.id == seenEntryId) event.copy(seen = true) else event
            }
            return current.copy(
                tickerEntriesSeen = entries,
                unSeenEntries = entries.values.count { it?.seen == false },
            )
        }

        fun markAllEntriesSeen(current: MatchTickerPageUiState): MatchTickerPageUiState =
            current.copy(
                tickerEntriesSeen = current.tickerEntriesSeen.mapValues { (_, event) -> event?.copy(seen = true) },
                unSeenEntries = 0,
            )
    }
}
