/*
 * Suspending fetch of a match's statistics, addressed by competition id plus the Long match id.
 */
package com.cyreza.core.match.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** Statistics of a match. */
interface IMatchStatsRemoteSource {
    suspend fun getMatchStats(competitionId: Int, matchId: Long): UniversalWrapperDataModel
}
