/*
 * Fetches one modular home item from the remote API, attaching the device's locale and build
 * details as query parameters. The result is delivered on the Android main thread.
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

class HomeItemUseCase(private val cyreZaApi: CyreZaApi) {


    fun getHomeItem(modularPath: String): Single<UniversalDataResponse> {
        // The country is lowercased using the default locale, and deviceType is fixed at 1 for
        // every request.
        val params = CoreDataParams(
            country = Utils.getCountry(Locale.getDefault()).lowercase(Locale.getDefault()),
            deviceType = 1,
            language = Utils.getLanguage(Locale.getDefault()),
            versionCode = Utils.versionCode
        )

        // The request is subscribed on the IO scheduler and observed on the main thread, so a
        // subscriber may touch UI directly.
        return cyreZaApi.getModularHomeItem(
            modularPath,
            params.toMap()
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
    }


}
