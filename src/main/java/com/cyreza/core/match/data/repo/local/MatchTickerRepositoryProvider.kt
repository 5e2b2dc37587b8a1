/*
 * Gets a match's ticker as a DataResource from a repository that RepositoryFactory builds from a
 * cache key and a request to IMatchTickerRemoteSource; getData then yields the result.
 */
package com.cyreza.core.match.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.match.data.repo.remote.IMatchTickerRemoteSource
import javax.inject.Singleton

@Singleton
class MatchTickerRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    private val remoteSource: IMatchTickerRemoteSource,
    private val rateTimeout: Long,
) {
    suspend fun fetchMatchTicker(competitionId: Int, matchId: Long): DataResource<UniversalWrapperDataModel> {
        // For competitionId 3 and matchId 99 the key is "ticker|3|99_.json", with an underscore
        // after the match id; the "ticker" prefix keeps it apart from the lineup and stats keys.
        val cacheKey = "ticker|$competitionId|${matchId}_.json"
        return repositoryFactory.createRepository(
            cacheKey,
            UniversalWrapperDataModel::class.java,
            remoteRequest = { remoteSource.getMatchTicker(competitionId, matchId) },
            timeOutInSeconds = rateTimeout,
        ).getData()
    }
}
