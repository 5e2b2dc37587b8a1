/*
 * Schedules one unique WorkManager job, named after the class, with a 3650-day initial delay
 * (about ten years) that runs only while the battery is not low; cancelWork removes it by the same
 * name. With the KEEP policy, calling scheduleWork again while the job is pending leaves the
 * existing request and its delay unchanged. When the job does run, doWork returns success and does
 * nothing else.
 */
package com.belderex.data.news

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import java.util.concurrent.TimeUnit

@HiltWorker
class DelayedNewsWidgetWorker
@AssistedInject
constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    companion object {
        private val TAG = DelayedNewsWidgetWorker::class.java.simpleName
        /**
         * Unique-work name shared by scheduleWork and cancelWork, so cancellation finds the
         * request that was enqueued.
         */
        val tag get() = TAG

        fun cancelWork(context: Context) {
            WorkManager.getInstance(context)
                .cancelUniqueWork(tag)
        }

        fun scheduleWork(context: Context) {
            val constraints: Constraints = Constraints.Builder()
                .setRequiresBatteryNotLow(true)
                .build()

            val workRequest = OneTimeWorkRequestBuilder<DelayedNewsWidgetWorker>()
                .setInitialDelay(3650L, TimeUnit.DAYS)
                .setConstraints(constraints)
                .build()

            WorkManager.getInstance(context)
                .enqueueUniqueWork(
                    tag,
                    ExistingWorkPolicy.KEEP,
                    workRequest,
                )
        }
    }

    override suspend fun doWork(): Result {
        /**
         * Das ist ein Dummy.
         */
        return Result.success()
    }
}
