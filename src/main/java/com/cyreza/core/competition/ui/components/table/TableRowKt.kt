/*
 * Renders one league-table row inside a SquareCard, taking every value from TableRowUiState and
 * reporting team taps through onIntent as an OpenTeamSeasonalScreen intent. The row shows a
 * position badge tinted with the parsed marker colour, then the team icon and name, then the stat
 * columns. TableViewMode and its isExpanded flag decide which columns are shown, and
 * AnimatedVisibility animates them in and out with one shared spring spec. When the row is
 * expanded the team name fades out and the win, draw, loss and goals columns expand in. Tablet
 * mode shows both the name and the stats.
 */
package com.cyreza.core.competition.ui.components.table

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.belderex.core.a_newstructure.ui.model.TableViewMode
import com.belderex.core.universalist.OpenTeamSeasonalScreen
import com.belderex.ui.basics.teamIcon
import com.cyreza.core.competition.ui.model.TableRowUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Minimum width shared by the won, drawn and lost columns, so numbers of different digit counts
 * still line up from row to row.
 */
private val statColumnWidth = 18.dp

@Composable
fun TableRow(tableRowUiState: TableRowUiState, onIntent: (OpenTeamSeasonalScreen) -> Unit) {
    SquareCard {
        val mode = tableRowUiState.tableViewMode
        with(tableRowUiState) {
            // Horizontal padding drops from 16dp to 4dp on the two smallest device modes, leaving
            // more width for the stat columns.
            Row(
                modifier = Modifier.padding(
                    horizontal = if (mode !is TableViewMode.XSmallDevice &&
                        mode !is TableViewMode.XXSmallDevice
                    ) 16.dp else 4.dp
                ),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Falls back to the surface color when the marker color cannot be parsed
                val markerColor: @Composable () -> Color = remember(tableRowUiState) {
                    // The remembered value is a composable lambda rather than a Color, so the
                    // theme is read again each time it is called. It is called twice: once for the
                    // badge background and once for the contrast check. Any exception thrown while
                    // parsing is caught, and the colour falls back to the surface colour.
                    @Composable {
                        runCatching {
                            // The dark variant is used only when the theme is dark and
                            // markerColorDark is non-empty. In every other case markerColor is
                            // used, even in the dark theme.
                            val colorString = if (CyreZaTheme.colors.isDark &&
                                !tableRowUiState.markerColorDark.isNullOrEmpty()
                            ) {
                                tableRowUiState.markerColorDark
                            } else {
                                tableRowUiState.markerColor
                            }
                            Color(android.graphics.Color.parseColor(colorString))
                        }.getOrDefault(CyreZaTheme.colors.surface)
                    }
                }

                // A row whose isPlaying is true draws all of its text in the primary colour.
                val contentColor = if (isPlaying) {
                    CyreZaTheme.colors.primary
                } else {
                    CyreZaTheme.colors.textPrimary
                }
                Box(
                    modifier = Modifier
                        .background(
                            color = markerColor(),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .size(28.dp)
                ) {
                    // If the badge matches the surface colour, either because the fallback was
                    // used or because the marker equals the surface, the position uses textPrimary
                    // so it stays readable. Otherwise it uses secondary.
                    val accentContentColor = if (markerColor() == CyreZaTheme.colors.surface) {
                        CyreZaTheme.colors.textPrimary
                    } else {
                        CyreZaTheme.colors.secondary
                    }
                    Text(
                        text = position.toString(),
                        modifier = Modifier.align(Alignment.Center),
                        color = accentContentColor,
                        style = CyreZaTheme.typography.bodyText,
                    )
                }
                Spacer(modifier = Modifier.width(16.dp))
                val hasTeamGuid = tableRowUiState.teamGuid != null
                // The !! is reached only through applyClickable, which attaches this handler only
                // when hasTeamGuid is true.
                val navigateToPageIfTeamGuid = {
                    onIntent(OpenTeamSeasonalScreen(teamName, teamGuid!!))
                }
                // Both the icon and the name area get the same conditional click, so tapping
                // either one opens the team screen.
                teamIcon(
                    modifier = Modifier
                        .padding(vertical = 12.dp)
                        .size(28.dp)
                        .applyClickable(hasTeamGuid, navigateToPageIfTeamGuid),
                    teamId = teamId.toString()
                )
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .applyClickable(
                            enabled = hasTeamGuid,
                            navigateToPageIfTeamGuid
                        )
                ) {
                    // The package-qualified call picks the unscoped AnimatedVisibility overload,
                    // not the RowScope one that the enclosing Row would otherwise provide. The
                    // name is visible when the row is collapsed, or always in Tablet mode.
                    androidx.compose.animation.AnimatedVisibility(
                        visible = !mode.isExpanded || mode == TableViewMode.Tablet,
                        enter = fadeIn(),
                        exit = fadeOut(animationSpec = getAnimationSpec()),
                    ) {
                        Text(
                            text = teamName,
                            modifier = Modifier.padding(start = 16.dp),
                            color = contentColor,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = CyreZaTheme.typography.bodyText,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(8.dp))
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Games played is shown in every mode.
                    Text(
                        text = gamesPlayed.toString(),
                        modifier = Modifier.minWidth(18.dp),
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        style = CyreZaTheme.typography.bodyText,
                    )
                    Spacer(modifier = Modifier.width(16.dp))

                    // This is the inverse of the name's visibility, except in Tablet mode, where
                    // both are visible.
                    val showStats = mode.isExpanded ||
                            mode == TableViewMode.Tablet
                    AnimatedVisibility(
                        visible = showStats,
                        enter = expandHorizontally(
                            animationSpec = getAnimationSpec(),
                            expandFrom = Alignment.CenterHorizontally
                        ) + fadeIn(),

                        exit = shrinkHorizontally(
                            animationSpec = getAnimationSpec(),
                            shrinkTowards = Alignment.CenterHorizontally
                        ) + fadeOut()
                    ) {
                        Row(
                            modifier = Modifier.padding(end = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // On XXSmallDevice the won, drawn and lost columns are never shown,
                            // even when the row is expanded.
                            if (mode !is TableViewMode.XXSmallDevice) {
                                Text(
                                    text = won.toString(),
                                    modifier = Modifier.minWidth(statColumnWidth),
                                    color = contentColor,
                                    textAlign = TextAlign.Center,
                                    style = CyreZaTheme.typography.bodyText,
                                )
                                Text(
                                    text = drawn.toString(),
                                    modifier = Modifier.minWidth(statColumnWidth),
                                    color = contentColor,
                                    textAlign = TextAlign.Center,
                                    style = CyreZaTheme.typography.bodyText,
                                )
                                Text(
                                    text = lost.toString(),
                                    modifier = Modifier.minWidth(statColumnWidth),
                                    color = contentColor,
                                    textAlign = TextAlign.Center,
                                    style = CyreZaTheme.typography.bodyText,
                                )
                            }
                            // `&&` binds tighter than `||`, so XXSmallDevice shows goals only when
                            // it is expanded. XSmallDevice never shows them.
                            if (mode is TableViewMode.Normal ||
                                mode is TableViewMode.Tablet ||
                                mode is TableViewMode.XXSmallDevice && mode.isExpanded
                            ) {
                                // For example, 12 scored and 5 conceded renders as "12:5".
                                val goals = "${goalsFor}:${goalsAgainst}"
                                Text(
                                    text = goals,
                                    modifier = Modifier.minWidth(40.dp),
                                    color = contentColor,
                                    textAlign = TextAlign.Center,
                                    style = CyreZaTheme.typography.bodyText,
                                )
                            }
                        }
                    }
                    // Goal difference is hidden only on an expanded XXSmallDevice row, where the
                    // goals column takes its place.
                    if (mode !is TableViewMode.XXSmallDevice ||
                        !mode.isExpanded
                    ) {
                        // Only positive values get a "+": 3 becomes "+3", -2 keeps its own minus
                        // sign as "-2", and 0 stays "0".
                        val prefix = if (goalDiff > 0) "+" else ""
                        Text(
                            text = "$prefix$goalDiff",
                            modifier = Modifier.minWidth(26.dp),
                            color = contentColor,
                            textAlign = TextAlign.Center,
                            style = CyreZaTheme.typography.bodyText,
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }
                    // Points are always shown, in the heading style, which sets them apart from
                    // the other numbers.
                    Text(
                        text = points.toString(),
                        modifier = Modifier.minWidth(28.dp),
                        color = contentColor,
                        textAlign = TextAlign.Center,
                        style = CyreZaTheme.typography.headingSmall,
                    )
                }
            }
        }
    }
}

/**
 * The width is a lower bound only, so longer values can widen a column past it.
 */
private fun Modifier.minWidth(width: Dp) = widthIn(min = width)

/**
 * The spec is generic so that one helper can serve both the IntSize expand and shrink transitions
 * and the Float fade transitions.
 */
private fun <T> createAnimationSpec(): SpringSpec<T> = spring(stiffness = 3_000f)

private fun <T> getAnimationSpec(): SpringSpec<T> = createAnimationSpec()

/**
 * When disabled, the modifier is returned unchanged, so no click handler or click semantics are
 * added. Inside composed the enabled check runs at composition time.
 */
private fun Modifier.applyClickable(
    enabled: Boolean,
    navigateToPageIfTeamGuid: () -> Unit
) = this.composed {
    if (enabled) {
        clickable { navigateToPageIfTeamGuid() }
    } else this
}
