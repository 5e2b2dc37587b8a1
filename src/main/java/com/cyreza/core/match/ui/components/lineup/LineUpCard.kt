/*
 * Draws a football lineup over a field image, with the home team's players in rows across the
 * upper half and the away team's across the lower half. Each formation string, such as "4-3-3",
 * becomes per-row player counts with a one-player row added, and those counts cut the team's
 * player list, in order, into rows of LineUpPlayer. Team colours are parsed from strings by
 * parseColorOrDefault. Each team's name and formation sit in one corner of its half, with a logo
 * from getLogoDrawableRes in the opposite corner.
 */
package com.cyreza.core.match.ui.components.lineup

import com.cyreza.core.universallist.ui.model.UniversalListIntent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.core.graphics.toColorInt

import com.belderex.core.R
import com.cyreza.core.match.ui.model.lineup.LineupPlayerUiState
import com.cyreza.core.match.ui.model.lineup.LineupUiState
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

import java.util.Locale

/**
 * Pads the logo 16dp sideways and 20dp vertically, the same as the team labels, and centres a 64
 * by 12 dp image inside; the caller sets the corner through modifier.
 */
@Composable
private fun AddAppLogoOnField(modifier: Modifier) {
    Box(
        modifier = modifier
            .padding(16.dp, 20.dp),
    ) {
        Image(
            painter = painterResource(
                getLogoDrawableRes()
            ),
            contentDescription = "",
            modifier = Modifier.width(64.dp)
                .height(12.dp)
                .align(Alignment.Center),
        )
    }
}

/**
 * Both homeTeamLineUp and awayTeamLineUp must be non-null, because their players are read with !!.
 * Each players list must hold at least one player plus the sum of the formation numbers, or
 * indexing throws.
 */
@Composable
fun LineupCard(
    lineupUiState: LineupUiState,
    onIntent: (UniversalListIntent) -> Unit,
) {
    // IntrinsicSize.Min gives the box a height taken from its content, so the columns below have a
    // bounded height to split with fillMaxHeight(0.5f).
    Box(modifier = Modifier.height(IntrinsicSize.Min)) {
        // The field is stretched to a fixed width-to-height ratio with FillBounds, over a solid
        // green background.
        Image(
            painter = painterResource(R.drawable.lineup_field),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(0.5244755f)
                .background(Color(0xFF1B8046)),
            contentScale = ContentScale.FillBounds,
        )
        // The line markings are a second image with the same ratio and scaling, so they stay
        // aligned with the field beneath.
        Image(
            painter = painterResource(R.drawable.lineup_field_lines),
            contentDescription = "",
            modifier = Modifier.fillMaxWidth()
                .aspectRatio(0.5244755f),
            contentScale = ContentScale.FillBounds,
        )

        // Rows from the goalkeeper outwards: the formation plus a goalkeeper row of one
        val homeTeamFormationSplits = lineupUiState.homeTeamLineUp?.formation
            .takeUnless { it.isNullOrEmpty() }?.split("-")?.map { it.toInt() }?.reversed()?.plus(1)?.reversed()

        val homeTeamPlayers = lineupUiState.homeTeamLineUp!!.players

        // For "4-3-3": split gives [4,3,3], then reverse, append 1 and reverse again gives
        // [1,4,3,3]. The rows take players 0, 1-4, 5-7 and 8-10. A null or empty formation leaves
        // this half empty, and a non-numeric part makes toInt throw.
        Column(
            modifier = Modifier.fillMaxHeight(0.5f).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            // index is the running offset into the player list and advances by each row's count,
            // so every player is used once, in list order.
            var index = 0
            homeTeamFormationSplits?.forEachIndexed { rowIndex, count ->
                val startIndex = index
                val endIndex = startIndex + count
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // Each player and each row gets weight 1, so players share a row's width
                    // equally and rows share the half's height. Only row 0, the single-player row,
                    // uses full names.
                    for (playerIndex in startIndex until endIndex) {
                        LineUpPlayer(
                            modifier = Modifier.weight(1f),
                            color = lineupUiState.homeTeamColor.parseColorOrDefault(),
                            player = homeTeamPlayers[playerIndex],
                            onIntent = onIntent,
                            useFullName = rowIndex == 0,
                        )
                    }
                }
                index += count
            }
        }

        // Rows towards the goalkeeper, who ends up in the last row at the bottom
        val awayTeamFormationSplits = lineupUiState.awayTeamLineUp?.formation
            .takeUnless { it.isNullOrEmpty() }?.split("-")?.map { it.toInt() }?.reversed()?.plus(1)

        // Reversing moves the list's first player to the end, where the appended 1 places it alone
        // in the bottom row. For "4-3-3" the splits are [3,3,4,1], so the top row of this half
        // takes the original list's last three players.
        val awayTeamPlayers = lineupUiState.awayTeamLineUp!!.players.reversed()

        Column(
            modifier = Modifier.align(Alignment.BottomCenter).fillMaxHeight(0.5f).fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
        ) {
            var index = 0
            awayTeamFormationSplits?.forEachIndexed { _, count ->
                val startIndex = index
                val endIndex = startIndex + count
                Row(
                    modifier = Modifier.weight(1f),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    for (playerIndex in startIndex until endIndex) {
                        val player = awayTeamPlayers[playerIndex]
                        // The full name is chosen by comparing names with the original first
                        // player, so any player sharing that name also gets it.
                        LineUpPlayer(
                            modifier = Modifier.weight(1f),
                            color = lineupUiState.awayTeamColor.parseColorOrDefault(),
                            player = player,
                            useFullName = (player.name == awayTeamPlayers.lastOrNull()?.name),
                            onIntent = onIntent,
                        )
                    }
                }
                index += count
            }
        }

        // Shows the display name and the raw formation string on two lines in the top-left.
        // Color.Unspecified leaves the colour to the text style.
        Text(
            text = "${lineupUiState.homeTeamLineUp.displayName}\n${lineupUiState.homeTeamLineUp.formation}",
            modifier = Modifier.align(Alignment.TopStart).padding(16.dp, 20.dp),
            color = Color.Unspecified,
            style = CyreZaTheme.typography.bodyLarge,
        )
        AddAppLogoOnField(modifier = Modifier.align(Alignment.TopEnd))
        // The away label is right-aligned in the bottom-right corner, and its logo goes to the
        // bottom-left.
        Text(
            text = "${lineupUiState.awayTeamLineUp.displayName}\n${lineupUiState.awayTeamLineUp.formation}",
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(16.dp, 20.dp),
            color = Color.Unspecified,
            style = CyreZaTheme.typography.bodyLarge,
            textAlign = TextAlign.End,
        )
        AddAppLogoOnField(modifier = Modifier.align(Alignment.BottomStart))
    }
}

