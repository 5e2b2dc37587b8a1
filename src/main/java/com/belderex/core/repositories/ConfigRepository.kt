/*
 * Keeps the app's core configuration in observable state, exposed as a StateFlow of the data, a
 * Resource flow (also offered as LiveData) and a flow of the cache's last-modified time.
 * Construction starts a load at once: cached data, or bundled initial data when nothing is cached,
 * is published first. A network fetch follows when forced or when the cache is empty. A successful
 * fetch is published, saved to the cache and stamped, and one-time background work is rescheduled.
 */
package com.belderex.core.repositories

import android.content.Context
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import com.belderex.core.RemoteConfigService
import com.belderex.core.base.remote.CoreDataAdapter
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.CoreData
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import org.joda.time.DateTime

@Singleton
class ConfigRepository(
    private val remoteDataSource: ConfigRemoteDataSource,
    private val cacheDataSource: ConfigCacheDataSource,
    private val initialDataSource: ConfigInitialDataSource,
    private val coroutineScope: CoroutineScope,
    private val remoteConfigService: RemoteConfigService,
    private val coreDataAdapter: CoreDataAdapter,
    private val context: Context,
    scope: CoroutineScope
) {
    /**
     * Holds null until the first load publishes data.
     */
    private val coreDataFlow =
        MutableStateFlow<CoreData?>(null)

    /**
     * Starts as loading with no data; every later emission carries the same adapted data as
     * coreDataFlow plus a status.
     */
    val resourceFlow =
        MutableStateFlow<Resource<CoreData?>>(
            Resource.loading(
                null
            )
        )
    val coreDataState: StateFlow<CoreData?> get() = coreDataFlow
    /**
     * Each read builds a new LiveData from resourceFlow, delivered on the main dispatcher.
     */
    val coreDataLiveData: LiveData<Resource<CoreData?>>
        get() = resourceFlow.asLiveData(context = Dispatchers.Main)

    /**
     * Starts at the epoch until the cache timestamp is read.
     */
    val lastUpdateFlow =
        MutableStateFlow<DateTime>(
            DateTime(
                0L
            )
        )

    /**
     * The load runs on coroutineScope and the timestamp read runs on scope, so the two proceed
     * independently.
     */
    init {
        loadConfigData()
        scope.launch(
            Dispatchers.IO
        ) {
            lastUpdateFlow.emit(DateTime(cacheDataSource.getCacheLastModified()))
        }
    }

    /**
     * Bundled initial data is used only when the cache returns null.
     */
    private suspend fun getLocalCoreData() = cacheDataSource.getLocalConfigData()
        ?: initialDataSource.loadInitialConfigData() // Return initial data if no cached data is found

    private fun scheduleConfigWork(policy: ExistingWorkPolicy) {
        val configWorker =
            OneTimeWorkRequest.Builder(ConfigWorker::class.java)
                .setConstraints(
                    Constraints.NONE
                )
                .setInitialDelay(
                    kotlin.math.max(
                        10L,
                        remoteConfigService.getLong(
                            "config_route_refresh_time",
                            3600L
                        )
                    ), TimeUnit.SECONDS
                )
                .build()

        // Enqueue failures are recorded and not rethrown, so the calling load still completes.
        try {
            WorkManager.getInstance(
                context
            ).enqueueUniqueWork(
                "configUpdate",
                policy,
                configWorker
            )
        }
        catch (
            e: Exception
        ) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
    /**
     * Only an empty cache triggers a fetch; bundled initial data does not count as cached.
     */
    private suspend fun shouldFetchData() = cacheDataSource.getLocalConfigData() == null
    /**
     * Returns the remote data without publishing or caching it.
     */
    suspend fun fetchConfigDataFromNetwork() =
        withContext(Dispatchers.IO) {
            remoteDataSource.getRemoteConfigData()
        }

    fun loadConfigData(forceFetch: Boolean = false) =
        coroutineScope.launch {
            "loadConfigData($forceFetch)"

            val localCoreData = getLocalCoreData()
            // Publishes only when nothing is published yet or the local data differs from the
            // current value.
            if (coreDataFlow.value == null || localCoreData != coreDataFlow.value) {
                localCoreData?.let {

                    val updCoreData = coreDataAdapter.withDeepLinkCup(localCoreData)
                    coreDataFlow.emit(
                        updCoreData
                    )
                    resourceFlow.emit(
                        Resource.success(
                            updCoreData
                        )
                    )
                }
            }
            // With fresh cache and no force, KEEP leaves any already-queued update untouched.
            if (forceFetch || shouldFetchData()) {
                try {
                    withContext(Dispatchers.IO) {
                        remoteDataSource.getRemoteConfigData()
                    }.let { newCoreData ->
                        val updCandidate = coreDataAdapter.withDeepLinkCup(newCoreData)
                        coreDataFlow.emit(
                            updCandidate
                        )
                        resourceFlow.emit(
                            Resource.successWithCache(
                                updCandidate
                            )
                        )
                        // The raw remote data is cached, and the adapter is applied again on each
                        // later read.
                        cacheDataSource.saveRemoteConfigData(newCoreData)
                        lastUpdateFlow.emit(DateTime(cacheDataSource.getCacheLastModified()))
                        // REPLACE restarts the delay from this successful fetch.
                        scheduleConfigWork(ExistingWorkPolicy.REPLACE)
                    }
                    Log.d(
                        "WORK_MANAGER",
                        "config fetch end"
                    )
                } catch (
                    e: Exception
                ) {
                    // Keeps the last published data, or falls back to local data; no work is
                    // scheduled on this path.
                    resourceFlow.emit(
                        Resource.error(
                            e,
                            resourceFlow.value.data ?: getLocalCoreData()
                        )
                    )
                }
            } else {
                scheduleConfigWork(ExistingWorkPolicy.KEEP)
            }
        }
}
