/*
 * Serves core data as LiveData through a RepositoryLiveResource: read a local JSON file, decide
 * whether to fetch, call the data API, and write the result back. The file name is rebuilt on
 * every access from the default locale's country and language, for example "US_en_core_data.json",
 * so changing the locale switches files. If no local data can be read, a bundled raw resource is
 * decoded instead. Freshness compares the file's age with a remote-config hour count. onInit must
 * complete before getCoreData, because the fallback needs context.
 */
package com.belderex.repositories

import android.app.Application
import android.util.LruCache

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.ApplicationModule
import com.belderex.core.storages.files.FilesProvider
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.Utils
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.core.util.toLiveData
import com.belderex.models.coredata.CoreData
import com.belderex.models.coredata.CoreDataParams
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson

import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

import java.util.Locale
import java.util.concurrent.TimeUnit

class CoreDataRepository : ApplicationModule() {

    /**
     * Assigned in onInit. Reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var context: Application

    companion object {
        /**
         * Code outside the class that reads CoreDataRepository.coreDataFile gets this fixed name,
         * not the per-locale name the instance property returns.
         */
        const val coreDataFile = "core_data.json"

        private const val CORE_DATA_REFRESH_KEY = "hours_between_competition_sync"
    }

    /**
     * Holds up to 10 resources keyed by request parameters and evicts the least recently used one.
     */
    private val coreDataMemCache = LruCache<String, RepositoryLiveResource<CoreData, CoreData>>(10)

    // core data file name per country and language
    val coreDataFile: String
        get() = "${Locale.getDefault().country}_${Locale.getDefault().language}_core_data.json"

    override fun onInit(application: Application): Completable {
        context = application
        // Initialisation completes only when the remote service's own init completes.
        return AppModule.remoteService.init(application)
    }

    fun getCoreData(params: CoreDataParams, forceFetch: Boolean): LiveData<Resource<CoreData>> {
        // Parameters are pipe-joined, so requests that differ in any one field get separate cached
        // resources.
        val key = "${params.country}|${params.deviceType}|${params.language}|${params.versionCode}"
        // Without forceFetch, a cached resource is reused and refreshed. With forceFetch, a new
        // resource is built and not cached, so the cached entry stays as it was.
        return coreDataMemCache.get(key)?.takeIf { !forceFetch }?.also {
            it.refresh()
        } ?: object : RepositoryLiveResource<CoreData, CoreData>() {
            override fun loadLocal(): LiveData<CoreData> = AppModule.defaultFilesProvider.read(coreDataFile)
                    .asObject(CoreData::class.java)
                    .watch()
                    .asLiveData()
                    .map {
                        // When the file yields no data, the bundled core_data_defaults resource is
                        // read, decoded by Utils.decodeBase64Gzip, and parsed with Gson.
                        it.data
                                ?: Gson().fromJson(Utils.decodeBase64Gzip(context.resources.openRawResource(com.belderex.R.raw.core_data_defaults).bufferedReader().use { it.readText() }),
                                        CoreData::class.java)
                    }
                    .distinct

            // Fetches when forced, when no local data exists, or when the file is stale.
            override fun shouldFetch(localData: CoreData?): Single<Boolean> = Single.just(forceFetch || localData == null || shouldLoadRemote())

            // The request runs on the io scheduler. Params are sent as a map.
            override fun loadRemote(): Single<CoreData> = AppModule.getApi(DATA_API).getCoreData(params.toMap())
                    .subscribeOn(Schedulers.io())

            override fun storeToLocal(data: CoreData): Completable = AppModule.defaultFilesProvider
                    .write(coreDataFile, Gson().toJson(data))

        }.also { if (!forceFetch) coreDataMemCache.put(key, it) }
    }

    /**
     * Emits loading carrying the data at once, then success or error carrying the same data once
     * the file write finishes.
     */
    fun storeCoreDataToLocal(data: CoreData): LiveData<Resource<CoreData>> = MediatorLiveData<Resource<CoreData>>().apply {
        postValue(Resource.loading(data))
        addSource(AppModule.defaultFilesProvider
                .write(coreDataFile, Gson().toJson(data))
                .toSingleDefault(Resource.success(data))
                .onErrorReturn { Resource.error(it, data) }
                .toFlowable()
                .toLiveData()) {
            postValue(it)
        }
    }

    /**
     * Gets whether remote data should be fetched based on [AppModule.defaultFilesProvider]
     * [FilesProvider] lastModified timestamp
     *
     * @return [Boolean] value indicating if remote data should be fetched
     */
    fun shouldLoadRemote(): Boolean {
        val lastUpdatedTime = AppModule.defaultFilesProvider.lastModified(coreDataFile)
        // Example: a refresh time of 6 hours is 21,600,000 ms, so a file modified 7 hours ago
        // gives true.
        return System.currentTimeMillis() - lastUpdatedTime >= getCoreDataRefreshTime()
    }

    /**
     * Gets competitions refresh time from [FirebaseRemoteConfig]
     *
     * @return [Long] value in milliseconds
     */
    private fun getCoreDataRefreshTime(): Long {
        // The remote value is in hours. With 0, any non-negative file age counts as stale.
        return TimeUnit.HOURS.toMillis(FirebaseRemoteConfig.getInstance().getLong(CORE_DATA_REFRESH_KEY))
    }
}
