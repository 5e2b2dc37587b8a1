/*
 * Refreshes every placed news widget: a 15-minute unique periodic job runs doWork, which visits
 * each widget's GlanceId in turn. updateNewsCategoryState finds the category stored for the
 * widget, fetches articles for it and pushes the result through newsWidgetManager. A widget with
 * no stored category is shown as Unavailable. A failure on one widget is recorded and shown as
 * Error for that widget only. schedule and cancelWork both address the job by the same unique
 * name, TAG.
 */
package com.belderex.data.news

import android.content.Context
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.formatTime
import com.belderex.domain.NewsWidgetManger
import com.belderex.domain.usecase.news.FetchNewsArticlesForCategoryUseCase
import com.belderex.ui.main.NewsWidget
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetNewsInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class NewsWidgetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val fetchNewsArticles: FetchNewsArticlesForCategoryUseCase,
    private val newsWidgetManager: NewsWidgetManger,
    private val analytics: CyreZaAnalytics
) : CoroutineWorker(context, workerParameters) {

    companion object {
        private val TAG: String = NewsWidgetWorker::class.java.simpleName

        /**
         * Cancels the job by the same unique name TAG that schedule enqueues it under.
         */
        fun cancelWork(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(TAG)
        }

        /**
         * With force, CANCEL_AND_REENQUEUE replaces any existing job with a new one. Otherwise
         * KEEP leaves an already scheduled job and its timing untouched.
         */
        fun schedule(context: Context, force: Boolean) {
            val workManager = WorkManager.getInstance(context)
            // 15 minutes is the minimum interval for periodic work
            val periodicWork = PeriodicWorkRequestBuilder<NewsWidgetWorker>(15, TimeUnit.MINUTES).build()
            workManager.enqueueUniquePeriodicWork(
                TAG,
                if (force) ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE else ExistingPeriodicWorkPolicy.KEEP,
                periodicWork
            )
        }
    }

    override suspend fun doWork(): Result {
        val glanceAppWidgetManager = GlanceAppWidgetManager(context)
        // If no widgets are placed, the list is empty, the loop does nothing and the run still
        // returns success.
        val glanceIds = glanceAppWidgetManager.getGlanceIds(NewsWidget::class.java)
        try {
            for (currentGlanceId in glanceIds) {
                updateNewsCategoryState(currentGlanceId, glanceAppWidgetManager)
            }
            return Result.success()
        } catch (t: Throwable) {
            newsWidgetManager.setWidgetState(
                context,
                glanceIds,
                WidgetNewsInfo.Error(
                    t.message ?: "",
                    RefreshState(
                        isRefreshing = false,
                        System.currentTimeMillis().formatTime(context)
                    )
                )
            )
            return Result.failure()
        }
    }

    private suspend fun updateNewsCategoryState(
        currentGlanceId: GlanceId,
        glanceAppWidgetManager: GlanceAppWidgetManager
    ) {
        // This try is per widget, so a failure on one widget still lets the loop in doWork update
        // the remaining widgets.
        try {
            val appWidgetId = glanceAppWidgetManager.getAppWidgetId(currentGlanceId)
            // The category is looked up by the string form of appWidgetId; null means no category is
            // stored for this widget.
            val newsCategory: String? = newsWidgetManager.getCategoryForWidget(appWidgetId.toString())
            if (newsCategory == null) {
                val info: WidgetNewsInfo =
                    WidgetNewsInfo.Unavailable(
                        RefreshState(
                            isRefreshing = false,
                            System.currentTimeMillis().formatTime(context)
                        )
                    )
                newsWidgetManager.setWidgetState(context, listOf(currentGlanceId), info)
                return
            }

            val widgetNewsInfo: WidgetNewsInfo =
                fetchNewsArticles.fetchArticlesForCategory(context, newsCategory)
            newsWidgetManager.setWidgetState(context, listOf(currentGlanceId), widgetNewsInfo)

        } catch (t: Throwable) {
            // The exception is recorded before the Error state is shown, and only this widget is
            // affected. A null message becomes an empty string.
            analytics.recordException(t)
            newsWidgetManager.setWidgetState(
                context,
                listOf(currentGlanceId),
                WidgetNewsInfo.Error(
                    t.message ?: "",
                    RefreshState(
                        isRefreshing = false,
                        System.currentTimeMillis().formatTime(context)
                    )
                )
            )
        }
    }
}
