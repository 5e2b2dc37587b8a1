/*
 * Fetches a match's statistics from the data API and turns the network response into a
 * UniversalWrapperDataModel, adding the provider's query parameters to each request.
 */
package com.cyreza.core.match.data.repo.remote

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Singleton

@Singleton
class MatchStatsRemoteSource(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
): IMatchStatsRemoteSource{
    override suspend fun getMatchStats(competitionId: Int, matchId: Long): UniversalWrapperDataModel {
        // The query parameters are read again for every call. Failures in the request or the
        // conversion are not handled here and propagate to the caller.
        return remoteService
            .getApi2(DATA_API)
            .getMatchStats(competitionId, matchId, queriesProvider.queryParams())
            .toDataModel()
    }
}
