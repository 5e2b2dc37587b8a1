/*
 * Serves match lists, for a competition's current round or for a numbered round, as LiveData
 * resources that join a local JSON file with the remote data API. Each load method builds a cache
 * key and a file name from its arguments. On a cache hit it refreshes and returns the stored
 * resource. Otherwise it builds an anonymous RepositoryLiveResource whose hooks read the file,
 * fetch from the API, decide whether to fetch and write results back to that same file. Both
 * methods share one LRU cache and one rate limiter.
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
import com.belderex.core.base.util.asLiveData
import com.belderex.core.models.MatchesResponse
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RoundInfoRepository(private val filesProvider: FilesProvider,
                          private val remoteService: CyreZaRemoteService,
                          private val rateTimeout: Long,
                          private val queriesProvider: DataAPIQueryParamsProvider) {
    /**
     * Holds at most 10 resources; the least recently used is evicted, and a later call for its key
     * builds a fresh resource.
     */
    private val cache = LruCache<String, RepositoryLiveResource<MatchesResponse, MatchesResponse>>(10)
    /**
     * The window is rateTimeout seconds, and this one instance is used by every resource made
     * here, with the stored data's text as the key.
     */
    private val rateLimiter = RateLimiter<Any>(rateTimeout, TimeUnit.SECONDS)

    fun loadCurrentRound(competitionId: Int): LiveData<Resource<out MatchesResponse>> {
        // Competition 7 gives key "competition7current" and file
        // "competition_7_current_round_data.json".
        val cacheKey = "competition${competitionId}current"
        val fileName = "competition_${competitionId}_current_round_data.json"
        // On a hit the labelled return leaves the method with the cached instance after refresh(),
        // so all callers for a key share one resource; the elvis branch runs only on a miss.
        return cache[cacheKey]?.also { it.refresh(); return@loadCurrentRound it }
                ?: object : RepositoryLiveResource<MatchesResponse, MatchesResponse>() {

                    // The cast throws if the event's data is null or of another type.
                    private fun extractMatches(fileEvent: FilesProvider.FileEvent<*>): MatchesResponse =
                            fileEvent.data as MatchesResponse

                    override fun loadFromLocal(): LiveData<MatchesResponse?> =
                            filesProvider.openReader(fileName)
                                    .parseAs(MatchesResponse::class.java)
                                    .createWatcher()
                                    .asLiveData()
                                    .map { extractMatches(it) }
                                    .asLiveData()

                    override fun loadFromRemote(): Single<MatchesResponse> {
                        // Query params are read inside the lambda, and subscription moves to the
                        // io scheduler so the network call is not made on the subscriber's thread.
                        return universalSingle(MatchesResponse::class.java) { remoteService.getApi2(DATA_API)
                                .getCurrentMatches(competitionId = competitionId,
                                        coreData = queriesProvider.queryParams()) }
                                .subscribeOn(Schedulers.io())
                    }

                    override fun shouldFetch(localData: MatchesResponse?): Single<Boolean> {
                        // Single.just evaluates its argument at once, so tryAcquire runs when
                        // shouldFetch is called; with no local data the || stops early and the
                        // limiter is not touched.
                        return Single.just(localData == null
                                || rateLimiter.tryAcquire(localData.toString()))
                    }

                    // Writes to the file loadFromLocal reads, so what is saved here is what later
                    // local loads parse.
                    override fun saveCallResult(data: MatchesResponse): Completable =
                            filesProvider.writeFile(fileName, Gson().toJson(data))

                }.also { cache.put(cacheKey, it) }
    }

    fun loadRound(competitionId: Int, round: Int): LiveData<Resource<out MatchesResponse>> {
        // Competition 7, round 3 gives key "competition7round3" and file
        // "competition_7_round_3_data.json"; the word "round" keeps pairs like 1/23 and 12/3
        // apart.
        val cacheKey = "competition${competitionId}round$round"
        val fileName = "competition_${competitionId}_round_${round}_data.json"
        // Same hit handling as loadCurrentRound: refresh, then return the cached instance.
        return cache[cacheKey]?.also { it.refresh(); return@loadRound it }
                ?: object : RepositoryLiveResource<MatchesResponse, MatchesResponse>() {

                    private fun extractMatches(fileEvent: FilesProvider.FileEvent<*>): MatchesResponse =
                            fileEvent.data as MatchesResponse

                    override fun loadFromLocal(): LiveData<MatchesResponse?> =
                            filesProvider.openReader(fileName)
                                    .parseAs(MatchesResponse::class.java)
                                    .createWatcher()
                                    .asLiveData()
                                    .map { extractMatches(it) }
                                    .asLiveData()

                    override fun loadFromRemote(): Single<MatchesResponse> {
                        return universalSingle(MatchesResponse::class.java) { remoteService.getApi2(DATA_API)
                                .getRoundMatches(competitionId = competitionId,
                                        roundNumber = round,
                                        coreData = queriesProvider.queryParams()) }
                                .subscribeOn(Schedulers.io())
                    }

                    // A stored round without matches is always fetched again
                    override fun shouldFetch(localData: MatchesResponse?): Single<Boolean> {
                        // The round check comes before tryAcquire, so an empty round refetches
                        // without using a limiter slot.
                        return Single.just(localData == null
                                || localData.roundMatches.isNullOrEmpty()
                                || rateLimiter.tryAcquire(localData.toString()))
                    }

                    override fun saveCallResult(data: MatchesResponse): Completable =
                            filesProvider.writeFile(fileName, Gson().toJson(data))

                }.also { cache.put(cacheKey, it) }
    }
}
