/*
 * Renders a card that lists matches, with an optional one-line group header above the rows. Taps
 * become UniversalListIntent values passed to the caller's onIntent. Each row's click goes through
 * openMatchDetails, which sends two intents in a fixed order.
 */
package com.cyreza.core.match.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belderex.feature.home.ui.model.OnMatchDetailsClicked
import com.cyreza.core.universallist.ui.model.OpenCupFinalScreen
import com.cyreza.core.universallist.ui.model.OpenMatchDetails
import com.cyreza.core.universallist.ui.model.UniversalListIntent
import com.cyreza.core.match.ui.model.MatchCardUiState
import com.cyreza.core.match.ui.model.MatchRowUIState
import com.cyreza.core.match.ui.model.toMatchDetailsNavModel
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun MatchesCard(
    state: MatchCardUiState,
    onIntent: (UniversalListIntent) -> Unit
) {
    SquareCard {
        Column {
            // The header needs both conditions: with a blank groupText and showGroup set to true,
            // no header row appears and only the match rows render.
            if (state.groupText.isNotBlank() && state.showGroup) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The group header only becomes clickable when the condition is set
                    val isClickable = false
                    // Modifier.composed lets the branch pick at composition time between adding a
                    // clickable that sends OpenCupFinalScreen and leaving the modifier chain as it
                    // is.
                    val modifier = Modifier.composed {
                        if (isClickable) {
                            clickable {
                                onIntent.invoke(
                                    OpenCupFinalScreen(
                                        roundOrder = state.roundOrder,
                                        roundName = state.groupText,
                                        screenName = state.screenName,
                                    )
                                )
                            }
                        } else {
                            // Returning the receiver adds nothing, so the padding below is applied
                            // to a plain modifier.
                            this
                        }
                    }

                    // A single line with an ellipsis keeps a long group name from wrapping or
                    // pushing the trailing text off the row.
                    Text(
                        modifier = modifier.padding(16.dp),
                        text = state.groupText,
                        style = CyreZaTheme.typography.bodyMedium,
                        color = CyreZaTheme.colors.onSurface,
                        softWrap = false,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The weighted Box takes up all the leftover width, which pushes the trailing
                    // text to the right edge.
                    Box(Modifier.weight(1f))

                    // The trailing text appears only when it is not blank. Otherwise the header
                    // holds just the group text and the spacer.
                    if (state.trailingText.isNotBlank()) {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = state.trailingText,
                            style = CyreZaTheme.typography.bodyMedium,
                            color = CyreZaTheme.colors.onSurface
                        )
                    }
                }
            }
            // One MatchRow is drawn per entry, in list order. An empty list leaves a card with
            // only the header, or with nothing at all.
            state.matches.forEach { row ->
                MatchRow(
                    state = row,
                    onClick = { openMatchDetails(onIntent, row) }
                )
            }
        }
    }
}

/**
 * The intent that carries the converted navigation model is sent first and OnMatchDetailsClicked
 * second. Both go through the same onIntent callback.
 */
private fun openMatchDetails(onIntent: (UniversalListIntent) -> Unit, row: MatchRowUIState) {
    onIntent.invoke(OpenMatchDetails(row.toMatchDetailsNavModel()))
    onIntent.invoke(OnMatchDetailsClicked)
}
