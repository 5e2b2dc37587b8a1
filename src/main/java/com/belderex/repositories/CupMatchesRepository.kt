/*
 * Supplies cup match lists as LiveData resources that combine a JSON file cache with remote data
 * API calls. Each getter builds a new anonymous RepositoryLiveResource for its own key and file
 * name. loadLocal watches the file, shouldFetch decides whether to call the network, loadRemote
 * queries the API on the io scheduler, and storeToLocal writes the response back to that same
 * file. All resources share one rateLimiter and one in-memory LRU cache.
 */
package com.belderex.repositories

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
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
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class CupMatchesRepository : ApplicationModule() {
    /**
     * Holds up to 10 resources, since LruCache by default counts one unit per entry, and evicts
     * the least recently used one first.
     */
    private val cupMatchesMemCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    /**
     * Shared by the resources of all three getters, so cup, group and final resources whose cached
     * data has the same string form use the same limiter entry.
     */
    internal val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    private var sharedPrefs: SharedPreferences? = null

    override fun onInit(application: Application): Completable {
        // Opens the same private preferences file that FavoriteMatchesRepository uses.
        sharedPrefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)

        return AppModule.remoteService.init(application)
    }

    fun getMatches(params: CoreDataParams): LiveData<Resource<UniversalDataResponse>> {
        // String concatenation turns -1 into text, so the key is "cup_matches_-1" and the file is
        // "cup_matches_data_-1.json"; params only shape the remote query, so calls with different
        // params share one file.
        val key = "cup_matches_" + -1
        val fileName = "cup_matches_data_" + -1 + ".json"

        val result =
            object :
                RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                // Parses the cached file as a UniversalDataResponse, exposes the watched result as
                // LiveData, and passes its data field through getDistinct.
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    return AppModule
                        .defaultFilesProvider
                        .read(fileName)
                        .asObject(UniversalDataResponse::class.java)
                        .watch()
                        .asLiveData()
                        .map { it.data }
                        .getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    // A fetch happens whenever nothing is cached locally; otherwise the shared
                    // limiter decides, keyed by the cached response's toString.
                    return Single.just(
                        localData == null || rateLimiter.tryAcquire(localData.toString())
                    )
                }

                override fun loadRemote(): Single<UniversalDataResponse> {
                    // Subscribes on the Rx io scheduler so the network call does not run on the
                    // subscribing thread.
                    return AppModule.getApi(DATA_API)
                        .getCupMatches(-1, params.toMap())
                        .subscribeOn(Schedulers.io())
                }

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    // Serializes with a new Gson instance into the same fileName that loadLocal
                    // reads, so stored remote data becomes the local source.
                    return AppModule
                        .defaultFilesProvider
                        .write(fileName, Gson().toJson(data))
                }
            }

        cupMatchesMemCache.put(key, result)
        return result
    }

    fun getGroupMatches(
        params: CoreDataParams, group: Int
    ): LiveData<Resource<UniversalDataResponse>> {
        // For group 3 the key is "cup_matches_-1_3" and the file is "cup_matches_data_-1_3.json",
        // so each group keeps its own cache file.
        val key = "cup_matches_-1_$group"
        val fileName = "cup_matches_data_-1_$group.json"

        val result =
            object :
                RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    return AppModule
                        .defaultFilesProvider
                        .read(fileName)
                        .asObject(UniversalDataResponse::class.java)
                        .watch()
                        .asLiveData()
                        .map { it.data }
                        .getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    return Single.just(
                        localData == null || rateLimiter.tryAcquire(localData.toString())
                    )
                }

                override fun loadRemote(): Single<UniversalDataResponse> {
                    return AppModule.getApi(DATA_API)
                        .getCupGroupMatches(-1, group, params.toMap())
                        .subscribeOn(Schedulers.io())
                }

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    return AppModule
                        .defaultFilesProvider
                        .write(fileName, Gson().toJson(data))
                }
            }

        cupMatchesMemCache.put(key, result)
        return result
    }

    fun getFinalMatches(
        params: CoreDataParams, round: Int
    ): LiveData<Resource<UniversalDataResponse>> {
        // Uses its own prefix, so round 2 gives key "final_cup_matches_-1_2" and file
        // "final_cup_matches_data_-1_2.json".
        val key = "final_cup_matches_-1_$round"
        val fileName = "final_cup_matches_data_-1_$round.json"

        val result =
            object :
                RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    return AppModule
                        .defaultFilesProvider
                        .read(fileName)
                        .asObject(UniversalDataResponse::class.java)
                        .watch()
                        .asLiveData()
                        .map { it.data }
                        .getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    return Single.just(
                        localData == null || rateLimiter.tryAcquire(localData.toString())
                    )
                }

                override fun loadRemote(): Single<UniversalDataResponse> {
                    return AppModule.getApi(DATA_API)
                        .getFinalCupGroupMatches(-1, round, params.toMap())
                        .subscribeOn(Schedulers.io())
                }

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    return AppModule
                        .defaultFilesProvider
                        .write(fileName, Gson().toJson(data))
                }
            }

        cupMatchesMemCache.put(key, result)
        return result
    }
}
