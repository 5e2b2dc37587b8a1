package com.cyreza.core.competition.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** Matches of a competition's selected or current round. */
interface IRoundsInfoRemoteSource {
    suspend fun getSelectedRoundData(competitionId: Int, roundNumber: Int): UniversalWrapperDataModel
    suspend fun getCurrentRoundData(competitionId: Int): UniversalWrapperDataModel
}
