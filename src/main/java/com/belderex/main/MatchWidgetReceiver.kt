/*
 * Connects the match widget's host broadcasts to background work and analytics. Placing the first
 * instance schedules MatchWidgetWorker and logs an "added" event. Removing the last instance
 * cancels both match workers. Each update queues the delayed worker, a resize reschedules the main
 * worker, and a deletion logs a "removed" event and queues cleanup for the deleted ids. Every
 * override calls super first, so Glance's own handling runs before the extra work.
 */
package com.belderex.main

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

    /**
     * This is the widget that the Glance receiver base class renders and updates for every
     * instance.
     */
    override val glanceAppWidget: GlanceAppWidget = MatchWidget()

    override fun onEnabled(context: Context) {
        super.onEnabled(context)
        // onEnabled fires only when the first instance is placed, so scheduling happens once, not
        // once per instance.
        MatchWidgetWorker.schedule(context.applicationContext)
        val analytics = WidgetsModule.provideMatchWidgetAnalyticsTracking(context)
        analytics.logEvent("match_widget", "match_widget_added")
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        // onDisabled fires after the last instance is gone, so cancelling here leaves no worker
        // running with nothing to show.
        MatchWidgetWorker.cancel(context.applicationContext)
        DelayedMatchWidgetWorker.cancel(context)
    }

    override fun onUpdate(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetIds: IntArray,
    ) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Every update broadcast queues the delayed worker, including those the host sends on its
        // own schedule.
        DelayedMatchWidgetWorker.schedule(context)
    }

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A resize schedules the main worker again, passing true as the second argument, which
        // onEnabled does not do.
        MatchWidgetWorker.schedule(context.applicationContext, true)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        val analytics = WidgetsModule.provideMatchWidgetAnalyticsTracking(context)
        analytics.logEvent("match_widget", "match_widget_removed")
        // The deleted ids are passed on so the worker can remove data stored under those specific
        // widgets.
        DeleteMatchWidgetDataWorker.schedule(context.applicationContext, appWidgetIds)
    }
}
