/*
 * Requests the news overview from CyreZaApi as a Single, with the call made on the IO scheduler
 * and the result observed on the Android main thread.
 */
package com.belderex.repositories

import com.belderex.core.remote.CyreZaApi
import com.belderex.core.util.Utils
import com.belderex.models.coredata.CoreDataParams
import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Locale

class NewsOverviewUseCase(private val cyreZaApi: CyreZaApi) {
        fun getNewsOverview(): Single<UniversalDataResponse> {
            return cyreZaApi.getNewsOverview(
                CoreDataParams(
                    Utils.getCountry(Locale.getDefault()).lowercase(Locale.getDefault()),
                    1,
                    Utils.getLanguage(Locale.getDefault()),
                    Utils.versionCode
                ).toMap()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        }
}
