/*
 * Renders a Glance widget list of matches, passing the highlight, score and time flags unchanged
 * to matchRow for every match. A single match is drawn as one padded row without a lazy list. Any
 * other count goes to a LazyColumn that shows one padded row per match, with dividers between
 * rows. When exactly 20 matches are present, one extra item is appended after the rows.
 */
package com.belderex.composables.match

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.appwidget.lazy.LazyColumn
import androidx.glance.appwidget.lazy.LazyListScope
import androidx.glance.background
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import com.belderex.composables.common.Divider
import com.belderex.model.WidgetMatchData
import com.belderex.theme.CyrezaGlanceTheme

@Composable
fun WidgetMatchList(
    highlighted: Boolean,
    showScores: Boolean,
    matches: List<WidgetMatchData>,
    showTimes: Boolean,
) {
    // An empty list falls into the lazy branch and shows no rows, so matches.first() below is only
    // reached when there is exactly one match.
    val isOneMatch = matches.count() == 1

    Column {
        if (isOneMatch) {
            // The end padding comes before the background, so a 12dp strip on the end side stays
            // unpainted. The inner box then insets the content on the other three sides.
            Box(
                modifier = GlanceModifier
                    .padding(end = 12.dp)
                    .background(CyrezaGlanceTheme.colors.background),
            ) {
                Box(
                    modifier = GlanceModifier
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            bottom = 12.dp
                        )
                ) {
                    matchRow(data = matches.first(), fontColor = highlighted, showScores = showScores, showTimes = showTimes)
                }
            }
        } else {
            // fillMaxSize plus defaultWeight lets the list take the space that is left in the
            // enclosing Column.
            LazyColumn(
                modifier = GlanceModifier.fillMaxSize().defaultWeight()
            ) {
                buildItems(matches, highlighted, showScores, showTimes)
            }
        }
    }
}

private fun LazyListScope.buildItems(matches: List<WidgetMatchData>, highlighted: Boolean, showScores: Boolean, showTimes: Boolean) {
    items(
        count = matches.count(),
        itemId = { matches[it].id },
    ) { index ->
        val matchData = matches[index]
        Column {
            Box(
                modifier = GlanceModifier
                    .padding(end = 12.dp)
                    .background(CyrezaGlanceTheme.colors.background),
            ) {
                Box(
                    modifier = GlanceModifier
                        .padding(
                            start = 12.dp,
                            top = 12.dp,
                            bottom = 12.dp
                        )
                ) {
                    matchRow(data = matchData, fontColor = highlighted, showScores = showScores, showTimes = showTimes)
                }
            }
            // A divider is drawn only between rows. With 3 matches, dividers follow index 0 and
            // index 1, and index 2 gets nothing.
            when (index) {
                matches.count() - 1 -> {

                }
                else -> Divider()
            }
        }
    }
    // Extra trailing entry once the list holds 20 matches
    if (matches.count() == 20) {
        // The check is for exactly 20 matches, so a list of 19 or 21 matches gets no extra item.
        item { InvokeLastListItemAction() }
    }
}

@Composable
private fun InvokeLastListItemAction() {
}
