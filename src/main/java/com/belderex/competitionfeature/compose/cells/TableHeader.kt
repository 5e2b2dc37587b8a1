/*
 * Draws the header row of a competition table: a title on the left, with an optional live
 * indicator, and column labels for games, wins, draws, losses, goals, goal difference and points
 * on the right. Which labels appear, and how much padding they get, depends on the TableViewMode
 * collected from TableViewModel, in particular its subtype and its expanded flag. Changes between
 * modes animate the title and the extra columns in and out horizontally. The same mode checks have
 * to match the table rows beneath, so the labels line up with their cells.
 */
package com.belderex.competitionfeature.compose.cells

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.belderex.competitionfeature.model.TableViewMode
import com.belderex.competitionfeature.view_models.TableViewModel
import com.belderex.core.R
import com.belderex.navigation.ScreenRoutes
import com.belderex.ui.basics.SquareCard
import com.belderex.ui.composition_locals.LocalHighlightedTeamId
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

/**
 * Public width shared by the narrow count columns here (games, wins, draws, losses), passed to
 * cellWidth despite its name.
 */
val rowHeight = 18.dp

/**
 * A new no-bounce spring is built on each call, with high stiffness so the size change settles
 * quickly; it is typed IntSize because expandHorizontally and shrinkHorizontally animate a layout
 * size.
 */
private fun slideSpring() = spring<IntSize>(
    dampingRatio = Spring.DampingRatioNoBouncy,
    stiffness = 3_000f
)

/**
 * competitionId and title are only used to build the navigation route inside the click handler,
 * and showLiveIcon decides both the title colour and whether LiveTableIndicator is drawn.
 */
