/*
 * Declares the suspending remote call that loads a team's matches by UUID.
 */
package com.cyreza.core.team.data.remote

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel

interface ITeamRemoteSource {

    suspend fun fetchTeamMatches(teamUUID: String): UniversalWrapperDataModel
}
