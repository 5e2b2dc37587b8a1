/*
 * Supplies cup match data as LiveData by pairing a data API call with a JSON file copy on disk.
 * Each public method builds an anonymous RepositoryLiveResource that reads and watches a file,
 * asks a shared rate limiter whether to refetch, loads from the remote service and saves the
 * response as Gson JSON under the same filename. The resource is put in an LRU cache under a key
 * derived from the competition id, then returned.
 */
package com.belderex.core.repositories

import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belderex.Constants.DATA_API
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.storages.files.FilesProvider
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.base.util.RepositoryLiveResource
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.distinctUntilChanged
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Singleton
class CupMatchesRepository(
    private val remoteService: CyreZaRemoteService,
    private val filesProvider: FilesProvider,
    private val remoteConfigHelper: RemoteConfigHelper,
    private val queriesProvider: DataAPIQueryParamsProvider
) {
    /**
     * Shared by all three resource kinds and keyed by localData.toString(), so the slot follows
     * the cached content rather than the cache key; resources holding identical data share one
     * slot.
     */
    private val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)
    /**
     * Holds up to ten resources; putting a resource under an existing key replaces the earlier
     * entry.
     */
    private val cache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)

    fun loadCurrentCupMatches(): LiveData<Resource<out UniversalDataResponse>> {
        val appCompetitionId = remoteConfigHelper.cupAppCompetitionId

        // The competition id stays a string here: with id "12" the key is "cup_matches_12" and the
        // file "cup_matches_data_12.json".
        val key = "cup_matches_$appCompetitionId"
        val filename = "cup_matches_data_$appCompetitionId.json"

        val resource = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
            override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                // Always fetch when no local data was parsed; otherwise refetch only when the
                // limiter grants this data's string key.
                return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))
            }

            override fun loadFromRemote(): Single<UniversalDataResponse> {
                // The id is converted only here, so a non-numeric id throws NumberFormatException
                // when loadFromRemote runs, not when the method is called.
                return remoteService.getApi2(DATA_API)
                    .getCupMatches(appCompetitionId.toInt(), queriesProvider.queryParams())
                    .subscribeOn(Schedulers.io())
            }

            // Parses the file, watches it for changes, exposes it as LiveData, unwraps the parsed
            // value and drops consecutive equal values.
            override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                return filesProvider.openReader(filename)
                    .parseAs(UniversalDataResponse::class.java)
                    .createWatcher()
                    .asLiveData()
                    .map { it.data }
                    .distinctUntilChanged()
            }

            // Writes to the same filename that loadFromLocal reads, so the saved response is what
            // the local side parses next.
            override fun saveCallResult(data: UniversalDataResponse): Completable {
                return filesProvider.writeFile(filename, Gson().toJson(data))
            }
        }

        // A repeated call with the same competition id replaces the cached entry with this new
        // resource.
        cache.put(key, resource)

        return resource
    }

    fun loadCupMatches(appId: Int): LiveData<Resource<out UniversalDataResponse>> {
        // Unlike loadCurrentCupMatches, the id is converted up front, so a non-numeric id throws
        // NumberFormatException here.
        val appCompetitionId = remoteConfigHelper.cupAppCompetitionId.toInt()

        // With id 12 and appId 3 the key is "cup_matches_12_3" and the file
        // "cup_matches_data_12_3.json".
        val key = "cup_matches_${appCompetitionId}_$appId"
        val filename = "cup_matches_data_${appCompetitionId}_$appId.json"

        val resource = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
            override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))
            }

            override fun loadFromRemote(): Single<UniversalDataResponse> {
                return remoteService.getApi2(DATA_API)
                    .getCupGroupMatches(appCompetitionId, appId, queriesProvider.queryParams())
                    .subscribeOn(Schedulers.io())
            }

            override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                return filesProvider.openReader(filename)
                    .parseAs(UniversalDataResponse::class.java)
                    .createWatcher()
                    .asLiveData()
                    .map { it.data }
                    .distinctUntilChanged()
            }

            override fun saveCallResult(data: UniversalDataResponse): Completable {
                return filesProvider.writeFile(filename, Gson().toJson(data))
            }
        }

        cache.put(key, resource)

        return resource
    }

    fun loadFinalCupMatches(appId: Int): LiveData<Resource<out UniversalDataResponse>> {
        val appCompetitionId = remoteConfigHelper.cupAppCompetitionId.toInt()

        // The "final_" prefix keeps these keys and files apart from loadCupMatches for the same
        // ids, for example "final_cup_matches_12_3".
        val key = "final_cup_matches_${appCompetitionId}_$appId"
        val filename = "final_cup_matches_data_${appCompetitionId}_$appId.json"

        val resource = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
            override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))
            }

            // Local reading, rate limiting and saving match the other methods; only this remote
            // endpoint differs.
            override fun loadFromRemote(): Single<UniversalDataResponse> {
                return remoteService.getApi2(DATA_API)
                    .getRoundMatchesSingle(appCompetitionId, appId, queriesProvider.queryParams())
                    .subscribeOn(Schedulers.io())
            }

            override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                return filesProvider.openReader(filename)
                    .parseAs(UniversalDataResponse::class.java)
                    .createWatcher()
                    .asLiveData()
                    .map { it.data }
                    .distinctUntilChanged()
            }

            override fun saveCallResult(data: UniversalDataResponse): Completable {
                return filesProvider.writeFile(filename, Gson().toJson(data))
            }
        }

        cache.put(key, resource)

        return resource
    }
}
