/*
 * Prepares home-feed rows for a lazy list and renders them. Callers can put an empty-state row
 * first, chosen by counting matches (only live ones when isLive is set) and checking for news
 * rows. Callers can also add dividers between neighbouring visible rows. renderUniversalList
 * rewrites duplicate keys in place before passing rows to itemsIndexed, then wraps each row in an
 * animated box.
 */
package com.belderex.feature.home.ui.list

import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.belderex.feature.home.ui.model.AssociationCardUIModel
import com.belderex.feature.home.ui.model.BreakingNewsUIModel
import com.belderex.feature.home.ui.model.CompetitionCardUIModel
import com.belderex.feature.home.ui.model.DividerUIModel
import com.belderex.feature.home.ui.model.EmptyStateModel
import com.belderex.feature.home.ui.model.EmptyStateType
import com.belderex.feature.home.ui.model.LargeNewsUIModel
import com.belderex.feature.home.ui.model.SmallNewsUIModel
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.universallist.ui.model.UniversalListUIModel

fun List<UniversalListUIModel>.prependEmptyState(
    uid: String,
    isLive: Boolean,
    buttonAction: () -> Unit,
    showButton: Boolean
): List<UniversalListUIModel> {
    // Any state other than NOT_EMPTY puts the empty-state row first, followed by every original
    // row; otherwise the same list instance is returned.
    val state = resolveEmptyStateType(isLive, this)
    if (state != EmptyStateType.NOT_EMPTY)
        return buildList {
            add(
                element = EmptyStateModel(
                    type = state, isLive = isLive, showButton = showButton,
                    buttonAction = buttonAction, uid = uid
                )
            )
            addAll(this@prependEmptyState)
        }
    return this
}

fun List<UniversalListUIModel>.insertDividers(): List<UniversalListUIModel> {
    val result = mutableListOf<UniversalListUIModel>()

    this.forEachIndexed { index, current ->
        val next = this.getOrNull(index + 1)
        // A divider goes only between two neighbours that are both visible and takes both their
        // keys: visible A, hidden B, visible C stays A, B, C, while visible A, visible B becomes
        // A, divider "A_B", B.
        if (current.isVisible && next != null && next.isVisible) {
            result.add(current)
            result.add(DividerUIModel(current.key + "_" + next.key))
        } else {
            result.add(current)
        }
    }

    return result
}

private fun resolveEmptyStateType(
    isLive: Boolean,
    listItems: List<UniversalListUIModel>
): EmptyStateType {
    // An empty list counts as having neither matches nor news.
    if (listItems.isEmpty()) return EmptyStateType.NO_MATCHES_NO_NEWS
    // Live mode counts live matches in competition cards, but for association cards it counts the
    // competitions holding at least one live match; otherwise stored totals are summed, and other
    // row types add 0.
    val items = if (isLive) {
        listItems.sumOf {
            when (it) {
                is CompetitionCardUIModel -> it.competitionCardUIState.matches.count { it.match.isLive() }
                is AssociationCardUIModel -> {
                    ((it.associationCardUIState.competitions.count { it.matches.any { it.match.isLive() } }))
                }

                else -> 0
            }
        }
    } else {
        listItems.sumOf {
            when (it) {
                is CompetitionCardUIModel -> it.competitionCardUIState.matchCount
                is AssociationCardUIModel -> it.associationCardUIState.totalCount
                else -> 0
            }
        }
    }
    if (items == 0)
        // With zero matches, any breaking, large or small news row picks the with-news variant.
        return if (listItems.any { it is BreakingNewsUIModel || it is LargeNewsUIModel || it is SmallNewsUIModel })
            EmptyStateType.NO_MATCHES_WITH_NEWS
        else EmptyStateType.NO_MATCHES_NO_NEWS
    return EmptyStateType.NOT_EMPTY
}

fun List<UniversalListUIModel>.makeKeysUnique(): List<UniversalListUIModel> {
    val seen = mutableSetOf<String>()
    val results = BooleanArray(this.size)

    forEachIndexed { index, item ->
        if (seen.contains(item.key)) {
            // The first occurrence keeps its key and later repeats get their index appended, so
            // keys a, b, a become a, b, a_2; items change in place and the same list comes back.
            item.key = "${item.key}_$index"
        }
        results[index] = seen.add(item.key)
    }
    return this
}

@OptIn(ExperimentalFoundationApi::class)
fun LazyListScope.renderUniversalList(
    list: List<UniversalListUIModel>,
    onIntent: (UniversalListIntent) -> Unit
) {
    val temp = list.makeKeysUnique()
    this.itemsIndexed(
        items = temp,
        key = { index, item -> if (index == 0) 0 else item.key },
        contentType = { _, item -> item::class.simpleName }
    ) { index, item ->
        Box(
            modifier = Modifier.animateItemPlacement(animationSpec = spring(stiffness = 1500f)),
            contentAlignment = Alignment.Center
        ) {
            item.ListItem(onIntent)
        }
    }

}
