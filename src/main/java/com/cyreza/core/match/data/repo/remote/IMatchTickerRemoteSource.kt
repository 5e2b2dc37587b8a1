/*
 * Suspending fetch of a match's ticker events, addressed by competition id plus the Long match id.
 */
package com.cyreza.core.match.data.repo.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

/** Ticker events of a match. */
interface IMatchTickerRemoteSource {
    suspend fun getMatchTicker(competitionId: Int, matchId: Long): UniversalWrapperDataModel
}
