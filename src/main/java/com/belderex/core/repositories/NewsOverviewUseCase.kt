/*
 * Fetches the news overview from the remote data API as an RxJava Single, running the call in a
 * coroutine through rxSingle.
 */
package com.belderex.core.repositories

import com.belderex.Constants.DATA_API
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Singleton
import kotlinx.coroutines.rx2.rxSingle

@Singleton
class NewsOverviewUseCase(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) {
    /**
     * The request runs on the io scheduler, and its result or error is delivered on the Android
     * main thread.
     */
    fun loadNews(): Single<*> = rxSingle { remoteService.getApi2(DATA_API).getNewsOverview(queriesProvider.queryParams()) }
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
}
