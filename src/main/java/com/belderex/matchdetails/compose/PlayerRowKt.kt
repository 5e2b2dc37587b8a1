/*
 * Draws one 59 dp lineup row for a match player. PlayerRow builds a clipped, fixed-height
 * clickable box, tints it when highlighted, and forces the layout direction to LTR or RTL from
 * isLtr. PlayerRowContent then places substitution icons, shirt numbers and the name column in
 * that mirrored order. The direction in effect before the override is passed down and given back
 * to the name rows, so the order of the columns flips while the text inside each name row keeps
 * the surrounding direction. A tap goes through playerClickAction only when the player has a
 * provider id.
 */
package com.belderex.matchdetails.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.compose.material.Text
import androidx.compose.runtime.rememberCoroutineScope
import com.belderex.competitionfeature.model.playerClickAction
import com.belderex.core.models.Player
import com.belderex.ui.basics.WithinBounds
import com.belderex.ui.composition_locals.LocalLocale
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * A null player still gets the 59 dp box with its highlight and a no-op click, but no content. The
 * model defaults to the Hilt view model of the current ViewModelStoreOwner.
 */
@Composable
fun PlayerRow(
    player: Player?,
    highlighted: Boolean,
    isLtr: Boolean,
    model: UniversalListViewModel = hiltViewModel()
) {
    val context = LocalContext.current
    val locale = LocalLocale.current
    // This scope is bound to the composition and is cancelled when the row leaves it. It is passed
    // on to the click action.
    val scope = rememberCoroutineScope()
    WithinBounds(height = 59.dp) {
        // Players without a provider id get a remembered no-op click handler
        val onPress = player?.providerPlayerId?.let {
            // This runs on every recomposition, so the handler is rebuilt each time, unlike the
            // remembered fallback.
            playerClickAction(
                player.id,
                it,
                model,
                locale,
                CyreZaTheme.colors.accent,
                scope,
                context,
            )
        } ?: remember { {} }
        // The height and clipToBounds match the 59 dp given to WithinBounds, so a taller two-line
        // content column cannot draw outside the row.
        Box(
            modifier = Modifier
                .clipToBounds()
                .fillMaxWidth()
                .height(59.dp)
                .background(if (highlighted) CyreZaTheme.colors.highlight else Color.Transparent)
                .clickable(onClick = onPress),
        ) {
            // The surrounding direction is kept for the name rows inside the mirrored layout
            val direction = LocalLayoutDirection.current
            CompositionLocalProvider(
                LocalLayoutDirection provides if (isLtr) {
                    LayoutDirection.Ltr
                } else {
                    LayoutDirection.Rtl
                },
            ) {
                // PlayerRowContent is a BoxScope extension so it can centre its Row vertically
                // with align.
                PlayerRowContent(player, direction, isLtr)
            }
        }
    }
}

@Composable
private fun BoxScope.PlayerRowContent(
    player: Player?,
    direction: LayoutDirection,
    isLtr: Boolean,
) {
    // IntrinsicSize.Min sizes the row to its tallest child, the name column, so the fillMaxHeight
    // icon and number columns stretch to that same height and their arrangements spread the items
    // across it.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .align(Alignment.Center),
        horizontalArrangement = Arrangement.Start,
    ) {
        // Player

        if (player != null) {

            // When there is a substitution, the icon column carries the 16 dp start padding, so
            // the number column below drops its own.
            if (player.substitution != null) {
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 8.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.SpaceAround,
                ) {

                    drawSubIcon(true)
                    drawSubIcon(false)

                }
            }

            // A shirt number of 0 counts as no number. For example, with shirtNumber 0 and a
            // substitute wearing 23, the column still appears, showing an empty top line and 23
            // below.
            if (player.shirtNumber != 0 || (player.substitution?.shirtNumber ?: 0) != 0) {
                Column(
                    modifier = Modifier
                        .padding(
                            start = if (player.substitution == null) 16.dp else 0.dp,
                            end = 8.dp,
                        )
                        .defaultMinSize(minWidth = 17.dp)
                        .fillMaxHeight(),
                    verticalArrangement = Arrangement.Center,
                ) {
                    // The empty string still takes up a line of text, so the substitute's number
                    // stays on the second line next to the substitute's name.
                    val playerText = if (player.shirtNumber != 0) {
                        player.shirtNumber.toString()
                    } else {
                        ""
                    }
                    Text(
                        text = playerText,
                        color = CyreZaTheme.colors.textPrimary,
                        style = CyreZaTheme.typography.label,
                    )
                    if (player.substitution != null) {
                        val substitutionText = if (player.substitution?.shirtNumber != 0) {
                            player.substitution?.shirtNumber.toString()
                        } else {
                            ""
                        }
                        Text(
                            text = substitutionText,
                            color = CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.label,
                        )
                    }
                }

            } else if (player.substitution == null) {
                // With no numbers and no substitution, this 16 dp spacer stands in for the missing
                // start padding, so the name lines up with the other rows.
                Box(modifier = Modifier.size(16.dp))
            }

            Column(
                modifier = Modifier.fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
            ) {
                // This restores the outer direction for the name row, so a name is laid out the
                // same way whatever the row's mirroring.
                CompositionLocalProvider(LocalLayoutDirection provides direction) {
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // A Row measures unweighted children first, so ScoreCardIndicator always
                        // gets its width. The name then takes what is left and ellipsizes. Because
                        // fill is false, a short name does not stretch, and the indicator sits
                        // right after it.
                        Text(
                            text = player.name,
                            modifier = Modifier
                                .weight(1f, false)
                                .padding(end = 4.dp),
                            textAlign = if (isLtr) {
                                TextAlign.Start
                            } else {
                                TextAlign.End
                            },
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                        )
                        ScoreCardIndicator(player = player)
                    }
                }
                // Substitutions
                if (player.substitution != null) {
                    CompositionLocalProvider(LocalLayoutDirection provides direction) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                        ) {
                            // The substitute's name uses the same weighting as the player's name,
                            // so it ellipsizes while the minute text after it keeps its full
                            // width.
                            Text(
                                text = player.substitution?.forPlayerName.orEmpty(),
                                modifier = Modifier.weight(1f, false),
                                color = CyreZaTheme.colors.textSecondary,
                                textAlign = if (isLtr) {
                                    TextAlign.Start
                                } else {
                                    TextAlign.End
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = CyreZaTheme.typography.caption,
                            )
                            // The minute is built by concatenation, so a null from formatMinute
                            // would show up as the text "null" inside the brackets.
                            Text(
                                text = " (" + player.substitution?.formatMinute() + ")",
                                color = CyreZaTheme.colors.textSecondary,
                                textAlign = if (isLtr) {
                                    TextAlign.Start
                                } else {
                                    TextAlign.End
                                },
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                                style = CyreZaTheme.typography.caption,
                            )
                        }
                    }
                }
            }
            // This weighted spacer takes up the leftover width, so the columns stay packed at the
            // start edge of the row.
            Box(modifier = Modifier.weight(1f))
        }
    }
}
