/*
 * Serves match lists as LiveData of Resource, both for a competition's current round and for a
 * chosen round. Each method builds a RepositoryLiveResource that reads a JSON file, asks whether
 * to fetch, calls the data API on the io scheduler and writes the response back to the file it
 * reads. Both methods share one 10-entry LRU memory cache and one rate limiter. They differ only
 * in file name, cache key and API call. A cached resource is refreshed and returned instead of
 * being rebuilt.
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
import com.belderex.models.MatchesResponse
import com.belderex.models.RoundInfoParams
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class RoundInfoRepository : ApplicationModule() {

    /**
     * Shared by both methods; keys end in current or roundN, so the two methods never overwrite
     * each other's entry for the same competition.
     */
    private val roundDataMemCache = LruCache<String, RepositoryLiveResource<MatchesResponse, MatchesResponse>>(10)
    internal val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getCurrentRoundData(params: RoundInfoParams): LiveData<Resource<MatchesResponse>> {
        val pushGroupDataFile = "competition_${params.competitionId}_current_round_data.json"
        // For competitionId 3, the file is competition_3_current_round_data.json and the key is
        // competition3current.
        val memKey = "competition${params.competitionId}" + "current"
        // On a hit, refresh() is called on the cached resource and that same instance is returned;
        // on a miss, the new resource is put into the cache by the also block.
        return roundDataMemCache[memKey]?.also { it.refresh() } ?: object : RepositoryLiveResource<MatchesResponse, MatchesResponse>() {
            override fun loadLocal() = AppModule.defaultFilesProvider.read(pushGroupDataFile)
                    .asObject(MatchesResponse::class.java)
                    .watch()
                    .asLiveData()
                    .map { it.data }
                    .getDistinct()

            // A missing local copy always triggers a fetch; when a local copy exists, the limiter
            // decides, keyed by that copy's toString.
            override fun shouldFetch(localData: MatchesResponse?) = Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

            // subscribeOn moves the subscription to the API call onto RxJava's io scheduler; the
            // query map comes from params.coreDataParams.
            override fun loadRemote() = AppModule.getApi(DATA_API).getMatches(params.competitionId, params.coreDataParams.toMap()).subscribeOn(Schedulers.io())

            override fun storeToLocal(data: MatchesResponse) = AppModule.defaultFilesProvider.write(pushGroupDataFile, Gson().toJson(data))

        }.also { roundDataMemCache.put(memKey, it) }
    }

    fun getSelectedRoundData(params: RoundInfoParams): LiveData<Resource<MatchesResponse>> {
        // For competitionId 3 and roundNumber 12, the file is competition_3_round_12_data.json and
        // the key is competition3round12.
        val pushGroupDataFile = "competition_${params.competitionId}_round_${params.roundNumber}_data.json"
        val memKey = "competition${params.competitionId}" + "round${params.roundNumber}"
        return roundDataMemCache[memKey]?.also { it.refresh() } ?: object : RepositoryLiveResource<MatchesResponse, MatchesResponse>() {
            override fun loadLocal() = AppModule.defaultFilesProvider.read(pushGroupDataFile)
                    .asObject(MatchesResponse::class.java)
                    .watch()
                    .asLiveData()
                    .map { it.data }
                    .getDistinct()

            override fun shouldFetch(localData: MatchesResponse?) = Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

            override fun loadRemote() = AppModule.getApi(DATA_API).getMatchesForRound(params.competitionId, params.roundNumber, params.coreDataParams.toMap()).subscribeOn(Schedulers.io())

            // Serialises the response with a new Gson into the same file that loadLocal parses, so
            // later local reads see the stored response.
            override fun storeToLocal(data: MatchesResponse) = AppModule.defaultFilesProvider.write(pushGroupDataFile, Gson().toJson(data))

        }.also {
            roundDataMemCache.put(memKey, it)
        }
    }
}
