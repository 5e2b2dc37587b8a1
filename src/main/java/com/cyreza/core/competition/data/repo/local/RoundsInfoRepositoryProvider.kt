/*
 * Loads a competition's current round and any chosen round through RepositoryFactory. Each request
 * gets its own JSON file name, the remote call is passed as a lambda, and the provider-wide
 * rateTimeout serves as the timeout in seconds. Neither method holds state.
 */
package com.cyreza.core.competition.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.competition.data.repo.remote.IRoundsInfoRemoteSource
import javax.inject.Singleton

@Singleton
class RoundsInfoRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    roundsInfoRemoteSource: IRoundsInfoRemoteSource,
    private val rateTimeout: Long
) {
    private val remoteSource: IRoundsInfoRemoteSource =
        roundsInfoRemoteSource

    suspend fun getCurrentRoundData(
        competitionId: Int
    ): DataResource<UniversalWrapperDataModel> {
        // The current round has one fixed name per competition, e.g. competition 7 gives
        // competition_7_current_round_data.json, separate from the numbered round files.
        val path = "competition_${competitionId}_current_round_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getCurrentRoundData(competitionId)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }

    suspend fun getSelectedRoundData(
        competitionId: Int,
        roundId: Int
    ): DataResource<UniversalWrapperDataModel> {
        // Competition 7, round 4 gives competition_7_round_4_data.json; roundId feeds both the
        // file name and the remote call, so each round is kept apart.
        val path = "competition_${competitionId}_round_${roundId}_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getSelectedRoundData(competitionId, roundId)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }
}
