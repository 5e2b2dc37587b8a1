package com.belderex.data.news

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.belderex.domain.NewsWidgetManger
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@HiltWorker
class DeleteNewsCategoryWidgetDataWorker
@AssistedInject
constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
    private val newsWidgetManger: NewsWidgetManger,
) : CoroutineWorker(context, workerParameters) {

    companion object {
        private val TAG = DeleteNewsCategoryWidgetDataWorker::class.java.simpleName

        fun enqueue(context: Context, glanceIds: IntArray) {
            // REPLACE drops a pending run, so only the latest enqueue's ids are processed.
            WorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.REPLACE,
                OneTimeWorkRequestBuilder<DeleteNewsCategoryWidgetDataWorker>()
                    .build().apply { pendingGlanceIds = glanceIds },
            )
        }

        /**
         * Read when the worker runs, not when enqueued; a later enqueue overwrites the ids of one
         * still waiting.
         */
        private var pendingGlanceIds: IntArray? = null
    }

    override suspend fun doWork(): Result {
        // Any throwable fails the whole run without retry; widgets handled before it stay cleared.
        return try {
            // Null means nothing to delete and still succeeds.
            pendingGlanceIds?.forEach {
                withContext(Dispatchers.IO) {
                    newsWidgetManger.clearWidgetImages(context, "appWidgetId=$it")
                    newsWidgetManger.onWidgetRemoved(it.toString())
                }
            }
            Result.success()
        } catch (_: Throwable) {
            Result.failure()
        }
    }
}
