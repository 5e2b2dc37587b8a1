/*
 * Loads one page of a news category from CyreZaApi as a Single, always sending core data built
 * from the default Locale's country and language, the literal 1 and Utils.versionCode.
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

class NewsListUseCase(private val cyreZaApi: CyreZaApi) : NewsListRepository{
    override fun getSingleNewsCategoryItems(categoryID: Int, page: Int): Single<UniversalDataResponse> {
            // Subscribes on the IO scheduler and delivers the result on the Android main thread,
            // so observers may touch views.
            return cyreZaApi.getCategoryNewsArticles(
                categoryID,
                page,
                CoreDataParams(
                    Utils.getCountry(Locale.getDefault()),
                    1,
                    Utils.getLanguage(Locale.getDefault()),
                    Utils.versionCode
                ).toMap()
            ).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
