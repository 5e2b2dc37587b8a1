package com.cyreza.core.match.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.match.data.repo.remote.IMatchStatsRemoteSource
import javax.inject.Singleton

@Singleton
class MatchStatsRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    private val remoteSource: IMatchStatsRemoteSource,
    private val rateTimeout: Long,
) {
    suspend fun fetchMatchStats(matchId: Int, gameId: Long): UniversalWrapperDataModel {
        // The "stats" prefix separates this from lineup and ticker entries for the same ids. For
        // example, 7 and 42 give "stats|7|42.json".
        val cacheKey = "stats|$matchId|$gameId.json"
        return repositoryFactory.createRepository(
            cacheKey,
            UniversalWrapperDataModel::class.java,
            fetch = { remoteSource.fetchMatchStats(matchId, gameId) },
            rateTimeout = rateTimeout,
        ).getData()
    }
}
