/*
 * Loads one page of either news or highlights for a competition and folds it into the screen
 * state. The state returned is always a copy with lazy loading cleared and the fetched resource
 * stored. On success, the new items are mapped to UI models and either replace or extend the list.
 * When no item list comes back, currentPage steps back by one, so a caller that advanced the page
 * before calling can request the same page again.
 */
package com.belderex.competitionfeature.usecase

import com.belderex.competitionfeature.model.CompetitionNewsScreenState
import com.cyreza.core.competition.domain.usecase.FetchCompetitionHighlightsUseCase
import com.cyreza.core.competition.domain.usecase.FetchCompetitionNewsUseCase
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import javax.inject.Singleton

@Singleton
class UpdateCompetitionNewsScreenStateUseCase(
    private val fetchCompetitionNewsUseCase: FetchCompetitionNewsUseCase,
    private val fetchCompetitionHighlightsUseCase: FetchCompetitionHighlightsUseCase,
    private val mapper: UniversalListDomainModelMapper
) {
    suspend fun updateNewsState(
        competitionNewsScreenState: CompetitionNewsScreenState,
        loadNews: Boolean,
        isRefreshing: Boolean,
        onLoadedFromNextPage: () -> Unit
    ): CompetitionNewsScreenState {
        // Both fetches are keyed by the same competitionId and currentPage; loadNews only picks
        // which feed is read.
        val resource = if (loadNews)
            fetchCompetitionNewsUseCase.fetchCompetitionNews(competitionNewsScreenState.competitionId, competitionNewsScreenState.currentPage)
        else
            fetchCompetitionHighlightsUseCase.fetchCompetitionHighlights(competitionNewsScreenState.competitionId, competitionNewsScreenState.currentPage)

        // Only a null data or null items list takes the failure branch; an empty list succeeds and
        // simply adds nothing.
        return if (resource.data?.items != null) {
            val mappedItems = mapper.mapToUiModels(
                list = resource.data?.items.orEmpty()
            )

            // A refresh replaces the list, paging appends to it
            val combinedItems = if (isRefreshing)
                // With 20 items already shown and 10 arriving, a refresh leaves 10 and a next-page
                // load leaves 30.
                mappedItems
            else competitionNewsScreenState.universalListItems + mappedItems

            competitionNewsScreenState.copy(
                universalListItems = combinedItems,
                isLoadingLazy = false,
                resource = resource
            ).also {
                // The callback runs only on the success path, after the new state is built.
                onLoadedFromNextPage()
            }
        } else {
            // The list is kept as it was; for example, currentPage 3 becomes 2.
            competitionNewsScreenState.copy(
                currentPage = competitionNewsScreenState.currentPage - 1,
                isLoadingLazy = false,
                resource = resource
            )
        }
    }
}
