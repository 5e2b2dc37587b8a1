/*
 * Decides what the match widget body shows for an Available match state. It shows an empty-state
 * panel when there are no matches, and otherwise the match list.
 */
package com.belderex.composables.match

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.action.clickable
import androidx.glance.appwidget.action.actionStartActivity
import com.belderex.actioncallbacks.createOriginIntent
import com.belderex.composables.common.WidgetEmptyState
import com.belderex.model.WidgetMatchInfo
import com.belderex.widget.ui.R

@Composable
fun MatchWidgetContent(
    context: Context,
    showScore: Boolean,
    showDate: Boolean,
    isSmall: Boolean,
    state: WidgetMatchInfo.Available
) {
    // Only the matches list is checked, so an Available state with zero matches still takes the
    // empty-state path.
    if (state.matches.isEmpty()) {
        // Tapping the empty state starts the activity built by createOriginIntent with the
        // "match_widget" tag.
        WidgetEmptyState(
            message = context.getString(R.string.match_widget_empty_message),
            title = context.getString(R.string.match_widget_empty_title),
            description = context.getString(R.string.match_widget_empty_description),
            modifier = GlanceModifier
                .clickable(
                    actionStartActivity(createOriginIntent("match_widget"))
                )
        )
    } else {
        // The parameters are renamed on the way in: isSmall becomes highlighted and showDate
        // becomes showTimes.
        WidgetMatchList(
            matches = state.matches,
            highlighted = isSmall,
            showTimes = showDate,
            showScores = showScore
        )
    }
}
