/*
 * Serves a competition's scorers list as LiveData of Resource. It builds a RepositoryLiveResource
 * that reads a per-competition JSON file, asks whether to fetch, calls the data API on the io
 * scheduler and writes the response back to that file. Each call builds a new resource and puts it
 * into the memory cache under its key. The method does not look the key up first, so every call
 * returns a fresh resource.
 */
package com.belderex.repositories

import android.app.Application
import android.util.LruCache
import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.models.TableParams
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ScorersRepository : ApplicationModule() {

    private val scorersDataMemCache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    internal val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getScorersData(params: TableParams): LiveData<Resource<UniversalDataResponse>> {
        // For competitionId 3, the file is competition_3_scorers_data.json and the key is
        // competition3scorers.
        val scorersDataFile = "competition_${params.competitionId}_scorers_data.json"
        val memKey = "competition${params.competitionId}" + "scorers"
        return object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
            override fun loadLocal() = AppModule.defaultFilesProvider.read(scorersDataFile)
                    .asObject(UniversalDataResponse::class.java)
                    .watch()
                    .asLiveData()
                    .map { it.data }
                    .getDistinct()

            /**
             * Fetches when there is no local copy; otherwise the limiter, keyed by the local
             * copy's toString, decides.
             */
            override fun shouldFetch(localData: UniversalDataResponse?) = Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

            /**
             * Query parameters come from a DataAPIQueryParamsProvider built on the app context,
             * not from params; the !! throws a NullPointerException if AppModule.getContext()
             * returns null.
             */
            override fun loadRemote() = AppModule.getApi(DATA_API).getScorers(params.competitionId, DataAPIQueryParamsProvider(AppModule.getContext()!!).queryParams()).subscribeOn(Schedulers.io())

            override fun storeToLocal(data: UniversalDataResponse) = AppModule.defaultFilesProvider.write(scorersDataFile, Gson().toJson(data))

        }.also { scorersDataMemCache.put(memKey, it) }
    }
}
