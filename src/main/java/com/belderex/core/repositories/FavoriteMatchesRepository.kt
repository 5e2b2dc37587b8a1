/*
 * Builds an offline-first LiveData resource for one team's favourite matches, backed by a per-team
 * JSON file and a remote team-matches call. loadFavoriteMatches creates an anonymous
 * RepositoryLiveResource. Its loadFromLocal reads and parses the file, its shouldFetch decides
 * whether to go to the network, and its saveCallResult writes the fetched response back to the
 * same file that loadFromLocal reads. Each call builds a fresh resource and stores it in
 * resultCache under the team key.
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
import com.belderex.core.base.util.wrapLiveData
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class FavoriteMatchesRepository(
    private val remoteService: CyreZaRemoteService,
    private val filesProvider: FilesProvider,
    private val queriesProvider: DataAPIQueryParamsProvider
) {

    /**
     * Holds up to 10 resources and evicts the least recently used; keys look like
     * favorite_matches_<teamUuid>.
     */
    private val resultCache =
        LruCache<String, RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>>(
            10
        )

    /**
     * Shared by every resource this repository creates and built with 5 and TimeUnit.SECONDS; it
     * is keyed by the string form of the local data, not by the team.
     */
    private val refreshLimiter = RateLimiter<String>(
        5L,
        TimeUnit.SECONDS
    )

    fun loadFavoriteMatches(teamUuid: String): LiveData<Resource<out UniversalDataResponse>> {
        val key = "favorite_matches_$teamUuid"
        val fileName = "favorite_matches_data__$teamUuid.json"

        val result =
            object : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {
                override fun loadFromLocal(): LiveData<UniversalDataResponse?> {
                    return filesProvider.openReader(fileName)
                        .parseAs(UniversalDataResponse::class.java)
                        .createWatcher()
                        .asLiveData()
                        .map { fileEvent -> unwrapData(fileEvent) }
                        .wrapLiveData()
                }

                override fun loadFromRemote(): Single<UniversalDataResponse> {
                    return universalDataSingle { remoteService.getApi2(DATA_API).getTeamMatches(
                        teamUuid,
                        queriesProvider.queryParams()
                    ) }.subscribeOn(Schedulers.io())
                }

                // Fetches when there is no local data; because of the || short-circuit, the
                // limiter is asked only when data exists, keyed by its toString().
                override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> =
                    Single.just(
                        localData == null || refreshLimiter.tryAcquire(localData.toString())
                    )

                override fun saveCallResult(data: UniversalDataResponse): Completable {
                    return filesProvider.writeFile(
                        fileName,
                        Gson().toJson(data)
                    )
                }

                private fun unwrapData(fileEvent: FilesProvider.FileEvent<*>): UniversalDataResponse {
                    return fileEvent.data as UniversalDataResponse
                }
            }

        resultCache.put(key, result)

        return result
    }
}
