package com.cyreza.core.news.data.repo

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import kotlinx.coroutines.flow.Flow

/** News overview, news categories and the id of the breaking news the user closed. */
interface INewsRepository {
    fun observeRemovedBreakingNews(): Flow<Int>
    fun getRemovedBreakingNews(): Int
    fun setRemovedBreakingNews(newsId: Int)
    suspend fun fetchNewsOverview(): DataResource<UniversalWrapperDataModel>
    suspend fun fetchNewsCategory(category: Int, page: Int): DataResource<UniversalWrapperDataModel>
}
