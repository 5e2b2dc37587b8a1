/*
 * Wraps HomeDao so the home feed can be observed, replaced and pruned, and runs each suspend
 * operation on Dispatchers.IO. storeData turns a HomeDataModel into rows with toHomeEntities and
 * passes them to replaceItems together with a day range. homeFlow exposes the DAO's observed items
 * directly.
 */
package com.belderex.feature.home.data.local

import com.belderex.core.a_newstructure.data.local.room.dao.HomeDao
import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.feature.home.data.mapper.toHomeEntities
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Singleton
class HomeLocalSource(
    private val dao: HomeDao
) {
    val homeFlow = dao.observeItems()

    suspend fun clearCache() {
        withContext(Dispatchers.IO) {
            dao.deleteAll()
        }
    }

    suspend fun clearExpiredMatchesAndNews(
        matchesExpirationTimeInDays: Long,
        newsExpirationTimeInDays: Long
    ): Int {
        return withContext(Dispatchers.IO) {
            // Day counts become millisecond durations, for example 7 days gives 604800000 ms, and
            // they go to the DAO as periods rather than as points in time.
            val matchesExpirationTimestamp = TimeUnit.DAYS.toMillis(matchesExpirationTimeInDays)
            val newsExpirationTimestamp = TimeUnit.DAYS.toMillis(newsExpirationTimeInDays)
            dao.deleteExpiredMatchesAndNews(
                matchesExpirationPeriod = matchesExpirationTimestamp,
                newsExpirationPeriod = newsExpirationTimestamp
            )
        }
    }

    /**
     * The upper day bound may be null and is passed through unchanged.
     */
    suspend fun storeData(data: HomeDataModel, fromDayTimeStampInSeconds: Long, toDayTimeStampInSeconds: Long?) {
        withContext(Dispatchers.IO) {
            val entities = data.toHomeEntities()
            dao.replaceItems(entities, fromDayTimeStampInSeconds, toDayTimeStampInSeconds)
        }
    }
}
