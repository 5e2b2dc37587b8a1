/*
 * Renders one standings-table row: a colored position badge, a team logo that opens the team
 * screen when the team has a guid, the team name, and a strip of numeric stat cells. The view mode
 * is collected from TableViewModel and decides the horizontal padding and which columns appear.
 * AnimatedVisibility swaps the name and the extra stats as the mode expands or collapses. Badge
 * colors come from the team's marker color strings, with the theme surface as the fallback when
 * parsing fails. A shared spring spec and a min-width helper keep the cells' motion and widths
 * consistent across rows.
 */
package com.belderex.competitionfeature.compose.cells

import android.graphics.Color as AndroidColor
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belderex.competitionfeature.model.TableViewMode
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.models.TableTeam
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.basics.asyncImage
import com.belderex.ui.composition_locals.localNavigationController
import com.cyreza.core.ui.components.divider
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Minimum width for the played, won, drawn and lost cells, so one- and two-digit values take at
 * least the same column width in every row.
 */
private val minCellWidth = 18.dp

@Composable
internal fun TableRow(
    team: TableTeam,
    position: Int,
    showDivider: Boolean,
    model: TableViewModel = hiltViewModel()
) {
    // Collection runs only while the lifecycle is at least STARTED, and the delegated viewMode
    // below triggers recomposition of the row whenever the mode changes.
    val viewModeState = model.viewMode.collectAsStateWithLifecycle()
    val viewMode by viewModeState

    // Captured here so the logo's click lambda can navigate without reading the composition local
    // inside the callback.
    val navController = localNavigationController().current.navController

    return SquareCard {
        if (showDivider) {
            divider()
        }

        // computed states
        val cellMarkerColor = runCatching {
            // In dark theme markerColorDark wins only when it is non-empty, otherwise markerColor
            // is used. A missing or malformed string makes parsing throw, and runCatching turns
            // any such failure into the theme surface color.
            val color =
                if (CyreZaTheme.colors.isDark && !team.markerColorDark.isNullOrEmpty()) {
                    team.markerColorDark
                } else {
                    team.markerColor
                }

            // parseColor accepts forms like "#RRGGBB" or "#AARRGGBB" and returns an ARGB int,
            // which the Compose Color constructor wraps.
            Color(
                AndroidColor.parseColor(
                    color
                )
            )
        }.getOrDefault(CyreZaTheme.colors.surface)

        // A team flagged as playing gets the highlight color on every text cell except the badge
        // number.
        val color =
            if (team.isPlaying) {
                CyreZaTheme.colors.highlight
            } else {
                CyreZaTheme.colors.onSurface
            }

        // Fallback is detected by equality with surface, so a team whose marker failed to parse
        // gets onSurface badge text that stays readable on the surface background. A marker that
        // parses to exactly the surface color is treated the same way.
        val onColor = if (cellMarkerColor == CyreZaTheme.colors.surface) {
            CyreZaTheme.colors.onSurface
        } else {
            CyreZaTheme.colors.onPrimary
        }

        // Gates the click handler below; the non-null assertion on teamGuid depends on this check.
        val hasGuid = team.teamGuid != null

        // Both small-device modes use 4dp side padding and every other mode uses 16dp.
        Row(
            modifier = Modifier
                .padding(
                    vertical = 0.dp,
                    horizontal = when (viewMode) {
                        is TableViewMode.XXSmallDevice -> 4.dp
                        is TableViewMode.XSmallDevice -> 4.dp
                        else -> 16.dp
                    },
                ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Fixed 28dp rounded badge filled with the marker color, holding the position number
            // centered.
            Box(
                modifier = Modifier
                    .background(
                        cellMarkerColor,
                        RoundedCornerShape(
                            4.dp
                        )
                    )
                    .size(
                        28.dp
                    )
            ) {
                Text(
                    text = position.toString(),
                    modifier = Modifier.align(Alignment.Center),
                    color = onColor,
                    style = CyreZaTheme.typography.caption,
                )
            }

            Spacer(
                modifier = Modifier.width(16.dp),
            )

            // Modifiers apply outer to inner, so clickable sits inside the 12dp vertical padding
            // and only the 28dp logo area reacts to taps.
            val logoModifier = Modifier
                .padding(vertical = 12.dp)
                .size(28.dp)
                .let {
                    if (hasGuid) {
                        it.clickable {
                            // The assertion holds because this lambda is attached only when
                            // hasGuid was true for the same team at composition.
                            navController.navigate(ScreenRoutes.teamRoute(team.teamName, team.teamGuid!!))
                        }
                    } else it
                }

            asyncImage(
                modifier = logoModifier,
                team.id.toString(),
            )

            // weight(1f) gives the name all width left over after the fixed cells, pushing the
            // stats to the end, and long names ellipsize on one line.
            Box(
                modifier = Modifier.weight(
                    1f
                )
            ) {
                // The name shows when collapsed or on Tablet, which is the inverse of the
                // extra-stats block below except on Tablet, where both show. For example, Normal
                // expanded hides the name and shows the stats.
                AnimatedVisibility(
                    visible = !viewMode.isExpanded || viewMode == TableViewMode.Tablet,
                    enter = fadeIn(),
                    exit = fadeOut(animationSpec = rowAnimationSpec())
                ) {
                    Text(
                        text = team.teamName,
                        modifier = Modifier.padding(start = 16.dp),
                        color = color,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CyreZaTheme.typography.caption,
                    )
                }
            }

            Spacer(modifier = Modifier.width(8.dp))

            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // Games played is shown in every mode.
                Text(
                    text = team.gamesPlayed.toString(),
                    color = color,
                    modifier = Modifier.minWidth(minCellWidth),
                    style = CyreZaTheme.typography.caption,
                    textAlign = TextAlign.Center
                )

                Spacer(modifier = Modifier.width(16.dp))

                // Expanding from and shrinking toward the end edge makes the extra columns slide
                // out beside the always-visible goal difference and points.
                AnimatedVisibility(
                    visible = viewMode.isExpanded || viewMode == TableViewMode.Tablet,
                    enter =
                    expandHorizontally(
                        animationSpec = rowAnimationSpec(),
                        expandFrom = Alignment.End
                    ) + fadeIn(),
                    exit =
                    shrinkHorizontally(
                        animationSpec = rowAnimationSpec(),
                        shrinkTowards = Alignment.End
                    ) + fadeOut(),
                ) {
                    Row(
                        modifier = Modifier.padding(end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(16.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // XXSmallDevice never shows won, drawn or lost, even when expanded.
                        if (viewMode !is TableViewMode.XXSmallDevice) {
                            Text(
                                text = team.won.toString(),
                                color = color,
                                modifier = Modifier.minWidth(minCellWidth),
                                style = CyreZaTheme.typography.caption,
                                textAlign = TextAlign.Center
                            )

                            Text(
                                text = team.drawn.toString(),
                                color = color,
                                modifier = Modifier.minWidth(minCellWidth),
                                style = CyreZaTheme.typography.caption,
                                textAlign = TextAlign.Center
                            )

                            Text(
                                text = team.lost.toString(),
                                color = color,
                                modifier = Modifier.minWidth(minCellWidth),
                                style = CyreZaTheme.typography.caption,
                                textAlign = TextAlign.Center
                            )
                        }

                        // Because this block renders only when expanded or on Tablet, Normal shows
                        // goals only when expanded. XSmallDevice never shows them.
                        if (viewMode is TableViewMode.Normal ||
                            viewMode is TableViewMode.Tablet ||
                            (viewMode is TableViewMode.XXSmallDevice && viewMode.isExpanded)
                        ) {

                            // Wider 40dp minimum because the text combines two numbers, e.g.
                            // goalsFor 12 and goalsAgainst 7 give "12:7".
                            Text(
                                text = team.goalsFor.toString() + ":" + team.goalsAgainst.toString(),
                                color = color,
                                modifier = Modifier.minWidth(40.dp),
                                style = CyreZaTheme.typography.caption,
                                textAlign = TextAlign.Center
                            )
                        }
                    }
                }

                // Goal difference is dropped only for XXSmallDevice while expanded, where the
                // goals column takes its place.
                if (viewMode !is TableViewMode.XXSmallDevice || !viewMode.isExpanded) {
                    // Positive values get an explicit plus sign and others print as they are: 3
                    // gives "+3", -2 gives "-2", 0 gives "0".
                    Text(
                        text = (if (team.goalDiff > 0) {
                            "+"
                        } else {
                            ""
                        }) + team.goalDiff.toString(),
                        color = color,
                        modifier = Modifier.minWidth(26.dp),
                        style = CyreZaTheme.typography.caption,
                        textAlign = TextAlign.Center
                    )

                    Spacer(modifier = Modifier.width(16.dp))
                }

                // Points are shown in every mode, in bold, with a 28dp minimum width.
                Text(
                    text = team.points.toString(),
                    color = color,
                    modifier = Modifier.minWidth(28.dp),
                    style = CyreZaTheme.typography.bold,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}

/**
 * defaultMinSize applies only when the incoming minimum width is unconstrained, which holds for
 * children of the Rows above.
 */
fun Modifier.minWidth(minWidth: Dp) = defaultMinSize(minWidth = minWidth)

/**
 * A stiff spring shared by the name fade-out and the stats expand and shrink. The type parameter
 * lets one helper supply both the Float spec for alpha and the IntSize spec for size changes.
 */
private fun <T> rowAnimationSpec(): SpringSpec<T> {
    return spring(stiffness = 3000f)
}
