/*
 * Loads paged news and highlights for one competition from the data API. Both methods get the
 * DATA_API client from the remote service, pass the ids and the provider's query params, then map
 * the response with toDataModel. No state is kept beyond the two injected dependencies.
 */
package com.cyreza.core.competition.data.repo.remote

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.model.universallist.toDataModel
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class CompetitionNewsRemoteSource @Inject constructor(
    private val remoteService: CyreZaRemoteService,
    private val queriesProvider: DataAPIQueryParamsProvider,
) : ICompetitionNewsRemoteSource {

    /**
     * The return type is inferred from toDataModel, so any change to that mapping must still match
     * the interface's declared type.
     */
    override suspend fun getCompetitionsNews(
        competitionId: Int,
        page: Int,
    ) =
        remoteService.getApi2(DATA_API).getNewsPage(
            competitionId = competitionId,
            page = page,
            coreData = queriesProvider.queryParams()
        ).toDataModel()

    /**
     * The page value is forwarded as given; no bounds check happens here.
     */
    override suspend fun getCompetitionsHighlights(
        competitionId: Int,
        page: Int,
    ) =
        remoteService.getApi2(DATA_API).getHighlights(
            competitionId = competitionId,
            page = page,
            coreData = queriesProvider.queryParams()
        ).toDataModel()

}
