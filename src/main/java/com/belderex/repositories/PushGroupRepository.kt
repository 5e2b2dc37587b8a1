/*
 * Serves push group data as LiveData of Resource. It builds a RepositoryLiveResource that reads a
 * per-group JSON file, decides whether to fetch, loads from the data API and writes the response
 * back to that same file. Resources are kept in an LRU memory cache keyed by group id, so a repeat
 * call for the same group refreshes the cached instance and returns it.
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
import com.belderex.models.PushGroupData
import com.belderex.models.PushGroupInfoParams
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class PushGroupRepository : ApplicationModule() {

    /**
     * Holds at most 10 resources, because Android LruCache counts each entry as size 1 unless
     * sizeOf is overridden; the least recently used entry is evicted first.
     */
    private val pushGroupDataMemCache = LruCache<String, RepositoryLiveResource<PushGroupData, PushGroupData>>(10)
    internal val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getPushGroupData(params: PushGroupInfoParams): LiveData<Resource<PushGroupData>> {
        // For pushGroupId 7, the file is push_group_7_data.json and the cache key is PushGroup7.
        val pushGroupDataFile = "push_group_${params.pushGroupId}_data.json"
        val memKey = "PushGroup" + params.pushGroupId
        return pushGroupDataMemCache[memKey]?.also { it.refresh() } ?: object : RepositoryLiveResource<PushGroupData, PushGroupData>() {
            override fun loadLocal() = AppModule.defaultFilesProvider.read(pushGroupDataFile)
                    .asObject(PushGroupData::class.java)
                    .watch()
                    .asLiveData()
                    .map { it.data }
                    .getDistinct()

            // Fetches whenever nothing is stored locally; otherwise the limiter decides, keyed by
            // the stored object's toString rather than by the group id.
            override fun shouldFetch(localData: PushGroupData?) = Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

            override fun loadRemote() = AppModule.getApi(DATA_API).getTeamsForFavourites(params.pushGroupId, params.coreDataParams.toMap()).subscribeOn(Schedulers.io())

            override fun storeToLocal(data: PushGroupData) = AppModule.defaultFilesProvider.write(pushGroupDataFile, Gson().toJson(data))

        }.also { pushGroupDataMemCache.put(memKey, it) }
    }
}
