/*
 * Lays out news cards in a two-column grid made of plain Rows inside a Column rather than a lazy
 * grid, so every card is composed at once. Each cell gets an equal share of the row width, and the
 * card inside sizes its height from that width. Cards here stay static: no player, no playback,
 * title always shown.
 */
package com.cyreza.core.news.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.cyreza.core.news.ui.model.NewsCardUIState
import com.cyreza.core.news.ui.model.VideoNewsCategoryUiState

@Composable
fun VerticalVideoNewsGrid(
    state: VideoNewsCategoryUiState,
    onCardClick: (NewsCardUIState) -> Unit = {}
) {
    // The column count drives both the row count and the index math below.
    val columns = 2
    // Ceiling division: 5 items with 2 columns gives (5 + 1) / 2 = 3 rows, and an empty list gives
    // 0 rows, so nothing is drawn.
    val rowCount = (state.items.size + columns - 1) / columns
    val horizontalPadding = 16.dp
    val cardSpacing = 12.dp
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(cardSpacing),
        horizontalAlignment = Alignment.Start
    ) {
        // Cards are spaced 12 dp apart both down the column and across each row.
        for (row in 0 until rowCount) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(cardSpacing),
                verticalAlignment = Alignment.Top
            ) {
                // The cell for an index past the end is still emitted as an empty weighted Box.
                // This keeps the odd last card at half width instead of stretching it across the
                // row.
                for (col in 0 until columns) {
                    // Row-major order: row 1, column 0 maps to index 2. At 360 dp of width, each
                    // cell is (360 − 32 − 12) / 2 = 158 dp.
                    val index = row * columns + col
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    ) {
                        if (index < state.items.size) {
                            val uiState = state.items[index]
                            // isLarge = false makes the card follow this cell's width through its
                            // aspect ratio.
                            VerticalVideoNewsCard(
                                state = uiState,
                                player = null, // 그리드에서는 항상 비활성화 (static 이미지만 사용)
                                isPlaying = false, // 그리드에서는 재생하지 않음
                                isTitleHidden = false, // 그리드에서는 항상 타이틀 표시 상태로 고정
                                isLarge = false,
                                onClick = { onCardClick(state.items[index]) }
                            )
                        }
                    }
                }
            }
        }
    }
}
