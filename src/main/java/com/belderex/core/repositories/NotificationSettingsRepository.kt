/*
 * Serves push notification settings for the device's default locale as LiveData. Each call either
 * reuses a cached RepositoryLiveResource or builds one. A new resource reads a locale-specific
 * JSON file, asks whether to fetch, loads from the data API on the IO scheduler and writes the
 * result back to that file. Resources are held in an LRU cache of 10 entries keyed by locale, so
 * repeated calls share the same LiveData and only ask it to refresh.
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
import com.belderex.core.models.PushNotificationSettingData
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.google.gson.Gson
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import java.util.concurrent.TimeUnit

/**
 * Репозиторий настроек пуш-уведомлений
 */
class NotificationSettingsRepository(
        private val filesProvider: FilesProvider,
        private val remoteService: CyreZaRemoteService,
        private val queriesProvider: DataAPIQueryParamsProvider
) {

    /**
     * RateLimiter
     */
    private val rateLimiter = RateLimiter<Any>(5, TimeUnit.SECONDS)

    /**
     * Кеш
     */
    private val cache = LruCache<String, RepositoryLiveResource<PushNotificationSettingData, PushNotificationSettingData>>(
            10)

    /**
     * Вернуть настройки нотификаций
     *
     * @return LiveData
     */
    fun getNotificationSettings(): LiveData<Resource<out PushNotificationSettingData>> {
        // Both the key and the file name depend on the default locale, so each country and
        // language pair gets its own entry and file. For example, country US and language en give
        // the key PushNotificationSettings_US_en and the file
        // push_notification_settings_data_US_en.json.
        val country = Locale.getDefault().country
        val lang = Locale.getDefault().language

        val key = "PushNotificationSettings_$country" + "_" + lang
        val fileName = "push_notification_settings_data_$country" + "_" + lang + ".json"
        val cached = cache[key]
        // A hit returns the existing resource after asking it to refresh, so observers from
        // earlier calls keep receiving updates.
        if (cached != null) {
            cached.refresh()
            return cached
        }
        val value = object : RepositoryLiveResource<PushNotificationSettingData, PushNotificationSettingData>() {
            // The local source is the locale file parsed as PushNotificationSettingData and
            // watched. distinctUntilChanged drops repeated equal values.
            override fun loadFromLocal(): LiveData<PushNotificationSettingData?> {
                return filesProvider
                        .openReader(fileName)
                        .parseAs(PushNotificationSettingData::class.java)
                        .createWatcher()
                        .asLiveData()
                        .map { it.data }
                        .distinctUntilChanged()
            }

            // With no local copy it always fetches. Otherwise the decision goes to the rate
            // limiter, which has a five-second window and is keyed by the data's toString(), so
            // different content uses a different key.
            override fun shouldFetch(localData: PushNotificationSettingData?): Single<Boolean> {
                return Single.just(localData == null
                        || rateLimiter.tryAcquire(localData.toString()))
            }

            // Query parameters are read when this method is called, not when the Single is
            // subscribed.
            override fun loadFromRemote(): Single<PushNotificationSettingData> {
                return remoteService.getApi2(DATA_API)
                        .getPushTypeSettingsSingle(queriesProvider.queryParams())
                        .subscribeOn(Schedulers.io())
            }

            // Serializes the result with Gson into the same file that loadFromLocal reads.
            override fun saveCallResult(data: PushNotificationSettingData) =
                    filesProvider.writeFile(fileName, Gson().toJson(data))
        }
        // When the cache is full, inserting evicts the least recently used locale entry.
        cache.put(key, value)
        return value
    }
}
