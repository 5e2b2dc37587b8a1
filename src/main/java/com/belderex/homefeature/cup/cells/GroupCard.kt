/*
 * Renders a tappable card for one cup group from a MatchSchedule: the group title, a row of team
 * icons, and two text buttons for matches and table. Navigation state comes from composition
 * locals and a Hilt view model, both read once at the top. The three local helpers share the same
 * steps: tag the view model's analytics origin as "home", then call navigateClearingStack with the
 * group route and the current stack depth. The whole card and the matches button open the group
 * with the table flag false; only the table button passes true.
 */
package com.belderex.homefeature.cup.cells

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController

import com.belderex.core.composition_locals.localNavigationStackDepth
import com.belderex.core.models.MatchSchedule
import com.belderex.core.navigation.navigateClearingStack
import com.belderex.homefeature.R
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.teamIcon
import com.belderex.ui.composition_locals.getLocalNavigationController
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.old_universal_list.UniversalListViewModel

@Composable
fun GroupCard(schedule: MatchSchedule) {
    // These values are read during composition because composition locals and hiltViewModel can
    // only be resolved there; the click lambdas later capture them.
    val navController = getLocalNavigationController().current.navController
    val viewModel: UniversalListViewModel = hiltViewModel()
    // This depth is passed as maxStackDepth on every navigation from this card.
    val depth = localNavigationStackDepth.current

    // The local functions take their inputs as parameters, but every call passes the same values
    // read above.
    fun openMatches(
        viewModel: UniversalListViewModel,
        navController: NavController,
        schedule: MatchSchedule,
        depth: Int
    ) {
        // The origin is set before navigating, so it is already recorded when the route changes.
        viewModel.analytics.previousOrigin = "home"
        // groupNumber goes through toInt to fit the route builder's Int parameter.
        navController.navigateClearingStack(
            route = ScreenRoutes.cupGroupRoute(schedule.title, schedule.groupNumber.toInt(), false),
            maxStackDepth = depth
        )
    }

    fun openSchedule(
        viewModel: UniversalListViewModel,
        navController: NavController,
        schedule: MatchSchedule,
        depth: Int
    ) {
        viewModel.analytics.previousOrigin = "home"
        navController.navigateClearingStack(
            route = ScreenRoutes.cupGroupRoute(schedule.title, schedule.groupNumber.toInt(), false),
            maxStackDepth = depth
        )
    }

    // This differs from the other two helpers only in passing true as the last route argument.
    fun openTable(
        viewModel: UniversalListViewModel,
        navController: NavController,
        schedule: MatchSchedule,
        depth: Int
    ) {
        viewModel.analytics.previousOrigin = "home"
        navController.navigateClearingStack(
            route = ScreenRoutes.cupGroupRoute(schedule.title, schedule.groupNumber.toInt(), true),
            maxStackDepth = depth
        )
    }

    // Both labels are resolved in composition, so the weights below work on plain strings.
    val matches = stringResource(id = R.string.matches)
    val table = stringResource(id = R.string.table)
    SquareCard(cornerRadius = 4.dp) {
        Column(
            modifier = Modifier
                .clickable {
                    // Taps anywhere on the card outside the two labels land here; each label has
                    // its own clickable, which takes the tap first.
                    openMatches(viewModel, navController, schedule, depth)
                }
                .fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Box(modifier = Modifier.height(16.dp))
            Text(schedule.title, style = CyreZaTheme.typography.titleMedium)
            Box(modifier = Modifier.height(16.dp))
            Row(
                modifier = Modifier
                    .padding(8.dp, 0.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceAround,
                verticalAlignment = Alignment.Top
            ) {
                // When teams is null the row stays empty; otherwise each team emits one icon, and
                // the list that map returns is not kept.
                val teams = schedule.teams
                teams?.map {
                    // A weight with fill false lets the icons share space without stretching past
                    // 28dp, and SpaceAround spreads the leftover gap. The id goes through an Int
                    // before it becomes the string the icon takes.
                    teamIcon(
                        modifier = Modifier
                            .padding(1.dp)
                            .weight(1f, fill = false)
                            .size(28.dp),
                        teamId = it.id.toInt().toString()
                    )
                }
            }
            Box(modifier = Modifier.height(4.dp))
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The label widths are split in proportion to label length: with 7 and 5
                // characters, the labels get 7/12 and 5/12 of the row minus the divider. Compose
                // rejects a zero weight, so each label must be non-empty.
                Text(
                    modifier = Modifier
                        .clickable {
                            openSchedule(viewModel, navController, schedule, depth)
                        }
                        .padding(0.dp, 16.dp)
                        .weight(matches.length.toFloat()),
                    text = matches,
                    color = CyreZaTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CyreZaTheme.typography.bodyMedium

                )
                // The divider has a fixed width and no weight, so it always keeps 1dp between the
                // two labels.
                Box(
                    modifier = Modifier
                        .width(1.dp)
                        .height(20.dp)
                        .background(color = CyreZaTheme.colors.divider)
                )
                Text(
                    modifier = Modifier
                        .clickable {
                            openTable(viewModel, navController, schedule, depth)
                        }
                        .padding(0.dp, 16.dp)
                        .weight(table.length.toFloat()),
                    text = table,
                    color = CyreZaTheme.colors.textPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = CyreZaTheme.typography.bodyMedium
                )
            }
        }
    }
}
