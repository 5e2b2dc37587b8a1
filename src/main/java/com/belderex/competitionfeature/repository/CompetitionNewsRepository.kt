/*
 * Loads one page of a competition's news from the data API and writes it to the local database
 * before reading it back by competition and page. If the request or the write throws, the error
 * result carries the previously cached page instead.
 */
package com.belderex.competitionfeature.repository

import com.belderex.Constants.DATA_API
import com.belderex.core.a_newstructure.data.local.room.dao.CompetitionNewsDao
import com.belderex.core.a_newstructure.data.local.room.model.CompetitionNews
import com.belderex.core.base.remote.CyreZaRemoteService
import com.belderex.core.base.util.Resource
import com.belderex.core.models.coredata.DataAPIQueryParamsProvider
import dagger.hilt.android.scopes.ViewModelScoped

@ViewModelScoped
class CompetitionNewsRepository constructor(
    private val remoteService: CyreZaRemoteService,
    private val competitionNewsDao: CompetitionNewsDao,
    private val queriesProvider: DataAPIQueryParamsProvider
) {

    private suspend fun getCachedNews(
        competitionId: Int,
        page: Int
    ): CompetitionNews? {
        // Lookup key is id and page joined by an underscore, e.g. competition 7, page 0 gives
        // "7_0".
        return competitionNewsDao.getById("${competitionId}_${page}")
    }

    suspend fun getCompetitionNews(competitionId: Int, page: Int): Resource<CompetitionNews?> {
        try {
            val apiStore = remoteService.getApi(DATA_API)
            val queries = queriesProvider.queryParams()
            val news = apiStore.getCompetitionNews(competitionId, page, queries)
            competitionNewsDao.insert(CompetitionNews(competitionId, page, news))
        } catch (e: Exception) {
            // Catching the general Exception means query, network and database faults all take
            // this path.
            return Resource.error(e, getCachedNews(competitionId, page))
        }
        // The fresh response is served from the local cache it was just stored in
        return Resource.success(getCachedNews(competitionId, page))
    }

}
