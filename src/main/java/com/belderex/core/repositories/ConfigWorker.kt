package com.belderex.core.repositories

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

@HiltWorker
class ConfigWorker
/**
 * WorkManager supplies context and parameters; the repository comes from the Hilt graph.
 */
@AssistedInject
constructor(
    @Assisted appContext: Context,
    @Assisted workerParams: WorkerParameters,
    private val configRepository: ConfigRepository
) : Worker(appContext, workerParams) {

    // Reports success whenever refresh returns; an exception from it fails this run instead.
    override fun doWork(): Result {
        configRepository.loadConfigData(true)
        return Result.success()
    }
}
