package com.cyreza.core.competition.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.competition.data.repo.remote.ICompetitionNewsRemoteSource
import javax.inject.Singleton

/**
 * Each call builds a repository from RepositoryFactory around one remote request. rateTimeout is
 * passed as timeOutInSeconds, so it is in seconds.
 */
@Singleton
class CompetitionNewsRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    roundsInfoRepository: ICompetitionNewsRemoteSource,
    private val rateTimeout: Long
) {
    private val remoteSource: ICompetitionNewsRemoteSource =
        roundsInfoRepository

    suspend fun getCompetitionNews(
        competitionId: Int,
        language: Int
    ): DataResource<UniversalWrapperDataModel> {
        // The path is keyed by competition and language, e.g. competitionId 12, language 3 gives
        // competition_12_news_3_data.json.
        val path = "competition_${competitionId}_news_${language}_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getCompetitionsNews(competitionId, language)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }

    suspend fun getCompetitionHighlights(
        competitionId: Int,
        language: Int
    ): DataResource<UniversalWrapperDataModel> {
        // The highlights segment keeps this file apart from the news file for the same ids.
        val path = "competition_${competitionId}_highlights_${language}_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getCompetitionsHighlights(competitionId, language)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }
}
