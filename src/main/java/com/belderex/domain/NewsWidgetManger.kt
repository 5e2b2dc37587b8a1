/*
 * Ties each news widget to a category, triggers the worker that fetches its content, clears its
 * cached images, and pushes new content into widgets. configureWidget and refreshWidget both
 * schedule the worker with force = true. onWidgetRemoved reads the widget's category before
 * deleting its record so that the analytics event can carry it. setWidgetState stores state and
 * then redraws, one widget at a time.
 */
package com.belderex.domain

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.state.updateAppWidgetState
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.data.news.LocalNewsWidgetRepository
import com.belderex.data.news.NewsWidgetWorker
import com.belderex.ui.main.NewsWidget
import com.belderex.ui.model.WidgetNewsInfo
import com.belderex.ui.statedefinition.NewsInfoStateDefinition

class NewsWidgetManger(
    private val localNewsWidgetRepository: LocalNewsWidgetRepository,
    private val analytics: CyreZaAnalytics
) {

    fun configureWidget(context: Context, categoryId: String, appWidgetId: String) {
        localNewsWidgetRepository.addFavoredCategory(
            categoryId = categoryId,
            appWidgetId = appWidgetId
        )
        // The worker is scheduled only after the category is stored, so the run it starts can find
        // the new binding.
        NewsWidgetWorker.schedule(context, force = true)
    }

    fun clearWidgetImages(context: Context, appWidgetId: String) {
        WidgetImageManager.deleteCacheFilesForGlance(context, appWidgetId)
    }

    fun getCategoryForWidget(glanceId: String): String? {
        return localNewsWidgetRepository.getCategoryIdForWidget(glanceId)
    }

    suspend fun isWidgetPinned(context: Context): Boolean {
        val manager = GlanceAppWidgetManager(context)
        val glanceIds = manager.getGlanceIds(NewsWidget::class.java)
        // Any placed NewsWidget instance counts as pinned; an empty id list means none is placed.
        return glanceIds.isNotEmpty()
    }

    fun refreshWidget(context: Context) {
        NewsWidgetWorker.schedule(context, force = true)
    }

    fun onWidgetRemoved(glanceId: String) {
        // This must run before removeWidget deletes the record; it may return null, which is
        // passed to the event as is.
        val categoryId = getCategoryForWidget(glanceId)
        localNewsWidgetRepository.removeWidget(glanceId)

        analytics.logAdEvent(
            eventType = "news_widget_removed",
            format = "news_widget",
            adReference = categoryId
        )
    }

    suspend fun setWidgetState(
        context: Context,
        glanceIds: List<GlanceId>,
        newState: WidgetNewsInfo
    ) {
        glanceIds.forEach { glanceId ->
            // Replace the stored state with the new one, then redraw the widget
            updateAppWidgetState(
                context = context,
                definition = NewsInfoStateDefinition,
                glanceId = glanceId
            ) {
                // The previous state is ignored, and every id in the list receives the same
                // newState object.
                newState
            }

            val widget = NewsWidget()
            // The redraw runs only after updateAppWidgetState finishes, so the widget reads the
            // state just written.
            widget.update(context.applicationContext, glanceId)
        }
    }
}
