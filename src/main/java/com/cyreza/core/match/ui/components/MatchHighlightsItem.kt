/*
 * Renders one match highlight row inside a square card, with a layout chosen by the highlight's
 * qualifier: qualifiers 1–3 show a score line with optional own-goal, penalty and assist labels;
 * 4–6 show only the minute; any other value shows just the title. On entering composition, and
 * again whenever the highlight value changes, the row reports itself as read. Taps go through the
 * private helpers, which emit either a ticker scroll or a player-profile intent through onIntent,
 * using the current screenNameLocal value as the last profile argument.
 */
package com.cyreza.core.match.ui.components

import com.cyreza.core.universallist.ui.model.UniversalListIntent

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.belderex.core.models.Match
import com.cyreza.core.universallist.ui.model.MarkHighlightAsRead
import com.belderex.core.universalist.OpenPlayerProfile
import com.cyreza.core.universallist.ui.model.ScrollToTickerPage
import com.belderex.ui.basics.SimpleListItem
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.match.R
import com.cyreza.core.match.ui.model.MatchHighlightUiState
import com.cyreza.core.ui.components.card.SquareCard

/**
 * Used as both width and height, in dp, of the leading event icon in the clickable layouts.
 */
const val PLAYER_ICON_OFFSET: Int = 27

/** Renders a single per-match highlight row. */
@Composable
fun MatchHighlightsItem(
    highlight: MatchHighlightUiState,
    isSelectable: Boolean = true,
    scrollToTicker: Boolean,
    onIntent: (UniversalListIntent) -> Unit
) {
    // Read once per composition and captured by every click lambda below, so each intent carries
    // the screen value current at composition.
    val url = screenNameLocal.current
    SquareCard {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Keyed on the highlight, so the read intent is sent once per distinct highlight
            // value, not on every recomposition.
            LaunchedEffect(highlight) {
                onIntent(MarkHighlightAsRead(highlight.readId))
            }

            // During penalties no minute is shown; the empty string is later trimmed away from the
            // subtitle.
            val minute =
                if (highlight.status != Match.Companion.State.PENALTIES.value) Match.formatMinute(
                    highlight.minute,
                    highlight.status
                ) else ""
            when (highlight.typeV2Qualifier) {
                1, 2, 3 -> {
                    // Remembered with the highlight as key, so the label is rebuilt only when a
                    // new highlight arrives.
                    val scoreLabel by remember(highlight) {
                        derivedStateOf {
                            "${highlight.homeTeamGoals}:${highlight.awayTeamGoals} |"
                        }
                    }
                    // A non-empty sub text becomes " (text)" with a leading space; an empty one
                    // stays empty, and that emptiness decides the click setup below.
                    val strAssistBy =
                        if (highlight.eventSubText.isNotEmpty()) " (${highlight.eventSubText})" else highlight.eventSubText
                    // Without an assist the whole row is clickable; otherwise the item's own click handlers apply.
                    val modifier =
                        if (strAssistBy.isEmpty()) Modifier.clickable {
                            openHighlightOrScroll(scrollToTicker, highlight, onIntent, url)
                        } else Modifier
                    // Long click opens the assist provider's profile, but only when an assist is
                    // shown and its provider id is non-empty.
                    val eventClickable: (() -> Unit)? =
                        if (strAssistBy.isNotEmpty() && highlight.assistProviderPlayerId.isNotEmpty())
                            ({ openPlayerProfile(onIntent, highlight, url) })
                        else null
                    // With an assist present, the tap goes through onItemClick instead of the row
                    // modifier.
                    val clickable: (() -> Unit)? =
                        if (strAssistBy.isNotEmpty())
                            ({ openHighlightOrScroll(scrollToTicker, highlight, onIntent, url) })
                        else null
                    // Qualifier 2 prefixes an own-goal label; qualifier 3 prefixes one of two
                    // penalty labels, picked by typeV2; qualifier 1 gets no prefix.
                    val strOwnGoal =
                        if (highlight.typeV2Qualifier == 2)
                            stringResource(R.string.own_goal) + " | "
                        else if (highlight.typeV2Qualifier == 3)
                            if (highlight.typeV2 == 3)
                                stringResource(R.string.penalty_goal_type_v2) + " | "
                            else
                                stringResource(R.string.penalty_goal) + " | "
                        else ""
                    // Subtitle example: no prefix, score 2:1, minute empty gives "2:1 | ", trimmed
                    // to "2:1 |", then the trailing bar is dropped, leaving "2:1 " before any
                    // assist text.
                    SimpleListItem(
                        modifier = modifier,
                        title = highlight.eventText,
                        subtitle = "$strOwnGoal$scoreLabel $minute".trim()
                            .removeSuffix("|") + strAssistBy,
                        leadingContent = {
                            MatchEventIcon(
                                Modifier.size(PLAYER_ICON_OFFSET.dp), highlight
                            )
                        },
                        selectable = isSelectable,
                        supportItemClick = true,
                        onItemClick = clickable,
                        onItemLongClick = eventClickable
                    )
                }

                4, 5, 6 -> {
                    // These qualifiers always make the whole row clickable.
                    val clickable: () -> Unit =
                        { openHighlightOrProfile(scrollToTicker, highlight, onIntent, url) }
                    SimpleListItem(
                        modifier = Modifier.clickable(onClick = clickable),
                        title = highlight.eventText,
                        subtitle = minute,
                        leadingContent = {
                            MatchEventIcon(
                                Modifier.size(PLAYER_ICON_OFFSET.dp), highlight
                            )
                        },
                        selectable = isSelectable
                    )
                }

                else -> {
                    // Unknown qualifiers get no icon, subtitle or click handling.
                    SimpleListItem(
                        title = highlight.eventText,
                        selectable = isSelectable
                    )
                }
            }
        }
    }
}

/**
 * When scrolling is requested and the event id is known, it scrolls the ticker and stops;
 * otherwise it opens the scorer's profile using both player ids.
 */
private fun openHighlightOrProfile(
    scrollToTicker: Boolean,
    highlight: MatchHighlightUiState,
    onIntent: (UniversalListIntent) -> Unit,
    tabName: String
) {
    if (scrollToTicker && highlight.matchEventId != null) {
        onIntent(ScrollToTickerPage(highlight.matchEventId))
        return
    }
    onIntent(
        OpenPlayerProfile(
            highlight.playerId.toLong(),
            highlight.providerPlayerId,
            tabName
        )
    )
}

/**
 * Passes no numeric id, only the assist provider id, so the profile is resolved by that id alone.
 */
private fun openPlayerProfile(
    onIntent: (UniversalListIntent) -> Unit,
    highlight: MatchHighlightUiState,
    url: String
) {
    onIntent(
        OpenPlayerProfile(
            null,
            highlight.assistProviderPlayerId,
            url
        )
    )
}

/**
 * Uses the same order as openHighlightOrProfile: a ticker scroll takes precedence whenever
 * scrolling is enabled and matchEventId is non-null.
 */
private fun openHighlightOrScroll(
    scrollToTicker: Boolean,
    highlight: MatchHighlightUiState,
    onIntent: (UniversalListIntent) -> Unit,
    url: String
) {
    if (scrollToTicker && highlight.matchEventId != null) {
        onIntent(ScrollToTickerPage(highlight.matchEventId))
        return
    }
    onIntent(
        OpenPlayerProfile(
            highlight.playerId.toLong(),
            highlight.providerPlayerId,
            url
        )
    )
}
