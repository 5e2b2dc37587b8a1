/*
 * Handles a tap on the match widget's refresh control by marking its stored state as refreshing,
 * redrawing the widget, logging an analytics event and then asking MatchWidgetWorker for new data.
 * The state write must come first, so that the redraw has the refreshing flag to show.
 */
package com.belderex.ui.actioncallbacks

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import com.belderex.data.match.MatchWidgetWorker
import com.belderex.di.WidgetsModule
import com.belderex.ui.main.MatchWidget
import com.belderex.ui.model.WidgetMatchInfo
import com.belderex.ui.statedefinition.MatchInfoStateDefinition
import kotlinx.coroutines.delay

class RefreshActionCallback : ActionCallback {
    /**
     * Every branch keeps the current variant and its data and only sets isRefreshing, so the
     * widget can show the flag over whatever it was already displaying.
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Set refreshing state
        updateAppWidgetState(context, MatchInfoStateDefinition, glanceId) { info ->
            when (info) {
                is WidgetMatchInfo.Loading -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )

                is WidgetMatchInfo.Available -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )

                is WidgetMatchInfo.Unavailable -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )
            }
        }

        // Update the UI to show the refreshing state
        val glanceAppWidget = MatchWidget()
        val applicationContext = context.applicationContext
        glanceAppWidget.update(applicationContext, glanceId)

        WidgetsModule.provideAnalytics(context).logEvent("match_widget", "refresh")

        // Waits 100 ms after the redraw and the analytics call before the refresh is enqueued.
        delay(100)
        MatchWidgetWorker.enqueueRefresh(context, true)
    }
}
