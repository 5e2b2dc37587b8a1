/*
 * Builds a cached resource for yesterday's, today's or tomorrow's matches, each backed by its own
 * JSON file. A file is usable only when it exists and was last modified on the current day, so a
 * stale file is treated as empty and triggers a fetch. Each call creates a new resource object and
 * stores it in an in-memory LRU cache under a per-day key. The fetched response is written back to
 * that day's file.
 */
package com.belderex.repositories

import android.app.Application
import android.util.LruCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.TodayUtils
import com.belderex.core.util.distinct
import com.belderex.core.util.isToday
import com.belderex.core.util.map
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.TimeZone
import java.util.concurrent.TimeUnit

class SingleDayRepository : ApplicationModule() {

    /**
     * Holds at most 10 resources; each call to getSingleDayMatches overwrites the entry for its
     * day's key.
     */
    private val todaysMatchesMemCache = LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    /**
     * Built with a 5-second window and shared by all three days' resources.
     */
    private val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getSingleDayMatches(params: CoreDataParams, day: TodayUtils.SingleDay): LiveData<Resource<UniversalDataResponse>> {

        // The cache key and the file name are chosen from the same day value, e.g. TODAY maps to
        // todays_v2_matches and todays_v2_matches_data.json.
        val key = when (day) {
            TodayUtils.SingleDay.YESTERDAY -> "yesterdays_matches"
            TodayUtils.SingleDay.TODAY -> "todays_v2_matches"
            TodayUtils.SingleDay.TOMORROW -> "tomorrows_matches"
        }

        val dataFile = when (day) {
            TodayUtils.SingleDay.YESTERDAY -> "yesterdays_matches_data.json"
            TodayUtils.SingleDay.TODAY -> "todays_v2_matches_data.json"
            TodayUtils.SingleDay.TOMORROW -> "tomorrows_matches_data.json"
        }

        val resource = object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
            override fun loadLocal(): LiveData<UniversalDataResponse?> {

                // When the file is missing or dates from an earlier day, this returns a LiveData
                // holding null instead of reading the file, which makes shouldFetch request remote
                // data.
                return if (!isDataStillFresh(dataFile)) {
                    MutableLiveData<UniversalDataResponse>().also { it.value = null }
                } else {
                    AppModule.defaultFilesProvider
                            .read(dataFile)
                            .asObject(UniversalDataResponse::class.java)
                            .watch()
                            .asLiveData()
                            .map { it.data }
                            .distinct
                }
            }

            override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                // Fetches when there is no usable local data, when the limiter admits the local
                // data's string form as a key, or when the file has gone stale since it was read,
                // for example after the day changes while the data is observed.
                return Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()) || !isDataStillFresh(dataFile))
            }

            override fun loadRemote(): Single<UniversalDataResponse> {
                // Each day maps to its own endpoint, all given the same params map, and the
                // request is subscribed on the IO scheduler.
                return when(day) {
                    TodayUtils.SingleDay.YESTERDAY -> AppModule.getApi(DATA_API).getYesterdaysMatches(params.toMap())
                    TodayUtils.SingleDay.TODAY -> AppModule.getApi(DATA_API).getTodaysMatches(params.toMap())
                    TodayUtils.SingleDay.TOMORROW -> AppModule.getApi(DATA_API).getTomorrowsMatches(params.toMap())
                }.subscribeOn(Schedulers.io())
            }

            override fun storeToLocal(data: UniversalDataResponse): Completable {
                return AppModule.defaultFilesProvider.write(dataFile, Gson().toJson(data))
            }

        }
        todaysMatchesMemCache.put(key, resource)
        return resource
    }

    /**
     * Returns false for a missing file; otherwise checks the file's last-modified time with
     * isToday in the chosen time zone.
     */
    private fun isDataStillFresh(file: String): Boolean {
        if(!AppModule.defaultFilesProvider.exists(file)) return false

        val lastModified = AppModule.defaultFilesProvider.lastModified(file)

        // Brazilian edition counts days in Brazil/West time
        val timeZone = if ("ta" == "br") { TimeZone.getTimeZone("Brazil/West") } else { TimeZone.getDefault() }

        return isToday(lastModified, timeZone)
    }


}
