/*
 * Renders one card with an optional header row above one MatchRow per match. The header appears
 * only when there is group text and showGroup is set. It shows groupText on the left and, when
 * present, trailingText pushed to the right edge. Each match row gets the card's competitionId and
 * its kickOff value. The navigation controller, screen name, view model and stack depth are read
 * at the top so the header's click lambda can capture them.
 */
package com.cyreza.core.universallist.old_universal_list.match

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.hilt.navigation.compose.hiltViewModel
import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.Match
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.composition_locals.LocalNavigationController
import com.cyreza.core.ui.compositionlocals.screenNameLocal
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.components.WithinBounds
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.clickableIf
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

@Composable
fun MatchesCard(
    matches: List<Match>,
    kickOff: Long,
    competitionId: Int,
    groupText: String,
    showGroup: Boolean,
    trailingText: String,
    roundOrder: Int,
    groupNumber: Int,
) {
    val controller = LocalNavigationController.current.navController
    val currentScreen = screenNameLocal.current

    // Resolved through Hilt for the current ViewModelStoreOwner; here only its analytics object is
    // used, inside the header click block.
    val viewModel: UniversalListViewModel = hiltViewModel()
    val composeViewDepth = localNavigationStackDepth.current
    SquareCard {
        Column {
            // Both conditions must hold, so a blank groupText hides the whole header, trailingText
            // included, even when showGroup is true.
            if (groupText.isNotBlank() && showGroup) {
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Kept to one line with an ellipsis so a long group name cannot wrap. The
                    // click block records the group click first, then navigates to the cup-group
                    // route built from groupText and roundOrder, passing the captured stack depth.
                    Text(
                        modifier = Modifier
                            .clickableIf(false) {
                                viewModel.analytics
                                    .trackGroupClick(currentScreen)
                                controller.navigateClearingStack(
                                    ScreenRoutes.cupGroupRoute(
                                        groupText,
                                        roundOrder
                                    ), composeViewDepth
                                )
                            }
                            .padding(16.dp),
                        text = groupText,
                        color = CyreZaTheme.colors.textSecondary,
                        fontWeight = FontWeight.Bold,
                        fontSize = 12.sp,
                        style = CyreZaTheme.typography.caption,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                    // This weighted spacer takes all leftover width, which pushes the trailing
                    // text against the right edge.
                    Box(modifier = Modifier.weight(1f))
                    if (trailingText.isNotBlank()) {
                        Text(
                            modifier = Modifier.padding(16.dp),
                            text = trailingText,
                            color = CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.caption
                        )
                    }
                }
            }
            // No height cap on the wrapper: a row with a content ad is taller than its 51dp.
            matches.forEach { match ->
                WithinBounds(
                    maxHeight = Dp.Unspecified
                ) {
                    // Every row in the card receives the same competitionId, and kickOff is passed
                    // as externalLastUpdateTime.
                    MatchRow(
                        match = match,
                        competitionId = competitionId,
                        externalLastUpdateTime = kickOff
                    )
                }
            }
        }
    }
}
