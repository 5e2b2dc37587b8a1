/*
 * Suspending fetch of one competition's scorers, by competition id, as a universal list wrapper.
 */
package com.cyreza.core.competition.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** Scorers list of a competition. */
interface IScorersRemoteSource {
    suspend fun getScorers(competitionId: Int): UniversalWrapperDataModel
}
