/*
 * Serves one modular home section per path as LiveData of Resource, backed by a JSON file named
 * after the path and by the data API. Each getDynamicItem call builds a new RepositoryLiveResource
 * whose hooks read the file, ask the shared rateLimiter whether to fetch, call the API and write
 * the response back. onInit sets resources, which the bundled fallback needs, and it reaches
 * resources only through safe calls.
 */
package com.belderex.repositories

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.R
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class ModularHomeItemRepository : ApplicationModule() {

    /**
     * Least-recently-used store sized for 10 resources under their modular_home_item_ keys.
     */
    private val homeDynamicItemMemCache = android.util.LruCache<String,RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    /**
     * Shared by every resource built here and keyed by each cached response's string form.
     */
    val rateLimiter = RateLimiter<String>(5L, TimeUnit.SECONDS)
    var resources: Resources? = null

    override fun onInit(application: Application): Completable {
        resources = application.resources
        return AppModule.remoteService.init(application)
    }

    fun getDynamicItem(params: CoreDataParams, modularPath: String): LiveData<Resource<UniversalDataResponse>> {
        // Every slash is dropped, so "/match-schedule" gives file
        // "modular_home_item_match-schedule.json"; paths differing only in slashes, such as "/a/b"
        // and "/ab", share one key and file.
        val id = modularPath.replace("/", "")
        val key = "modular_home_item_$id"
        val filename = "$key.json"

        return object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
            override fun loadLocal(): LiveData<UniversalDataResponse?> {
                return AppModule.defaultFilesProvider.read(filename)
                    .asObject(UniversalDataResponse::class.java)
                    .watch().asLiveData().map {
                        // When the read carries no data, the bundled fallback below is considered
                        // only for the exact path "/match-schedule"; every other path maps to
                        // null.
                        it.data ?: if (modularPath == "/match-schedule") {
                            // Bundled schedule fallback applies only to the "ec" build type
                            when ("ta") {
                                "ec" -> resources?.openRawResource(R.raw.default_cup_match_schedule)
                                    ?.bufferedReader()?.use { it.readText() }?.run {
                                        Utils.decodeBase64Gzip(this)
                                    }?.run {
                                        Gson().fromJson(this, UniversalDataResponse::class.java)
                                    } ?: it.data

                                else -> {it.data}
                            }

                        } else {
                            it.data
                        }
                    }.getDistinct()
            }

            /**
             * Fetches when nothing is stored; otherwise the limiter decides by
             * localData.toString(), so identical content from two paths shares one limiter key.
             */
            override fun shouldFetch(localData: UniversalDataResponse?) =
                Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

            override fun loadRemote() =
                AppModule.getApi(DATA_API).getModularHomeItem(
                    modularPath = modularPath.removePrefix("/"),
                    coreData = params.toMap()
                ).subscribeOn(Schedulers.io())

            override fun storeToLocal(data: UniversalDataResponse): Completable {
                return AppModule.defaultFilesProvider.write(filename, Gson().toJson(data))
            }
        }.also {
            homeDynamicItemMemCache.put(key, it)
        }
    }

}
