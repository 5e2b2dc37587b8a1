/*
 * Serves a competition's top scorers as a LiveData resource that joins a local JSON file with the
 * remote data API. loadScorers builds a new anonymous RepositoryLiveResource on every call. Its
 * hooks read the file, fetch scorers, decide whether to fetch through the shared rate limiter and
 * write results back to the same file.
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
import com.belderex.core.models.TableParams
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScorersRepository(private val filesProvider: FilesProvider,
                        private val remoteService: CyreZaRemoteService,
                        private val rateTimeout: Long,
                        private val queriesProvider: DataAPIQueryParamsProvider) {
    private val cache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    /**
     * The window is rateTimeout seconds and is shared by every resource built here.
     */
    private val rateLimiter = RateLimiter<Any>(rateTimeout, TimeUnit.SECONDS)

    fun loadScorers(params: TableParams): LiveData<Resource<out UniversalDataResponse>> {
        // Competition 5 gives key "competition5scorers" and file
        // "competition_5_scorers_data.json"; no other TableParams field goes into either.
        val cacheKey = "competition${params.competitionId}scorers"
        val fileName = "competition_${params.competitionId}_scorers_data.json"
        // No cache lookup comes first, so each call returns a distinct resource, which then
        // replaces any entry under the key.
        return object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {

                    /**
                     * The cast throws if the event's data is null or of another type.
                     */
                    private fun extractData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse =
                            fileEvent.data as UniversalDataResponse

                    override fun loadFromLocal(): LiveData<UniversalDataResponse?> =
                            filesProvider.openReader(fileName).parseAs(UniversalDataResponse::class.java).createWatcher().asLiveData()
                                    .map { extractData(it) }
                                    .asLiveData()

                    override fun loadFromRemote(): Single<UniversalDataResponse> {
                        // Only competitionId is sent with the query params, which are read inside
                        // the lambda; subscription runs on the io scheduler.
                        return universalDataSingle { remoteService.getApi2(DATA_API)
                                .getScorers(params.competitionId, coreData = queriesProvider.queryParams()) }
                                .subscribeOn(Schedulers.io())
                    }

                    override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                        // tryAcquire runs when shouldFetch is called, keyed by the data's text;
                        // null data stops at the || and fetches without using the limiter.
                        return Single.just(localData == null
                                || rateLimiter.tryAcquire(localData.toString()))
                    }

                    /**
                     * Writes to the file loadFromLocal reads, so later local loads parse this
                     * result.
                     */
                    override fun saveCallResult(data: UniversalDataResponse): Completable =
                            filesProvider.writeFile(fileName, Gson().toJson(data))

                }.also { cache.put(cacheKey, it) }
    }
}
