/*
 * Serves push group data per group id as LiveData. Resources read a per-group JSON file, fetch
 * from the data API when allowed, and save results back to that file. Built resources are cached
 * by group id and refreshed on reuse.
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
import com.belderex.core.models.PushGroupData
import com.belderex.core.models.PushGroupInfoParams
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Репозиторий для групп пуш-уведомлений
 */
class PushGroupRepository(
    private val filesProvider: FilesProvider,
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {

  /**
   * A single limiter with a five-second window is shared by all groups. Its keys are the data's
   * toString() values.
   */
  private val rateLimiter = RateLimiter<Any>(5, TimeUnit.SECONDS)
  /**
   * Holds at most 10 group resources; older groups are evicted first.
   */
  private val cache = LruCache<String, RepositoryLiveResource<PushGroupData, PushGroupData>>(
      10)

  /**
   * Вернуть группу из пуш-уведомлений
   *
   * @param params Параметры [PushGroupInfoParams]
   * @return LiveData
   */
  fun getPushGroup(params: PushGroupInfoParams): LiveData<Resource<out PushGroupData>> {
    // For example, pushGroupId 7 gives the key PushGroup7 and the file push_group_7_data.json.
    val key = "PushGroup${params.pushGroupId}"
    val fileName = "push_group_${params.pushGroupId}_data.json"
    val cached = cache[key]
    // Reusing the resource keeps one LiveData per group, and refresh re-evaluates it.
    if (cached != null) {
      cached.refresh()
      return cached
    }
    val value = object : RepositoryLiveResource<PushGroupData, PushGroupData>() {
      override fun loadFromLocal(): LiveData<PushGroupData?> {
        return filesProvider
            .openReader(fileName)
            .parseAs(PushGroupData::class.java)
            .createWatcher()
            .asLiveData()
            .map { it.data }
            .distinctUntilChanged()
      }

      // Fetches when no local file data exists; otherwise the rate limiter decides.
      override fun shouldFetch(localData: PushGroupData?): Single<Boolean> {
        return Single.just(localData == null
            || rateLimiter.tryAcquire(localData.toString()))
      }

      // Uses the params captured when the resource was created.
      override fun loadFromRemote(): Single<PushGroupData> {
        return remoteService.getApi2(DATA_API)
            .getPushGroup(params.pushGroupId, queriesProvider.queryParams())
            .subscribeOn(Schedulers.io())
      }

      // Overwrites the group's file with the Gson JSON of the fetched data.
      override fun saveCallResult(data: PushGroupData) =
          filesProvider.writeFile(fileName, Gson().toJson(data))
    }
    cache.put(key, value)
    return value
  }
}
