package com.belderex.feature.home.domain.usecase

import com.cyreza.core.association.ui.model.AssociationCardUIModel
import com.cyreza.core.competition.ui.model.CompetitionCardUIModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ToggleHomeScreenCards(
    private val scope: CoroutineScope
) {

    /**
     * Toggle the expanded state of a card.
     *
     * @param key The key of the state map to be updated.
     * @param isExpanded The current expanded state of the card.
     * @param homeViewModelStateManger An instance of HomeViewModelStateManger that manages UI state.
     */
    fun toggleCard(
        cardKey: String,
        isExpanded: Boolean,
        stateManger: HomeViewModelStateManger
    ) {

        // Update the state
        val expandStates = stateManger.expandStates.value.toMutableMap()
        // A key with no entry takes the inverse of isExpanded. Once stored, the stored value is
        // flipped and isExpanded is ignored. For example, with no entry and isExpanded true the
        // result is false; the next call gives true.
        if (expandStates[cardKey] == null) {
            expandStates[cardKey] = !isExpanded
        } else {
            expandStates[cardKey] = !expandStates[cardKey]!!
        }
        // Written synchronously here, unlike the two toggles below, which emit from scope.
        stateManger.setExpandStates(expandStates)
    }

 // Sets every competition and association card with the given uid to the opposite of isExpanded
 fun toggleSection(
    uid: String,
    isExpanded: Boolean,
    stateManger: HomeViewModelStateManger
) {
    // A snapshot taken now but emitted later from scope. An expandStates write in between is
    // overwritten by this map.
    val expandStates = stateManger.expandStates.value.toMutableMap()

    val allUiModels = stateManger.uiState.value.daysData
    .flatMap { it.items }

    // The same uid can appear on several days. Every match is set to the same value, not flipped
    // per card.
    val matchingCards = allUiModels
        .filter {
            when (it) {
                is CompetitionCardUIModel -> it.uid == uid
                is AssociationCardUIModel -> it.uid == uid
                else -> false
            }
        }

    matchingCards.forEach { card ->
        when (card) {
            is CompetitionCardUIModel -> expandStates[card.competitionCardUIState.cardKey] = !isExpanded
            is AssociationCardUIModel -> expandStates[card.cardState.cardKey] = !isExpanded
            else -> {}
        }
    }

    scope.launch {
        stateManger.emitExpandStates(expandStates)
    }
}
    /**
     * Toggle the visibility of the large association card.
     *
     * @param cardKey The key of the state map to be updated.
     * @param isExpanded The current expanded state of the large association card.
     * @param stateManger An instance of HomeViewModelStateManger that manages UI state.
     */
    fun toggleShowAllAssociations(
        key: String,
        isExpanded: Boolean,
        stateManger: HomeViewModelStateManger
    ) {
        // toggle the stored state for the given key
        val allAssociations = stateManger.expandStates.value.toMutableMap()

        if (allAssociations[key] == null) {
            allAssociations[key] = !isExpanded
        } else {
            allAssociations[key] = !allAssociations[key]!!
        }


        // expandStates is emitted later from scope while uiState changes immediately. Collectors may
        // see showAllAssociationsCollapsed change before the map does.
        scope.launch {
            stateManger.emitExpandStates(allAssociations)
        }
        // isExpanded is used directly, so a section that was expanded is marked collapsed.
        stateManger.setUiState(
            stateManger.uiState.value.copy(
                showAllAssociationsCollapsed = isExpanded
            )
        )
    }
}
