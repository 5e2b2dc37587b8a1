/*
 * Clears stored data for removed widgets in the background. enqueue puts the widget ids into the
 * work input under one unique work name, and doWork reads them back. For each id, it clears that
 * widget's images and tells NewsWidgetManger the widget is gone. A missing id array counts as
 * nothing to do, and the run succeeds.
 */
package com.belderex.data.news

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.Data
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
        private const val KEY_GLANCE_IDS = "glance_ids"

        fun enqueue(context: Context, glanceIds: IntArray) {
            // APPEND_OR_REPLACE queues after a pending run, so every enqueue's ids are processed.
            WorkManager.getInstance(context).enqueueUniqueWork(
                TAG,
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequestBuilder<DeleteNewsCategoryWidgetDataWorker>()
                    .setInputData(Data.Builder().putIntArray(KEY_GLANCE_IDS, glanceIds).build())
                    .build(),
            )
        }
    }

    override suspend fun doWork(): Result {
        return try {
            // Ids are handled in array order. If one id throws, control jumps to the catch, so the
            // remaining ids in that run are skipped.
            inputData.getIntArray(KEY_GLANCE_IDS)?.forEach {
                withContext(Dispatchers.IO) {
                    newsWidgetManger.clearWidgetImages(context, "appWidgetId=$it")
                    newsWidgetManger.onWidgetRemoved(it.toString())
                }
            }
            Result.success()
        } catch (_: Throwable) {
            // Any thrown error ends the run as a failure, with no retry requested.
            Result.failure()
        }
    }
}