/**
 * Builds eleven players with ids from startId upwards, e.g. startId 100 gives ids 100 to 110,
 * providerPlayerIds "player_100" to "player_110" and shirt numbers 1 to 11.
 */
private fun createLineupPlayers(startId: Long, teamColor: String): List<LineupPlayerUiState> {
    return listOf(
        "Goalkeeper",
        "Defender 1",
        "Defender 2",
        "Defender 3",
        "Defender 4",
        "Midfielder 1",
        "Midfielder 2",
        "Midfielder 3",
        "Midfielder 4",
        "Forward 1",
        "Forward 2",
    ).mapIndexed { index, name ->
        LineupPlayerUiState(
            id = startId + index,
            name = name,
            scored = if (index >= 9) 1 else 0,
            shirtNumber = index + 1,
            position = when (index) {
                // Positions follow list order: index 0 gets 1, 1-4 get 2, 5-8 get 3 and 9-10 get
                // 4. Index 4 is captain, 9 and 10 have scored 1, cardTypeV2 is 4 on even indexes
                // and 1 on odd ones, and scoredOwnGoal is 1 on even indexes.
                0 -> 1
                in 1..4 -> 2
                in 5..8 -> 3
                else -> 4
            },
            isSubstitution = false,
            isCaptain = index == 4,
            substitution = null,
            cardType = 0,
            cardTypeV2 = if (index % 2 != 0) 1 else 4,
            scoredOwnGoal = if (index % 2 == 0) 1 else 0,
            providerPlayerId = "player_${startId + index}",
        )
    }
}

/**
 * The language code is upper-cased with Locale.ROOT so the comparison ignores locale-specific case
 * rules. Only "de" selects the separate logo, and the default locale is read on every call.
 */
fun getLogoDrawableRes(): Int {
    return when (Locale.getDefault().language.uppercase(Locale.ROOT)) {
        "DE" -> R.drawable.app_logo_de
        else -> R.drawable.app_logo
    }
}

/**
 * Parses only non-null strings that contain "#" anywhere and have at least 7 characters. "#1B8046"
 * becomes that colour, while null, "1B8046" or "#FFF" return defaultColor. Strings that pass go to
 * toColorInt, which throws IllegalArgumentException on text it cannot parse.
 */
fun String?.parseColorOrDefault(defaultColor: Color = Color.Unspecified): Color {
    return if (this != null && this.contains("#") && this.length >= 7) Color(this.toColorInt()) else defaultColor
}
