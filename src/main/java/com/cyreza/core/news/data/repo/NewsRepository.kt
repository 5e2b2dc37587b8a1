/*
 * Stores the id of the dismissed breaking-news item in SharedPreferences and loads news overview
 * and category pages. That id can be read once, written, or watched as a Flow that emits on each
 * change. Each fetch passes a JSON file name, the shared rate-limit timeout and a remote-call
 * lambda to repositoryFactory, and returns the DataResource from getData.
 */
package com.cyreza.core.news.data.repo

import android.content.SharedPreferences
import androidx.core.content.edit
import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.analytics.CyreZaAnalytics
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Singleton
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.callbackFlow

@Singleton
class NewsRepository(
    private val sharedPrefs: SharedPreferences,
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
    private val analytics: CyreZaAnalytics,
    private val repositoryFactory: RepositoryFactory,
    private val rateTimeout: Long
) : INewsRepository {

    /**
     * Sends the stored value first, then a new value each time this key changes; the unlimited
     * buffer means trySend from the listener is not refused for lack of room.
     */
    override fun observeRemovedBreakingNews(): Flow<Int> = callbackFlow {
        val key = "removed_breaking_news"
        // A value of -1 means no id has been stored.
        val fallbackValue = -1
        send(sharedPrefs.getInt(key, fallbackValue))
        val listener = SharedPreferences.OnSharedPreferenceChangeListener { preferences, k ->
            if (key == k) trySend(preferences.getInt(key, fallbackValue))
        }
        sharedPrefs.registerOnSharedPreferenceChangeListener(listener)
        // Keeps the flow open until the collector cancels, then unregisters the listener so it no
        // longer holds the preferences.
        awaitClose { sharedPrefs.unregisterOnSharedPreferenceChangeListener(listener) }
    }.buffer(Channel.UNLIMITED)

    override fun getRemovedBreakingNews(): Int {
        val key = "removed_breaking_news"
        val fallbackValue = -1
        // Returns -1 if getInt throws, such as when the key holds a value that is not an Int.
        return runCatching { sharedPrefs.getInt(key, fallbackValue) }.getOrDefault(fallbackValue)
    }

    /**
     * Overwrites any earlier id, and open observers of the same key receive it.
     */
    override fun setRemovedBreakingNews(newsId: Int) {
        val key = "removed_breaking_news"
        sharedPrefs.edit {
            putInt(key, newsId)
            apply()
        }
    }

    override suspend fun fetchNewsOverview(): DataResource<UniversalWrapperDataModel> {
        return repositoryFactory.create<UniversalWrapperDataModel>("news_overview.json", rateLimitTimeout = rateTimeout) {
            remoteService.getApi2(DATA_API).getNewsOverview(queriesProvider.queryParams()).toDataModel()
        }.getData()
    }

    override suspend fun fetchNewsCategory(category: Int, page: Int): DataResource<UniversalWrapperDataModel> {
        // Each category and page gets its own file name, so category 3, page 2 uses
        // "news_category_3_2_data.json".
        return repositoryFactory.create<UniversalWrapperDataModel>("news_category_${category}_${page}_data.json", rateLimitTimeout = rateTimeout) {
            remoteService.getApi2(DATA_API).getSingleNewsCategoryItems(category, page, queriesProvider.queryParams()).toDataModel()
        }.getData()
    }
}
