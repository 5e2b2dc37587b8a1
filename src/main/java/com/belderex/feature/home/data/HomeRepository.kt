/*
 * Serves home screen content from a local store and fills that store from the network. Callers
 * observe homeFlow, which reads local data, prunes expired matches and news using expiry times
 * from remote config, and maps the result to the domain model. fetchHomeContent writes network
 * results into the same local store instead of returning them.
 */
package com.belderex.feature.home.data

import com.belderex.core.a_newstructure.data.local.room.model.toHomeDataModel
import com.belderex.core.a_newstructure.data.model.home.HomeDataModel
import com.belderex.core.helpers.RemoteConfigHelper
import com.belderex.feature.home.data.local.HomeLocalSource
import com.belderex.feature.home.data.mapper.toDomainModel
import com.belderex.feature.home.data.network.HomeNetworkSource
import com.belderex.feature.home.data.util.withSuspendHooks
import com.belderex.feature.home.domain.model.HomeDomainModel
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@Singleton
class HomeRepository(
    private val networkSource: HomeNetworkSource,
    private val localSource: HomeLocalSource,
    private val remoteConfigHelper: RemoteConfigHelper,
) {
    /**
     * Assigned once at construction, so every collector shares this one mapping chain over the
     * local flow.
     */
    val homeFlow: Flow<HomeDomainModel> = localHomeFlow().map { homeDataModel ->
        homeDataModel.toDomainModel()
    }

    suspend fun fetchHomeContent(fromDayTimeStampInSeconds: Long, toDayTimeStampInSeconds: Long? = null) {
        val data = networkSource.fetchData(fromDayTimeStampInSeconds, toDayTimeStampInSeconds)
        // When the network source returns null, nothing is stored and the existing cache is left
        // as it is. Otherwise the same day range is passed on to storeData.
        data?.let { saveHomeData(it, fromDayTimeStampInSeconds, toDayTimeStampInSeconds) }
    }

    private fun localHomeFlow(): Flow<HomeDataModel> {
        // The before hook prunes matches and news using the two expiry times from remote config,
        // and the doOnNull hook clears the whole cache. The mapping to HomeDataModel comes after
        // both hooks.
        return localSource.homeFlow
            .withSuspendHooks(
                before = {
                    localSource.clearExpiredMatchesAndNews(
                        remoteConfigHelper.matchesCacheExpireTime,
                        remoteConfigHelper.newsCacheExpireTime
                    )
                },
                doOnNull = {
                    localSource.clearCache()
                }
            )
            .map { it.toHomeDataModel() }
    }

    private suspend fun saveHomeData(
        data: HomeDataModel,
        fromDayTimeStampInSeconds: Long,
        toDayTimeStampInSeconds: Long?
    ) {
        localSource.storeData(
            data = data,
            fromDayTimeStampInSeconds = fromDayTimeStampInSeconds,
            toDayTimeStampInSeconds = toDayTimeStampInSeconds
        )
    }
}
