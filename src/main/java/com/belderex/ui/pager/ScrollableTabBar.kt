/*
 * Draws a horizontally scrolling row of text tabs with a thin bar underneath that marks the
 * selection. Tab clicks report their index through onTabSelected, and the caller owns
 * selectedIndex. The bar's horizontal position and width come from two pixel-valued states the
 * caller supplies, so the bar moves only when those states change.
 */
package com.belderex.ui.pager

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.platform.LocalDensity
import com.belderex.ui.basics.SquareCard
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.cyreza.core.ui.theme.designsystem.CyreZaTheme

@Composable
fun ScrollableTabBar(
    selectedIndex: Int,
    tabs: List<String>,
    scrollOffsetState: State<Int>,
    indicatorWidthState: State<Int>,
    onTabSelected: (index: Int) -> Unit
) {
    // Keeps the row's scroll position across recompositions; the indicator never reads it, so its
    // offset follows scrollOffsetState alone.
    val listState = rememberLazyListState()
    // A delegated local calls getValue at each use, so the read inside the offset lambda below
    // happens during placement rather than composition.
    val scrollOffset by scrollOffsetState
    // Pixels, converted to dp below through the current density; at density 2, a width of 120 px
    // gives a 60 dp bar.
    val indicatorWidth by indicatorWidthState

    SquareCard {
        LazyRow(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each tab fills the row's height and is clickable over its whole box, not just its
            // text.
            itemsIndexed(tabs) { index, tab ->
                Box(
                    modifier = Modifier.fillMaxHeight().clickable { onTabSelected(index) },
                    contentAlignment = Alignment.Center,
                ) {
                    // The selected tab is drawn fully opaque and the others at 0.56 alpha; with
                    // selectedIndex 1 only the second tab is at 1f, and an index outside tabs
                    // leaves all of them dimmed.
                    Text(
                        text = tab,
                        color = CyreZaTheme.colors.onSurface,
                        style = CyreZaTheme.typography.body.copy(
                            fontWeight = FontWeight.Bold, fontSize = 14.sp
                        ),
                        modifier = Modifier.alpha(if (selectedIndex == index) 1f else 0.56f)
                            .padding(horizontal = 20.dp)
                    )
                }
            }
        }
        // Selection indicator, shifted horizontally by the current scroll offset
        Box(
            modifier = Modifier.align(Alignment.BottomStart)
                .offset { IntOffset(scrollOffset, 0) }
                .background(CyreZaTheme.colors.primary)
                .height(3.dp)
                .width(with(LocalDensity.current) { indicatorWidth.toDp() })
        )
    }
}
