/*
 * Renders one match event as a card row in a 50dp bounded area, with a layout chosen by
 * typeV2Qualifier. Qualifiers 1–3 get a clickable row with a type label, score and minute, 4–6 a
 * clickable row with only the minute, and any other value a plain title. Composing the row also
 * hands the highlight to MatchDetailsViewModel.selectHighlight. A click either seeks the match
 * ticker to the event in the remembered coroutine scope or runs the action built by
 * openPlayerAction.
 */
package com.belderex.matchdetails.compose

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.competitionfeature.model.openPlayerAction
import com.belderex.core.models.Match
import com.belderex.core.models.MatchDetail
import com.belderex.matchdetails.R
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.ui.basics.SimpleListItem
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.basics.WithinBounds
import com.belderex.ui.composition_locals.LocalHighlightSuffix
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.ui.components.Divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun MatchHighlightsItem(
    highlight: MatchDetail,
    showScore: Boolean = true,
    showDivider: Boolean = false,
    listModel: UniversalListViewModel = hiltViewModel()
) {
    val model = hiltViewModel<MatchDetailsViewModel>()
    // The scope is tied to this composable, so a seek it launches is cancelled once the row leaves
    // composition.
    val coroutine = rememberCoroutineScope()
    // Composition locals are read here because the click lambdas are not composable, so the values
    // are captured and passed on to the open functions.
    val context = LocalContext.current
    val highlightSuffix = LocalHighlightSuffix.current
    val isDark = CyreZaTheme.colors.isDark
    SquareCard {
        Column {
            WithinBounds(height = 50.dp) { maxHeight ->
                LaunchedEffect(highlight) {
                    model.selectHighlight(highlight)
                }
                // Penalty-shootout events show no minute, so their description falls back to the
                // label, score and sub text.
                val minute = if (highlight.status == Match.Companion.State.PENALTIES.value)
                    ""
                else
                    "${Match.formatMinute(highlight.minute, highlight.status)}"

                when (highlight.typeV2Qualifier) {
                    1, 2, 3 ->
                    {
                        val score = remember(highlight) {
                            derivedStateOf { highlight.formatScore() }
                        }
                        // A non-empty sub text such as "foul" becomes " (foul)", while an empty or
                        // null one adds nothing.
                        val hasEventSubText = highlight.eventSubText?.let { text ->
                            if (text.isNotEmpty()) " ($text)" else text
                        } ?: ""

                        // Worked example with qualifier 2, label "L", score 2:1 and minute M: "L |
                        // 2:1 | M". With qualifier 1 and status PENALTIES the raw text " 2:1 | "
                        // trims to "2:1 |", and removing the suffix leaves "2:1 ".
                        SimpleListItem(
                            modifier = Modifier.clickable {
                                    openHighlight(
                                        model, highlight, coroutine, listModel,
                                        highlightSuffix,
                                        isDark,
                                        context
                                    )
                                },
                            title = highlight.eventText,
                            // Type label, score and minute, without a trailing separator
                            description = "${
                                highlight.typeV2Qualifier.getTypeText(highlight.typeV2)
                                } ${score.readStateText()} $minute"
                                .trim().removeSuffix("|") + hasEventSubText,
                            trailing = {
                                MatchEventIcon(
                                    modifier = Modifier
                                        .size(27.dp),
                                    highlight = highlight,
                                )
                            },
                            showScore = showScore,
                            singleLine = true
                        )
                    }
                    // Qualifiers 4–6 show the minute alone, with no type label or score, and open
                    // through openHighlightAlt.
                    4, 5, 6 -> {
                        SimpleListItem(
                            modifier = Modifier.clickable {
                                openHighlightAlt(
                                    model, highlight, coroutine, listModel,
                                    highlightSuffix,
                                    isDark,
                                    context
                                )
                            },
                            title = highlight.eventText,
                            description = minute,
                            trailing = {
                                MatchEventIcon(
                                    modifier = Modifier
                                        .size(27.dp),
                                    highlight = highlight,
                                )
                            },
                            showScore = showScore
                        )
                    }
                    else -> {
                        // Any other qualifier gets a row with no click handler, description or
                        // trailing icon.
                        SimpleListItem(
                            title = highlight.eventText,
                            showScore = showScore
                        )
                    }
                }
            }

            if (showDivider) {
                Divider()
            }
        }
    }
}

/**
 * Home goals 2 and away goals 1 give "2:1 |". The trailing separator is stripped by the caller
 * when no minute follows.
 */
private fun MatchDetail.formatScore(): String {
    return "${homeTeamGoals}:${awayTeamGoals} |"
}

/**
 * Reading value during composition subscribes the caller to the derived score state.
 */
private fun State<String>.readStateText(): String {
    return value.run {
        this
    }
}

/**
 * Composable because it uses stringResource. The receiver is the qualifier: only 2 and 3 get a
 * prefix ending in " |", and qualifier 3 with typeV2 3 uses its own string. Qualifier 1 and all
 * others return "".
 */
@Composable
private fun Int.getTypeText(typeV2: Int): String {
    return this.run {
        when (this) {
            2 -> stringResource(id = R.string.highlight_prefix_qualifier_2) +" |"
            3 -> when (typeV2) {
                3 -> stringResource(id = R.string.highlight_prefix_qualifier_3_type_3) +" |"
                else -> stringResource(id = R.string.highlight_prefix_qualifier_3) +" |"
            }
            else -> ""
        }
    }
}

private fun openHighlight(
    model: MatchDetailsViewModel,
    highlight: MatchDetail,
    coroutine: CoroutineScope,
    listModel: UniversalListViewModel,
    highlightSuffix: String,
    isDark: Boolean,
    context: Context
) {
    // If the match state has no data yet, the check fails and the click opens the player instead
    // of seeking.
    val match = model.matchState.value?.data
    if (match != null && match.hasTicker && highlight.matchEventId != null) {
        coroutine.launch {
            // The non-null check on matchEventId above is what the non-null assertion here relies
            // on.
            model.seekToEvent(highlight.matchEventId!!)
        }
    } else {
        // A missing playerId is passed as null, and a missing providerPlayerId as an empty string.
        val playerId = highlight.playerId?.toLong()
        val playerUuid = highlight.providerPlayerId ?: ""
        val action = openPlayerAction(
            playerId,
            playerUuid,
            listModel,
            highlightSuffix,
            isDark,
            coroutine,
            context
        )

        // openPlayerAction only builds the action, so it is invoked here right away on the click.
        action()
    }
}

/**
 * Repeats openHighlight step for step: seek when the loaded match has a ticker and the event has
 * an id, otherwise run the player action. It is wired to qualifiers 4–6.
 */
private fun openHighlightAlt(
    model: MatchDetailsViewModel,
    highlight: MatchDetail,
    coroutine: CoroutineScope,
    listModel: UniversalListViewModel,
    highlightSuffix: String,
    isDark: Boolean,
    context: Context
) {
    val match = model.matchState.value?.data
    if (match != null && match.hasTicker && highlight.matchEventId != null) {
        coroutine.launch {
            model.seekToEvent(highlight.matchEventId!!)
        }
    } else {
        val playerId = highlight.playerId?.toLong()
        val playerUuid = highlight.providerPlayerId ?: ""
        val action = openPlayerAction(
            playerId,
            playerUuid,
            listModel,
            highlightSuffix,
            isDark,
            coroutine,
            context
        )

        action()
    }
}
