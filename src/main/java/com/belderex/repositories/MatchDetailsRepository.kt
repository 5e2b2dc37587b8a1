/*
 * Serves match details, lineup and stats as LiveData resources, each backed by a JSON file in
 * local storage and refreshed from the data API. Each getter keys an in-memory LRU cache by
 * competition and match id, so repeated calls for one match reuse one resource object and only ask
 * it to refresh. Each resource supplies the steps it needs: watching its file, deciding whether to
 * fetch, fetching on the IO scheduler, and writing the response back to the same file. onInit
 * initialises the remote service that those fetches go through.
 */
package com.belderex.repositories

import android.app.Application
import android.util.LruCache

import androidx.lifecycle.LiveData

import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.models.MatchDetailsParams
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

class MatchDetailsRepository : ApplicationModule() {

    /**
     * Each cache holds up to ten resources keyed as "competitionId|matchId". Details, lineup and
     * stats use that same key format, so they are kept in separate caches.
     */
    private val lineupDataMemCache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    private val statsDataMemCache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    private val detailsDataMemCache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)

    /**
     * One limiter is shared by all three resource kinds. Its keys are the string form of the
     * stored response rather than the match key.
     */
    private val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    /**
     * The API calls in loadRemote go through the remote service set up here, so this Completable
     * should finish first.
     */
    override fun onInit(application: Application): Completable {
        return AppModule.getRemoteService().init(application)
    }

    /**
     * On a cache miss this builds a new resource and caches it; on a hit it refreshes the existing
     * one. For competitionId 7 and matchId 42, the key is "7|42" and the file is
     * "details|7|42.json".
     */
    fun getMatchDetails(params: MatchDetailsParams): LiveData<Resource<UniversalDataResponse>> {
        val key = "${params.competitionId}|${params.matchId}"
        val path = "details|${params.competitionId}|${params.matchId}.json"

        var result = detailsDataMemCache.get(key)
        return if (result == null) {
            result = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    val userData = AppModule.getDefaultFilesProvider().read(path).asObject(
                        UniversalDataResponse::class.java
                    ).watch().asLiveData()

                    // Exposes only the data field of each read result, passed through getDistinct.
                    return userData.map { it.data }.getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    // A fetch always happens when nothing is stored. Otherwise it happens only
                    // when tryAcquire on the shared five-second limiter returns true for this
                    // response's string form.
                    return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))
                }

                // Requires a non-null context from AppModule, since the !! throws when the fetch
                // is built.
                override fun loadRemote(): Single<UniversalDataResponse> =
                    AppModule.getApi(DATA_API).getMatchDetails(params.competitionId, params.matchId, DataAPIQueryParamsProvider(AppModule.getContext()!!).queryParams())
                        .subscribeOn(Schedulers.io())

                // Serialises the response with a new Gson instance and writes it to the same path
                // that loadLocal watches.
                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    return AppModule.getDefaultFilesProvider()
                        .write(path, Gson().toJson(data))
                }

                // Losing all observers removes this resource from the cache. The next
                // getMatchDetails call for the match then builds a fresh resource.
                override fun onInactive() {
                    detailsDataMemCache.remove(key)
                    super.onInactive()
                }

                // Gaining an observer puts the resource back, replacing any entry under the key
                // with this object.
                override fun onActive() {
                    detailsDataMemCache.put(key, this)
                    super.onActive()
                }
            }

            // The resource is cached before any observer attaches. A later onActive puts the same
            // object again.
            detailsDataMemCache.put(key, result)
            result
        } else {
            // On a cache hit, callers share one LiveData. Refreshing lets them see its current
            // value plus any re-fetch allowed by shouldFetch.
            result.refresh()
            result
        }
    }

    /**
     * Same flow as getMatchDetails, but with a "lineup|" file prefix and no onActive or onInactive
     * overrides. A lineup resource therefore stays cached until the LRU evicts it after ten newer
     * keys.
     */
    fun getMatchLineup(params: MatchDetailsParams): LiveData<Resource<UniversalDataResponse>> {
        val key = "${params.competitionId}|${params.matchId}"
        val path = "lineup|${params.competitionId}|${params.matchId}.json"

        var result = lineupDataMemCache.get(key)
        return if (result == null) {
            result = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    val userData = AppModule.getDefaultFilesProvider().read(path).asObject(
                        UniversalDataResponse::class.java
                    ).watch().asLiveData()

                    return userData.map { it.data }.getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))
                }

                override fun loadRemote(): Single<UniversalDataResponse> =
                    AppModule.getApi(DATA_API).getMatchLineup(params.competitionId, params.matchId, DataAPIQueryParamsProvider(AppModule.getContext()!!).queryParams())
                        .subscribeOn(Schedulers.io())

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    return AppModule.getDefaultFilesProvider()
                        .write(path, Gson().toJson(data))
                }
            }

            lineupDataMemCache.put(key, result)
            result
        } else {
            result.refresh()
            result
        }
    }

    /**
     * Same flow again, with a "stats|" file prefix and no lifecycle overrides. Stats shares the
     * rate limiter with details and lineup but keeps its own cache.
     */
    fun getMatchStats(params: MatchDetailsParams): LiveData<Resource<UniversalDataResponse>> {
        val key = "${params.competitionId}|${params.matchId}"
        val path = "stats|${params.competitionId}|${params.matchId}.json"

        var result = statsDataMemCache.get(key)
        return if (result == null) {
            result = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    val userData = AppModule.getDefaultFilesProvider().read(path).asObject(
                        UniversalDataResponse::class.java
                    ).watch().asLiveData()

                    return userData.map { it.data }.getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))
                }

                override fun loadRemote(): Single<UniversalDataResponse> =
                    AppModule.getApi(DATA_API).getMatchStats(params.competitionId, params.matchId, DataAPIQueryParamsProvider(AppModule.getContext()!!).queryParams())
                        .subscribeOn(Schedulers.io())

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    return AppModule.getDefaultFilesProvider()
                        .write(path, Gson().toJson(data))
                }
            }

            statsDataMemCache.put(key, result)
            result
        } else {
            result.refresh()
            result
        }
    }
}
