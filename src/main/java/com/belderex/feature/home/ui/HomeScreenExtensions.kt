/*
 * Extension functions that reshape a list of home-screen day pages, each page holding a mixed list
 * of items. Every function works day by day and handles competition cards, association cards,
 * large-title expand toggles and show-all buttons, passing any other item type through as it is.
 * None of them mutates its input; they build copies with copy(), or return the receiver itself on
 * an early exit. Expand flags come from a map keyed by card or association key, and toggles can
 * fall back to a previous HomeScreenUIState.
 */
package com.belderex.feature.home.ui

import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.belderex.feature.home.ui.model.DayUiModel
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.cyreza.core.association.ui.model.AssociationCardUIModel
import com.cyreza.core.association.ui.model.ShowAllAssociationsUIModel
import com.cyreza.core.competition.ui.model.CompetitionCardUIModel
import com.cyreza.core.ui.model.title.LargeTitleExpandToggleUIModel

/**
 * Applies stored expand flags to competition and association cards by their cardKey. A card whose
 * key is missing from the map keeps its current expanded value, so an empty map leaves every card
 * unchanged.
 */
fun List<DayUiModel>.applyExpandStates(
    expandStates: Map<String, Boolean>
): List<DayUiModel> {
    return map { day ->
        day.copy(
            items = day.items.map { item ->
                when (item) {
                    is CompetitionCardUIModel -> {
                        val key = item.competitionCardUIState.cardKey
                        item.copy(
                            competitionCardUIState = item.competitionCardUIState.copy(
                                expanded = expandStates[key]
                                    ?: item.competitionCardUIState.expanded
                            )
                        )
                    }
                    is AssociationCardUIModel -> {
                        val key = item.cardState.cardKey
                        item.copy(
                            cardState = item.cardState.copy(
                                expanded = expandStates[key]
                                    ?: item.cardState.expanded
                            )
                        )
                    }
                    else -> item
                }
            }
        )
    }
}

/**
 * Drops association cards whose competitionTotal is zero or less and competition cards whose
 * matchCount is zero or less. It then strips every competition with no matches from the
 * association cards that remain.
 */
fun List<DayUiModel>.removeEmptyCards(): List<DayUiModel> {
    return map { day ->
        val filteredItems = day.items
            .filterNot { item ->
                when (item) {
                    is AssociationCardUIModel ->
                        item.cardState.competitionTotal <= 0

                    is CompetitionCardUIModel ->
                        item.competitionCardUIState.matchCount <= 0

                    else -> false
                }
            }
            .map { item ->
                if (item is AssociationCardUIModel) {
                    // The first filter checks competitionTotal, not this list. An association card
                    // with a positive total whose competitions all have zero matches therefore
                    // survives with an empty competitions list.
                    val filteredCompetitions = item.cardState.competitions
                        .filter { it.matchCount > 0 }

                    item.copy(
                        cardState = item.cardState.copy(
                            competitions = filteredCompetitions
                        )
                    )
                } else {
                    item
                }
            }

        day.copy(items = filteredItems)
    }
}

/**
 * Removes a toggle when no competition or association card on the same day shares its uid. A
 * matching card on another day does not keep the toggle.
 */
fun List<DayUiModel>.removeOrphanExpandToggles(): List<DayUiModel> {
    return map { day ->
        val filteredItems = day.items.filter { item ->
            if (item !is LargeTitleExpandToggleUIModel) {
                return@filter true
            }

            // Scans the day's unfiltered item list for each toggle, so the cost grows with items
            // times toggles.
            day.items.any { other ->
                when (other) {
                    is CompetitionCardUIModel -> other.uid == item.uid
                    is AssociationCardUIModel -> other.uid == item.uid
                    else -> false
                }
            }
        }

        day.copy(items = filteredItems)
    }
}

/**
 * Filters only the page at todayPageIndex, keeping matches whose isRunning() is true. An index
 * outside the list matches no page, so nothing changes. Cards themselves are never removed here,
 * even when all their matches are filtered out.
 */
fun List<DayUiModel>.filterLiveMatches(
    todayPageIndex: Int,
    isLive: Boolean
): List<DayUiModel> {
    if (!isLive) return this

    return mapIndexed { index, day ->
        if (index != todayPageIndex) {
            return@mapIndexed day
        }

        day.copy(
            items = day.items.map { item ->
                when (item) {
                    is CompetitionCardUIModel ->
                        item.copy(
                            competitionCardUIState =
                                item.competitionCardUIState.copy(
                                    matches = item.competitionCardUIState.matches
                                        .filter { it.match.isRunning() }
                                )
                        )

                    is AssociationCardUIModel ->
                        item.copy(
                            cardState = item.cardState.copy(
                                competitions = item.cardState.competitions.map { competition ->
                                    competition.copy(
                                        matches = competition.matches
                                            .filter { it.match.isRunning() }
                                    )
                                }
                            )
                        )

                    else -> item
                }
            }
        )
    }
}

/**
 * Sets each toggle's expanded flag from the cards on the same day whose uid equals the toggle
 * state's uid. Every other item is returned unchanged.
 */
