/*
 * Draws one lineup entry as a tappable row. The row shows the shirt number or a substitution
 * marker, the player name with its score card indicator, and, for substituted away players, a
 * second line with the other player's name and the minute. playerRow sets the row's layout
 * direction from isLtr, so the same Arrangement.Start puts the leading column on the left or the
 * right. It then restores the surrounding direction for the name line. eventStack places the
 * indicators on the side of the name that isLtr selects. A tap goes through openPlayerProfile,
 * which builds an OpenPlayerProfile intent for the caller's onIntent.
 */
package com.cyreza.core.match.ui.components.lineup

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.belderex.core.longOrNegativeOne
import com.belderex.core.stringOrEmpty
import com.belderex.core.universalist.OpenPlayerProfile
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.match.ui.model.lineup.GameSubstitutionUiState
import com.cyreza.core.match.ui.model.lineup.LineupPlayerUiState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Emits its children straight into the caller's Row with no container, so the call order here is
 * the order on screen. The substitution icon appears only for non-away players that have a
 * substitution. It comes before ScoreCardIndicator when isLtr is false and after it when true.
 * goalsFirst and the 4dp gap toward the name flip with isLtr in the same way.
 */
@Composable
private fun eventStack(
    player: LineupPlayerUiState,
    isLtr: Boolean,
    isAway: Boolean,
    sub: GameSubstitutionUiState?,
) {
    // substitution icons
    if (!isAway && sub != null) {
        // The mirrored checks here and below place the icon outermost in both directions: before
        // the indicator when the stack precedes the name, after it when the stack follows the
        // name.
        if (!isLtr) {
            Image(
                painter = painterResource(R.drawable.ic_substitution),
                contentDescription = "",
                modifier = Modifier.size(12.dp),
            )
        }
    }

    // score card indicator
    ScoreCardIndicator(
        modifier =
            Modifier.padding(
                start = if (!isLtr) 4.dp else 0.dp,
                end = if (isLtr) 4.dp else 0.dp,
            ),
        player = player,
        goalsFirst = isLtr,
    )

    // substitution icons
    if (!isAway && sub != null) {
        if (isLtr) {
            Image(
                painter = painterResource(R.drawable.ic_substitution),
                contentDescription = "",
                modifier = Modifier.size(12.dp),
            )
        }
    }
}

/**
 * isAway decides where substitution info appears. Away players get a SubIcon in place of the shirt
 * number and a second line under the name. Other players get the small icon beside the name
 * through eventStack.
 */
