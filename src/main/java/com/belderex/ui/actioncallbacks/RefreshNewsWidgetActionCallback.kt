/*
 * Handles a tap on the news widget's refresh control with the same steps as the match widget. It
 * sets the refreshing flag in the stored state, redraws NewsWidget so the flag shows, logs a
 * news_widget refresh event, and schedules NewsWidgetWorker after a 100 ms pause.
 */
package com.belderex.ui.actioncallbacks

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import com.belderex.data.news.NewsWidgetWorker
import com.belderex.di.WidgetsModule
import com.belderex.ui.main.NewsWidget
import com.belderex.ui.model.WidgetNewsInfo
import com.belderex.ui.statedefinition.NewsInfoStateDefinition
import kotlinx.coroutines.delay

class RefreshNewsWidgetActionCallback : ActionCallback {
    /**
     * The when covers four variants, one more than the match state (Error). Each branch copies the
     * variant with only isRefreshing set to true, so an error screen also shows the refresh in
     * progress.
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Set refreshing state
        updateAppWidgetState(context, NewsInfoStateDefinition, glanceId) { info ->
            when (info) {
                is WidgetNewsInfo.Loading -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )

                is WidgetNewsInfo.Available -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )

                is WidgetNewsInfo.Unavailable -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )

                is WidgetNewsInfo.Error -> info.copy(
                    refreshState = info.refreshState.copy(isRefreshing = true)
                )
            }
        }

        // Update the UI to show the refreshing state
        val glanceAppWidget = NewsWidget()
        // The redraw runs with the application context rather than the caller's context.
        val applicationContext = context.applicationContext
        glanceAppWidget.update(applicationContext, glanceId)

        WidgetsModule.provideAnalytics(context).logEvent("news_widget", "refresh")

        // Short pause between the redraw and the schedule call, in the same order as the match
        // callback.
        delay(100)
        NewsWidgetWorker.schedule(context, true)
    }
}
