/*
 * Serves data from a local cache, refreshing it from a remote source when forced, when nothing is
 * cached, or when the cache policy judges the cache's last-modified time stale. On a refresh, the
 * remote result is saved and reloaded locally; any failure is recorded in analytics, then getData
 * falls back to the local copy if one loads, else returns the error.
 */
package com.belderex.core.data.local.repository

import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.LocalDataSource
import com.belderex.core.data.local.cache.CachePolicy
import com.belderex.core.data.remote.RemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class StandardRepository<T>(
    private val analytics: CyreZaAnalytics,
    private val localDataSource: LocalDataSource<T>,
    private val remoteDataSource: RemoteDataSource<T>,
    private val cachePolicy: CachePolicy
) : Repository<T> {

    private suspend fun fetchAndSaveRemoteData(): Result<T> = withContext(Dispatchers.IO) {
        runCatching {
            val remoteData = remoteDataSource.fetchData()
            localDataSource.save(remoteData)

            // Returns the reloaded local copy rather than remoteData, so callers see what was
            // actually persisted; a null load becomes a failure.
            localDataSource.load()
                ?: throw Exception("Failed to read saved data")
        }
    }

    private suspend fun fetchLocalDataOrError(error: Throwable): DataResource<T> {
        if (!localDataSource.exists()) return DataResource.Error(error)

        return localDataSource.load()
            ?.let { DataResource.Success(it) }
            ?: DataResource.Error(error)
    }

    override suspend fun getData(forceRefresh: Boolean): DataResource<T> {
        val shouldFetch = determineShouldFetch(forceRefresh)

        if (!shouldFetch) {
            return fetchLocalDataOrError(Exception("No local data found"))
        }

        val result = fetchAndSaveRemoteData()

        result.exceptionOrNull()?.let { error ->
            analytics.recordException(error)
            return fetchLocalDataOrError(error)
        }

        return DataResource.Success(result.getOrThrow())
    }

    private suspend fun determineShouldFetch(forceRefresh: Boolean): Boolean {
        val hasCachedData = localDataSource.exists()
        // The 0L default never reaches the policy, because the no-cache case returns true first.
        val lastModified = if (hasCachedData) localDataSource.getLastModifiedTime() else 0L

        return when {
            forceRefresh -> true
            !hasCachedData -> true
            else -> cachePolicy.shouldRefresh(lastModified)
        }
    }

}
