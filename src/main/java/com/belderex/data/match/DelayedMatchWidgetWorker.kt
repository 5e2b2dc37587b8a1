/*
 * Schedules a single background job under a unique name, delayed 3650 days and held until the
 * battery is not low; when it runs, it only reports success. schedule uses
 * ExistingWorkPolicy.KEEP, so calling it again while a request is pending leaves that request and
 * its delay untouched, and cancel removes it by the same name.
 */
package com.belderex.data.match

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
class DelayedMatchWidgetWorker @AssistedInject constructor(
    @Assisted private val context: Context,
    @Assisted workerParameters: WorkerParameters,
) : CoroutineWorker(context, workerParameters) {

    override suspend fun doWork(): Result {
        // Intentionally does nothing; only the scheduled run itself matters
        return Result.success()

    }

    companion object {
        /**
         * Unique work name shared by schedule, cancel and getTag; it is the class's simple name,
         * so renaming the class changes it.
         */
        private val tag = DelayedMatchWidgetWorker::class.java.simpleName

        fun getTag() = tag


        fun cancel(context: Context) {
            WorkManager.getInstance(context).cancelUniqueWork(tag)
        }

        fun schedule(context: Context) {
            val workRequest = OneTimeWorkRequestBuilder<DelayedMatchWidgetWorker>()
                    .setInitialDelay(3650, TimeUnit.DAYS)
                    .setConstraints(Constraints.Builder().setRequiresBatteryNotLow(true).build())
                    .build()

            WorkManager.getInstance(context).enqueueUniqueWork(tag, ExistingWorkPolicy.KEEP, workRequest)
        }
    }
}
