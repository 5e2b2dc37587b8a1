package com.belderex.core.repositories

import android.content.Context
import androidx.hilt.work.HiltWorker
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.belderex.core.base.util.Resource
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import kotlinx.coroutines.runBlocking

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

    // Waits for the refresh; a failed fetch (reported as an error) asks WorkManager to retry this run.
    override fun doWork(): Result {
        runBlocking { configRepository.loadConfigData(true).join() }
        return if (configRepository.resourceFlow.value.state == Resource.Companion.State.ERROR) Result.retry() else Result.success()
    }
}
