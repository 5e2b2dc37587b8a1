/*
 * Fetches a match's ticker from the data API and turns the network response into a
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
class MatchTickerRemoteSource(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
): IMatchTickerRemoteSource{
    override suspend fun getMatchTicker(competitionId: Int, matchId: Long): UniversalWrapperDataModel {
        // queryParams() is evaluated on each fetch, not cached. Any exception from the request or
        // from toDataModel goes straight to the caller.
        return remoteService
            .getApi2(DATA_API)
            .getMatchTicker(competitionId, matchId, queriesProvider.queryParams())
            .toDataModel()
    }
}
