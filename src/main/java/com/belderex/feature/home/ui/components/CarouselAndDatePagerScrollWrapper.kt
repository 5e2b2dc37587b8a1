/*
 * Builds a home screen layout in which a header made of a favorites carousel and a date tab row
 * sits above the supplied content and collapses as the content is scrolled through NestedScroll.
 * The header's measured heights are kept in state and summed into its full height. That height is
 * turned into a scroll range and snap points chosen by the collapse behavior, and the offset
 * NestedScroll hands to the header slides it up by the hidden part. Tapping a tab reports
 * OnTabClicked and animates the shared pager to that page.
 */
package com.belderex.feature.home.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.input.nestedscroll.NestedScrollDispatcher
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex

import com.belderex.feature.home.ui.model.OnTabClicked
import com.belderex.feature.home.ui.model.HomeScreenCollapseBehavior
import com.belderex.feature.home.ui.model.HomeScreenUIState
import com.belderex.ui.basics.CyreZaTab
import com.belderex.ui.basics.CyreZaTabRow
import com.cyreza.core.ui.components.NestedScroll
import com.cyreza.core.ui.components.divider.Divider
import com.cyreza.core.ui.model.NestedScrollSnapBehavior
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme
import com.cyreza.core.universallist.ui.model.UniversalListIntent

import kotlinx.coroutines.launch

@Composable
fun CarouselAndDatePagerScrollWrapper(
    modifier: Modifier = Modifier,
    state: HomeScreenUIState,
    pagerState: PagerState,
    collapseBehavior: HomeScreenCollapseBehavior,
    isScrolling: Boolean,
    dispatcher: NestedScrollDispatcher,
    onIntent: (UniversalListIntent) -> Unit,
    carouselListState: LazyListState,
    content: @Composable BoxScope.() -> Unit,
) {
    // Scope tied to this composition, used to run the pager animation started by a tab click.
    val scope = rememberCoroutineScope()
    val density = LocalDensity.current

    // Start values match the carousel's 80dp minimum and the 40dp tab row, for use before the
    // first measurement. onSizeChanged then overwrites them, and because they are int states the
    // derived full height and everything built from it recompute.
    val carouselHeight = remember { mutableIntStateOf(with(density) { 80.dp.roundToPx() }) }
    // Not state: each of the two dividers is counted as 1dp.
    val dividerHeight = with(density) { 1.dp.roundToPx() }
    val tabRowHeight = remember { mutableIntStateOf(with(density) { 40.dp.roundToPx() }) }

    // Full height of the header: tab row, carousel and both dividers
    val remainingMarginForOppositeBoundRange by remember {
        // At density 1 with the start heights this is 40 + 80 + 1 * 2 = 122 px.
        derivedStateOf {
            tabRowHeight.intValue + carouselHeight.intValue + dividerHeight * 2
        }
    }

    // The range is the set of offsets the header may take, where the top bound means fully shown.
    // With 122 px and an 80 px carousel, HideCarouselAndPager allows 0..122, HideCarousel allows
    // 42..122 so only the carousel can hide, and Default allows 122..122 so the header never
    // moves.
    val scrollingRange = when(collapseBehavior) {
        HomeScreenCollapseBehavior.HideCarouselAndPager -> 0..remainingMarginForOppositeBoundRange
        HomeScreenCollapseBehavior.HideCarousel -> (remainingMarginForOppositeBoundRange - carouselHeight .intValue)..remainingMarginForOppositeBoundRange
        HomeScreenCollapseBehavior.Default -> remainingMarginForOppositeBoundRange..remainingMarginForOppositeBoundRange
    }

    // Because this is a set, equal values merge into one point; with the numbers above the points
    // are 0, 42 and 122.
    val middlePoints = setOf(
        // header fully collapsed
        0,
        // carousel collapsed, tab row visible
        remainingMarginForOppositeBoundRange - carouselHeight.intValue,
        // header fully expanded
        remainingMarginForOppositeBoundRange
    )

    // snapMidpoint scales the value it is given by half the tab row height over the full header
    // height. 40 / 2 is integer division, so the factor is 20 / 122, about 0.164, and an odd
    // height such as 41 still gives 20.
    NestedScroll(
        modifier = modifier,
        enabled = true,
        behavior = NestedScrollSnapBehavior.Snap(
            isScrolling = isScrolling,
            snapMidpoint = {
                it * ((tabRowHeight.intValue / 2).toFloat() / remainingMarginForOppositeBoundRange)

            }
        ),
        range = scrollingRange,
        snapPoints = middlePoints,
        dispatcher = dispatcher,
        header = { offset ->
            Column(
                modifier = Modifier
                    .offset { IntOffset(0, offset.toInt() - remainingMarginForOppositeBoundRange)}
                    .shadow(elevation = 4.dp)
                    .zIndex(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header is drawn at offset minus the full height, so offset 122 puts it at y
                // 0 and offset 0 moves all 122 px above the top. Its zIndex keeps it over the
                // content. This divider and the one in the tab row are the two counted in the full
                // height.
                Divider(color = CyreZaTheme.colors.divider)
                Column(
                    modifier = Modifier
                        .zIndex(5f)
                        .defaultMinSize(minHeight = 80.dp)
                        .background(CyreZaTheme.colors.background)
                        .onSizeChanged {
                            // The carousel may grow past 80dp, and this measured height feeds the
                            // full height, the HideCarousel range and the middle snap point.
                            carouselHeight.intValue = it.height
                        },
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    FavoritesCarousel(
                        state = state,
                        onIntent = onIntent,
                        listState = carouselListState,
                    )
                }
                Column(
                    modifier = Modifier
                        .zIndex(5f)
                        .height(40.dp)
                        .background(CyreZaTheme.colors.background)
                        .onSizeChanged {
                            // The height is fixed at 40dp, so this mainly converts it to pixels
                            // for the current density.
                            tabRowHeight.intValue = it.height
                        },
                    verticalArrangement = Arrangement.Bottom,
                ) {
                    Divider(color = CyreZaTheme.colors.divider)
                    // The weighted spacer takes the space left after the divider and pushes the
                    // tab row to the bottom of the 40dp box.
                    Spacer(modifier = Modifier.weight(1f))
                    CyreZaTabRow(
                        selectedTabIndex = pagerState.currentPage,
                        state = pagerState,
                    ) {
                        // One tab is created per datePager entry, and its index is the pager page
                        // it selects.
                        state.datePager.forEachIndexed { index, model ->
                            CyreZaTab(
                                selected = pagerState.currentPage == index,
                                onClick = {
                                    onIntent(OnTabClicked)
                                    scope.launch {
                                        // Runs after OnTabClicked has been sent. The animation
                                        // suspends, so it is launched in the composition scope
                                        // rather than run inside the click handler.
                                        pagerState.animateScrollToPage(index)
                                    }
                                },
                                text = model.title,
                            )
                        }
                    }
                }
            }
        },
        content = { content() },
    )
}
