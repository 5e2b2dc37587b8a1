/*
 * Shows the rounds as a vertically scrolling list with one RoundsRow per round. Each row's index
 * is compared with currentRoundIndex, nextRoundIndex and pastCount to mark it as current, next or
 * past, and only past rows pass their index to onRoundsSelected. The list opens scrolled near the
 * current round, and its bottom padding matches the system navigation bar height so the last row
 * stays visible above it.
 */
package com.belderex.competitionfeature.rounds.ui.components

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import com.belderex.core.models.Round

@Composable
fun RoundsListView(
    currentRoundIndex: Int,
    nextRoundIndex: Int,
    roundsList: List<Round>,
    pastCount: Int,
    onRoundsSelected: (Int) -> Unit,
) {
    // The initial first visible item is only used when the state is first created. If
    // currentRoundIndex is above 4, the list opens three rows before it: for example, index 7
    // opens at row 4, so earlier rounds show above the current one. For index 0 to 4 it opens at
    // the top.
    val state =
        rememberLazyListState(if (currentRoundIndex > 4) currentRoundIndex - 3 else 0, 0)
        val context = LocalContext.current
        val density = LocalDensity.current
        // Looks up the platform's navigation_bar_height dimension in pixels and converts it to dp
        // with the current density. Because of remember, this runs once while the composable stays
        // in composition.
        val navigationBarHeight by remember{
            mutableStateOf(
                with(density) {
                    context.resources.getDimensionPixelSize(
                        context.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                    ).toDp()
                }
            )
        }

    LaunchedEffect("scrollTo") {
    }

    LazyColumn(
        modifier =
            Modifier
                .fillMaxSize(),
        state = state,
        contentPadding = PaddingValues(bottom = navigationBarHeight)
    ) {
        itemsIndexed(roundsList) { index, round ->
            val isPast = index < pastCount
            RoundsRow(
                round = round,
                index = index,
                isCurrent = index == currentRoundIndex,
                isNext = index == nextRoundIndex,
                isPast = isPast,
                onClick = { if (isPast) onRoundsSelected(index) },
            )
        }
    }
}
