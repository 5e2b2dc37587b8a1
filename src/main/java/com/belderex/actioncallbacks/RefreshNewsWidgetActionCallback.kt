/*
 * Handles a tap on the news widget's refresh action, following the same order as the match widget
 * refresh. It flags the stored news state as refreshing, redraws the widget, logs a "news_widget"
 * refresh event, waits 100 ms and then enqueues NewsWidgetWorker with true.
 */
package com.belderex.actioncallbacks

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.action.ActionParameters
import androidx.glance.appwidget.action.ActionCallback
import androidx.glance.appwidget.state.updateAppWidgetState
import com.belderex.data.news.NewsWidgetWorker
import com.belderex.di.WidgetsModule
import com.belderex.main.NewsWidget
import com.belderex.model.WidgetNewsInfo
import com.belderex.statedefinition.NewsInfoStateDefinition
import kotlinx.coroutines.delay

class RefreshNewsWidgetActionCallback : ActionCallback {
    /**
     * Unlike the match version, WidgetNewsInfo has four branches here, including Error. Each
     * branch keeps its other data and only sets refreshState.isRefreshing to true. The when is the
     * lambda's result, so a new subtype must be given a branch.
     */
    override suspend fun onAction(
        context: Context,
        glanceId: GlanceId,
        parameters: ActionParameters
    ) {
        // Set refreshing state in widget data
        updateAppWidgetState(context, NewsInfoStateDefinition, glanceId) { currentData ->
            when (currentData) {
                is WidgetNewsInfo.Loading -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
                is WidgetNewsInfo.Available -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
                is WidgetNewsInfo.Unavailable -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
                is WidgetNewsInfo.Error -> currentData.copy(refreshState = currentData.refreshState.copy(isRefreshing = true))
            }
        }

        NewsWidget().update(context.applicationContext, glanceId)

        WidgetsModule.provideAnalytics(context).trackEvent(
            "news_widget",
            "refresh"
        )

        delay(100)

        // The worker is queued only after the state write, the redraw and the 100 ms suspend have
        // finished.
        NewsWidgetWorker.enqueue(context, true)
    }
}
