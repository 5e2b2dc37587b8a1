/*
 * Fetches a match's lineup from the data API and turns the network response into a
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
class LineupRemoteSource(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
): ILineupRemoteSource{
    override suspend fun getMatchLineup(competitionId: Int, matchId: Long): UniversalWrapperDataModel {
        // queryParams() is called anew on every fetch. Errors from the request or from toDataModel
        // are not caught here and reach the caller.
        return remoteService
            .getApi2(DATA_API)
            .getLineup(competitionId, matchId, queriesProvider.queryParams())
            .toDataModel()
    }
}
