/*
 * Gets a match's stats as a DataResource from a repository that RepositoryFactory builds from a
 * cache key and a request to IMatchStatsRemoteSource; getData then yields the result.
 */
package com.cyreza.core.match.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.match.data.repo.remote.IMatchStatsRemoteSource
import javax.inject.Singleton

@Singleton
class MatchStatsRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    private val remoteSource: IMatchStatsRemoteSource,
    private val rateTimeout: Long,
) {
    suspend fun fetchMatchStats(competitionId: Int, matchId: Long): DataResource<UniversalWrapperDataModel> {
        // For competitionId 3 and matchId 99 the key is "stats|3|99.json"; the "stats" prefix
        // keeps it apart from the lineup and ticker keys for the same pair.
        val cacheKey = "stats|$competitionId|$matchId.json"
        return repositoryFactory.createRepository(
            cacheKey,
            UniversalWrapperDataModel::class.java,
            remoteRequest = { remoteSource.getMatchStats(competitionId, matchId) },
            timeOutInSeconds = rateTimeout,
        ).getData()
    }
}