@Composable
fun TableHeader(
    title: String,
    viewModel: TableViewModel = hiltViewModel(),
    modifier: Modifier = Modifier,
    competitionId: Int,
    competitionName: Int,
    showSpacer: Boolean = true,
    showLiveIcon: Boolean
) {

    // Every new view mode emitted by the view model recomposes the header; with the
    // lifecycle-aware collector, collection pauses while the lifecycle is below STARTED.
    val uiState by viewModel.viewMode.collectAsStateWithLifecycle()

    // Both composition locals are read here because composition locals cannot be read inside the
    // click lambda, which runs outside composition.
    val navController = LocalNavController.current.navController
    val highlightedTeamId = LocalHighlightedTeamId.current

    // Being remembered without keys, this value stays fixed for the lifetime of the composition;
    // it controls both the click handling and the title colour below.
    val expandable: Boolean = remember { false }

    // Im erweiterten Modus wird der Titel nur bei Normal, Tablet und XXSmallDevice angezeigt
    val showSubtitles = remember(uiState) {
        // Example: XSmallDevice with expanded = true gives false, so the title collapses to make
        // room for the extra columns; Normal, Tablet and XXSmallDevice keep it in every case.
        if (uiState.expanded) {
            uiState is TableViewMode.Normal || uiState is TableViewMode.Tablet || uiState is TableViewMode.XXSmallDevice
        } else {
            true
        }
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // The optional gap sits above the card, outside its background.
        if(showSpacer) {
            Spacer(modifier = Modifier.height(8.dp))
        }

        SquareCard {
            // The caller's modifier is applied to this inner Row, not to the outer Column, so size
            // or padding passed in affects the card content.
            Row(
                modifier = modifier
                    .fillMaxWidth()
                    .heightIn(min = 52.dp)
                    .padding(
                        end = uiState.let {
                            // The two smallest device modes get a narrower end inset to save
                            // horizontal space.
                            if (it is TableViewMode.XSmallDevice || it is TableViewMode.XXSmallDevice) {
                                4.dp
                            } else {
                                16.dp
                            }
                        }
                    ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The title enters by growing from the start edge and leaves by shrinking toward
                // it, so the right-hand columns slide left as it disappears.
                AnimatedVisibility( // Titel der Tabelle
                    visible = showSubtitles,
                    enter = expandHorizontally(animationSpec = slideSpring(), expandFrom = Alignment.Start) + fadeIn(),
                    exit = shrinkHorizontally(animationSpec = slideSpring(), shrinkTowards = Alignment.Start) + fadeOut()
                ) {
                    Row(
                        horizontalArrangement = Arrangement.Start
                    ) {

                        // composed lets the modifier chain branch at composition time; when
                        // expandable is false it returns the chain unchanged, so no click handling
                        // or ripple is attached.
                        Text(
                            modifier = Modifier
                                .composed {
                                    // nur anklickbar, wenn expandable gesetzt ist
                                    if (expandable) {
                                        clickable {
                                            // The highlighted team is recorded in the table state
                                            // before navigating to the competition route built
                                            // from competitionId and title.
                                            viewModel.tableState.select(
                                                highlightedTeamId
                                            )
                                            navController.navigate(ScreenRoutes.competitionRoute(competitionId, title))
                                        }
                                    } else {
                                        this
                                    }
                                }
                                .padding(vertical = 16.dp)
                                .padding(
                                    start = uiState.let {
                                        // Only XXSmallDevice reduces the start inset; XSmallDevice
                                        // keeps 16dp here even though its end inset is reduced.
                                        if (it is TableViewMode.XXSmallDevice) {
                                            4.dp
                                        } else {
                                            16.dp
                                        }
                                    }
                                ),
                            text = title,
                            style = if (expandable) {
                                // A clickable title always uses the clickable text colour,
                                // ignoring showLiveIcon.
                                CyreZaTheme.typography.tableHeader.copy(color = CyreZaTheme.colors.clickableText) //die Farbe wird beim expandable gesetzt
                            } else {
                                // For a non-clickable title, a live table uses the live colour;
                                // otherwise it uses the normal header colour.
                                CyreZaTheme.typography.tableHeader.copy(color = if (showLiveIcon) {
                                    CyreZaTheme.colors.liveText
                                } else {
                                    CyreZaTheme.colors.headerText
                                })
                            }
                        )
                        // The indicator sits inside the animated title Row, so it hides together
                        // with the title.
                        if (showLiveIcon) {
                            LiveTableIndicator(modifier = Modifier.align(Alignment.CenterVertically))
                        }
                    }
                }
                // The weighted spacer takes all remaining width, which pushes the column labels
                // against the end of the row.
                Spacer(
                    modifier = Modifier
                        .weight(1f)
                )
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {

                    // The games label is shown in every mode.
                    Text(
                        modifier = Modifier
                            .cellWidth(rowHeight),
                        text = stringResource(R.string.table_header_games),
                        color = CyreZaTheme.colors.headerText,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CyreZaTheme.typography.tableHeader
                    )
                    Spacer(modifier = Modifier.width(16.dp))
                    // Tablet shows these columns even when not expanded; the other modes need
                    // expanded = true.
                    AnimatedVisibility( // Spalten, die nur im erweiterten Modus oder auf Tablets sichtbar sind
                        visible = uiState.expanded || uiState == TableViewMode.Tablet,
                        enter = expandHorizontally(animationSpec = slideSpring(), expandFrom = Alignment.End) + fadeIn(),
                        exit = shrinkHorizontally(animationSpec = slideSpring(), shrinkTowards = Alignment.End) + fadeOut()
                    ) {
                        Row(
                            modifier = Modifier.padding(end = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp)
                        ) {
                            // XXSmallDevice never shows wins, draws and losses, even when
                            // expanded.
                            if (uiState !is TableViewMode.XXSmallDevice) {
                                Text(
                                    modifier = Modifier
                                        .cellWidth(rowHeight),
                                    text = stringResource(R.string.table_header_wins),
                                    color = CyreZaTheme.colors.headerText,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = CyreZaTheme.typography.tableHeader
                                )
                                Text(
                                    modifier = Modifier.cellWidth(rowHeight),
                                    text = stringResource(R.string.table_header_draws),
                                    color = CyreZaTheme.colors.headerText,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = CyreZaTheme.typography.tableHeader
                                )

                                Text(
                                    modifier = Modifier.cellWidth(rowHeight),
                                    text = stringResource(R.string.table_header_losses),
                                    color = CyreZaTheme.colors.headerText,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = CyreZaTheme.typography.tableHeader
                                )
                            }

                            // XSmallDevice never gets the goals column; XXSmallDevice gets it only
                            // when expanded, where it takes the place of goal difference (see
                            // below).
                            if (uiState
                                .let {
                                    ((it is TableViewMode.XXSmallDevice) && it.expanded) || it is TableViewMode.Normal || it is TableViewMode.Tablet }
                            ) {
                                Text(
                                    modifier = Modifier.cellWidth(40.dp),
                                    text = stringResource(R.string.table_header_goals),
                                    color = CyreZaTheme.colors.headerText,
                                    textAlign = TextAlign.End,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = CyreZaTheme.typography.tableHeader
                                )
                            }
                        }
                    }

                    // Goal difference is hidden only for XXSmallDevice when expanded. Example:
                    // XXSmallDevice expanded shows games, goals and points; Normal expanded shows
                    // games, wins, draws, losses, goals, difference and points.
                    if (uiState !is TableViewMode.XXSmallDevice || !uiState.expanded) {
                        Text(
                            modifier = Modifier.cellWidth(26.dp),
                            text = stringResource(R.string.table_header_goal_difference),
                            color = CyreZaTheme.colors.headerText,
                            textAlign = TextAlign.End,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = CyreZaTheme.typography.tableHeader
                        )
                        Spacer(modifier = Modifier.width(16.dp))
                    }

                    // Points is always the last column and always visible; its end spacing comes
                    // from the Row's end padding set above.
                    Text(
                        modifier = Modifier.cellWidth(28.dp),
                        text = stringResource(R.string.table_header_points),
                        color = CyreZaTheme.colors.headerText,
                        textAlign = TextAlign.End,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1,
                        style = CyreZaTheme.typography.tableHeader
                    )

                }
            }
        }
    }
}
