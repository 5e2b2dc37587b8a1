/*
 * Draws the top header of a match details screen. Its height moves between an expanded and a
 * collapsed size as the surrounding collapsing layout reports progress through
 * LocalCollapseProgress. CollapsingLayoutHeader animates both target heights and interpolates
 * between them by that progress. It stacks a toolbar row (back, optional widget button, refresh)
 * over the match header, then an animated penalties row and a pager tab row. Back presses go
 * through onBackClicked, which writes an analytics origin on the view model before popping the
 * navigation back stack.
 */
package com.belderex.matchdetails.compose

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.lerp
import androidx.compose.ui.unit.max
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavController
import com.belderex.core.R
import com.belderex.core.a_newstructure.domain.model.UniversalDomainModel
import com.belderex.matchdetails.compose.penaltydetails.PenaltiesRow
import com.belderex.matchdetails.view_models.MatchDetailsViewModel
import com.belderex.ui.NewPage
import com.belderex.ui.appbar.addMatchToWidgetButton
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.belderex.ui.collapsing_toolbar.LocalCollapseProgress
import com.belderex.ui.composition_locals.LocalNavController
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.ui.util.shadowLevelOne
import com.cyreza.core.universallist.old_universal_list.RefreshAction
import timber.log.Timber

/**
 * The column's total height is fixed by the collapse interpolation, so the weighted box absorbs
 * whatever the penalties row and tab row do not use. Refresh and tab callbacks receive page
 * indices taken from pagerState.
 */
