/*
 * Renders a list of matches inside a Glance app widget, choosing between a fixed single-row layout
 * and a scrolling lazy list. WidgetMatchList picks the branch from the list size. In the list
 * branch, populateLazyList adds one padded row per match, a thin divider between neighbours, and a
 * trailing footer item when the list is short. Both branches wrap each WidgetMatchRow in the same
 * pair of boxes, so a layout change must be made in both places.
 */
package com.belderex.ui.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import com.belderex.ui.model.WidgetMatchData
import com.belderex.ui.theme.CyrezaGlanceTheme

@Composable
fun WidgetMatchList(
    showDate: Boolean,
    showTime: Boolean,
    matches: List<WidgetMatchData>,
    highlight: Boolean,
) {
    // A single match skips the LazyColumn and sizes to its row. An empty list takes the else
    // branch and yields a LazyColumn holding only the footer.
    if (matches.size == 1) {
        // The outer box paints the theme background and leaves 12dp on the end side, while the
        // inner box pads the row on the other three sides.
        Box(
            modifier =
                GlanceModifier
                    .padding(end = 12.dp)
                    .background(CyrezaGlanceTheme.colors.background)
        ) {
            Box(
                modifier =
                    GlanceModifier
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            bottom = 12.dp,
                        )
            ) {
                // The flags are handed over under different names: highlight feeds compact,
                // showDate feeds fullNames and showTime feeds extra, and the list branch uses the
                // same mapping.
                WidgetMatchRow(
                    state = matches.first(),
                    compact = highlight,
                    fullNames = showDate,
                    extra = showTime
                )
            }
        }
    } else {
        Column() {
            // fillMaxSize plus defaultWeight lets the list take the space left in the enclosing
            // Column, so rows beyond the widget's height are reached by scrolling.
            LazyColumn(
                modifier = GlanceModifier.fillMaxSize().defaultWeight()
            ) {
                populateLazyList(
                    matches,
                    showDate,
                    showTime,
                    highlight
                )
            }
        }
    }
}


private fun LazyListScope.populateLazyList(
    matches: List<WidgetMatchData>,
    showDate: Boolean,
    showTime: Boolean,
    highlight: Boolean
) {
    // Item ids come from matchId, so each row is keyed by its match rather than by its position.
    items(
        matches.size,
        itemId = { index: Int -> matches[index].matchId }
    ) { index ->
        Column() {
            Box(
                modifier =
                    GlanceModifier
                        .padding(end = 12.dp)
                        .background(CyrezaGlanceTheme.colors.background)
            ) {
                Box(
                    modifier =
                        GlanceModifier
                            .padding(
                                start = 12.dp,
                                top = 12.dp,
                                bottom = 12.dp,
                            )
                ) {
                    WidgetMatchRow(
                        state = matches[index],
                        compact = highlight,
                        fullNames = showDate,
                        extra = showTime
                    )
                }
            }
            // With three matches, indices 0 and 1 get a divider below them and index 2, the last
            // index, does not.
            if (index != matches.lastIndex) {
                // Divider between two rows
                Box(
                    modifier =
                        GlanceModifier
                            .height(1.dp)
                            .fillMaxWidth()
                            .background(CyrezaGlanceTheme.colors.divider)
                ) {
                }
            }
        }
    }
    // The footer appears only when there are fewer than 20 matches, that is when the list really ended.
    if (matches.size < 20) {
        // For example, 19 matches add the footer as a twentieth item, while exactly 20 leave it
        // out.
        item {
            renderItem()
        }
    }
}
