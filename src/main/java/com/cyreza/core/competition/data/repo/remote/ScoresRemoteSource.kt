/*
 * Fetches the scorers of one competition from the data API with the provider's query params and
 * maps the response with toDataModel.
 */
package com.cyreza.core.competition.data.repo.remote

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ScoresRemoteSource @Inject constructor(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
) : IScorersRemoteSource {
    /**
     * Query params go in as the second positional argument, not as the named coreData used in the
     * other sources.
     */
    override suspend fun getScorers(
        competitionId: Int,
    ) =
        remoteService.getApi2(DATA_API).getScorers(
            competitionId, queriesProvider.queryParams()
        ).toDataModel()
}
