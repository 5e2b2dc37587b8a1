/*
 * Draws the header row of a competition table inside a SquareCard, with a title block on the left
 * and a row of fixed-width column labels pushed to the right edge. Every choice of what to show
 * comes from the TableViewMode subtype and its isExpanded flag in the given TableHeaderUiState, so
 * the header switches layouts whenever that state changes. The title block and the middle label
 * group appear and disappear through AnimatedVisibility. These use a shared stiff spring for
 * resizing and default fades, while the remaining labels are simply added or dropped by plain
 * conditions. The composable holds no state of its own beyond remembered values derived from the
 * state it is given.
 */
package com.cyreza.core.competition.ui.components.table

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.belderex.core.R
import com.belderex.core.a_newstructure.ui.model.TableViewMode
import com.cyreza.core.universallist.ui.model.OpenCupFinalScreen
import com.cyreza.core.competition.ui.model.TableHeaderUiState
import com.cyreza.core.ui.components.card.SquareCard
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.clickableIf

@Composable
 fun TableHeader(
    tableHeaderUiState: TableHeaderUiState,
    onIntent: (OpenCupFinalScreen) -> Unit,
) {
    val isCupTable = remember { false }
    
    val tableViewMode = tableHeaderUiState.tableViewMode

    // Keyed on tableViewMode so the flag is recomputed only when the mode changes. It is false
    // only for an expanded mode other than Normal, Tablet and XXSmallDevice. For example, an
    // expanded XSmallDevice gives false, which hides the title block, while a collapsed
    // XSmallDevice gives true.
    val showListRankForEachRow =
        remember(tableViewMode) {
            !tableViewMode.isExpanded || tableViewMode is TableViewMode.Normal || tableViewMode is TableViewMode.Tablet || tableViewMode is TableViewMode.XXSmallDevice
        }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The optional 8 dp gap sits outside the card, so it separates this header from whatever
        // is above it rather than growing the card.
        if (tableHeaderUiState.includeTopSpacing) {
            Spacer(modifier = Modifier.height(8.dp))
        }
        // The 52 dp minimum height keeps the row the same height when the animated title block
        // collapses to nothing.
        SquareCard {
            Row(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .heightIn(min = 52.dp)
                        .padding(
                            end =
                                if (tableHeaderUiState.tableViewMode is TableViewMode.XSmallDevice ||
                                    tableHeaderUiState.tableViewMode is TableViewMode.XXSmallDevice
                                ) {
                                    // Both small device modes tighten the trailing edge to 4 dp.
                                    // The title's start padding below applies the same 4/16 split,
                                    // so the two edges stay matched.
                                    4.dp
                                } else {
                                    16.dp
                                },
                        ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Grows from and shrinks toward the start edge, so the title slides in from the
                // left while the weighted spacer absorbs the width change.
                AnimatedVisibility(
                    showListRankForEachRow,
                    enter = expandHorizontally(animationSpec = headerSizeAnimationSpec(), expandFrom = Alignment.Start) + fadeIn(),
                    exit = shrinkHorizontally(animationSpec = headerSizeAnimationSpec(), shrinkTowards = Alignment.Start) + fadeOut(),
                ) {
                    Row {
                        Text(
                            modifier = Modifier
                                .clickableIf(isCupTable) { onIntent(OpenCupFinalScreen(tableHeaderUiState.roundOrder, tableHeaderUiState.title, tableHeaderUiState.screenName)) }
                                .padding(vertical = 16.dp)
                                .padding(start = if (tableViewMode !is TableViewMode.XSmallDevice && tableViewMode !is TableViewMode.XXSmallDevice) 16.dp else 4.dp),
                            text = tableHeaderUiState.title,
                            style = if (isCupTable) {
                                CyreZaTheme.typography.tableHeader.copy(color = CyreZaTheme.colors.accent)
                            } else {
                                // A live table is flagged by both the error colour on the title
                                // and the indicator drawn beside it, and both are driven by the
                                // same isLive value.
                                CyreZaTheme.typography.tableHeader.copy(
                                    color = if (tableHeaderUiState.isLive) CyreZaTheme.colors.errorColor else CyreZaTheme.colors.textSecondary,
                                )
                            },
                        )

                        if (tableHeaderUiState.isLive) {
                            LiveTableIndicator(
                                modifier =
                                    Modifier
                                        .align(Alignment.CenterVertically),
                            )
                        }
                    }
                }

                // Takes all space left after the title block, which keeps the label group
                // right-aligned whether or not the title is visible.
                Spacer(
                    modifier = Modifier.weight(1f)
                )
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // This first label is always shown, whatever the view mode.
                    Text(
                        modifier = Modifier
                            .tableColumnWidth(18.dp),
                        text = stringResource(R.string.H2),
                        color = CyreZaTheme.colors.textSecondary,
                        style = CyreZaTheme.typography.tableHeader,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                    Spacer(modifier = Modifier.width(16.dp))

                    // Visible when the mode is expanded or equals Tablet. It expands from the end
                    // edge so labels appear to slide out leftward from the always-present columns.
                    // Its trailing 16 dp padding stands in for the spacer that follows the 26 dp
                    // label in other modes.
                    AnimatedVisibility(
                        visible = tableHeaderUiState.tableViewMode.isExpanded || tableHeaderUiState.tableViewMode == TableViewMode.Tablet,
                        enter = expandHorizontally(animationSpec = headerSizeAnimationSpec(), expandFrom = Alignment.End) + fadeIn(),
                        exit = shrinkHorizontally(animationSpec = headerSizeAnimationSpec(), shrinkTowards = Alignment.End) + fadeOut(),
                    ) {
                        Row(
                            modifier = Modifier
                                .padding(end = 16.dp),
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Omits these three headerSpacing-wide labels for XXSmallDevice even
                            // when the group is visible. In that mode the group contains at most
                            // the 40 dp label.
                            if (tableHeaderUiState.tableViewMode !is TableViewMode.XXSmallDevice) {
                                Text(
                                    modifier =
                                         Modifier
                                            .tableColumnWidth(headerSpacing),
                                    text = stringResource(R.string.N2),
                                    color = CyreZaTheme.colors.textSecondary,
                                    style = CyreZaTheme.typography.tableHeader,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )

                                Text(
                                    modifier =
                                        Modifier
                                            .tableColumnWidth(headerSpacing),
                                    text = stringResource(R.string.G2),
                                    color = CyreZaTheme.colors.textSecondary,
                                    style = CyreZaTheme.typography.tableHeader,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )

                                Text(
                                    modifier =
                                        Modifier
                                            .tableColumnWidth(headerSpacing),
                                    text = stringResource(R.string.K2),
                                    color = CyreZaTheme.colors.textSecondary,
                                    style = CyreZaTheme.typography.tableHeader,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }


                            // True for Normal and Tablet in any expansion state, and for
                            // XXSmallDevice only when expanded. An expanded XSmallDevice therefore
                            // shows the three labels above but not this 40 dp one.
                            val condition = tableHeaderUiState.tableViewMode is TableViewMode.Normal || tableHeaderUiState.tableViewMode is TableViewMode.Tablet ||
                                    (tableHeaderUiState.tableViewMode is TableViewMode.XXSmallDevice && tableHeaderUiState.tableViewMode.isExpanded)
                            if(condition) {
                                Text(
                                    modifier =
                                        Modifier
                                            .tableColumnWidth(40.dp),
                                    text = stringResource(R.string.J2),
                                    color = CyreZaTheme.colors.textSecondary,
                                    style = CyreZaTheme.typography.tableHeader,
                                    textAlign = TextAlign.Center,
                                    maxLines = 1,
                                    overflow = TextOverflow.Ellipsis,
                                )
                            }

                        }
                    }
                    // Hidden only for an expanded XXSmallDevice. In that case the 40 dp label in
                    // the animated group takes its place, so the narrowest layout trades this 26
                    // dp column for the wider one instead of showing both.
                    if (tableHeaderUiState.tableViewMode !is TableViewMode.XXSmallDevice || !tableHeaderUiState.tableViewMode.isExpanded) {
                        Text(
                            modifier =
                                Modifier
                                    .tableColumnWidth(26.dp),
                            text = stringResource(R.string.I2),
                            color = CyreZaTheme.colors.textSecondary,
                            style = CyreZaTheme.typography.tableHeader,
                            textAlign = TextAlign.Center,
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis,
                        )

                        // Spaces this label from the final one, and is dropped together with it so
                        // no stray gap is left behind.
                        Spacer(modifier = Modifier.width(16.dp))
                    }

                    // The last label is always shown at 28 dp and forms the right-most column; the
                    // row's end padding separates it from the card edge.
                    Text(
                        modifier =
                            Modifier
                                .tableColumnWidth(28.dp),
                        text = stringResource(R.string.L2),
                        color = CyreZaTheme.colors.textSecondary,
                        style = CyreZaTheme.typography.tableHeader,
                        textAlign = TextAlign.Center,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )

                }
            }
        }
    }
}

/**
 * Used as the width of the three middle labels, not as the gap between them, which comes from
 * spacedBy(16.dp).
 */
private val headerSpacing = 18.dp

/**
 * Generic so that one definition can serve the expand and shrink transitions, which animate a size
 * type. Stiffness 3000f is higher than the library's medium default, giving quick resizes. The
 * paired fades keep their own default spec.
 */
private fun <T> headerSizeAnimationSpec(): SpringSpec<T> = spring(stiffness = 3000f)
