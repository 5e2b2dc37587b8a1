/*
 * Fetches a competition's matches from the data API, either for a chosen round or for the current
 * round, and maps the response with toDataModel. Query params come from the provider on each call
 * rather than once at construction.
 */
package com.cyreza.core.competition.data.repo.remote

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class RoundsInfoRemoteSource @Inject constructor(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
) : IRoundsInfoRemoteSource {

    /**
     * Id and round number are passed by position while coreData is named. The roundNumber is
     * forwarded unchecked, so range handling is left to the API.
     */
    override suspend fun getSelectedRoundData(
        competitionId: Int,
        roundNumber: Int,
    ) =
        remoteService.getApi2(DATA_API).getRoundMatches(
            competitionId, roundNumber, coreData = queriesProvider.queryParams()
        ).toDataModel()

    /**
     * Like getSelectedRoundData, it reads fresh query params per call and goes through getApi(DATA_API).
     */
    override suspend fun getCurrentRoundData(
        competitionId: Int,
    ) =
        remoteService.getApi2(DATA_API).getCurrentMatches(
            competitionId, coreData = queriesProvider.queryParams()
        ).toDataModel()
}
