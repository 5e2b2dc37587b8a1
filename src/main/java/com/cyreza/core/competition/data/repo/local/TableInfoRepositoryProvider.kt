/*
 * Loads a competition's league table or one cup group's table through RepositoryFactory. It names
 * a JSON file per request and passes the matching remote call as a lambda, with rateTimeout as the
 * timeout. Both methods are stateless and share one remote source.
 */
package com.cyreza.core.competition.data.repo.local

import com.belderex.core.a_newstructure.data.model.universallist.UniversalWrapperDataModel
import com.belderex.core.base.util.DataResource
import com.belderex.core.data.local.repository.RepositoryFactory
import com.cyreza.core.competition.data.repo.remote.ITableInfoRemoteSource
import javax.inject.Singleton

@Singleton
class TableInfoRepositoryProvider(
    private val repositoryFactory: RepositoryFactory,
    tableInfoRemoteSource: ITableInfoRemoteSource,
    private val rateTimeout: Long
) {
    private val remoteSource: ITableInfoRemoteSource =
        tableInfoRemoteSource

    suspend fun getTableData(competitionId: Int): DataResource<UniversalWrapperDataModel> {
        val path = "competition_${competitionId}_table_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getTableData(competitionId)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }

    suspend fun getCupGroupTableData(
        competitionId: Int,
        groupId: Int
    ): DataResource<UniversalWrapperDataModel> {
        // The group id follows the competition id, so competition 3, group 2 gives
        // competition_3_2_table_data.json, while getTableData for competition 3 uses
        // competition_3_table_data.json, and the two never share a file.
        val path = "competition_${competitionId}_${groupId}_table_data.json"
        return repositoryFactory.createRepository(
            jsonFilePath = path,
            model = UniversalWrapperDataModel::class.java,
            remoteRequest = {
                remoteSource.getCupGroupTableData(competitionId, groupId)
            },
            timeOutInSeconds = rateTimeout
        ).getData()
    }
}
