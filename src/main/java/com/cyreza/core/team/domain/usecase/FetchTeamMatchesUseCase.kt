/*
 * Turns a team's matches fetched from the repository into the domain wrapper model. The call is
 * suspending and returns the repository's DataResource, with only its data converted by mapData.
 */
package com.cyreza.core.team.domain.usecase

import com.belderex.core.a_newstructure.domain.model.universallist.UniversalWrapperDomainModel
import com.belderex.core.a_newstructure.domain.model.universallist.toDomainModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.base.util.mapData
import com.cyreza.core.team.data.local.TeamRepositoryProvider

import javax.inject.Singleton

@Singleton
class FetchTeamMatchesUseCase(
    private val repository: TeamRepositoryProvider
) {
    suspend operator fun invoke(teamUUID: String): DataResource<UniversalWrapperDomainModel> =
        repository.fetchTeamMatches(teamUUID).mapData { it.toDomainModel() }
}
