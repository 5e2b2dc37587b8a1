/*
 * Serves league tables, for one group of a competition or for the whole competition, as LiveData
 * resources that join local JSON files with the remote data API. Each method builds a cache key
 * and a file name from TableParams. On a hit it refreshes and returns the cached resource;
 * otherwise it builds an anonymous RepositoryLiveResource whose hooks read the file, fetch the
 * table, check the shared rate limiter and save results to the same file. Unlike the other
 * repositories, this one uses androidx.collection.LruCache.
 */
package com.belderex.core.repositories

import androidx.collection.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.map
import com.belderex.Constants.DATA_API
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.storages.files.FilesProvider
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.base.util.RepositoryLiveResource
import com.belderex.core.base.util.Resource
import com.belderex.core.base.util.asLiveData
import com.belderex.core.models.TableParams
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class TableInfoRepository(private val remoteService: CyreZaRemoteService,
                          private val filesProvider: FilesProvider,
                          private val rateTimeout: Long,
                          private val queriesProvider: DataAPIQueryParamsProvider) {
    /**
     * Group tables and whole-competition tables count toward the same limit of 10 entries.
     */
    private val cache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    /**
     * The window is rateTimeout seconds; group and competition resources share this one limiter.
     */
    private val rateLimiter = RateLimiter<Any>(rateTimeout, TimeUnit.SECONDS)

    fun loadGroupTable(params: TableParams): LiveData<Resource<out UniversalDataResponse>> {
        // Competition 4 with group 2 gives key "group4_2table" and file
        // "competition_4_2_table_data.json".
        val cacheKey = "group${params.competitionId}_${params.groupId}table"
        val fileName = "competition_${params.competitionId}_${params.groupId}_table_data.json"
        // On a hit the labelled return hands back the refreshed cached instance; a resource is
        // built only on a miss.
        return cache[cacheKey]?.also { it.refresh(); return@loadGroupTable it }
                ?: object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {

                    // The cast throws if the event's data is null or of another type.
                    private fun extractData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse =
                            fileEvent.data as UniversalDataResponse

                    override fun loadFromLocal(): LiveData<UniversalDataResponse?> =
                            filesProvider.openReader(fileName).parseAs(UniversalDataResponse::class.java).createWatcher().asLiveData()
                                    .map { extractData(it) }
                                    .asLiveData()

                    override fun loadFromRemote(): Single<UniversalDataResponse> {
                        // Both the competition id and the group id are sent; query params are read
                        // inside the lambda, and subscription runs on the io scheduler.
                        return universalDataSingle { remoteService.getApi2(DATA_API)
                                .getGroupTable(params.competitionId, params.groupId, coreData = queriesProvider.queryParams()) }
                                .subscribeOn(Schedulers.io())
                    }

                    override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                        // tryAcquire runs when shouldFetch is called, keyed by the data's text;
                        // with no local data it is skipped.
                        return Single.just(localData == null
                                || rateLimiter.tryAcquire(localData.toString()))
                    }

                    // Writes to the group file that loadFromLocal reads.
                    override fun saveCallResult(data: UniversalDataResponse): Completable =
                            filesProvider.writeFile(fileName, Gson().toJson(data))

                }.also { cache.put(cacheKey, it) }
    }

    fun loadCompetitionTable(params: TableParams): LiveData<Resource<out UniversalDataResponse>> {
        // Competition 4 gives "competition4table" and "competition_4_table_data.json", which never
        // match the group names, since those start with "group" and include the group id.
        val cacheKey = "competition${params.competitionId}table"
        val fileName = "competition_${params.competitionId}_table_data.json"
        // Same hit handling as loadGroupTable: refresh, then return the cached instance.
        return cache[cacheKey]?.also { it.refresh(); return@loadCompetitionTable it }
                ?: object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {

                    // The cast throws if the event's data is null or of another type.
                    private fun extractData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse =
                            fileEvent.data as UniversalDataResponse

                    override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                        return filesProvider.openReader(fileName).parseAs(UniversalDataResponse::class.java).createWatcher().asLiveData()
                                .map { extractData(it) }
                                .asLiveData()
                    }

                    override fun loadFromRemote(): Single<UniversalDataResponse> {
                        // Only the competition id is sent, so every group shares this one table
                        // fetch.
                        return universalDataSingle { remoteService.getApi2(DATA_API)
                                .getTable(params.competitionId, coreData = queriesProvider.queryParams()) }
                                .subscribeOn(Schedulers.io())
                    }

                    override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                        // Same check as the group table: fetch when nothing is stored, otherwise
                        // only when the limiter lets the data's text through.
                        return Single.just(localData == null
                                || rateLimiter.tryAcquire(localData.toString()))
                    }

                    // Writes to the file loadFromLocal reads, so later local loads parse this
                    // result.
                    override fun saveCallResult(data: UniversalDataResponse): Completable =
                            filesProvider.writeFile(fileName, Gson().toJson(data))

                }.also { cache.put(cacheKey, it) }
    }
}
