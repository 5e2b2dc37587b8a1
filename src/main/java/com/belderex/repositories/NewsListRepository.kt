package com.belderex.repositories

import com.belderex.models.coredata.UniversalDataResponse
import io.reactivex.Single

/** One page of one news category's articles. */
interface NewsListRepository {
    fun getSingleNewsCategoryItems(categoryID: Int, page: Int): Single<UniversalDataResponse>
}
