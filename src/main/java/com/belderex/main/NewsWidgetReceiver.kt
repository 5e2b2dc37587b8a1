/*
 * Handles the news widget's host broadcasts the same way the match receiver does, but for
 * NewsWidget and its workers, and without analytics. In this file, the main NewsWidgetWorker is
 * scheduled only when an instance's options change. Update broadcasts queue the delayed worker,
 * and removing the last instance cancels both workers. Deleted ids go to a worker that clears each
 * widget's stored category data.
 */
package com.belderex.main

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidget
import com.belderex.data.news.DelayedNewsWidgetWorker
import com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker
import com.belderex.data.news.NewsWidgetWorker
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates the Hilt_NewsWidgetReceiver superclass, which performs injection when a broadcast
 * arrives, so the receiver must extend it and keep this annotation.
 */
@AndroidEntryPoint
class NewsWidgetReceiver : Hilt_NewsWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = NewsWidget()

    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // A resize reschedules the main worker with true as the second argument.
        NewsWidgetWorker.schedule(context.applicationContext, true)
    }

    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        NewsWidgetWorker.cancel(context.applicationContext)
        DelayedNewsWidgetWorker.cancel(context)
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        DelayedNewsWidgetWorker.schedule(context)
    }

    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Each deleted id's saved category is cleaned up in the background rather than inside the
        // broadcast.
        DeleteNewsCategoryWidgetDataWorker.schedule(context.applicationContext, appWidgetIds)
    }
}
