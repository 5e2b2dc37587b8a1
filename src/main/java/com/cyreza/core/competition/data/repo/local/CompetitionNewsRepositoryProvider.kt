/*
 * Fetches a competition's news and highlights pages through RepositoryFactory. Each method builds
 * one JSON file name per competition and page and passes the matching remote call as a lambda.
 * Both methods share the remote source and rateTimeout and keep no state between calls, so they
 * can be called in any order.
 */
package com.cyreza.core.competition.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.competition.data.repo.remote.ICompetitionNewsRemoteSource
import javax.inject.Singleton

@Singleton
class CompetitionNewsRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    competitionNewsRemoteSource: ICompetitionNewsRemoteSource,
    private val rateTimeout: Long
) {
    private val remoteSource: ICompetitionNewsRemoteSource =
        competitionNewsRemoteSource

    suspend fun getCompetitionNews(
        competitionId: Int,
        page: Int
    ): DataResource<UniversalWrapperDataModel> {
        // The path is keyed by competition and page, e.g. competitionId 12, page 3 gives
        // competition_12_news_3_data.json.
        val path = "competition_${competitionId}_news_${page}_data.json"
        // The lambda is only passed here, not run; any call to the remote source happens inside
        // the repository the factory builds, and the DataResource from getData is returned as is.
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getCompetitionsNews(competitionId, page)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }

    suspend fun getCompetitionHighlights(
        competitionId: Int,
        page: Int
    ): DataResource<UniversalWrapperDataModel> {
        // Highlights use their own file name, so competition 12, page 3 gives
        // competition_12_highlights_3_data.json, apart from that page's news file.
        val path = "competition_${competitionId}_highlights_${page}_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getCompetitionsHighlights(competitionId, page)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }
}
