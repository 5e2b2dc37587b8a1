/*
 * Gets a competition's scorers through RepositoryFactory, with one JSON file per competition, the
 * remote getScorers call wrapped in a lambda, and the constructor's rateTimeout as the timeout in
 * seconds.
 */
package com.cyreza.core.competition.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.competition.data.repo.remote.IScorersRemoteSource
import javax.inject.Singleton

@Singleton
class ScorersRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    scorersRemoteSource: IScorersRemoteSource,
    private val rateTimeout: Long
) {
    private val remoteSource: IScorersRemoteSource =
        scorersRemoteSource

    suspend fun getScorers(
        competitionId: Int
    ): DataResource<UniversalWrapperDataModel> {
        // Competition 5 gives competition_5_scorers_data.json; whatever getData yields is returned
        // unchanged.
        val path = "competition_${competitionId}_scorers_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getScorers(competitionId)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }
}
