/*
 * Gets a match lineup as a DataResource from a repository that RepositoryFactory builds from a
 * cache key and a request to ILineupRemoteSource; getData then yields the result.
 */
package com.cyreza.core.match.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.match.data.repo.remote.ILineupRemoteSource
import javax.inject.Singleton

@Singleton
class LineupRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    private val remoteSource: ILineupRemoteSource,
    private val rateTimeout: Long,
) {
    suspend fun fetchLineup(competitionId: Int, matchId: Long): DataResource<UniversalWrapperDataModel> {
        // For competitionId 3 and matchId 99 the key is "lineup|3|99.json"; the "lineup" prefix
        // keeps it apart from the stats and ticker keys for the same pair.
        val cacheKey = "lineup|$competitionId|$matchId.json"
        return repositoryFactory.createRepository(
            cacheKey,
            UniversalWrapperDataModel::class.java,
            remoteRequest = { remoteSource.getMatchLineup(competitionId, matchId) },
            timeOutInSeconds = rateTimeout,
        ).getData()
    }
}
