/*
 * Runs the notification service's settings sync as a background WorkManager job.
 */
package com.belderex.core.workers

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.belderex.core.NotificationService
import com.google.firebase.crashlytics.FirebaseCrashlytics
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class UserSettingsWorker @AssistedInject constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val notificationService: NotificationService,
) : CoroutineWorker(appContext, workerParams) {

    /**
     * Success finishes the work. An exception is recorded to Crashlytics, and Result.retry() asks
     * WorkManager to run the job again later.
     */
    override suspend fun doWork(): Result {
        return try {
            notificationService.syncSettings("background_sync", "background_refresh")
            Result.success()
        } catch (exception: Exception) {
            FirebaseCrashlytics.getInstance().recordException(exception)
            Result.retry()
        }
    }
}
