/*
 * Handles a tap on the match widget's refresh action. It flags the stored widget state as
 * refreshing, redraws the widget, logs an analytics event, pauses 100 ms and then enqueues the
 * match worker, in that order, so the flag is stored and drawn before any worker is scheduled.
 */
package com.belderex.actioncallbacks

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import com.belderex.data.match.MatchWidgetWorker
import com.belderex.di.WidgetsModule
import com.belderex.main.MatchWidget
import com.belderex.model.WidgetMatchInfo
import com.belderex.statedefinition.MatchInfoStateDefinition
import kotlinx.coroutines.delay

class RefreshActionCallback : ActionCallback {
    
    /**
     * Each of the three WidgetMatchInfo branches copies the current value with only
     * refreshState.isRefreshing set to true. The when is the lambda's result, so a new subtype
     * needs its own branch here.
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Set refreshing state in widget data
        updateAppWidgetState(context, MatchInfoStateDefinition, glanceId) { currentData ->
            when (currentData) {
                is WidgetMatchInfo.Loading -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
                is WidgetMatchInfo.Available -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
                is WidgetMatchInfo.Unavailable -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
            }
        }

        MatchWidget().update(context.applicationContext, glanceId)

        WidgetsModule.provideAnalytics(context).trackEvent(
            "match_widget",
            "refresh"
        )

        delay(100)

        MatchWidgetWorker.enqueue(context, true)
    }
}
