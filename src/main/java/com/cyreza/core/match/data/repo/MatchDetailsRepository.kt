/*
 * Fetches one match's details as a DataResource by building a cached repository through
 * RepositoryFactory and calling getData on it.
 */
package com.cyreza.core.match.data.repo

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider

/**
 * rateTimeout is handed to createRepository as timeOutInSeconds, so it is taken as a number of
 * seconds.
 */
class MatchDetailsRepository(
    private val remoteService: CyreZaRemoteService,
    private val queryProvider: DataAPIQueryParamsProvider,
    private val repositoryFactory: RepositoryFactory,
    private val rateTimeout: Long
) {
    suspend fun fetchMatchDetails(competitionId: Int, matchId: Long): DataResource<UniversalWrapperDataModel> {
        // Both ids go into the key, so each competitionId/matchId pair has its own entry. For
        // example, competitionId 7 and matchId 42 give "match_details_7_42.json".
        val cacheKey = "match_details_${competitionId}_$matchId.json"

        // createRepository gets the key, the result class, a request lambda and the timeout; the
        // lambda is only passed in here, so whether the remote call runs is left to the
        // repository's getData.
        return repositoryFactory.createRepository(
            cacheKey,
            UniversalWrapperDataModel::class.java,
            remoteRequest = {
                val api = remoteService.getApi2(DATA_API)
                api.getMatchDetails2(
                    competitionId,
                    matchId,
                    queryProvider.queryParams()
                ).toDataModel()
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }
}
