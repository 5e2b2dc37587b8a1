/*
 * Prepares and renders universal list models inside a lazy list scope. withEmptyState classifies
 * the list through resolveEmptyStateType and may put a HomeEmptyStateModel in front of it.
 * insertDividers separates neighbours that both ask for a divider. renderUniversalList first makes
 * keys unique, then emits each model with a placement animation. ensureUniqueKeys rewrites keys on
 * the models themselves, so callers' objects are changed.
 */
package com.cyreza.core.universallist.ui.util

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier
import com.cyreza.core.universallist.ui.model.UniversalListUIModel
import com.cyreza.core.association.ui.model.AssociationCardUIModel
import com.cyreza.core.competition.ui.model.CompetitionCardUIModel
import com.cyreza.core.news.ui.model.BreakingNewsUIModel
import com.cyreza.core.news.ui.model.LargeNewsUIModel
import com.cyreza.core.news.ui.model.SmallNewsUIModel
import com.cyreza.core.ui.model.DividerUIModel
import com.cyreza.core.universallist.ui.model.EmptyStateType
import com.cyreza.core.universallist.ui.model.HomeEmptyStateModel
import com.cyreza.core.universallist.ui.model.UniversalListIntent

/**
 * Returns the list unchanged when it holds matches; otherwise it returns a new list headed by one
 * empty-state model.
 */
fun List<UniversalListUIModel>.withEmptyState(
    uid: String,
    isLive: Boolean,
    buttonAction: () -> Unit,
    showButton: Boolean
): List<UniversalListUIModel> {
    val type = resolveEmptyStateType(isLive, this)
    return if (type != EmptyStateType.NOT_EMPTY) {
        // For example, a list holding only news becomes
        // [HomeEmptyStateModel(NO_MATCHES_WITH_NEWS), news items…].
        listOf(
            HomeEmptyStateModel(
                emptyStateType = type,
                isLive = isLive,
                showButton = showButton,
                buttonAction = buttonAction,
                uid = uid
            )
        ) + this
    } else {
        this
    }
}

// Inserts dividers between consecutive items that require separation. A divider is added after the
// current item if both the current and the next items have needsDivider == true.
fun List<UniversalListUIModel>.insertDividers(): List<UniversalListUIModel> {
    val result = mutableListOf<UniversalListUIModel>()
    this.forEachIndexed { index, item ->
        val next = this.getOrNull(index + 1)
        // The last item is never followed by a divider, because its next is null.
        if (item.needsDivider && next != null && next.needsDivider) {
            result.add(item)
            result.add(
                DividerUIModel(
                    "${item.key}_${next.key}"
                )
            )
        } else {
            result.add(item)
        }
    }
    return result
}

/**
 * Checks run in a fixed order: an empty list, then the match count, then the presence of news.
 */
private fun resolveEmptyStateType(
    isLive: Boolean,
    listItems: List<UniversalListUIModel>
): EmptyStateType {

    if (listItems.isEmpty()) {
        return EmptyStateType.NO_MATCHES_NO_NEWS
    }

    // In live mode, competition cards count their running matches, but association cards count
    // competitions with at least one running match. An association with two competitions of three
    // running matches each adds 2.
    val matchCount = if (isLive) {
        listItems.sumOf { item ->
            when (item) {
                is CompetitionCardUIModel ->
                    item.competitionCardUIState.matches.count { it.match.isRunning() }

                is AssociationCardUIModel ->
                    item.cardState.competitions.count { competition ->
                        competition.matches.any { it.match.isRunning() }
                    }

                else ->
                    0
            }
        }
    } else {
        // Outside live mode, the precomputed totals are summed instead.
        listItems.sumOf { item ->
            when (item) {
                is CompetitionCardUIModel ->
                    item.competitionCardUIState.matchCount

                is AssociationCardUIModel ->
                    item.cardState.competitionTotal

                else ->
                    0
            }
        }
    }

    // Any other item type adds 0, so news alone leads to one of the no-match types.
    if (matchCount != 0) {
        return EmptyStateType.NOT_EMPTY
    }

    val hasNews = listItems.any { item ->
        item is BreakingNewsUIModel ||
                item is LargeNewsUIModel ||
                item is SmallNewsUIModel
    }

    return if (hasNews) {
        EmptyStateType.NO_MATCHES_WITH_NEWS
    } else {
        EmptyStateType.NO_MATCHES_NO_NEWS
    }
}

/**
 * The first holder of a key keeps it, and later duplicates get "_index" appended. Keys ["a", "a"]
 * become ["a", "a_1"].
 */
private fun List<UniversalListUIModel>.ensureUniqueKeys(): List<UniversalListUIModel> {
    val seen = mutableSetOf<String>()
    this.forEachIndexed { index, item ->
        if (!seen.add(item.key)) {
            item.key = "${item.key}_$index"
            // The renamed key is recorded so later items cannot reuse it.
            seen.add(item.key)
        }
    }

    return this
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.renderUniversalList(
    list: List<UniversalListUIModel>,
    onIntent: (UniversalListIntent) -> Unit
) {
    // This must run before itemsIndexed, which needs distinct keys.
    val listItems = list.ensureUniqueKeys()

    // contentType groups items by their class's simple name.
    itemsIndexed(
        items = listItems,
        key = { index, item ->
            // The first item always uses the same fixed key
            if (index == 0) {
                0
            } else {
                // These keys are Strings, so none can equal the Int key 0 used at index 0.
                item.key
            }
        },
        contentType = { _, item ->
            item::class.simpleName
        }
    ) { _, item ->
        Box(modifier = Modifier.animateItemPlacement(spring(stiffness = 1500f))) {
            // Each model draws itself and sends user actions through onIntent.
            item.ListItem(onIntent)
        }
    }
}
