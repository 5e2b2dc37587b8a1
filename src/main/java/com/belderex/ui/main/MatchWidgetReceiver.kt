package com.belderex.ui.main

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import com.belderex.data.match.DelayedMatchWidgetWorker
import com.belderex.data.match.DeleteMatchWidgetDataWorker
import com.belderex.data.match.MatchWidgetWorker
import com.belderex.di.WidgetsModule

class MatchWidgetReceiver : GlanceAppWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = MatchWidget()

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_ENABLED] is received.
     *
     * Schedules the match data refresh and logs that the widget was added.
     */
    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // This runs once, when the first instance is added, so a refresh is queued before any
        // update broadcast arrives.
        MatchWidgetWorker.enqueueRefresh(context.applicationContext)
        WidgetsModule.provideAnalytics(context).logWidgetEvent(
            "match_widget",
            "match_widget_added",
        )
    }

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_UPDATE] is received.
     *
     * Schedules a delayed refresh of the match data.
     */
    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Update broadcasts go through the delayed worker rather than refreshing at once.
        DelayedMatchWidgetWorker.schedule(context)
    }

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_DELETED] is received.
     *
     * Logs the removal and schedules the removal of the data stored for the given [appWidgetIds].
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        WidgetsModule.provideAnalytics(context).logWidgetEvent(
            "match_widget",
            "match_widget_removed",
        )
        // One removal event is logged per broadcast, however many ids it carries. Only the data
        // for these ids is removed.
        DeleteMatchWidgetDataWorker.scheduleRemoval(context.applicationContext, appWidgetIds)
    }

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_DISABLED] is received.
     *
     * Cancels the scheduled and delayed match data work.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // This runs after the last instance is removed. Both the regular and the delayed work are
        // cancelled so no refresh runs with no widget left.
        MatchWidgetWorker.cancelWork(context.applicationContext)
        DelayedMatchWidgetWorker.cancel(context)
    }

    /**
     * Called in response to the [AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED] broadcast.
     *
     * Refreshes the match data so the widget is redrawn for its new options.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // Passes true here, while onEnabled uses the default.
        MatchWidgetWorker.enqueueRefresh(context.applicationContext, true)
    }
}
