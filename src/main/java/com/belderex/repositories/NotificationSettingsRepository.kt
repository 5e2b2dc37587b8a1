/*
 * Serves push notification settings per country and language as LiveData of Resource, backed by a
 * JSON file and by the data API's push settings call. getNotificationSettingsData either returns a
 * cached resource after calling refresh on it or builds and caches a new one. The new resource's
 * hooks read the file, check the shared rateLimiter, fetch remotely and write the result back.
 */
package com.belderex.repositories

import android.app.Application
import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.ApplicationModule
import com.belderex.core.base.util.RateLimiter
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.Resource
import com.belderex.core.util.getDistinct
import com.belderex.core.util.map
import com.belderex.models.PushNotificationSettingData
import com.belderex.view_models.NotificationSettingsParams
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class NotificationSettingsRepository : ApplicationModule() {

    /**
     * Up to 10 resources, one per country and language pair; an evicted pair is rebuilt on its
     * next request.
     */
    private val pushNotificationSettingsDataMemCache = android.util.LruCache<String,RepositoryLiveResource<PushNotificationSettingData, PushNotificationSettingData>>(10)
    val rateLimiter = RateLimiter<String>(5L, TimeUnit.SECONDS)

    override fun onInit(application: Application): Completable {
        return AppModule.remoteService.init(application)
    }

    fun getNotificationSettingsData(params: NotificationSettingsParams): LiveData<Resource<PushNotificationSettingData>> {
        // Country "de" and language "en" give key "PushNotificationSettings_de_en" and file
        // "push_notification_settings_data_de_en.json"; other coreDataParams fields stay out of
        // the key, so such requests share one resource that keeps fetching with the params it was
        // built with.
        val id = "${params.coreDataParams.country}_${params.coreDataParams.language}"
        val key = "PushNotificationSettings_$id"
        val filename = "push_notification_settings_data_$id.json"
        // On a cache hit the elvis returns the refreshed existing resource; only a miss reaches
        // run and creates one.
        return pushNotificationSettingsDataMemCache.get(key)?.apply { refresh() } ?: run {
            object : RepositoryLiveResource<PushNotificationSettingData, PushNotificationSettingData>() {
                override fun loadLocal(): LiveData<PushNotificationSettingData?> {
                    return AppModule.defaultFilesProvider.read(filename)
                        .asObject(PushNotificationSettingData::class.java)
                        .watch().asLiveData().map {
                            it.data
                        }.getDistinct()
                }

                /**
                 * No local copy means fetch; otherwise rateLimiter decides, keyed by the settings'
                 * toString.
                 */
                override fun shouldFetch(localData: PushNotificationSettingData?) =
                    Single.just(localData == null || rateLimiter.tryAcquire(localData.toString()))

                override fun loadRemote() =
                    AppModule.getApi(DATA_API).getPushSettings(
                        coreData = params.coreDataParams.toMap()
                    ).subscribeOn(Schedulers.io())

                override fun storeToLocal(data: PushNotificationSettingData): Completable {
                    return AppModule.defaultFilesProvider.write(filename, Gson().toJson(data))
                }
            }.also {
                pushNotificationSettingsDataMemCache.put(key, it)
            }
        }
    }
}