fun List<DayUiModel>.restoreExpandToggles(
    oldState: HomeScreenUIState
): List<DayUiModel> {
    return map { day ->
        day.copy(
            items = day.items.map { item ->

                if (item !is LargeTitleExpandToggleUIModel) {
                    return@map item
                }

                // 🔹 Alle Items derselben UID finden
                val matchingItems = day.items.filter { other ->
                    when (other) {
                        is CompetitionCardUIModel ->
                            other.uid == item.largeTitleExpandToggleUIState.uid
                        is AssociationCardUIModel ->
                            other.uid == item.largeTitleExpandToggleUIState.uid
                        else ->
                            false
                    }
                }

                // 🔹 Expand-States extrahieren
                val expandedStates = matchingItems.map { match ->
                    when (match) {
                        is CompetitionCardUIModel ->
                            match.competitionCardUIState.expanded
                        is AssociationCardUIModel ->
                            match.cardState.expanded
                        else ->
                            false
                    }
                }

                // all() on an empty list is true, so a toggle with no matching cards gets
                // lastOrNull() as null and ends up false. For example, [true, true] gives true,
                // while [true, false] takes the fallback branch.
                val allSame = expandedStates.all { it == expandedStates.last() }

                val expandedState = if (allSame) {
                    expandedStates.lastOrNull() ?: false
                } else {
                    // When the cards disagree, this searches every day's toggles in oldState and
                    // takes the first one whose uid matches. If none is found, the toggle keeps
                    // its current value.
                    val oldToggles = oldState.daysData
                        .flatMap { it.items }
                        .filterIsInstance<LargeTitleExpandToggleUIModel>()

                    val oldToggle = oldToggles.find {
                        it.uid == item.uid
                    }

                    oldToggle?.largeTitleExpandToggleUIState?.expanded
                        ?: item.largeTitleExpandToggleUIState.expanded
                }

                item.copy(
                    largeTitleExpandToggleUIState =
                        item.largeTitleExpandToggleUIState.copy(
                            expanded = expandedState
                        )
                )
            }
        )
    }
}

/**
 * Limits association cards per showAllKey on each day to minimumAssociations unless that key is
 * expanded in the map. A value of -1 disables the limit.
 */
fun List<DayUiModel>.collapseExcessAssociations(
    expandStates: Map<String, Boolean>,
    minimumAssociations: Int
): List<DayUiModel> {

    if (minimumAssociations == -1) return this

    return map { day ->

        // 🔹 Zählt, wie viele AssociationCards pro Association bereits gesehen wurden
        val shownCountsByAssociation = mutableMapOf<String, Int>()

        val filteredItems = mutableListOf<UniversalListUIModel>()

        day.items.forEach { item ->

            when (item) {

                is AssociationCardUIModel -> {

                    val associationKey = item.showAllKey
                    val isExpanded = expandStates[associationKey] ?: false

                    // The count is read before it is incremented. With a minimum of 2 and a
                    // collapsed key, the cards seen at counts 0 and 1 are shown and the third
                    // (count 2) is skipped.
                    val currentCount = shownCountsByAssociation[associationKey] ?: 0

                    // The count rises even for skipped cards, so after the loop the map holds the
                    // total number of cards seen per key.
                    shownCountsByAssociation[associationKey] = currentCount + 1

                    // A minimum of 0 hides every card of a collapsed key.
                    if (!isExpanded && currentCount >= minimumAssociations) {
                        // 🔸 Überlauf elemente nicht hinzufügen
                        return@forEach
                    }

                    filteredItems.add(item)
                }

                else -> {
                    // 🔸 Alle anderen Items immer hinzufügen
                    filteredItems.add(item)
                }
            }
        }

        // 🔹 Überflüssige Buttons entfernen
        val cleanedItems = filteredItems.filter { item ->

            when (item) {

                is ShowAllAssociationsUIModel -> {

                    val associationKey =
                        item.showMoreAssociationsButtonUIState.expandKey

                    // Buttons are looked up by expandKey while cards were counted by showAllKey,
                    // so a button finds its total only when those strings agree. A missing key
                    // counts as 0 and the button is removed.
                    val shownTotal =
                        shownCountsByAssociation[associationKey] ?: 0

                    // 🔸 Wenn nicht über Minimum → Button entfernen
                    if(shownTotal > minimumAssociations){
                        // The button stays only when more cards exist than the minimum. For
                        // example, 3 cards with a minimum of 2 keep it, while 2 cards drop it.
                        return@filter true
                    } else{
                        return@filter false
                    }
                }

                else -> {
                    // 🔸 Alles andere behalten
                    true
                }
            }
        }.map{ item ->
            // Button mit expand state synchronisieren
            when (item) {
                is ShowAllAssociationsUIModel -> {
                    val key = item.showMoreAssociationsButtonUIState.expandKey
                    // The button mirrors the same expand flag that decided whether cards were
                    // hidden, defaulting to false when the key is absent.
                    val isOpen = expandStates[key] ?: false

                    item.copy(
                        showMoreAssociationsButtonUIState = item.showMoreAssociationsButtonUIState.copy(
                            isExpanded = isOpen
                        )
                    )
                }

                else -> item
            }
        }

        day.copy(items = cleanedItems)
    }
}
