/*
 * Supplies one cup group's standings table as a cached resource. The local copy is read from a
 * JSON file. A network fetch happens when there is no local copy or when the repository's shared
 * rate limiter admits the file name. The fetched response is serialized with Gson and written back
 * to the same file.
 */
package com.belderex.repositories

import androidx.lifecycle.LiveData
import com.belderex.AppModule
import com.belderex.Constants.DATA_API
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import com.belderex.core.util.RepositoryLiveResource
import com.belderex.core.util.distinct
import com.belderex.core.util.map
import com.belderex.models.TableParams
import com.belderex.models.coredata.UniversalDataResponse
import com.google.gson.Gson
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class CupGroupTableDataResource(
    private val dataFile: String,
    private val repository: TableInfoRepository,
    private val params: TableParams
) : RepositoryLiveResource<UniversalDataResponse, UniversalDataResponse>() {

    override fun loadLocal(): LiveData<UniversalDataResponse?> {
        return AppModule.defaultFilesProvider
            .read(dataFile)
            .asObject(UniversalDataResponse::class.java)
            .watch()
            .asLiveData()
            .map { it.data }
            .distinct
    }

    override fun shouldFetch(localData: UniversalDataResponse?): Single<Boolean> {
        // Null local data always forces a fetch; otherwise the limiter decides, keyed by this
        // group's file name.
        return Single.just(localData == null || repository.rateLimiter.tryAcquire(dataFile))
    }

    override fun loadRemote(): Single<UniversalDataResponse> {
        // Unlike the league table request, this one also sends the group id; the !! throws if
        // AppModule has no context yet.
        return AppModule.getApi(DATA_API).getCupGroupTable(params.competitionId, params.groupId, DataAPIQueryParamsProvider(AppModule.getContext()!!).queryParams())
            .subscribeOn(Schedulers.io())
    }

    override fun storeToLocal(data: UniversalDataResponse): Completable {
        return AppModule.defaultFilesProvider.write(dataFile, Gson().toJson(data))
    }

}