@Composable
fun playerRow(
    player: LineupPlayerUiState,
    isLtr: Boolean,
    isAway: Boolean = false,
    onIntent: (OpenPlayerProfile) -> Unit,
) {
    // Read here during composition because the clickable lambda runs outside composition and
    // cannot read composition locals.
    val screenName = screenNameLocal.current
    // Captured before the override below so the name line can put the surrounding direction back.
    val layoutDirection = LocalLayoutDirection.current

    Box(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp)
                .clickable {
                    openPlayerProfile(onIntent, player, screenName)
                },
    ) {
        // With Arrangement.Start, Ltr puts the leading number column at the left edge and Rtl puts
        // it at the right, which mirrors the row without a second layout.
        val newLayoutDirection =
            if (isLtr) {
                LayoutDirection.Ltr
            } else {
                LayoutDirection.Rtl
            }
        CompositionLocalProvider(LocalLayoutDirection provides newLayoutDirection) {
            // IntrinsicSize.Min sizes the row to its tallest child, and the fillMaxHeight columns
            // stretch to that height, so the number or icon stays centred against a one- or
            // two-line name block.
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .height(IntrinsicSize.Min)
                        .align(Alignment.Center),
                horizontalArrangement = Arrangement.Start,
            ) {
                val sub = player.substitution
                // This check and the next one are complementary, so exactly one of SubIcon or the
                // shirt number fills the leading slot.
                if (sub != null && isAway) {
                    Column(
                        verticalArrangement = Arrangement.SpaceAround,
                        modifier =
                            Modifier
                                .padding(start = 16.dp, end = 8.dp)
                                .fillMaxHeight(),
                    ) {
                        SubIcon(isBench = false)
                    }
                }
                if (sub == null || !isAway) {
                    Column(
                        verticalArrangement = Arrangement.Center,
                        modifier =
                            Modifier
                                .defaultMinSize(minWidth = 17.dp)
                                .fillMaxHeight(),
                    ) {
                        Text(
                            text =
                                if (player.shirtNumber != 0) {
                                    player.shirtNumber.toString()
                                } else {
                                    ""
                                },
                            modifier =
                                Modifier
                                    .padding(start = 16.dp, end = 8.dp)
                                    .size(20.dp),
                            textAlign = TextAlign.Center,
                            color = CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.bodyMedium,
                        )
                    }
                }

                Column(
                    verticalArrangement = Arrangement.Center,
                    modifier = Modifier.fillMaxHeight(),
                ) {
                    // the name line keeps the surrounding layout direction
                    CompositionLocalProvider(LocalLayoutDirection provides layoutDirection) {
                        Row(
                            horizontalArrangement = Arrangement.Start,
                            verticalAlignment = Alignment.CenterVertically,
                        ) {
                            // eventStack is called on one side of the name only: before it when
                            // isLtr is false, after it when true.
                            if (!isLtr) {
                                eventStack(player, isLtr, isAway, sub)
                            }
                            // weight(1f, fill = false) lets the name shrink and ellipsize inside
                            // the leftover width without stretching, so the indicators next to it
                            // stay adjacent and visible.
                            Text(
                                text = player.name,
                                modifier =
                                    Modifier
                                        .weight(1f, fill = false)
                                        .padding(
                                            start = if (!isLtr) 4.dp else 0.dp,
                                            end = if (isLtr) 4.dp else 0.dp,
                                        ),
                                textAlign = if (isLtr) TextAlign.Start else TextAlign.End,
                                color = CyreZaTheme.colors.textPrimary,
                                style = CyreZaTheme.typography.bodyMedium,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1,
                            )

                            if (isLtr) {
                                eventStack(player, isLtr, isAway, sub)
                            }
                        }

                        // This line shows forPlayerName followed by getFormattedMinute's text in
                        // parentheses. For example, a name "A" with minute text "67'" reads "A
                        // (67')".
                        if (sub != null && isAway) {
                            CompositionLocalProvider(
                                LocalLayoutDirection provides layoutDirection,
                            ) {
                                Row(
                                    horizontalArrangement = Arrangement.Start,
                                ) {
                                    Text(
                                        text = "${sub.forPlayerName} (${sub.getFormattedMinute()})",
                                        modifier = Modifier.weight(1f, fill = false),
                                        textAlign =
                                            if (isLtr) TextAlign.Start else TextAlign.End,
                                        color = CyreZaTheme.colors.textSecondary,
                                        style = CyreZaTheme.typography.bodySmall,
                                        overflow = TextOverflow.Ellipsis,
                                        maxLines = 1,
                                    )
                                }
                            }
                        }
                    }

                    // The weighted empty Box takes whatever column height the name lines leave, so
                    // that spare space falls below them instead of being split by the centred
                    // arrangement.
                    Box(
                        modifier =
                            Modifier.weight(1f),
                    )
                }
            }
        }
    }
}

/**
 * Not composable, so it receives screenName already resolved. The ids go through longOrNegativeOne
 * and stringOrEmpty before the intent is handed to onIntent.
 */
private fun openPlayerProfile(
    onIntent: (OpenPlayerProfile) -> Unit,
    player: LineupPlayerUiState,
    screenName: String,
) {
    onIntent(
        OpenPlayerProfile(
            playerId = player.id.longOrNegativeOne(),
            providerPlayerId = player.providerPlayerId.stringOrEmpty(),
            screenName = screenName,
        ),
    )
}
