/*
 * Chooses what a match widget shows for an Available state. If the match list is empty, it shows a
 * clickable empty-state card; otherwise it shows the match list with the caller's display flags
 * passed through.
 */
package com.belderex.ui.composables.match

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import com.belderex.ui.actioncallbacks.createOriginIntent
import com.belderex.ui.composables.common.WidgetEmptyState
import com.belderex.ui.model.WidgetMatchInfo
import com.belderex.widget.ui.R

/**
 * Core widget content composable for match widgets
 */
@Composable
fun MatchWidgetContent(
    context: Context,
    isCompact: Boolean,
    showScores: Boolean,
    showDates: Boolean,
    state: WidgetMatchInfo.Available,
) {
    // Without matches, show an empty state that opens the app when clicked
    if (state.matches.isEmpty()) {
        // The click action starts the activity from the intent built by createOriginIntent with
        // the tag "match_widget". The three text slots come from string resources n, y and s.
        WidgetEmptyState(
            title = context.getString(R.string.n),
            subtitle = context.getString(R.string.y),
            badge = context.getString(R.string.s),
            modifier = GlanceModifier.clickable(
                actionStartActivity(createOriginIntent("match_widget")),
            ),
        )
    } else {
        // Each flag is forwarded under a different parameter name: showDates goes to showDate,
        // showScores to showTime and isCompact to highlight.
        WidgetMatchList(
            showDate = showDates,
            showTime = showScores,
            matches = state.matches,
            highlight = isCompact,
        )
    }
}
