/*
 * Loads a team's matches from the network by selecting the DATA_API service, attaching the shared
 * query parameters and converting the server response into the wrapper data model.
 */
package com.cyreza.core.team.data.remote

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Singleton

@Singleton
class TeamRemoteSource(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider
) : ITeamRemoteSource {

    override suspend fun fetchTeamMatches(teamUUID: String): UniversalWrapperDataModel {
        val service = remoteService.getApi2(DATA_API)

        // Query parameters are requested anew on every call, not kept in a field.
        val queryParams = queriesProvider.queryParams()

        val serverResponse = service.getTeamMatches(teamUUID, queryParams)

        return serverResponse.toDataModel()
    }
}
