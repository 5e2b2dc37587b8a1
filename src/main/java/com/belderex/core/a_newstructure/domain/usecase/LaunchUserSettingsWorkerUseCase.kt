/*
 * Schedules a unique periodic job that runs UserSettingsWorker, with its interval taken in seconds
 * from remote config. Any failure to enqueue is recorded in Crashlytics instead of being thrown.
 */
package com.belderex.core.a_newstructure.domain.usecase

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.workers.UserSettingsWorker
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit

class LaunchUserSettingsWorkerUseCase(
    private val context: Context,
    private val remoteConfigHelper: RemoteConfigHelper
) {
    fun schedule() {

        // WorkManager raises an interval below its fifteen-minute minimum to that minimum. After a
        // retry result, the delay grows linearly from 1800 seconds.
        val periodicWorkRequest = PeriodicWorkRequest.Builder(
            UserSettingsWorker::class.java,
            remoteConfigHelper.userSettingsRouteRefreshTime,
            TimeUnit.SECONDS
        )
            .setConstraints(
                Constraints.NONE
            )
            .addTag("periodic_data_sync")
            .setBackoffCriteria(BackoffPolicy.LINEAR, 1800, TimeUnit.SECONDS)
            .build()

        try {
            // KEEP leaves an existing "userSettingsSync" job in place, so a repeat call neither
            // resets its timing nor applies a changed interval.
            WorkManager
                .getInstance(context)
                .enqueueUniquePeriodicWork(
                    "userSettingsSync",
                    ExistingPeriodicWorkPolicy.KEEP,
                    periodicWorkRequest
                )
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

}
