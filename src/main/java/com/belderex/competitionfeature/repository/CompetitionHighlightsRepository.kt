/*
 * Fetches one page of a competition's highlights from the data API, stores it in the local
 * database, then returns what the database holds for that competition and page. Any failure while
 * fetching or storing is caught and reported as an error that still carries whatever copy is
 * cached.
 */
package com.belderex.competitionfeature.repository

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.local.room.dao.CompetitionHighlightsDao
import com.belderex.core.a_newstructure.data.local.room.model.CompetitionHighlights
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import dagger.hilt.android.scopes.ViewModelScoped

@ViewModelScoped
class CompetitionHighlightsRepository constructor(
    private val remoteService: CyreZaRemoteService,
    private val competitionHighlightsDao: CompetitionHighlightsDao,
    private val queriesProvider: DataAPIQueryParamsProvider
) {
    private suspend fun getCachedHighlights(
        competitionId: Int,
        page: Int
    ): CompetitionHighlights? {
        // The key joins id and page with an underscore, so competition 12, page 3 is looked up as
        // "12_3".
        return competitionHighlightsDao.getById("${competitionId}_${page}")
    }

    suspend fun getCompetitionHighlights(competitionId: Int, page: Int): Resource<CompetitionHighlights?> {
        try {
            val apiStore = remoteService.getApi(DATA_API)
            val queries = queriesProvider.queryParams()
            val highlights = apiStore.getCompetitionHighlights(competitionId, page, queries)
            competitionHighlightsDao.insert(CompetitionHighlights(competitionId, page, highlights))
        } catch (e: Exception) {
            // The cached value may be null if this page was never stored.
            return Resource.error(e, getCachedHighlights(competitionId, page))
        }
        // The fresh response is served from the local cache it was just stored in
        return Resource.success(getCachedHighlights(competitionId, page))
    }


}
