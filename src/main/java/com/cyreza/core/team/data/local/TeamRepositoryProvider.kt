/*
 * Fetches a team's match list through a repository built by the factory: the team UUID selects a
 * per-team cache file, and the remote call is passed in as a deferred loader.
 */
package com.cyreza.core.team.data.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.team.data.remote.ITeamRemoteSource
import javax.inject.Singleton

@Singleton
class TeamRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    private val teamRemoteSource: ITeamRemoteSource,
    private val rateTimeout: Long
) {

    suspend fun fetchTeamMatches(teamUuid: String): DataResource<UniversalWrapperDataModel> {
        // Each team gets its own cache name; for teamUuid "abc" it is
        // "favorite_matches_data__abc.json", and an empty UUID gives
        // "favorite_matches_data__.json".
        val localCacheName = REMOTE_CACHE_NAME + teamUuid + ".json"

        // A new repository is created on every call, and the lambda only wraps the network
        // request.
        val repository =
            repositoryFactory.create(localCacheName, UniversalWrapperDataModel::class.java, {
                teamRemoteSource.fetchTeamMatches(teamUuid)
            }, rateTimeout)

        return repository.getData()
    }

    companion object {
        private const val REMOTE_CACHE_NAME = "favorite_matches_data__"
    }
}
