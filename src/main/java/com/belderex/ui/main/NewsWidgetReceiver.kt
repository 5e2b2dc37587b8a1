package com.belderex.ui.main

import android.appwidget.AppWidgetManager
import android.content.Context
import android.os.Bundle
import androidx.glance.appwidget.GlanceAppWidget
import com.belderex.data.news.DelayedNewsWidgetWorker
import com.belderex.data.news.DeleteNewsCategoryWidgetDataWorker
import com.belderex.data.news.NewsWidgetWorker
import dagger.hilt.android.AndroidEntryPoint

/**
 * Hilt generates Hilt_NewsWidgetReceiver for this annotation, and the class must extend it for
 * injection to work.
 */
@AndroidEntryPoint
class NewsWidgetReceiver : Hilt_NewsWidgetReceiver() {

    override val glanceAppWidget: GlanceAppWidget = NewsWidget()

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_UPDATE] is received.
     *
     * Schedules a delayed refresh of the news data.
     */
    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)

        // Update broadcasts go through the delayed worker.
        DelayedNewsWidgetWorker.scheduleWork(context)
    }

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_DELETED] is received.
     *
     * Schedules the removal of the data stored for the given [appWidgetIds].
     */
    override fun onDeleted(context: Context, appWidgetIds: IntArray) {
        super.onDeleted(context, appWidgetIds)
        // Only the data for the deleted ids is removed.
        DeleteNewsCategoryWidgetDataWorker.enqueue(context.applicationContext, appWidgetIds)
    }

    /**
     * Called when [AppWidgetManager.ACTION_APPWIDGET_DISABLED] is received.
     *
     * Cancels the scheduled and delayed news data work.
     */
    override fun onDisabled(context: Context) {
        super.onDisabled(context)
        NewsWidgetWorker.cancelWork(context.applicationContext)
        // Both the scheduled and the delayed work are cancelled once the last instance is gone.
        DelayedNewsWidgetWorker.cancelWork(context)
    }

    /**
     * Called in response to the [AppWidgetManager.ACTION_APPWIDGET_OPTIONS_CHANGED] broadcast.
     *
     * Refreshes the news data so the widget is redrawn for its new options.
     */
    override fun onAppWidgetOptionsChanged(
        context: Context,
        appWidgetManager: AppWidgetManager,
        appWidgetId: Int,
        newOptions: Bundle,
    ) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions)
        // An options change, such as a resize, schedules news work with true so the widget is
        // redrawn for its new size.
        NewsWidgetWorker.schedule(context.applicationContext, true)
    }
}
