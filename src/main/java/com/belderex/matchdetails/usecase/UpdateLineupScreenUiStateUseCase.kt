/*
 * Loads a match lineup and turns it into a new LineupPageUiState. invoke calls the fetch use case,
 * maps the domain items to UI models, drops match rows, orders the cards with sortCoachesCard and
 * copies the result into the given state. When the resource has no data or no items, only resource
 * and isRefreshing change, so the list already on screen stays.
 */
package com.belderex.matchdetails.usecase

import android.content.Context
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.matchdetails.R
import com.belderex.matchdetails.ui.model.LineupPageUiState
import com.cyreza.core.match.domain.usecase.FetchMatchLineupUseCase
import com.cyreza.core.match.ui.model.MatchRowUiModel
import com.cyreza.core.match.ui.model.lineup.CoachesCardUiModel
import com.cyreza.core.match.ui.model.lineup.DefaultLineUpCardUiModal
import com.cyreza.core.match.ui.model.lineup.LineUpCardUiModal
import com.cyreza.core.match.ui.model.lineup.SubstitutionsCardUiModel
import com.cyreza.core.ui.model.title.HeaderTitleUiModel
import com.cyreza.core.universallist.domain.model.UniversalListDomainModelMapper
import javax.inject.Singleton

@Singleton
class UpdateLineupScreenUiStateUseCase(
    private val fetchMatchLineupUseCase: FetchMatchLineupUseCase,
    private val mapper: UniversalListDomainModelMapper
)  {

    /**
     * sortedBy is a stable sort, so items with the same rank keep the mapper's order. For example,
     * [Coaches, Header(d), LineUp] becomes [LineUp, Header(d), Coaches], and other headers rank 0
     * with the lineup cards.
     */
    private fun sortCoachesCard(
        list: List<UniversalListUIModel>,
        context: Context
    ): List<UniversalListUIModel> =
        list.sortedBy {
            // The string is looked up again for each key the selector computes.
            val deLocalized = context.getString(R.string.d)
            when (it) {
                is LineUpCardUiModal,
                is DefaultLineUpCardUiModal,
                is SubstitutionsCardUiModel -> 0
                is HeaderTitleUiModel -> if (it.headerTitleUiState.title == deLocalized) 1 else 0
                is CoachesCardUiModel -> 2
                else -> 3
            }
        }

    suspend operator fun invoke(
        lineupUiState: LineupPageUiState,
        context: Context
    ): LineupPageUiState {
        val lineupResource =
            fetchMatchLineupUseCase(lineupUiState.competitionId, lineupUiState.matchId)
        val domainModel = lineupResource.data
        return if (domainModel != null) {
            domainModel.items?.let { items ->
                val matchExists = items.any { it is UniversalDomainModel.Lineup }
                val list =
                    mapper.mapToUiModels(items, screenId = lineupUiState.screenName)
                        .filterNot { it is MatchRowUiModel }
                val orderedList = sortCoachesCard(list, context)
                val newList =
                    if (matchExists == true) orderedList
                    // without a lineup entry nothing is shown
                    else emptyList<UniversalListUIModel>()
                lineupUiState.copy(
                    listItems = newList,
                    resource = lineupResource,
                    isRefreshing = false,
                    refreshTime = lineupResource.data?.refreshTime ?: 30
                )
            } ?: kotlin.run {
                lineupUiState.copy(
                    resource = lineupResource,
                    isRefreshing = false
                )
            }
        } else {
            // With no data, the resource is still stored so the UI can show its state, while the
            // list is left unchanged.
            lineupUiState.copy(
                resource = lineupResource,
                isRefreshing = false
            )
        }
    }
}
