/*
 * Serves four views of a single match (details, lineup, stats and ticker) as offline-first
 * LiveData resources that read a JSON file, may fetch from the remote data API, and write the
 * response back to that file. Each load method keys its own LruCache by competitionId|matchId; a
 * cached resource is refreshed and returned as it is, otherwise a new anonymous
 * RepositoryLiveResource is built and cached. Details and ticker resources add themselves to their
 * cache on becoming active and drop out once they lose their last observer, while lineup and stats
 * stay until evicted. One refreshLimiter is shared by all four kinds.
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
import com.belderex.core.base.util.UserAgentOption
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.wrapLiveData
import com.belderex.core.models.MatchDetailsParams
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class MatchDetailsRepository(
    private val filesProvider: FilesProvider,
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {

    /**
     * Each of the four caches holds up to 10 resources and evicts the least recently used; the key
     * has no kind prefix, so the same key appears in all four, kept apart only by being separate
     * caches.
     */
    private val detailsCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(
            10
        )

    private val lineupCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(
            10
        )

    private val tickerCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(
            10
        )

    private val statsCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(
            10
        )

    /**
     * One limiter for all four resource kinds, built with 5 and TimeUnit.SECONDS; it is keyed by
     * the local data's toString(), not by match or kind.
     */
    private val refreshLimiter = RateLimiter<String>(
        5L,
        TimeUnit.SECONDS
    )

    fun loadDetails(params: MatchDetailsParams): LiveData<Resource<out UniversalDataResponse>> {
        // For competitionId 7 and matchId 42 the key is 7|42 and the file is details|7|42.json;
        // the file prefix keeps the four kinds from sharing a file.
        val key = "${params.competitionId}|${params.matchId}"
        val fileName = "details|${params.competitionId}|${params.matchId}.json"

        // Reuse the cached resource, triggering a refresh
        val cached = detailsCache[key]
        if (cached != null) {
            // A hit skips building a new resource: refresh() is asked of the existing instance,
            // and the caller gets the same LiveData object any other observer of it holds.
            cached.refresh()
            return cached
        }

        val result =
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                    return filesProvider.openReader(fileName)
                        .parseAs(UniversalDataResponse::class.java)
                        .createWatcher()
                        .asLiveData()
                        .map { fileEvent -> unwrapData(fileEvent) }
                        .wrapLiveData()
                }

                override fun loadFromRemote(): Single<UniversalDataResponse> {
                    // Unlike the other three kinds, this call is not passed through
                    // universalDataSingle and also sends UserAgentOption.DEFAULT; the request runs
                    // on the io scheduler.
                    return remoteService.getApi2(DATA_API).getMatchDetailsSingle(
                        params.competitionId,
                        params.matchId,
                        queriesProvider.queryParams(),
                        UserAgentOption.DEFAULT
                    )
                        .subscribeOn(Schedulers.io())
                }

                // LiveData calls onActive when the first active observer arrives; the resource
                // re-registers under its key before the base class runs, so a later loadDetails
                // finds it even after an earlier onInactive removed it.
                override fun onActive() {
                    detailsCache.put(key, this)
                    super.onActive()
                }

                // Called when the last active observer leaves; removing the entry means the next
                // loadDetails for this match builds a new resource instead of refreshing this one.
                override fun onInactive() {
                    detailsCache.remove(key)
                    super.onInactive()
                }

                // Fetches when the file has no data; otherwise the limiter decides, and because of
                // the || short-circuit it is consulted only when local data exists.
                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> =
                    Single.just(
                        localData == null || refreshLimiter.tryAcquire(localData.toString())
                    )

                override fun saveCallResult(data: UniversalDataResponse): Completable {

                    // Writes the response as JSON to the same file loadFromLocal reads, so saved
                    // data and later local reads share one file.
                    return filesProvider.writeFile(
                        fileName,
                        Gson().toJson(data)
                    )
                }

                // The cast is to a non-null type, so an event whose data is null or of another
                // type throws instead of emitting.
                private fun unwrapData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse {
                    return fileEvent.data as UniversalDataResponse
                }
            }

        // The resource is cached right after it is built, before it has any observer, so a second
        // call in between also gets this instance.
        detailsCache.put(key, result)

        return result
    }

    fun loadLineup(params: MatchDetailsParams): LiveData<Resource<out UniversalDataResponse>> {
        val key = "${params.competitionId}|${params.matchId}"
        // Same key as details but a separate cache; the file for competitionId 7 and matchId 42 is
        // lineup|7|42.json.
        val fileName = "lineup|${params.competitionId}|${params.matchId}.json"

        // Reuse the cached resource, triggering a refresh
        val cached = lineupCache[key]
        if (cached != null) {
            cached.refresh()
            return cached
        }

        // There is no onActive or onInactive override here, so a lineup resource leaves
        // lineupCache only through LRU eviction.
        val result =
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                    return filesProvider.openReader(fileName)
                        .parseAs(UniversalDataResponse::class.java)
                        .createWatcher()
                        .asLiveData()
                        .map { fileEvent -> unwrapData(fileEvent) }
                        .wrapLiveData()
                }

                override fun loadFromRemote(): Single<UniversalDataResponse> {
                    return universalDataSingle { remoteService.getApi2(DATA_API).getLineup(
                        params.competitionId,
                        params.matchId,
                        queriesProvider.queryParams()
                    ) }
                        .subscribeOn(Schedulers.io())
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> =
                    Single.just(
                        localData == null || refreshLimiter.tryAcquire(localData.toString())
                    )

                override fun saveCallResult(data: UniversalDataResponse): Completable {
                    return filesProvider.writeFile(
                        fileName,
                        Gson().toJson(data)
                    )
                }

                private fun unwrapData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse {
                    return fileEvent.data as UniversalDataResponse
                }
            }

        lineupCache.put(key, result)

        return result
    }

    fun loadStats(params: MatchDetailsParams): LiveData<Resource<out UniversalDataResponse>> {
        val key = "${params.competitionId}|${params.matchId}"
        // Gives stats|7|42.json for competitionId 7 and matchId 42, cached in statsCache under
        // 7|42.
        val fileName = "stats|${params.competitionId}|${params.matchId}.json"

        // Reuse the cached resource, triggering a refresh
        val cached = statsCache[key]
        if (cached != null) {
            cached.refresh()
            return cached
        }

        // Like lineup, this resource has no lifecycle hooks, so it stays in statsCache until it is
        // evicted or replaced.
        val result =
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                    return filesProvider.openReader(fileName)
                        .parseAs(UniversalDataResponse::class.java)
                        .createWatcher()
                        .asLiveData()
                        .map { fileEvent -> unwrapData(fileEvent) }
                        .wrapLiveData()
                }

                override fun loadFromRemote(): Single<UniversalDataResponse> {
                    return universalDataSingle { remoteService.getApi2(DATA_API).getMatchStats(
                        params.competitionId,
                        params.matchId,
                        queriesProvider.queryParams()
                    ) }
                        .subscribeOn(Schedulers.io())
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> =
                    Single.just(
                        localData == null || refreshLimiter.tryAcquire(localData.toString())
                    )

                override fun saveCallResult(data: UniversalDataResponse): Completable {
                    return filesProvider.writeFile(
                        fileName,
                        Gson().toJson(data)
                    )
                }

                private fun unwrapData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse {
                    return fileEvent.data as UniversalDataResponse
                }
            }

        statsCache.put(key, result)

        return result
    }

    fun loadTicker(params: MatchDetailsParams): LiveData<Resource<out UniversalDataResponse>> {
        val key = "${params.competitionId}|${params.matchId}"
        // Only this file name has an underscore before .json: competitionId 7 and matchId 42 give
        // ticker|7|42_.json.
        val fileName = "ticker|${params.competitionId}|${params.matchId}_.json"

        // Reuse the cached resource, triggering a refresh
        val cached = tickerCache[key]
        if (cached != null) {
            cached.refresh()
            return cached
        }

        val result =
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                    return filesProvider.openReader(fileName)
                        .parseAs(UniversalDataResponse::class.java)
                        .createWatcher()
                        .asLiveData()
                        .map { fileEvent -> unwrapData(fileEvent) }
                        .wrapLiveData()
                }

                override fun loadFromRemote(): Single<UniversalDataResponse> {
                    return universalDataSingle { remoteService.getApi2(DATA_API).getMatchTicker(
                        params.competitionId,
                        params.matchId,
                        queriesProvider.queryParams()
                    ) }
                        .subscribeOn(Schedulers.io())
                }

                // As with details, the ticker resource puts itself back in tickerCache when
                // observed again, so refresh-on-reuse keeps working after it was dropped.
                override fun onActive() {
                    tickerCache.put(key, this)
                    super.onActive()
                }

                // Drops the cache entry when the resource is no longer observed, so a later
                // loadTicker starts a new resource.
                override fun onInactive() {
                    tickerCache.remove(key)
                    super.onInactive()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> =
                    Single.just(
                        localData == null || refreshLimiter.tryAcquire(localData.toString())
                    )

                override fun saveCallResult(data: UniversalDataResponse): Completable {
                    return filesProvider.writeFile(
                        fileName,
                        Gson().toJson(data)
                    )
                }

                private fun unwrapData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse {
                    return fileEvent.data as UniversalDataResponse
                }
            }

        // Cached at once, so repeated loadTicker calls made before any observer arrives share this
        // instance.
        tickerCache.put(key, result)

        return result
    }

}
