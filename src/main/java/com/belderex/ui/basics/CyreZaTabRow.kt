/*
 * Builds a scrollable, 38dp-high, shadowed tab row with the theme's tab background and no bottom
 * divider. The caller's tabs lambda receives the selected index so it can mark each tab as
 * selected. The indicator is a 3dp bar that follows the pager's scroll when a pager state is
 * given, and otherwise sits under the tab at the selected index.
 */
package com.belderex.ui.basics

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material.ScrollableTabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.belderex.ui.composition_locals.LocalEdgePadding
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.pagerTabIndicatorOffset
import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@OptIn(ExperimentalPagerApi::class)
@Composable
fun CyreZaTabRow(
    modifier: Modifier = Modifier,
    selectedTabIndex: Int,
    elevation:Dp = 5.dp,
    state: PagerState? = null,
    tabs: @Composable (Int) -> Unit
) {

    // The edge padding is read from a composition local, so enclosing screens set the row's inset
    // without passing a parameter.
    val edgePadding =  LocalEdgePadding.current

    ScrollableTabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier
            .height(38.dp)
            .shadow(elevation),
        backgroundColor = CyreZaTheme.colors.tabBackground,
        edgePadding = edgePadding,
        indicator = {
            tabPositions ->
            // Only draw the indicator when the selected index points at an existing tab
            if (
                tabPositions.isNotEmpty()
                &&
                selectedTabIndex >= 0
                &&
                selectedTabIndex < tabPositions.size
            ) {
                if(state != null) {
                    // The 16dp padding on each side shortens the bar within the tab width, so a
                    // 120dp-wide tab gets an 88dp bar.
                    TabRowDefaults.Divider(
                        Modifier
                            .pagerTabIndicatorOffset(state, tabPositions)
                            .padding(start = 16.dp, end = 16.dp),
                        3.dp,
                        CyreZaTheme.colors.tabIndicator
                    )
                }
                else {
                    // The bounds check above keeps this index valid. For example, with three tabs
                    // a selectedTabIndex of 3 or -1 draws no indicator at all.
                    TabRowDefaults.Divider(
                        Modifier.tabIndicatorOffset(
                            tabPositions[
                                selectedTabIndex
                            ]
                        )
                            .padding(start = 16.dp, end = 16.dp),
                        3.dp,
                        CyreZaTheme.colors.tabIndicator
                    )
                }
            }
        },
        divider = {

        },
        tabs = {
            tabs(selectedTabIndex)
        }
    )
}
