/*
 * Suspending fetch of a match's line-ups, addressed by competition id and Long match id.
 */
package com.cyreza.core.match.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** Line-ups of a match. */
interface ILineupRemoteSource {
    suspend fun getMatchLineup(competitionId: Int, matchId: Long): UniversalWrapperDataModel
}