@Composable
fun CollapsingLayoutHeader(
    modifier: Modifier = Modifier,
    collapsingHeaderDetails: CollapsingHeaderDetails,
    hasPenalties: Boolean,
    match: UniversalDomainModel.Match? = null,
    pagerState: PagerState,
    pages: List<NewPage>,
    onRefresh: (Int) -> Unit,
    isRefreshing: Boolean,
    showTabs: Boolean,
    onAddMatchToFavourites: () -> Unit,
    isFavorite: Boolean = false,
    onTabSelected: (index: Int) -> Unit,
    model: MatchDetailsViewModel = hiltViewModel(),
    controller: NavController = LocalNavController.current.navController,
    isLoading: Boolean,
    onTooltipDismissed: () -> Unit,
    showTooltip: Boolean,
) {
    val density = LocalDensity.current
    val context = LocalContext.current
    val systemBarsPadding = WindowInsets.systemBars.asPaddingValues()

    // Top padding is the larger of the platform's status_bar_height dimension and the system bars
    // top inset. For example, a 24dp dimension with a 0dp inset gives 24dp. The value is
    // remembered without keys, so it is built once for this composition.
    val statusBarPadding by remember {
        derivedStateOf {
            val resourceId = context.resources.getIdentifier(
                "status_bar_height", "dimen", "android"
            )

            val statusBarHeight = with(density) {
                context.resources.getDimensionPixelSize(resourceId).toDp()
            }

            max(statusBarHeight, systemBarsPadding.calculateTopPadding())
        }
    }

    // Despite the name, this holds the animated collapsed height. When collapsingHeaderDetails
    // changes, it glides to the new value instead of jumping.
    val offset = animateDpAsState(collapsingHeaderDetails.collapsedHeight).value

    val height = animateDpAsState(collapsingHeaderDetails.expandedHeight).value

    // Collapse progress from the enclosing collapsing layout drives both the column height and the
    // header's top padding below.
    val collapseProgress = LocalCollapseProgress.current

    val colors = CyreZaTheme.colors
    Column(
        modifier = modifier
            .background(colors.background)
            .padding(top = statusBarPadding)
            .height(lerp(height, offset, collapseProgress))
            .fillMaxWidth()
    ) {

        // The toolbar row and the match header are both children of this Box, so they overlap; the
        // header's top padding below controls how far it clears the toolbar.
        Box(modifier = Modifier
            .weight(1f)) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(56.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(
                    painter = painterResource(id = R.drawable.ic_arrow_back),
                    contentDescription = "",
                    modifier = Modifier
                        .clickable(
                            interactionSource = remember { MutableInteractionSource() },
                            indication = ripple(bounded = false),
                            onClick = remember(model, controller) {
                                { onBackClicked(model, controller) }
                            }
                        )
                        .padding(start = 16.dp, end = 16.dp)
                        .fillMaxHeight()
                        .width(24.dp),
                    colorFilter = ColorFilter.tint(colors.onSurface)
                )
                // This weighted empty Box acts as a spacer that pushes the widget and refresh
                // actions to the row's end.
                Box(modifier = Modifier.weight(1f))
                if (showTabs) {
                    // The widget button is shown only when showTabs is true. Its click lambda is
                    // remembered per onAddMatchToFavourites instance.
                    addMatchToWidgetButton(
                        isFavorite,
                        isLoading,
                        onTooltipDismissed,
                        showTooltip,
                        remember(onAddMatchToFavourites) {
                            { onAddMatchToFavourites() }
                        })
                }

                // Refresh reports the pager's current page, so the caller refreshes only the page
                // being viewed.
                RefreshAction(
                    isRefreshing,
                    colors.onSurface,
                    { onRefresh(pagerState.currentPage) }
                )
            }

            // The header is drawn only when a match is present. Its top padding grows from 0dp
            // when expanded to 56dp when collapsed, which matches the toolbar row height, so the
            // collapsed header sits just below the toolbar.
            match?.let {
                MatchDetailsHeader(
                    modifier = Modifier
                        .fillMaxHeight()
                        .padding(top = (56.dp) * collapseProgress),
                    collapsingHeaderDetails = collapsingHeaderDetails,
                    progress = LocalCollapseProgress.current,
                    match = match
                )
            }
        }
        Timber.d("hasPenalties: $hasPenalties")
        // The penalties row expands and shrinks vertically when hasPenalties changes. Because the
        // column height is fixed, it takes its space from the weighted Box above.
        AnimatedVisibility(
            visible = hasPenalties,
            enter = expandVertically(),
            exit = shrinkVertically(),
        ) {
            PenaltiesRow(model = model, isLastEventHighlighted = false)
        }
        // The tab row only takes up space when there is more than one page
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (pages.size > 1) 38.dp else 0.dp)
        ) {
            // With a single page the Box is 0dp high and no tab row is composed. The selected tab
            // follows pagerState.currentPage, and clicks are only passed on through onTabSelected.
            if (pages.size > 1) {
                CyreZaTabRow(
                    modifier = Modifier.shadowLevelOne(),
                    selectedTabIndex = pagerState.currentPage,
                    elevation = 0.dp,
                    state = pagerState
                ) {
                    pages.forEachIndexed { index, page ->
                        CyreZaTab(
                            selected = index == pagerState.currentPage,
                            onClick = { onTabSelected(index) },
                            text = stringResource(id = page.position)
                        )
                    }
                }
            }
        }
    }
}

/**
 * The analytics origin is written before popBackStack, so it is already set when the back stack
 * changes.
 */
private fun onBackClicked(model: MatchDetailsViewModel, controller: NavController) {
    model.analytics.previousOrigin = "go_back"
    controller.popBackStack()
}

/**
 * Custom Shape whose outline is built from the given size; toString reports "RectangleShape".
 */
private val rectangleShape = object : Shape {
    override fun createOutline(
        size: Size,
        layoutDirection: LayoutDirection,
        density: Density,
    ): Outline {
        val rect = Rect(
            left = 0f,
            top = 0f,
            right = size.width,
            bottom = size.height,
        )

        return Outline.Rectangle(rect.copy(
            top = rect.bottom + (rect.height / 2f),
        ))
    }

    override fun toString(): String {
        return "RectangleShape"
    }
}
