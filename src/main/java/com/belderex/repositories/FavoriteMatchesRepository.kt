/*
 * Supplies the favourite team's matches as a LiveData resource backed by a JSON file and the data
 * API. getMatches reads the team GUID from shared preferences and derives the cache key and file
 * name from it. The resource's loader, fetch check, remote call and writer all use that GUID.
 * onInit has to run first, because it opens the preferences that getFavoriteTeamGuid reads.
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
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FavoriteMatchesRepository : ApplicationModule() {
    private val favoriteMatchesMemCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(10)
    internal val rateLimiter = RateLimiter<String>(5, TimeUnit.SECONDS)
    /**
     * Stays null until onInit runs, and until then getFavoriteTeamGuid yields an empty string.
     */
    private var sharedPrefs: SharedPreferences? = null

    companion object {
        private const val PREF_KEY_TEAM_GUID = "theme_team_guid"
    }

    override fun onInit(application: Application): Completable {
        sharedPrefs = application.getSharedPreferences("ta4PrefFile", Context.MODE_PRIVATE)
        return AppModule.remoteService.init(application)
    }

    fun getMatches(params: CoreDataParams): LiveData<Resource<UniversalDataResponse>> {
        try {
            "favorite_matches_" + AppModule.themeRepo.getFavoriteTeamGuid()
        } catch (e: Exception) {
            // Any exception from themeRepo is only reported to Crashlytics, and getMatches then
            // continues with the GUID from its own preferences.
            FirebaseCrashlytics.getInstance().recordException(e)
        }

        val guid = getFavoriteTeamGuid()
        val key = "favorite_matches_" + guid
        // With GUID "abc" the key is "favorite_matches_abc" and the file is
        // "favorite_matches_data__abc.json", so each team has its own cache file.
        val fileName = "favorite_matches_data__" + guid + ".json"

        val result =
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadLocal(): LiveData<UniversalDataResponse?> {
                    return AppModule.defaultFilesProvider.read(fileName)
                        .asObject(UniversalDataResponse::class.java).watch()
                        .asLiveData().map { it.data }.getDistinct()
                }

                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
                    // Fetches when no local copy exists; otherwise it defers to this repository's
                    // limiter, keyed by the cached response's toString.
                    return Single.just(
                        localData == null || rateLimiter.tryAcquire(localData.toString())
                    )
                }

                override fun loadRemote(): Single<UniversalDataResponse> {
                    // The GUID is taken from when the resource was built, matching the key and file.
                    return AppModule.getApi(DATA_API).getFavoriteMatches(
                        guid,
                        params.toMap()
                    ).subscribeOn(Schedulers.io())
                }

                override fun storeToLocal(data: UniversalDataResponse): Completable {
                    // Writes to the GUID-specific file that loadLocal reads.
                    return AppModule.defaultFilesProvider.write(fileName, Gson().toJson(data))
                }
            }

        favoriteMatchesMemCache.put(key, result)
        return result
    }

    fun getFavoriteTeamGuid(): String {
        // Falls back to an empty string when the key is absent and also when sharedPrefs is still
        // null.
        return sharedPrefs?.getString(PREF_KEY_TEAM_GUID, "") ?: ""
    }
}
