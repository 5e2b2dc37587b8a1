/*
 * Clears every stored widget match in the background and, if that throws, switches all placed
 * match widgets to an unavailable state. scheduleRemoval enqueues one unique request with REPLACE,
 * so a newer call supersedes a pending one instead of queuing another.
 */
package com.belderex.data.match

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belderex.core.base.util.formatTime
import com.belderex.domain.MatchWidgetManger
import com.belderex.ui.main.MatchWidget
import com.belderex.ui.model.RefreshState
import com.belderex.ui.model.WidgetMatchInfo
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class DeleteMatchWidgetDataWorker @AssistedInject constructor(
        @Assisted private val context: Context,
        @Assisted workerParameters: WorkerParameters,
        private val matchWidgetManger: MatchWidgetManger,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {

        val manager = GlanceAppWidgetManager(context)
        // The ids are read before the try, so the failure branch can update every placed
        // MatchWidget; an exception here is not caught.
        val glanceIds = manager.getGlanceIds(MatchWidget::class.java)

        return try {
            matchWidgetManger.clearMatches()

            Result.success()
        } catch (e: Throwable) {

            // Any Throwable lands here. The widget shows the exception message, or an empty string
            // when there is none, with refreshing set to false and the current time formatted as
            // the refresh time.
            val widgetState = WidgetMatchInfo.Unavailable(
                    message = e.message.orEmpty(),
                    refreshState = RefreshState(false, System.currentTimeMillis().formatTime(context))
            )

            matchWidgetManger.setWidgetState(
                    context = context,
                    glanceIds = glanceIds,
                    newState = widgetState
            )

            Result.failure()
        }
    }

    companion object {

        private val tag = DeleteMatchWidgetDataWorker::class.java.simpleName


        /**
         * It lives in the companion, so one value is shared across the process, and each
         * scheduleRemoval call overwrites it with the latest array.
         */
        private var removedWidgetIds: IntArray? = null


        fun scheduleRemoval(context: Context, removedAppWidgets: IntArray) {
                removedWidgetIds = removedAppWidgets
                val workRequest = OneTimeWorkRequestBuilder<DeleteMatchWidgetDataWorker>().build()
                WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.REPLACE, workRequest)
        }
    }
}
